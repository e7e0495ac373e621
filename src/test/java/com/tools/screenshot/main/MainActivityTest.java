/*
 * Starts MainActivity from the app's own launcher intent and checks which fragment fills the
 * container and which navigation item is chosen. The launcher test also prints the title, the
 * bottom navigation titles and every visible text of the shown fragment, then draws the window's
 * decor view into target/main-screen.png. start sets up the activity and drains the main looper so
 * work posted during its lifecycle has run before any assertion. printTexts and writePng read the
 * screen only after that.
 */
package com.tools.screenshot.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.triggers.TriggersFragment;
import com.tools.screenshot.viewer.fragments.VideosFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start job: the app's launcher intent from the manifest opens the main screen. Run alone, it
 * prints what the screen shows and writes a PNG of the window to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * setup() runs the activity through create, start and resume and makes it visible. Idling the
     * main looper then runs anything those callbacks posted, so the fragment manager and views are
     * settled when the caller reads them.
     */
    private static MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The package manager resolves the manifest's launcher entry for this package, so the
     * manifest, not the test, decides which component starts.
     */
    private static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    @Test
    public void launcherShowsTriggers() throws Exception {
        Intent launch = launcherIntent();
        // Guards the rest of the test: the launcher entry must name MainActivity before the
        // activity is built from it.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = start(launch);

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof TriggersFragment);
        // getTitle returns a CharSequence, so it is turned into a String to compare it with the
        // string resource.
        assertEquals(activity.getString(R.string.triggers), String.valueOf(activity.getTitle()));

        System.out.println("Title: " + activity.getTitle());
        Menu items = ((BottomNavigationView) activity.findViewById(R.id.navigation)).getMenu();
        StringBuilder navigation = new StringBuilder("Navigation:");
        // Walks the menu in index order, so the printed line lists the bottom navigation titles as
        // they appear, e.g. "Navigation: [a] [b] [c]".
        for (int i = 0; i < items.size(); i++) {
            navigation.append(" [").append(items.getItem(i).getTitle()).append(']');
        }
        System.out.println(navigation);
        System.out.println("Triggers screen:");
        printTexts(shown.getView());
        System.out.println("PNG: " + writePng(activity).getAbsolutePath());
    }

    @Test
    public void openWithVideosShowsTheVideoList() {
        // The OPEN_WITH extra carries a navigation item id. Both the fragment in the container and
        // the selected bottom item must follow it.
        Intent intent = launcherIntent().putExtra("OPEN_WITH", R.id.videos);
        MainActivity activity = start(intent);

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof VideosFragment);
        assertEquals(R.id.videos,
                ((BottomNavigationView) activity.findViewById(R.id.navigation)).getSelectedItemId());
    }

    /**
     * Depth-first walk. A view that is not VISIBLE stops the walk for its whole subtree, and an
     * empty text is not printed. Each text goes out on its own line, indented by two spaces.
     */
    private static void printTexts(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static File writePng(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so this only works after setup has
        // measured the window; a zero width or height makes createBitmap throw. NATIVE graphics
        // mode lets draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and mkdirs creates target when
        // it is missing.
        File png = new File("target/main-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
