/*
 * Drives the other-apps screen from the launcher onward. A fake browser and a launchable app are
 * installed on the shadow package manager first. MainActivity is then opened from its launch
 * intent, the other-apps menu item is clicked, and OtherAppsActivity is built from the intent that
 * click started. The test checks the pager's page count, that skip on the first slide starts a
 * Play Store details link for that slide's package, and that done on the last page starts the
 * installed app.
 */
package com.tools.screenshot.ui.promotion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.tools.screenshot.R;
import com.tools.screenshot.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Other apps, from the launcher's menu: one slide a promoted app, installed apps last; the slide's
 * button opens an installed app and the store page of one that is not. A browser and one installed
 * app stand in for the device's.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherAppsActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Registers an activity named packageName + ".Main" with a single filter. A VIEW action also
     * gets the https scheme so the activity can answer web links such as the store URL, while MAIN
     * with LAUNCHER makes it a launchable app; for example, install("ab.ephoto", MAIN, LAUNCHER)
     * registers ab.ephoto/ab.ephoto.Main.
     */
    private void install(String packageName, String action, String category) {
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        if (Intent.ACTION_VIEW.equals(action)) {
            filter.addDataScheme("https");
        }
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void slidesOpenOrDownloadTheirApp() {
        install("browser.example", Intent.ACTION_VIEW, Intent.CATEGORY_DEFAULT);
        install("ab.ephoto", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        // The app's own launch intent, the same one the launcher would use.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_other_apps);
        // The menu click only records the started intent, so the test builds OtherAppsActivity
        // from it itself.
        Intent otherApps = shadowOf(main).getNextStartedActivity();

        OtherAppsActivity activity = Robolectric.buildActivity(OtherAppsActivity.class, otherApps)
                .setup().get();
        // Idling the main looper runs the posted work that fills the pager before its pages are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(com.github.paolorotolo.appintro.R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());

        // The first fragment is taken as the first slide; its package name is what the store link
        // is expected to carry.
        String first = ((PromotionSlide) activity.getSupportFragmentManager().getFragments().get(0))
                .getAppPackageName();
        activity.findViewById(com.github.paolorotolo.appintro.R.id.skip).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + first,
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Index 3 is the last of the four pages; the jump skips the animation, and the idle lets
        // the page change settle before done is clicked.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();
        assertEquals("ab.ephoto", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }
}
