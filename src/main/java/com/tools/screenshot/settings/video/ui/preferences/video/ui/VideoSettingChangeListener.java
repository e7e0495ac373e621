/*
 * Listens to the shared preferences behind the video options screen and logs bit rate and frame
 * rate changes to analytics, using each preference's provider to turn the stored value into a
 * string. The presenter's configurePreferences registers it, and the fragment's onDestroy
 * unregisters it.
 */
package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.settings.video.ui.preferences.video.VideoBitRatePreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoFrameRatePreference;

final class VideoSettingChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
  private final VideoOptionsSettingsPresenter presenter;
  private final Context context;

  VideoSettingChangeListener(VideoOptionsSettingsPresenter presenter, Context context) {
    this.presenter = presenter;
    this.context = context;
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // Other keys are ignored; calling equals on the provider's key stays false for a null key
    // instead of throwing.
    if (VideoBitRatePreference.PROVIDER.key().equals(key)) {
      String bitRate = VideoBitRatePreference.PROVIDER.valueString(context, sharedPreferences);
      presenter.analytics.logSettingChanged("video_bit_rate", bitRate);
    } else if (VideoFrameRatePreference.PROVIDER.key().equals(key)) {
      String frameRate = VideoFrameRatePreference.PROVIDER.valueString(context, sharedPreferences);
      presenter.analytics.logSettingChanged("video_frame_rate", frameRate);
    }
  }
}
