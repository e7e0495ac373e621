/*
 * Chooses the ScreenRecorder once per component, since the provider is @Singleton. It returns
 * MediaMuxerScreenRecorder when the pauseRecording setting is on, otherwise DefaultScreenRecorder,
 * both built with the injected Context and Configuration.
 */
package com.tools.screenshot.recorder;

import android.content.Context;

import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class RecorderModule {

  @Provides @Singleton static ScreenRecorder provideRecorder(Context context,
      Configuration configuration, VideoSettings settings) {
    if (settings.pauseRecording()) {
      return new MediaMuxerScreenRecorder(context, configuration);
    } else {
      return new DefaultScreenRecorder(context, configuration);
    }
  }
}
