/*
 * Holds the injected dependencies of the settings screen and logs preference changes to analytics.
 * The fragment creates it with itself as the view, injects it, and registers it as a
 * SharedPreferences listener. Each change of a known key is read back with a default and logged
 * under an analytics name. The view is held weakly, so every access goes through viewRef.get(),
 * which can return null. openFilePicker launches the directory picker, whose result reaches the
 * fragment under REQUEST_CODE_OPEN_FILE_PICKER.
 */
package com.tools.screenshot.settings.screenshot.ui.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.main.DeviceConfig;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.settings.screenshot.ui.activities.CustomFragmentFilePickerActivity;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;
import ab.utils.CharSequenceUtils;

import java.io.File;
import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class ScreenshotSettingsPresenter implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Assigned by injection and null until the fragment calls inject.
     */
    @Inject DeviceConfig deviceConfig;
    @Inject ScreenshotManager screenshotManager;
    @Inject SharedPreferences sharedPreferences;
    @Inject ScreenshotSettings screenshotSettings;

    public static final int REQUEST_CODE_OPEN_FILE_PICKER = 1;

    /**
     * Weak so that the presenter, registered as a preferences listener, does not keep the fragment
     * alive.
     */
    final WeakReference<ScreenshotSettingsView> viewRef;
    final Analytics analytics;

    ScreenshotSettingsPresenter(ScreenshotSettingsView view, Analytics analytics) {
        this.viewRef = new WeakReference<>(view);
        this.analytics = analytics;
    }

    /**
     * The extras set single selection, allow creating directories, pass a mode value of 1, and
     * start at the current output directory. Because the request is started from the fragment, its
     * result is delivered to that fragment's onActivityResult.
     */
    static void openFilePicker(@NonNull Fragment fragment, @NonNull File currentOutputDir) {
        final Intent i = new Intent(fragment.getActivity(), CustomFragmentFilePickerActivity.class);

        i.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
        i.putExtra("nononsense.intent.ALLOW_CREATE_DIR", true);
        i.putExtra("nononsense.intent.MODE", 1);
        i.putExtra("nononsense.intent.START_PATH", currentOutputDir.getAbsolutePath());

        fragment.startActivityForResult(i, ScreenshotSettingsPresenter.REQUEST_CODE_OPEN_FILE_PICKER);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        String value = null;

        switch (key) {
            case "display.msg.after.capture": {
                boolean messageOnCapture = prefs.getBoolean(key, true);
                analytics.logSettingChanged("display_message_on_capture", String.valueOf(messageOnCapture));
            }
            break;

            case "play_sound_after_capture": {
                boolean playOnCapture = prefs.getBoolean(key, false);
                analytics.logSettingChanged("play_on_capture", String.valueOf(playOnCapture));
            }
            break;

            case "vibrate_after_capture": {
                boolean vibrateOnCapture = prefs.getBoolean(key, true);
                analytics.logSettingChanged("vibrate_on_capture", String.valueOf(vibrateOnCapture));
            }
            break;

            // Logs the format preference's displayed summary taken from the view, not the stored
            // value. Nothing is logged when the view is gone or the summary is empty.
            case "screenshot_image_format":
                if (viewRef.get() != null) {
                    value = viewRef.get().getImageFormatSettingSummary();
                }

                if (!CharSequenceUtils.isEmpty(value)) {
                    analytics.logSettingChanged("image_format", value);
                }
                break;

            case "screenshot_output_dir": {
                final File dir = OutputDirectorySetting.getDirectory(prefs);

                analytics.logSettingChanged("output_dir", dir.getAbsolutePath());
            }
            break;

            case "delay_before_screenshot": {
                float delay = prefs.getFloat(key, 0.5F);
                analytics.logSettingChanged("screenshot_delay_secs", String.valueOf(delay));
            }
            break;

            case "heads_up_notification_pref": {
                boolean showHeadsUpNotification = prefs.getBoolean(key, false);
                analytics.logSettingChanged("show_heads_up_notification", String.valueOf(showHeadsUpNotification));
            }
            break;

            case "remove_promotional_msg": {
                boolean removePromotionalMsg = prefs.getBoolean(key, false);
                analytics.logSettingChanged("remove_promotional_msg", String.valueOf(removePromotionalMsg));
            }
            break;
        }
    }
}
