/*
 * Builds the screenshot settings screen and connects it to ScreenshotSettingsPresenter. onCreate
 * creates and injects the presenter, registers it as a SharedPreferences listener (onDestroy
 * removes it), drops entries that do not apply to the device, and wires the save-silently and
 * output-directory preferences. A click on the output directory opens a file picker;
 * onActivityResult stores the chosen directory and updates the summary through the view callback.
 * The presenter calls back into this fragment through the ScreenshotSettingsView methods.
 */
package com.tools.screenshot.settings.screenshot.ui.fragments;

import ab.utils.FragmentUtils;
import ab.utils.VersionUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.settings.screenshot.ui.preferences.DisplayMessageSetting;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;
import com.tools.screenshot.settings.screenshot.ui.preferences.PlaySoundSetting;
import ab.utils.CharSequenceUtils;

import java.io.File;

import timber.log.Timber;

public class ScreenshotSettingsFragment extends PreferenceFragment
        implements Preference.OnPreferenceClickListener, ScreenshotSettingsView {

    /**
     * Created in onCreate with this fragment as its view; its dependencies are injected right
     * after.
     */
    private ScreenshotSettingsPresenter presenter;

    /**
     * Taken from the output-directory preference and used to read and write the chosen directory.
     */
    private SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Analytics analytics = AnalyticsFactory.create(getActivity());

        presenter = new ScreenshotSettingsPresenter(this, analytics);

        // create component & inject fields
        AppComponent appComponent = AppComponentFactory.create(getActivity());
        // Injection must come before the next line, because sharedPreferences, deviceConfig and
        // screenshotSettings are injected fields.
        appComponent.inject(presenter);

        // register preference change listener for analytics logging
        presenter.sharedPreferences.registerOnSharedPreferenceChangeListener(presenter);

        // The preference XML has to be loaded before getPreferenceScreen and the lookups below can
        // return anything.
        addPreferencesFromResource(R.xml.settings_screenshot);

        PreferenceScreen preferenceScreen = getPreferenceScreen();
        Context context = preferenceScreen.getContext();

        // hide the settings that only apply when the device can capture
        if (!presenter.deviceConfig.canCapture()) {
            // The removals rely on these keys existing in the XML, and the casts rely on both
            // category keys naming PreferenceCategory entries.
            preferenceScreen.removePreference(preferenceScreen.findPreference("delay_before_screenshot"));

            PreferenceCategory afterCaptureCategory = (PreferenceCategory) preferenceScreen.findPreference(context.getString(R.string.pref_cat_after_capture));
            afterCaptureCategory.removePreference(afterCaptureCategory.findPreference("play_sound_after_capture"));

            PreferenceCategory saveCategory = (PreferenceCategory) preferenceScreen.findPreference(context.getString(R.string.pref_cat_save));
            saveCategory.removePreference(saveCategory.findPreference("screenshot_image_format"));
        }

        if (!VersionUtils.isLollipopOrAbove()) {
            preferenceScreen.removePreference(preferenceScreen.findPreference("heads_up_notification_pref"));
        }

        // Changes to the save-silently setting go through SaveSilentlyChangeListener, which logs
        // them and updates the dependent settings.
        preferenceScreen.findPreference(context.getString(R.string.pref_save_screenshot_silently))
                .setOnPreferenceChangeListener(new SaveSilentlyChangeListener(presenter));

        // Applies the stored value once at startup so the dependent settings show the right
        // enabled state before any change; viewRef holds this fragment, which is alive here.
        presenter.viewRef.get().onSaveScreenshotSilentlySettingChanged(presenter.screenshotSettings.saveSilently());

        Preference preference = findPreference("screenshot_output_dir");

        this.preferences = preference.getSharedPreferences();

        // A click opens the file picker, and its result comes back in onActivityResult.
        preference.setOnPreferenceClickListener(this);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        boolean consumed = false;

        // Only the output-directory preference registers this listener. Any other key returns
        // false, leaving the click to the framework.
        @SuppressWarnings("ConstantConditions")
        String key = preference.getKey();
        switch (key) {

            case "screenshot_output_dir": {
                consumed = true;

                File dir = OutputDirectorySetting.getDirectory(preferences);

                // The picker starts at the directory currently stored.
                ScreenshotSettingsPresenter.openFilePicker(this, dir);
            }
            break;
        }

        return consumed;
    }

    @Override
    public void onOutputDirectorySelected(@NonNull String newOutputDirectory) {
        if (FragmentUtils.isAttached(this)) {
            findPreference("screenshot_output_dir").setSummary(newOutputDirectory);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Matches the request code used by openFilePicker; other request codes are ignored.
            case ScreenshotSettingsPresenter.REQUEST_CODE_OPEN_FILE_PICKER: {
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        String path = uri.getPath();

                        // An empty path leaves the stored directory unchanged, and break leaves
                        // the switch.
                        if (CharSequenceUtils.isEmpty(path)) {
                            Timber.e("uri=%s has empty path", uri);
                            break;
                        }

                        File outputDir = new File(path);

                        // The summary is updated only when the setting was stored successfully.
                        if (OutputDirectorySetting.set(preferences, outputDir)) {
                            if (presenter.viewRef.get() != null) {
                                presenter.viewRef.get().onOutputDirectorySelected(path);
                            }
                        }

                    } else {
                        Timber.e("intent has null uri");
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getActivity().setTitle(R.string.settings);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super, pairing with the registration in onCreate, so the presenter
        // stops logging once the fragment is destroyed.
        presenter.sharedPreferences.unregisterOnSharedPreferenceChangeListener(presenter);
        super.onDestroy();
    }

    @Nullable
    @Override
    public String getOpenAfterCaptureSettingSummary() {
        return getPreferenceSummary("screenshot_image_format");
    }

    @Nullable
    @Override
    public String getImageFormatSettingSummary() {
        return getPreferenceSummary("screenshot_image_format");
    }

    @Override
    public void onSaveScreenshotSilentlySettingChanged(boolean saveSilently) {
        // Both settings are disabled while saving silently and enabled otherwise. The play-sound
        // entry is removed in onCreate on devices that cannot capture, which is why it can be null
        // here.
        PlaySoundSetting playSoundSetting = (PlaySoundSetting) findPreference("play_sound_after_capture");
        if (playSoundSetting != null) {
            playSoundSetting.setEnabled(!saveSilently);
        } else {
            Timber.d("play sound setting is not enabled");
        }

        DisplayMessageSetting displayMessageSetting = (DisplayMessageSetting) findPreference("display.msg.after.capture");
        if (displayMessageSetting != null) {
            displayMessageSetting.setEnabled(!saveSilently);
        } else {
            Timber.d("display messsage setting is not enabled");
        }
    }

    @Nullable
    private String getPreferenceSummary(String key) {
        String summary = null;

        final Preference preference = findPreference(key);
        if (preference != null) {
            summary = String.valueOf(preference.getSummary());
        }

        return summary;
    }
}
