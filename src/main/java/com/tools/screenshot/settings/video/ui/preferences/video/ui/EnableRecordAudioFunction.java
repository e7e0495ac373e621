/*
 * A callback that ticks the record_audio checkbox of the video options screen; the fragment hands
 * it to the activity's permission flow, which runs it once audio recording is allowed.
 */
package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import com.tools.screenshot.settings.video.ui.preferences.video.RecordAudioPreference;
import com.tools.screenshot.ui.common.Function;

final class EnableRecordAudioFunction implements Function {

  private final VideoOptionsSettingsFragment fragment;

  EnableRecordAudioFunction(VideoOptionsSettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doIt() {
    ((RecordAudioPreference)fragment.findPreference("record_audio")).setChecked(true);
  }
}
