/*
 * Applies a Configuration to a MediaRecorder in the order MediaRecorder requires: optional audio
 * source, surface video source, output format, frame rate, video encoder, optional audio encoder,
 * size, bit rate and output file. setConfiguration must be called before init.
 */
package com.tools.screenshot.recorder;

import android.annotation.TargetApi;
import android.media.MediaRecorder;
import android.support.annotation.NonNull;

import timber.log.Timber;

public class RecorderHandler {

  private Configuration configuration;

  public void setConfiguration(@NonNull Configuration configuration) {
    this.configuration = configuration;
  }

  public Configuration getConfiguration() {
    return configuration;
  }

  @TargetApi(21) public void init(@NonNull MediaRecorder mediaRecorder) {

    // The audio source goes first, before the video source and output format. Whether it succeeded
    // decides whether an audio encoder is set later.
    final boolean audioSourceSet = configureAudioSource(mediaRecorder);

    mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);

    mediaRecorder.setOutputFormat(Configuration.getOutputFormat());
    mediaRecorder.setVideoFrameRate(configuration.getFrameRate());
    mediaRecorder.setVideoEncoder(Configuration.getVideoEncoder());

    if (audioSourceSet) {
      /* NOTE: setAudioEncoder() must be between setOutputFormat() and prepare() */
      mediaRecorder.setAudioEncoder(Configuration.getAudioEncoder());
    }

    /* NOTE: setVideoSize() must be after setVideoSource() */
    mediaRecorder.setVideoSize(configuration.getWidth(), configuration.getHeight());

    mediaRecorder.setVideoEncodingBitRate(configuration.getVideoEncodingBitRate());
    // Calls createOutputFile again on every init, so the Configuration's stored path is replaced
    // by the one used here.
    mediaRecorder.setOutputFile(configuration.createOutputFile());
  }

  private boolean configureAudioSource(MediaRecorder mediaRecorder) {
    boolean audioSourceSet = false;
    if (configuration.isRecordAudio()) {
      try {
        mediaRecorder.setAudioSource(Configuration.getAudioSource());
        audioSourceSet = true;
      } catch (Exception e) {
        // On failure, the recorder is reset to its initial state and init continues without audio.
        Timber.e(e);
        mediaRecorder.reset();
      }
    }

    return audioSourceSet;
  }
}
