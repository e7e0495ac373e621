/*
 * Calls the ImageUtils share helpers with the Robolectric application and inspects the chooser
 * intent each call starts. Multi-image sharing is checked with both values of its send-all flag,
 * and single-file sharing with both premium flags.
 */
package com.tools.screenshot.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import com.tools.screenshot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Two MediaStore content uris; with send-all off, only the first is expected in the send
     * intent.
     */
    private final ArrayList<Uri> uris = new ArrayList<>(Arrays.asList(
            Uri.parse("content://media/external/images/media/1"),
            Uri.parse("content://media/external/images/media/2")));

    /**
     * Consumes the next started intent, asserts that it is a chooser, and returns the send intent
     * wrapped in its EXTRA_INTENT.
     */
    private Intent startedSend() {
        Intent chooser = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void shareImagesSendsAllUrisOnlyWithSendAll() {
        ImageUtils.shareImages(app, uris, true);
        Intent send = startedSend();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(uris, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));

        ImageUtils.shareImages(app, uris, false);
        send = startedSend();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uris.get(0), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareAddsThePromotionOnlyForUsersWhoAreNotPremium() {
        // The file is never written; only the uri and text put in the send intent are checked.
        File image = new File(app.getFilesDir(), "shot.png");

        ImageUtils.share(app, image, false);
        Intent send = startedSend();
        // The file is shared as a content uri rather than a file uri.
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(app.getString(R.string.app_name)));

        ImageUtils.share(app, image, true);
        // With the premium flag set, the send intent is expected to carry no text at all.
        assertNull(startedSend().getStringExtra(Intent.EXTRA_TEXT));
    }
}
