package com.tools.screenshot.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.tools.screenshot.R;
import com.tools.screenshot.main.MainActivity;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The browser job from the launcher: the main screen's browser item opens the browser, a typed
 * address loads, and "capture" saves the page into the screenshot folder and hands its share
 * intent on. Robolectric's WebView loads nothing: about:blank is the page, and
 * performSuccessfulPageLoadClientCallbacks stands in for the load finishing.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserCaptureJobTest {

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void setFrame(View view, int width, int height) throws ReflectiveOperationException {
        Field right = View.class.getDeclaredField("mRight");
        Field bottom = View.class.getDeclaredField("mBottom");
        right.setAccessible(true);
        bottom.setAccessible(true);
        right.setInt(view, view.getLeft() + width);
        bottom.setInt(view, view.getTop() + height);
    }

    @Test
    public void capturedPageIsSavedAndShared() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        timber.log.Timber.plant(new timber.log.Timber.DebugTree()); //DBG
        org.robolectric.shadows.ShadowLog.stream = System.out; //DBG
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(main.onOptionsItemSelected(new RoboMenuItem(R.id.action_browser)));
        Intent open = shadowOf(main).getNextStartedActivity();

        BrowserActivity browser =
                Robolectric.buildActivity(BrowserActivity.class, open).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        browser.editTextUrl.setText("about:blank");
        assertTrue(browser.onEditorAction(browser.editTextUrl, EditorInfo.IME_ACTION_DONE, null));
        assertEquals("about:blank", shadowOf(browser.webView).getLastLoadedUrl());
        shadowOf(browser.webView).performSuccessfulPageLoadClientCallbacks();
        shadowOf(Looper.getMainLooper()).idle();

        File dir = OutputDirectorySetting.getDirectory(PreferenceManager.getDefaultSharedPreferences(app));
        // Robolectric's WebView has no engine: WebView.setFrame goes to its stub provider, so the
        // view stays 0x0. The test gives it the frame the layout would (its column's width).
        setFrame(browser.webView, ((View) browser.webView.getParent()).getWidth(), 300);
        assertTrue(browser.onOptionsItemSelected(new RoboMenuItem(R.id.action_capture)));
        Intent[] share = new Intent[1];
        for (int i = 0; i < 100; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); } //DBG
        System.out.println("DBG dir " + java.util.Arrays.toString(dir.listFiles()) + " progress " + browser.progressBar.getVisibility() + " w " + browser.webView.getWidth()); //DBG
        for (int i = 0; i < browser.coordinatorLayout.getChildCount(); i++) System.out.println("DBG child " + browser.coordinatorLayout.getChildAt(i)); //DBG
        System.out.println("DBG snack " + ((android.widget.TextView) browser.coordinatorLayout.findViewById(android.support.design.R.id.snackbar_text)).getText()); //DBG
        System.out.println("DBG started " + shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()); //DBG
        waitFor(() -> (share[0] = shadowOf(browser).getNextStartedActivity()) != null);

        assertEquals(Intent.ACTION_SEND, share[0].getAction());
        Uri stream = share[0].getParcelableExtra(Intent.EXTRA_STREAM);
        File[] saved = dir.listFiles();
        assertNotNull(saved);
        assertEquals(1, saved.length);
        assertEquals(FileProvider.getUriForFile(app, "com.tools.screenshot.fileprovider", saved[0]),
                stream);
        Bitmap page = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(browser.webView.getWidth(), page.getWidth());
        assertEquals(browser.webView.getHeight(), page.getHeight());
        // The billing stand-in answers unpaid, so the share carries the download text.
        assertTrue(share[0].getStringExtra(Intent.EXTRA_TEXT).contains(app.getString(R.string.download)));
    }
}
