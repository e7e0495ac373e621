/*
 * Records the screen by feeding a MediaProjection's virtual display into a MediaRecorder's input
 * surface. prepareCapture builds the whole chain from the resultCode and data set on the base
 * class, startCapture starts the recorder, and stopCapture tears the chain down. ScreenRecorder
 * turns the exceptions these throw into listener callbacks. Pause and resume always throw, so the
 * base class reports them as failures.
 */
package com.tools.screenshot.recorder;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Surface;

import java.io.IOException;
import java.util.Locale;

import timber.log.Timber;

/**
 * Recorder based on media projection API: creates projection and records screen with given configuration
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
final class DefaultScreenRecorder extends ScreenRecorder {

    /**
     * Holds the Configuration whose width, height and density size the virtual display; init is
     * handed each new MediaRecorder.
     */
    private final RecorderHandler recorderHandler = new RecorderHandler();
    private final MediaProjectionManager projectionManager;

    @Nullable private MediaRecorder mediaRecorder;
    @Nullable private MediaProjection projection;
    @Nullable private VirtualDisplay virtualDisplay;

    DefaultScreenRecorder(@NonNull Context context,
                          @NonNull Configuration configuration) {
        super(context, configuration);
        recorderHandler.setConfiguration(configuration);
        projectionManager = (MediaProjectionManager) context.
                getSystemService(Context.MEDIA_PROJECTION_SERVICE);

    }

    @Override
    final void stopCapture() throws Exception {
        // A RuntimeException here is only logged at debug level and swallowed, so stop() still
        // reports onStopped. If projection.stop throws, the recorder is left unstopped and still
        // referenced for a later prepareCapture or release.
        try {
            if (projection != null) {
                projection.stop();
                projection = null;
            }

            if (mediaRecorder != null) {
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
            }
        } catch (RuntimeException ex) {
            Timber.d(ex, "stopping recorder/projection failed");
        } catch (Exception ex) {
            Timber.e(ex, "stopping recorder/projection failed");
        } finally {
            // The virtual display is released whether or not stopping the projection and recorder
            // succeeded.
            if (virtualDisplay != null) {
                virtualDisplay.release();
                virtualDisplay = null;
            }
        }
    }

    @Override
    final void prepareCapture() throws Exception {
        // A projection, virtual display and recorder left over from an earlier prepare are
        // stopped and released before they are replaced.
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (projection != null) {
            projection.stop();
            projection = null;
        }
        // stop on a recorder that never started throws a RuntimeException, which is logged and
        // ignored so that release still runs.
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException ex) {
                Timber.d(ex, "stopping previous recorder failed");
            }
            mediaRecorder.release();
        }
        mediaRecorder = new MediaRecorder();
        // MediaRecorder accepts prepare only after its sources and output are set, so
        // recorderHandler.init receives the new recorder first. An IOException from prepare is
        // rethrown unchecked and reaches the base class prepare() as onPrepareFailed.
        recorderHandler.init(mediaRecorder);

        try {
            mediaRecorder.prepare();
        } catch (IOException ex) {
            throw new RuntimeException("Failed to prepare media recorder", ex);
        }

        // resultCode and data must have been set through the base class setters; a null projection
        // becomes an exception that reports both values.
        projection = projectionManager.getMediaProjection(resultCode, data);

        if (projection == null) {
            throw new RuntimeException(
                    String.format(Locale.ENGLISH, "projection is null for resultCode=%d data=%s",
                            resultCode, data));
        }

        // The recorder's input surface is available only after prepare; the virtual display draws
        // into it at the configured width, height and density, so what is shown on that display
        // goes into the recording.
        Surface surface = mediaRecorder.getSurface();
        Configuration configuration = recorderHandler.getConfiguration();
        virtualDisplay = projection.createVirtualDisplay(
                "ABScreenRecorder",
                configuration.getWidth(),
                configuration.getHeight(),
                configuration.getDensity(),
                DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION,
                surface,
                null,
                null
        );
    }

    @Override
    final void pauseCapture() {
        // Always throws; ScreenRecorder.pause catches it and reports onPauseFailed, leaving
        // running unchanged.
        throw new UnsupportedOperationException("Pause functionality is not supported");
    }

    @Override
    final void resumeCapture() {
        throw new UnsupportedOperationException("Resume functionality is not supported");
    }

    @Override
    public void release() {
        // Only the recorder is released here; the projection and virtual display are left for
        // stopCapture or the next prepareCapture.
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }


    @Override
    final void startCapture() throws Exception {
        // With no prepared recorder nothing starts, yet start() in the base class still reports
        // onStarted.
        if(null != mediaRecorder)
            mediaRecorder.start();
    }
}
