/*
 * Handles the video settings that need more than logging: the camera toggle, which may first need
 * a runtime permission, and the show-touches row, which opens or offers an external app. Each
 * outcome is logged through the analytics field that the small listeners also use. The view is
 * held weakly. The preferences field is filled in by injection after construction and must be set
 * before anything reads it.
 */
package com.tools.screenshot.settings.video.ui;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;

import ab.utils.ActivityUtils;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.utils.IntentUtils;
import ab.utils.PackageUtils;
import ab.utils.SafeParser;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import permissions.dispatcher.PermissionUtils;

public class VideoSettingsPresenter implements Preference.OnPreferenceChangeListener,
        Preference.OnPreferenceClickListener {
    final Analytics analytics;
    /**
     * Weak, so the presenter does not keep the fragment alive.
     */
    private final WeakReference<VideoSettingsView> viewRef;

    /**
     * Package-private so the members injector in this package can assign it directly.
     */
    @Inject
    SharedPreferences preferences;

    VideoSettingsPresenter(VideoSettingsView view, Analytics analytics) {
        this.viewRef = new WeakReference<>(view);

        this.analytics = analytics;
    }

    // Runs the given listener first; a previously set listener, if any, decides the result.
    static void chainChangeListener(Preference preference, final Preference.OnPreferenceChangeListener listener) {
        Preference.OnPreferenceChangeListener existinglistener = preference.getOnPreferenceChangeListener();
        preference.setOnPreferenceChangeListener((p, newValue) -> {
            boolean result = listener.onPreferenceChange(p, newValue);
            if (existinglistener != null) {
                result = existinglistener.onPreferenceChange(p, newValue);
            }
            return result;
        });
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        Context context = preference.getContext();
        boolean result = true;
        if (preference.getKey().equals(context.getString(R.string.pref_show_camera))) {
            // A value that is not a boolean string is read as false and takes the switch-off path.
            if(SafeParser.parseBoolean(newValue.toString(), false)) {
                if (PermissionUtils.hasSelfPermissions(context, Manifest.permission.CAMERA)) {
                    analytics.logSettingChanged("show_camera", newValue.toString());
                } else {
                    viewRef.get().enableCameraPreferenceWithPermissionCheck();
                    result = false;
                    analytics.logEvent("grant_camera_permission");
                }
            } else {
                analytics.logSettingChanged("show_camera", newValue.toString());
            }
        } else {
            // Any other key routed here has its change rejected.
            result = false;
        }

        return result;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Launches the external app when it is installed. Otherwise it opens its store page, and
        // each case is logged.
        if("show_touches".equals(preference.getKey())) {
            Context context = preference.getContext();
            if (PackageUtils.isPackageInstalled(context, "ab.system.settings")) {
                ActivityUtils.startSafely(context, context.getPackageManager().getLaunchIntentForPackage("ab.system.settings"));
                analytics.logEvent("open_app", "ab.system.settings");
            } else {
                IntentUtils.viewAndroidAppInPlayStore(context, "ab.system.settings");
                analytics.logEvent("download", "ab.system.settings");
            }
        }
        // Returning false leaves the click not marked as handled.
        return false;
    }
}
