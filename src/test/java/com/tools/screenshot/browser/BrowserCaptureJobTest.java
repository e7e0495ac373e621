package com.tools.screenshot.browser;

import static com.tools.screenshot.TestHelpers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import com.tools.screenshot.R;
import com.tools.screenshot.main.MainActivity;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The browser job from the launcher: the main screen's browser item opens the browser, a typed
 * address loads, and "capture" saves the page into the screenshot folder and hands its share
 * intent on; a link shared from another app is captured once loaded. Robolectric's WebView loads
 * nothing: about:blank (or the shared address) is the page, and the test reports its load to the
 * app's page client (see pageLoaded).
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserCaptureJobTest {

    private static void setFrame(View view, int width, int height) throws ReflectiveOperationException {
        Field right = View.class.getDeclaredField("mRight");
        Field bottom = View.class.getDeclaredField("mBottom");
        right.setAccessible(true);
        bottom.setAccessible(true);
        right.setInt(view, view.getLeft() + width);
        bottom.setInt(view, view.getTop() + height);
    }

    /**
     * Robolectric's WebView has no engine. It stays 0x0 (WebView.setFrame goes to its stub
     * provider), so this gives it the frame the layout would (its column's width); and it loads
     * nothing, so this tells the app's page client that the page loaded, as the engine would.
     */
    private static void pageLoaded(BrowserActivity browser) throws ReflectiveOperationException {
        WebView webView = browser.webView;
        setFrame(webView, ((View) webView.getParent()).getWidth(), 300);
        String url = shadowOf(webView).getLastLoadedUrl();
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
    }

    /**
     * Waits for the capture's share intent; the page is then the only file in the screenshot
     * folder, at the web view's size, and the intent shares it.
     */
    private static void assertPageSavedAndShared(BrowserActivity browser) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        await(() -> shadowOf(browser).peekNextStartedActivity() != null, 500);
        Intent share = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        File dir = OutputDirectorySetting.getDirectory(PreferenceManager.getDefaultSharedPreferences(app));
        File[] saved = dir.listFiles();
        assertNotNull(saved);
        assertEquals(1, saved.length);
        assertEquals(FileProvider.getUriForFile(app, "com.tools.screenshot.fileprovider", saved[0]),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
        Bitmap page = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(browser.webView.getWidth(), page.getWidth());
        assertEquals(browser.webView.getHeight(), page.getHeight());
        // The billing stand-in answers unpaid, so the share carries the download text.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.getString(R.string.download)));
    }

    @Test
    public void pageCapturedFromTheMenuIsSavedAndShared() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(main.onOptionsItemSelected(new RoboMenuItem(R.id.action_browser)));
        Intent open = shadowOf(main).getNextStartedActivity();

        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        browser.editTextUrl.setText("about:blank");
        assertTrue(browser.onEditorAction(browser.editTextUrl, EditorInfo.IME_ACTION_DONE, null));
        assertEquals("about:blank", shadowOf(browser.webView).getLastLoadedUrl());
        pageLoaded(browser);
        assertEquals(View.GONE, browser.progressBar.getVisibility());
        assertTrue(browser.onOptionsItemSelected(new RoboMenuItem(R.id.action_capture)));
        assertPageSavedAndShared(browser);
    }

    /**
     * A link shared from another app (the manifest's SEND text/plain filter) is captured as soon
     * as its page has loaded.
     */
    @Test
    public void sharedLinkIsCapturedOnceLoadedAndShared() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://page.example/");
        ResolveInfo target = app.getPackageManager().resolveActivity(send, 0);
        assertEquals(BrowserActivity.class.getName(), target.activityInfo.name);

        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
                send.setClassName(app, target.activityInfo.name)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://page.example/", shadowOf(browser.webView).getLastLoadedUrl());
        pageLoaded(browser);
        assertPageSavedAndShared(browser);
    }
}
