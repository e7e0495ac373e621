/*
 * Logs the video size picked in the size preference to analytics, letting the preference convert
 * the raw value into a size string.
 */
package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.preference.Preference;

import com.tools.screenshot.settings.video.ui.preferences.video.VideoSizesPreference;

final class VideoSizeChangeListener implements Preference.OnPreferenceChangeListener {
  private final VideoOptionsSettingsPresenter presenter;

  VideoSizeChangeListener(VideoOptionsSettingsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final boolean onPreferenceChange(Preference preference, Object newValue) {
    VideoSizesPreference videoSizePreference = (VideoSizesPreference) preference;
    String videoSize = videoSizePreference.getVideoSize(newValue.toString());
    presenter.analytics.logSettingChanged("video_size", videoSize);
    // This result counts only when the size preference had no earlier listener; otherwise the
    // presenter's wrapper uses that listener's verdict.
    return true;
  }
}
