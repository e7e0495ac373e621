/*
 * Shows a camera preview as a square overlay whose side length comes from CameraSettings, with its
 * position stored under its own pair of preference keys. createView inflates a CameraView and
 * hands it to the CameraViewWrapper. attach and detach bracket the overlay's own attach and detach
 * with starting and stopping that wrapper.
 */
package com.tools.screenshot.recorder;

import android.app.Service;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.android.cameraview.CameraView;
import com.tools.screenshot.R;
import com.tools.screenshot.camera.CameraViewWrapper;
import com.tools.screenshot.helpers.WindowViewManager;
import com.tools.screenshot.triggers.AbstractOverlayManager;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import com.tools.screenshot.ui.settings.recorder.CameraSettings;

final class CameraOverlay extends AbstractOverlayManager {

    private final CameraViewWrapper cameraWrapper;
    private final CameraSettings settings;

    CameraOverlay(
            Service service,
            WindowViewManager windowViewManager,
            MiscNotificationFactory miscNotificationFactory,
            CameraViewWrapper cameraWrapper,
            CameraSettings settings
    ) {
        super(service, windowViewManager, miscNotificationFactory);
        this.cameraWrapper = cameraWrapper;
        this.settings = settings;
    }

    @Override
    public final void attach() {
        // The camera is started only after the superclass attach has run, and detach stops it
        // before the superclass detach, so starting follows attaching and stopping comes before
        // detaching.
        super.attach();
        cameraWrapper.start();
    }

    @Override
    public final void detach() {
        cameraWrapper.stop();
        super.detach();
    }

    @Override
    protected final int getWidth() {
        return settings.size();
    }

    @Override
    protected final int getHeight() {
        return settings.size();
    }

    @NonNull@Override
    protected final String keyPosX() {
        return "pref_x_pos_camera";
    }

    @NonNull@Override
    protected final String keyPosY() {
        return "pref_y_pos_camera";
    }

    @NonNull@Override
    protected final View createView(Context context) {
        @SuppressWarnings("ConstantConditions")
        CameraView cameraView = (CameraView) View.inflate(context, R.layout.view_overlay_camera, null);
        cameraWrapper
                .wrap(cameraView)
                .apply();
        return cameraView;
    }

}
