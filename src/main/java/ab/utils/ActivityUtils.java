/*
 * Helpers for activities that tolerate null: fetching a support action bar, checking that an
 * activity is still usable, toggling light status bar icons, and starting an intent without
 * crashing when nothing handles it.
 */
package ab.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import timber.log.Timber;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    @Nullable
    public static ActionBar getActionBar(final Activity activity) {
        // Returns null for any activity that is not an AppCompatActivity, and passes through a
        // null support action bar.
        return activity instanceof AppCompatActivity ?
                ((AppCompatActivity) activity).getSupportActionBar() : null;
    }

    public static boolean isActive(@Nullable final Activity activity) {
        final boolean finishing = activity == null || activity.isFinishing();
        // A null activity counts as both finishing and destroyed, so it is reported inactive.
        // isDestroyed is consulted only when VersionUtils.isJellyBeanMr1OrAbove holds.
        final boolean destroyed = activity == null || (VersionUtils
                .isJellyBeanMr1OrAbove() && activity.isDestroyed());
        return !finishing && !destroyed;
    }

    public static void setDarkLightStatusBar(final Activity activity, final boolean darkIcons) {
        final boolean hasActivity = activity != null;
        if (hasActivity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final int curSystemUiFlags = activity.getWindow().getDecorView().getSystemUiVisibility();
            // Only the light status bar flag is set or cleared; all other system UI flags are
            // kept. A null activity or an API level below 23 does nothing.
            final int newSystemUiFlags = darkIcons
                    ? curSystemUiFlags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : curSystemUiFlags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            activity.getWindow().getDecorView().setSystemUiVisibility(newSystemUiFlags);
        }
    }

    public static boolean startSafely(final Context context, @NonNull final Intent intent) {
        boolean startSuccess = false;
        try {
            context.startActivity(intent);
            startSuccess = true;
        } catch (final ActivityNotFoundException e) {
            Timber.e(e);
        }
        return startSuccess;
    }
}
