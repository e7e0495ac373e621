package com.tools.screenshot.ui.promotion;

import ab.utils.DrawableUtils;
import ab.utils.intents.IntentFactory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsFactory;
import ab.utils.PackageUtils;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import javax.inject.Inject;

public class OtherAppsActivityPresenter {

    /**
     * Held weakly so the presenter does not keep a finished activity alive.
     */
    final WeakReference<OtherAppsActivity> activityRef;

    @Inject IntentFactory intentFactory;
    Analytics analytics;

    OtherAppsActivityPresenter(OtherAppsActivity activity) {
        activityRef = new WeakReference<>(activity);
        this.analytics = AnalyticsFactory.create(activity);
    }

    /**
     * An installed app compares greater than an uninstalled one, so installed apps sort after the
     * others. Two apps that are both installed or both not installed compare equal.
     */
    static int comparePackageInstalled(Context context, PromotionSlide o1, PromotionSlide o2) {
        boolean installed1 = PackageUtils.isPackageInstalled(context, o1.getAppPackageName());
        boolean installed2 = PackageUtils.isPackageInstalled(context, o2.getAppPackageName());

        if (installed1 == installed2) {
            return 0;
        } else if (installed1) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * Return the drawable icon for the given package name.
     *
     * @return "open" or "download" icon, depending if the given package is installed in the system or not, respectively
     */
    static Drawable getStatusIcon(Context context, String packageName) {
        // Both icons are tinted white.
        int iconRes = PackageUtils.isPackageInstalled(context, packageName) ? R.drawable.ic_open_black_24dp : R.drawable.ic_file_download_white_24dp;
        return DrawableUtils.getColoredWithActualColor(context, iconRes, Color.WHITE);
    }

    /**
     * Returns the promotion slides, sorted by whether their app is installed.
     */
    static PromotionSlide[] getPromotionSlides(Context context) {
        // The comparator keeps this context for its lifetime, so it gets the application context
        // rather than the activity.
        context = context.getApplicationContext();
        PromotionSlide[] array = new PromotionSlide[]{
                new TeximageFragment(),
                new DigimageFragment(),
                new BarcodeFragment(),
                new SystemSettingsFragment()
        };

        // Each comparison checks the install state of both packages again.
        Arrays.sort(array, new AppInstalledComparator(context));

        return array;
    }

    /**
     * Open or download the given package name.
     */
    final void openOrDownload(Activity activity, String packageName) {
        // Both branches use intentFactory, so injection must already have happened.
        if (PackageUtils.isPackageInstalled(activity, packageName)) {
            Intent intent = intentFactory.openAppOnDevice(packageName);
            activity.startActivity(intent);

            // The event is logged only if startActivity returns without throwing.
            analytics.logEventWithItemName("open_app", packageName);
        } else {
            Intent intent = intentFactory.openAndroidAppWebPage(packageName);

            // A null intent means nothing can show the store page. A dialog says so and no event
            // is logged.
            if (intent == null) {
                // no app can handle the web page
                OtherAppsActivity otherAppsActivity = activityRef.get();

                new AlertDialog.Builder(otherAppsActivity).setTitle(R.string.browser_not_found).setMessage(R.string.no_app_found_to_handle_web_pages).setPositiveButton(android.R.string.ok, null)
                        .show();
            } else {
                activity.startActivity(intent);

                analytics.logEventWithItemName("download", packageName);
            }
        }
    }
}
