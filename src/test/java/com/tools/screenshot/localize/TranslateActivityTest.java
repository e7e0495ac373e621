/*
 * A compose activity that accepts ACTION_SEND with text/plain is registered in the shadow package
 * manager, so the translate button's send intent resolves. The test opens MainActivity from its
 * launcher intent, clicks the translate menu item, and builds TranslateActivity from the intent
 * that click started. It then checks the version label and the number of credit rows, and that the
 * button sends an e-mail with the app name as subject.
 */
package com.tools.screenshot.localize;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import ab.utils.PackageUtils;

import com.tools.screenshot.R;
import com.tools.screenshot.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Translation credits, from the launcher's menu: the version, one credit a language after the two
 * skipped entries, and the translate button's e-mail. An e-mail app stands in for the device's.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslateActivityTest {

    @Test
    public void creditsScreenListsLanguagesAndMailsTheTranslator() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A fixed activity name that exists only in the shadow package manager.
        ComponentName mail = new ComponentName("mail.example", "mail.example.Compose");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        // An implicit activity intent is matched with CATEGORY_DEFAULT, so the filter needs it
        // alongside the action and MIME type.
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("text/plain");
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(mail, send);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_translate);
        // The credits screen is whatever activity the menu click started.
        Intent credits = shadowOf(main).getNextStartedActivity();

        TranslateActivity activity = Robolectric.buildActivity(TranslateActivity.class, credits)
                .setup().get();
        // Lets main-looper work posted during setup run before the version and list are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The version label must match the version PackageUtils reports for the package.
        assertEquals(PackageUtils.getVersion(activity),
                ((TextView) activity.findViewById(R.id.version)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Two entries of the languages array are not listed, so the count is the array length
        // minus 2.
        assertEquals(activity.getResources().getStringArray(R.array.languages).length - 2,
                list.getAdapter().getItemCount());
        activity.findViewById(R.id.translate).performClick();
        // lets ButterKnife's click debouncer (a static flag) re-enable clicks for later tests
        shadowOf(Looper.getMainLooper()).idle();
        // The button's started intent must be a send, carrying the app name as subject and the
        // request text as body.
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals(activity.getString(R.string.app_name), email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.i_want_to_translate), email.getStringExtra(Intent.EXTRA_TEXT));
    }
}
