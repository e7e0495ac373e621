/*
 * Records the screen through a MediaMuxerWrapper, which supports pausing and resuming, in the
 * capture steps ScreenRecorder calls. prepareCapture must run first. On its first call it obtains
 * a MediaProjection from the inherited resultCode and data, then attaches a screen encoder to one
 * muxer, plus an audio encoder if the configuration asks for audio. Every call ends by preparing
 * that muxer. Start, pause, resume and stop then go straight to the muxer, and errors reported by
 * either encoder are passed to notifyError.
 */
package com.tools.screenshot.recorder;

import ab.mediaencoder.media.MediaAudioEncoder;
import ab.mediaencoder.media.MediaMuxerWrapper;
import ab.mediaencoder.media.MediaScreenEncoder;

import android.content.Context;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.IOException;

import timber.log.Timber;

public class MediaMuxerScreenRecorder extends ScreenRecorder {

  public static final int NOTIFICATION_ID = 34241;
  /**
   * Null until the first prepareCapture and kept afterwards; release does not clear it.
   */
  @Nullable private MediaMuxerWrapper muxer;

  MediaMuxerScreenRecorder(@NonNull Context context, @NonNull Configuration configuration) {
    super(context, configuration);
  }

  @Override public void release() {
  }

  /**
   * Assumes prepareCapture() has already created the muxer, whereas stopCapture tolerates a
   * missing one.
   */
  @Override final void startCapture() throws Exception {
    assert muxer != null;
    muxer.startRecording();
  }

  @Override final void stopCapture() throws Exception {
    if (muxer != null) muxer.stopRecording();
  }

  @Override final void prepareCapture() throws Exception {
    // Setup runs only while the muxer is null. Later calls skip straight to muxer.prepare() and
    // reuse the muxer built here.
    if (muxer == null) {
      muxer = new MediaMuxerWrapper(configuration.getOutputFile());

      MediaProjectionManager mediaProjectionManager =
          (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
      // A missing system service, or a null projection (for example when resultCode and data do
      // not grant capture), aborts preparation with a RuntimeException.
      if (mediaProjectionManager == null) {
        throw new RuntimeException("MediaProjectionManager is null");
      }
      MediaProjection projection = mediaProjectionManager.getMediaProjection(resultCode, data);
      if (projection == null) {
        throw new RuntimeException(
            String.format("projection is null for resultCode=%d data=%s", resultCode, data));
      }
      WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      if (wm == null) throw new RuntimeException("WindowManager is null");
      DisplayMetrics metrics = new DisplayMetrics();
      wm.getDefaultDisplay().getRealMetrics(metrics);

      MediaScreenEncoder.MediaEncoderListener listener = new MediaScreenEncoder.MediaEncoderListener() {
        @Override public void onPrepared(MediaScreenEncoder encoder) {
        }

        @Override public void onStopped(MediaScreenEncoder encoder) {
        }

        @Override public void onError(Exception e) {
          notifyError(e);
        }
      };
      // The encoders are handed the muxer and are not kept in fields here. Size, density, bit rate
      // and frame rate all come from Configuration.
      new MediaScreenEncoder(muxer, listener, projection, configuration.getWidth(),
          configuration.getHeight(), configuration.getDensity(),
          configuration.getVideoEncodingBitRate(), configuration.getFrameRate());
      if (configuration.isRecordAudio()) {
        MediaAudioEncoder.MediaEncoderListener audioEncoderListener =
            new MediaAudioEncoder.MediaEncoderListener() {
              @Override public void onPrepared(MediaAudioEncoder encoder) {
              }

              @Override public void onStopped(MediaAudioEncoder encoder) {
              }

              @Override public void onError(Exception e) {
                notifyError(e);
              }
            };
        new MediaAudioEncoder(muxer, audioEncoderListener);
      }
      Timber.d("init done");
    }

    // Only IOException is wrapped here; other exceptions from prepare propagate unchanged through
    // the throws clause.
    try {
      muxer.prepare();
      Timber.d("media muxer wrapper prepared");
    } catch (IOException ioe) {
      throw new RuntimeException("failed to prepare media muxer wrapper", ioe);
    }
  }

  /**
   * Like startCapture, this needs a prior prepareCapture, since the call fails on a null muxer.
   * The same holds for resumeCapture.
   */
  @Override final void pauseCapture() throws Exception {
    assert muxer != null;
    muxer.pauseRecording();
  }

  @Override final void resumeCapture() throws Exception {
    assert muxer != null;
    muxer.resumeRecording();
  }
}
