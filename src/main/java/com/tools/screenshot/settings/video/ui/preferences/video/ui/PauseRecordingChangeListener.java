/*
 * Logs every change of the pause_recording preference to the presenter's analytics, with the new
 * value turned into a string, and never blocks the change.
 */
package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.preference.Preference;

final class PauseRecordingChangeListener implements Preference.OnPreferenceChangeListener {
  private final VideoOptionsSettingsPresenter presenter;

  PauseRecordingChangeListener(VideoOptionsSettingsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final boolean onPreferenceChange(Preference preference, Object newValue) {
    String pauseRecording = newValue.toString();
    presenter.analytics.logSettingChanged("pause_recording", pauseRecording);
    // Returning true lets the preference store the new value.
    return true;
  }
}
