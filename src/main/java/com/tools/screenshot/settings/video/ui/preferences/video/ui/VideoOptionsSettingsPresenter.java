/*
 * Wires the video option preferences to listeners that log each change to analytics, and gates
 * turning on audio recording behind the record-audio permission. configurePreferences must run
 * after the SharedPreferences field is injected; it inflates the preference XML, attaches the
 * listeners and registers a shared-preference listener that the fragment unregisters in onDestroy.
 * View actions such as opening the folder picker or asking for the permission go back to the
 * fragment through a weak reference.
 */
package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.settings.video.ui.preferences.video.RecordAudioPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoSaveLocationPreference;
import com.tools.screenshot.settings.video.ui.presenters.AbstactSettingsPresenter;
import ab.utils.SafeParser;

import java.io.File;
import java.lang.ref.WeakReference;

import javax.inject.Inject;

import permissions.dispatcher.PermissionUtils;

public class VideoOptionsSettingsPresenter extends AbstactSettingsPresenter<VideoOptionsSettingsFragment>
    implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

  @Inject
  SharedPreferences preferences;
  final Analytics analytics;
  /**
   * Kept in a field so the fragment can unregister this same instance in onDestroy.
   */
  SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;
  private final WeakReference<VideoOptionsView> fragmentRef;

  VideoOptionsSettingsPresenter(VideoOptionsView fragment, Analytics analytics) {
    super(fragment);
    this.fragmentRef = new WeakReference<>(fragment);
    this.analytics = analytics;
  }

  final void configurePreferences(VideoOptionsSettingsFragment fragment) {
    fragment.addPreferencesFromResource(R.xml.settings_video_options);
    RecordAudioPreference recordAudioPreference = (RecordAudioPreference) fragment.findPreference("record_audio");
    recordAudioPreference.setOnPreferenceChangeListener(this);
    // The initial state comes from RecordAudioPreference.recordAudio with the injected
    // preferences, which is why injection has to happen first.
    recordAudioPreference.setChecked(RecordAudioPreference.recordAudio(fragment.getActivity(), preferences));

    Preference videoSizePreference = findPreference(R.string.pref_video_size_percentage);
    Preference.OnPreferenceChangeListener videoSizeChangeListener = new VideoSizeChangeListener(this);
    Preference.OnPreferenceChangeListener originalListener = videoSizePreference.getOnPreferenceChangeListener();
    // Logging always runs first; when the preference already had a listener, that listener's
    // verdict decides whether the value is stored, otherwise the logger's true does.
    videoSizePreference.setOnPreferenceChangeListener((preference, o) -> {
      boolean result = videoSizeChangeListener.onPreferenceChange(preference, o);
      return originalListener != null ? originalListener.onPreferenceChange(preference, o) : result;
    });

    Preference orientationPreference = fragment.findPreference("pref_video_orientation");
    orientationPreference.setOnPreferenceChangeListener(new VideoOrientationChangeListener(this));

    fragment.findPreference("pause_recording").setOnPreferenceChangeListener(new PauseRecordingChangeListener(this));

    Preference saveLocationPreference = findPreference(R.string.pref_save_location);
    saveLocationPreference.setOnPreferenceClickListener(this);

    Context context = fragment.getActivity().getApplicationContext();
    preferenceChangeListener = new VideoSettingChangeListener(this, context);
    fragment
        .getPreferenceScreen()
        .getSharedPreferences()
        .registerOnSharedPreferenceChangeListener(preferenceChangeListener);
  }

  @Override
  public boolean onPreferenceChange(Preference preference, Object newValue) {
    final String preferenceKey = preference.getKey();
    if (!"record_audio".equals(preferenceKey)) {
      // This method accepts a change only for record_audio; refusing any other key keeps its new
      // value from being saved.
      return false;
    }

    // A value that cannot be parsed counts as false and is treated as turning audio off.
    boolean enableRecordAudio = SafeParser.parseBoolean(newValue.toString(), false);
    if (enableRecordAudio) {
      if (PermissionUtils.hasSelfPermissions(preference.getContext(), "android.permission.RECORD_AUDIO")) {
        analytics.logSettingChanged("record_audio", newValue.toString());
      } else {
        // Without the permission the change is refused so the box stays unchecked;
        // EnableRecordAudioFunction ticks it later if the user grants.
        fragmentRef.get().enableRecordAudioWithPermissionCheck();
        analytics.logEvent("grant_record_audio_permission");
        return false;
      }
    } else {
      analytics.logSettingChanged("record_audio", newValue.toString());
    }
    return true;
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    final String preferenceKey = preference.getKey();
    // Only the save location preference is handled here; returning false reports the click as not
    // handled.
    if (!preferenceKey.equals(preference.getContext().getString(R.string.pref_save_location))) {
      return false;
    }

    VideoSaveLocationPreference viewSaveLocationPreference = (VideoSaveLocationPreference) preference;
    File saveLocationFile = viewSaveLocationPreference.getSaveLocationFile();
    // Opens the folder picker at the current location; the choice arrives in the fragment's
    // onActivityResult.
    fragmentRef.get().chooseDirectory(saveLocationFile);
    return true;
  }
}
