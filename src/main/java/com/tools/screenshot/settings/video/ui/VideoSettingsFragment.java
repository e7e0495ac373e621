/*
 * Builds the video settings screen from XML, creates its presenter and wires a listener into most
 * of the rows. Camera rows are kept only when the device reports a camera, and are otherwise
 * removed and logged. The countdown rows use chained listeners, so any listener already on them
 * keeps working. The host activity must implement CameraPermissionProvider, since the presenter
 * routes camera permission requests back through this fragment.
 */
package com.tools.screenshot.settings.video.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraSettingsPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.activities.CameraSettingsActivity;
import com.tools.screenshot.settings.video.ui.preferences.main.MagicButtonPreference;
import com.tools.screenshot.ui.common.Function;

import java.util.Locale;

public class VideoSettingsFragment extends PreferenceFragment implements VideoSettingsView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Analytics analytics = AnalyticsFactory.create(getActivity());

        VideoSettingsPresenter videoSettingsPresenter = new VideoSettingsPresenter(this, analytics);
        // Injection has to happen before the camera block below reads
        // videoSettingsPresenter.preferences, which is only filled in here.
        AppComponentFactory.create(getActivity()).inject(videoSettingsPresenter);

        final Context context = getActivity();

        // The preferences must be inflated before any findPreference call, or those calls return
        // null.
        addPreferencesFromResource(R.xml.settings_video);
        findPreference("show_touches")
                .setOnPreferenceClickListener(videoSettingsPresenter);

        findPreference("show_recording_duration")
                .setOnPreferenceChangeListener(new RecordingDurationListener(videoSettingsPresenter));

        CameraPreference cameraPreference = (CameraPreference) findPreference(getString(R.string.pref_show_camera));
        CameraSettingsPreference cameraSettingsPreference = (CameraSettingsPreference) findPreference(
                "camera_settings");
        Context appContext = getActivity();
        PackageManager packageManager = appContext.getPackageManager();
        // On devices with a camera, the toggle starts from the saved show-camera state and the
        // camera-settings row opens CameraSettingsActivity.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            cameraPreference.setChecked(CameraPreference.showCamera(appContext, videoSettingsPresenter.preferences));
            cameraPreference.setOnPreferenceChangeListener(videoSettingsPresenter);

            cameraSettingsPreference.setTitle(String.format(Locale.getDefault(), "%s %s",
                    getString(R.string.camera), getString(R.string.settings)));
            cameraSettingsPreference.setIntent(new Intent(appContext, CameraSettingsActivity.class));
        } else {
            PreferenceScreen preferenceScreen = getPreferenceScreen();
            // Both camera rows are removed from the screen rather than disabled.
            preferenceScreen.removePreference(cameraPreference);
            preferenceScreen.removePreference(cameraSettingsPreference);
            videoSettingsPresenter.analytics.logEvent("camera_not_supported");
        }

        // Both countdown rows are chained rather than set directly, so the result of any listener
        // already on them still decides whether the change is kept.
        VideoSettingsPresenter.chainChangeListener(
                findPreference("pref_countdown_secs"),
                new CountdownSecsListener(videoSettingsPresenter)
        );
        VideoSettingsPresenter.chainChangeListener(
                findPreference(context.getString(R.string.pref_enable_countdown)),
                new CountdownToggleListener(videoSettingsPresenter)
        );

        Preference magicButtonPreference = findPreference("magic_button");
        magicButtonPreference.setOnPreferenceChangeListener(new MagicButtonListener(videoSettingsPresenter));

        Preference magicButtonBorder = findPreference("magic_button_border");
        // The border row is disabled whenever the magic_button preference disables its dependents.
        magicButtonBorder.setDependency("magic_button");
        magicButtonBorder.setOnPreferenceChangeListener(
                new MagicButtonBorderListener(videoSettingsPresenter));
    }

    @Override
    public void enableCameraPreferenceWithPermissionCheck() {
        // The hosting activity must implement CameraPermissionProvider, or this cast throws
        // ClassCastException. Once permission is granted, CameraEnableAction ticks the camera row.
        CameraPermissionProvider assertion = (CameraPermissionProvider) getActivity();
        assertion.whenCameraPermissionGranted(new CameraEnableAction(this));
    }

    /**
     * Lets the magic-button preference release its resources before the fragment itself is torn
     * down.
     */
    @Override
    public void onDestroy() {
        ((MagicButtonPreference)findPreference("magic_button")).destroy();
        super.onDestroy();
    }

    /**
     * Implemented by the host activity: runs the given action once camera permission is available.
     */
    public interface CameraPermissionProvider {
        void whenCameraPermissionGranted(Function action);
    }
}
