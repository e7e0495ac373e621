package com.tools.screenshot.editing.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.tools.screenshot.R;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.domainmodel.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The image editor job from the intent the app opens it with (IntentFactory.edit): crop (turned),
 * draw a stroke, add a text sticker, save a copy, then turn it back and replace the copy.
 * Robolectric's legacy graphics keep no pixels of shapes; each path drawn into a bitmap is listed
 * in its description, so the stroke and the sticker's text outline are counted there.
 */
@RunWith(RobolectricTestRunner.class)
public class EditImageJobTest {

  @Rule public TemporaryFolder folder = new TemporaryFolder();

  private static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(done.getAsBoolean());
  }

  private static int paths(Bitmap bitmap) {
    return shadowOf(bitmap).getDescription().split("Path", -1).length - 1;
  }

  /** The edit tabs scale the image to their view; the saved file keeps its shape. */
  private static double heightByWidth(File png) {
    BitmapFactory.Options size = new BitmapFactory.Options();
    size.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(png.getPath(), size);
    return (double) size.outHeight / size.outWidth;
  }

  private static EditFragment shown(EditActivity activity) {
    return (EditFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
  }

  private static void select(EditActivity activity, int item, Class<?> tab) throws Exception {
    activity.bottomNavigationView.setSelectedItemId(item);
    await(() -> tab.isInstance(shown(activity)) && activity.editViewModel.bitmap != null);
  }

  private static void turnAndCrop(EditActivity activity) throws Exception {
    select(activity, R.id.crop, CropFragment.class);
    View tab = ((CropFragment) shown(activity)).getView();
    tab.findViewById(R.id.rotate).performClick();
    tab.findViewById(R.id.crop).performClick();
  }

  private static File saveBy(EditActivity activity, int menuItem) throws Exception {
    Image before = activity.editViewModel.image;
    assertTrue(activity.hasUnsavedChanges);
    assertTrue(shadowOf(activity).clickMenuItem(menuItem));
    await(() -> activity.editViewModel.image != before && !activity.hasUnsavedChanges);
    return activity.editViewModel.image;
  }

  @Test
  public void cropDrawStickerSaveCopyAndReplace() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    File original = folder.newFile("photo.png");
    try (FileOutputStream out = new FileOutputStream(original)) {
      Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
          .compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    EditActivity activity = Robolectric.buildActivity(EditActivity.class,
        AppComponentFactory.create(app).intentFactory().edit(new Image(original))).setup().get();
    await(() -> activity.editViewModel.bitmap != null);
    assertTrue(shown(activity) instanceof CropFragment);

    turnAndCrop(activity);
    assertEquals(100, activity.editViewModel.bitmap.getWidth());

    select(activity, R.id.draw, DrawOverEditImageFragment.class);
    View canvas = ((DrawOverEditImageFragment) shown(activity)).canvasView;
    long now = SystemClock.uptimeMillis();
    int[][] stroke = {{MotionEvent.ACTION_DOWN, 10, 10}, {MotionEvent.ACTION_MOVE, 40, 60},
        {MotionEvent.ACTION_UP, 80, 90}};
    for (int[] point : stroke) {
      canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, point[0], point[1], point[2], 0));
    }

    select(activity, R.id.stickers, StickersFragment.class);
    assertEquals("the stroke", 1, paths(activity.editViewModel.bitmap));
    shown(activity).getView().findViewById(R.id.add).performClick();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.edit_text)).setText("Hello");
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    File copy = saveBy(activity, R.id.new_copy);
    assertTrue(original.exists());
    assertTrue(copy.exists());
    assertNotEquals(original.getParent(), copy.getParent());
    assertEquals("turned: portrait", 2.0, heightByWidth(copy), 0.02);
    assertTrue("stroke and sticker", paths(activity.editViewModel.bitmap) > 1);

    turnAndCrop(activity);
    File replacement = saveBy(activity, R.id.replace);
    await(() -> !copy.exists());
    assertTrue(replacement.exists());
    assertTrue(original.exists());
    assertEquals("turned back: landscape", 0.5, heightByWidth(replacement), 0.02);
    assertFalse(activity.isFinishing());
  }
}
