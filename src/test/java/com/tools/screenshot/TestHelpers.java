package com.tools.screenshot;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Helpers the job tests share: waiting for background work that reports on the main thread, and
 * writing, measuring and laying out test images and views.
 */
public final class TestHelpers {
    private TestHelpers() {
    }

    /**
     * Runs the main looper every 10 ms, at most {@code tries} times, until {@code done} holds;
     * then runs it once more and asserts {@code done}.
     */
    public static void await(BooleanSupplier done, int tries) throws InterruptedException {
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /**
     * Taps the item in the activity's action bar (its R.id.toolbar's menu) as a user does, when
     * the item, or the item whose submenu holds it, shows in the bar; false otherwise.
     */
    public static boolean tapAction(Activity activity, int item) {
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem shown = menu.getItem(i);
            if (shown.isVisible() && (shown.getItemId() == item
                    || shown.hasSubMenu() && shown.getSubMenu().findItem(item) != null)) {
                return menu.performIdentifierAction(item, 0);
            }
        }
        return false;
    }

    /** Writes a blank PNG of the given size to the file and returns the file. */
    public static File png(File file, int width, int height) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The image file's height by its width; 0 while it is no complete image. */
    public static double heightByWidth(File png) {
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeFile(png.getPath(), size);
        } catch (RuntimeException e) {
            return 0;
        }
        return size.outWidth > 0 ? (double) size.outHeight / size.outWidth : 0;
    }

    /** Measures and lays out the view at exactly the given size. */
    public static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }
}
