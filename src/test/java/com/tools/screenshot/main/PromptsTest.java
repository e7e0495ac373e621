/*
 * Launches MainActivity from the launcher intent with both prompts' stored times already in the
 * past, and finds the share and rate dialogs by a view each one contains. It clicks their buttons
 * and checks the started intents: a send with text, and the store page built from the package
 * name. A second launch must not add any shown dialog. A fake browser activity registered for
 * https VIEW gives the rate button's link something to resolve to.
 */
package com.tools.screenshot.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.tools.screenshot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rate and share prompts of the launcher: both show on a start once their time has come, and
 * not again on the next start after the user answered them. A browser stands in for the store
 * page.
 */
@RunWith(RobolectricTestRunner.class)
public class PromptsTest {

    /**
     * The same application context serves both launches, so the preferences written by the first
     * answers are what the second launch reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private MainActivity launch() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Scans every dialog Robolectric has recorded as shown and returns the first one still showing
     * that holds the given view id. Returns null when there is none, so the assertNotNull message
     * names which prompt is missing.
     */
    private static Dialog shownWith(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void rateAndSharePromptsShowWhenTheirTimeHasCome() {
        ComponentName browser = new ComponentName("browser.example", "browser.example.Browser");
        // Adds the browser activity and then an intent filter for ACTION_VIEW, CATEGORY_DEFAULT
        // and the https scheme, so a store-page VIEW intent resolves to it.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(browser, web);

        // the prompts' stored times (set on an earlier start) have passed
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong("share.view.time.pref", System.currentTimeMillis() - 1000)
                .putLong("rate.view.time.pref", System.currentTimeMillis() - 1000)
                .commit();

        // The launcher start is where each prompt compares its stored time with now and shows when
        // that time has passed.
        MainActivity activity = launch();
        Dialog share = shownWith(R.id.share);
        Dialog rate = shownWith(R.id.rate_5_stars);
        assertNotNull("share prompt", share);
        assertNotNull("rate prompt", rate);

        // Clicking the share button starts an ACTION_SEND activity, which the shadow hands back as
        // the next started activity.
        share.findViewById(R.id.share).performClick();
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).length() > 0);
        share.dismiss();
        rate.findViewById(R.id.rate_5_stars).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The expected store link is the details URL with this app's package name as the id
        // parameter.
        assertEquals("https://play.google.com/store/apps/details?id=" + context.getPackageName(),
                store.getDataString());
        rate.dismiss();

        // Robolectric's list of shown dialogs only grows during the test. If its size is unchanged
        // after the second launch, no prompt was shown again.
        int shownBefore = ShadowDialog.getShownDialogs().size();
        launch();
        assertEquals("answered prompts wait", shownBefore, ShadowDialog.getShownDialogs().size());
    }
}
