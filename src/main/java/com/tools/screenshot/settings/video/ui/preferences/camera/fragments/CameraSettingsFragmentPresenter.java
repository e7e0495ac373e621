/*
 * Turns preference changes into camera updates. Each kind of change stores its value in a reused
 * Runnable updater and posts that updater on a Handler. When the updater runs, it calls the
 * matching GestureTouchListener method through a shared weak reference. Opacity is parsed and
 * checked here in onOpacityChanged, while CameraFacingListener and CameraSizeListener handle
 * facing and size through the package-visible fields.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera.fragments;

import android.os.Handler;
import android.preference.Preference;
import android.support.annotation.NonNull;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraOpacityPreference;
import ab.utils.CharSequenceUtils;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class CameraSettingsFragmentPresenter {

    /**
     * The no-argument constructor binds the handler to the looper of the thread that builds the
     * presenter; CameraSettingsFragment builds it in onCreate, on the main thread.
     */
    final Handler handler = new Handler();

    final Analytics analytics;

    private final OpacityUpdater opacityUpdater;
    final FacingUpdater facingUpdater;
    final SizeUpdater sizeUpdater;

    CameraSettingsFragmentPresenter(GestureTouchListener view, Analytics analytics) {
        // A single weak reference shared by all three updaters.
        WeakReference<GestureTouchListener> viewRef = new WeakReference<>(view);

        opacityUpdater = new OpacityUpdater(viewRef);
        facingUpdater = new FacingUpdater(viewRef);
        sizeUpdater = new SizeUpdater(viewRef);

        this.analytics = analytics;
    }

    /**
     * Returns whether the value parsed, so the preference rejects an empty or non-numeric value.
     * Example: "60" updates the summary, sets opacity to 60, posts the updater and returns true,
     * while "abc" logs the NumberFormatException and returns false. Analytics records the raw
     * string in every case.
     */
    final boolean onOpacityChanged(Preference preference, Object newValue) {
        boolean parsed = false;

        String stringValue = newValue.toString();
        if (!CharSequenceUtils.isEmpty(stringValue)) {
            int value = -1;
            try {
                value = Integer.parseInt(stringValue);

                parsed = true;
            } catch (NumberFormatException ex) {
                Timber.e(ex, "Failed to convert %s to integer", stringValue);
            }

            if (parsed) {
                CameraOpacityPreference opacityPreference = (CameraOpacityPreference) preference;
                opacityPreference.updateSummary(stringValue);

                opacityUpdater.opacity = value;
                handler.post(opacityUpdater);
            }
        }

        analytics.logSettingChanged("camera_opacity", stringValue);

        return parsed;
    }

    private static final class OpacityUpdater extends UpdaterBase {
        int opacity;

        OpacityUpdater(@NonNull WeakReference<GestureTouchListener> viewRef) {
            super(viewRef);
        }

        @Override
        public final void run() {
            viewRef.get().updateCameraOpacity(opacity);
        }
    }

    static final class FacingUpdater extends UpdaterBase {
        int facing;

        FacingUpdater(@NonNull WeakReference<GestureTouchListener> viewRef) {
            super(viewRef);
        }

        @Override
        public final void run() {
            viewRef.get().updateCameraFacing(facing);
        }
    }

    static final class SizeUpdater extends UpdaterBase {
        int size;

        SizeUpdater(@NonNull WeakReference<GestureTouchListener> viewRef) {
            super(viewRef);
        }

        @Override
        public final void run() {
            viewRef.get().updateCameraSize(size);
        }
    }

    /**
     * Holds only the view reference; each subclass carries its own value field, which is set just
     * before the updater is posted.
     */
    private abstract static class UpdaterBase implements Runnable {

        final WeakReference<GestureTouchListener> viewRef;

        UpdaterBase(@NonNull WeakReference<GestureTouchListener> viewRef) {
            this.viewRef = viewRef;
        }
    }
}
