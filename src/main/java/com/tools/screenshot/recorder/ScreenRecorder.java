/*
 * Base for screen recorders that gives one pattern to each public control method: start, stop,
 * prepare, pause and resume call the matching abstract capture hook, catch any Exception it
 * throws, log it and report success or failure through eventForwarder. The forwarder keeps the
 * running flag in step and passes each event on to the optional listener. Callers set resultCode
 * and data before prepare, since subclasses read them while preparing. release frees resources
 * directly without any callback.
 */
package com.tools.screenshot.recorder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import timber.log.Timber;

abstract class ScreenRecorder {

    /**
     * Callbacks for each control method's outcome; onError carries failures reported through
     * notifyError.
     */
    interface ScreenRecorderListener {

        void onStarted();

        void onStopped();

        void onPrepared();

        void onPaused();

        void onResumed();

        void onStartFailed(Throwable reason);

        void onStopFailed(Throwable reason);

        void onPrepareFailed(Throwable reason);

        void onPauseFailed(Throwable reason);

        void onResumeFailed(Throwable reason);

        void onError(Throwable reason);
    }


    protected final Context context;
    protected final Configuration configuration;

    /**
     * Passed to getMediaProjection by DefaultScreenRecorder, so both must be set before prepare.
     */
    protected int resultCode;
    protected Intent data;

    /**
     * When null, events are only logged or dropped, without error.
     */
    @Nullable ScreenRecorderListener listener;

    /**
     * The only place where running changes: true after start or resume succeeds, false after stop
     * or pause; failure events leave it as it was and only reach the listener.
     */
    private ScreenRecorderListener eventForwarder = new ScreenRecorderListener() {
        @Override public final void onStarted() {
            Timber.d("recorder started for configuration=%s", configuration);
            running = true;
            if (listener != null) {
                listener.onStarted();
            }
        }

        @Override public final void onStopped() {
            Timber.d("recorder stopped");
            running = false;
            if (listener != null) {
                listener.onStopped();
            }
        }

        @Override public final void onPrepared() {
            Timber.d("recorder prepared");
            if (listener != null) {
                listener.onPrepared();
            }
        }

        @Override public final void onPaused() {
            Timber.d("recorder paused");
            running = false;
            if (listener != null) {
                listener.onPaused();
            }
        }

        @Override public final void onResumed() {
            Timber.d("recorder resumed");
            running = true;
            if (listener != null) {
                listener.onResumed();
            }
        }

        @Override public final void onStartFailed(Throwable reason) {
            if (listener != null) {
                listener.onStartFailed(reason);
            }
        }

        @Override public final void onStopFailed(Throwable reason) {
            if (listener != null) {
                listener.onStopFailed(reason);
            }
        }

        @Override public final void onPrepareFailed(Throwable reason) {
            if (listener != null) {
                listener.onPrepareFailed(reason);
            }
        }

        @Override public final void onPauseFailed(Throwable reason) {
            if (listener != null) {
                listener.onPauseFailed(reason);
            }
        }

        @Override public final void onResumeFailed(Throwable reason) {
            if (listener != null) {
                listener.onResumeFailed(reason);
            }
        }

        @Override public final void onError(Throwable reason) {
            if (listener != null) {
                listener.onError(reason);
            }
        }
    };

    boolean running = false;

    ScreenRecorder(Context context,
                   @NonNull Configuration configuration) {
        this.context = context;
        this.configuration = configuration;
    }

    public void setListener(@Nullable ScreenRecorderListener listener) {
        this.listener = listener;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setData(Intent data) {
        this.data = data;
    }

    @NonNull
    public Configuration getConfiguration() {
        return configuration;
    }

    // control(start, stop)

    abstract void startCapture() throws Exception;

    abstract void stopCapture() throws Exception;

    /**
     * On success onStarted follows startCapture; any Exception goes to onStartFailed instead. An
     * exception thrown by the listener's onStarted is caught as well and also reported as
     * onStartFailed.
     */
    public void start() {
        try {
            startCapture();
            eventForwarder.onStarted();
        } catch (Exception ex) {
            Timber.e(new RuntimeException(
                    String.format("startServiceIntentFactory failed for configuration=%s",
                            configuration), ex));
            eventForwarder.onStartFailed(ex);
        }
    }

    public void stop() {
        try {
            // Same pattern as start: a failing stopCapture leaves running true and reports
            // onStopFailed.
            stopCapture();
            eventForwarder.onStopped();
        } catch (Exception ex) {
            Timber.e(new RuntimeException(
                    String.format("stop failed for configuration=%s",
                            configuration), ex));
            eventForwarder.onStopFailed(ex);
        }
    }


    // prepare recorder

    abstract void prepareCapture() throws Exception;

    /**
     * Declared final, so every subclass prepares through this wrapper and reports failures by
     * throwing from prepareCapture.
     */
    final void prepare() {
        try {
            prepareCapture();
            eventForwarder.onPrepared();
        } catch (Exception ex) {
            Timber.e(new RuntimeException(
                    String.format("prepare failed for configuration=%s", configuration), ex));
            eventForwarder.onPrepareFailed(ex);
        }
    }

    // pause/resume

    abstract void pauseCapture() throws Exception;

    abstract void resumeCapture() throws Exception;

    /**
     * Subclasses that cannot pause throw from pauseCapture, which becomes onPauseFailed.
     */
    public void pause() {
        try {
            pauseCapture();
            eventForwarder.onPaused();
        } catch (Exception ex) {
            Timber.e(new RuntimeException(
                    String.format("pause failed for configuration=%s", configuration), ex));
            eventForwarder.onPauseFailed(ex);
        }
    }

    public void resume() {
        try {
            resumeCapture();
            eventForwarder.onResumed();
        } catch (Exception ex) {
            Timber.e(new RuntimeException(
                    String.format("resume failed for configuration=%s", configuration), ex));
            eventForwarder.onResumeFailed(ex);
        }
    }

    /**
     * Reports an error raised outside the control methods; running is not changed.
     */
    final void notifyError(Throwable ex) {
        eventForwarder.onError(ex);
    }

    /**
     * release resources immediately
     */
    abstract void release();

    /**
     * Reflects only the last successful start, stop, pause or resume, not failed ones.
     */
    public boolean isRunning() {
        return running;
    }
}
