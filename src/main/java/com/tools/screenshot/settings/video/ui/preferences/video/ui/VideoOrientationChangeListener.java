/*
 * When the orientation preference changes, shows the readable label for the new value as its
 * summary and logs that label, not the raw value, to analytics.
 */
package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.preference.Preference;

import com.tools.screenshot.settings.video.ui.preferences.video.VideoOrientationPreference;

final class VideoOrientationChangeListener implements Preference.OnPreferenceChangeListener {
  private final VideoOptionsSettingsPresenter presenter;

  VideoOrientationChangeListener(VideoOptionsSettingsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final boolean onPreferenceChange(Preference preference, Object newValue) {
    VideoOrientationPreference orientationPreference = (VideoOrientationPreference) preference;
    String summary = orientationPreference.getSummary(newValue.toString());
    orientationPreference.setSummary(summary);

    presenter.analytics.logSettingChanged("video_orientation", summary);

    // The summary is updated before the change is stored, and returning true lets the preference
    // save the new value.
    return true;
  }
}
