/*
 * Opens the browser activity with four different intents, each time after storing a fallback
 * address under pref_url, and checks which address the web view was last asked to load, what the
 * address field shows, and whether a capture is pending on the page client.
 */
package com.tools.screenshot.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Which page the browser opens first once billing has answered: the intent's data, else shared
 * text that is a web address, else the stored address. A share arms a capture of that page.
 * Robolectric's WebView records the loaded address instead of loading it.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityUrlTest {

    private static final String STORED = "https://stored.example/";

    private static BrowserActivity open(Intent intent) {
        // Written with commit before the activity is built, so the fallback is on disk
        // synchronously when the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("pref_url", STORED).commit();
        BrowserActivity activity =
                Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        // Runs work posted during setup, such as the billing answer that comes before the first
        // load, so the load has happened by the time of the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Robolectric's WebView shadow records the address instead of loading it; this reads that
     * record.
     */
    private static String loaded(BrowserActivity activity) {
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    @Test
    public void firstPageFromDataThenSharedWebTextThenStoredAddress() {
        // Data and shared text both present: the data wins, and a view intent arms no capture.
        BrowserActivity view = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://data.example/a"))
                .putExtra(Intent.EXTRA_TEXT, "https://text.example/"));
        assertEquals("https://data.example/a", loaded(view));
        assertEquals("https://data.example/a", view.editTextUrl.getText().toString());
        assertFalse(view.presenter.webClient.pendingCapture);

        // A send intent with web text loads that text and arms a capture.
        BrowserActivity shared = open(new Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_TEXT, "https://text.example/b"));
        assertEquals("https://text.example/b", loaded(shared));
        assertTrue(shared.presenter.webClient.pendingCapture);

        // Shared text with an ftp scheme is not taken as a web address, so the stored address
        // loads, yet the share still arms a capture.
        BrowserActivity notWeb = open(new Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_TEXT, "ftp://files.example/c"));
        assertEquals(STORED, loaded(notWeb));
        assertTrue(notWeb.presenter.webClient.pendingCapture);

        // An empty intent has neither data nor text, so only the stored address is left.
        assertEquals(STORED, loaded(open(new Intent())));
    }
}
