/*
 * Overlay that shows an image whose size and look come from ImageSettings. createView inflates the
 * image layout. setupView runs the base setup first and then lets the settings apply themselves to
 * the view. Width and height both return the same size value, and the position is kept under this
 * overlay's own keys.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.app.Service;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.tools.screenshot.R;
import com.tools.screenshot.helpers.WindowViewManager;
import com.tools.screenshot.triggers.AbstractOverlayManager;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import com.tools.screenshot.ui.settings.recorder.ImageSettings;

import javax.inject.Inject;

public class ImageOverlay extends AbstractOverlayManager {

    /**
     * Set by the constructor and may be set again by ImageOverlay_MembersInjector, so whichever
     * assignment runs last wins.
     */
    @Inject ImageSettings imageSettings;

    public ImageOverlay(@NonNull Service context,
                        WindowViewManager windowViewManager,
                        MiscNotificationFactory notificationFactory,
                        ImageSettings imageSettings) {
        super(context, windowViewManager, notificationFactory);
        this.imageSettings = imageSettings;
    }


    @NonNull
    @Override
    protected View createView(Context context) {
        return View.inflate(context, R.layout.view_overlay_image, null);
    }


    @Override
    protected int getHeight() {
        // Both sides use the same value, so the overlay is square. For example, a size of 200
        // gives 200 by 200.
        return imageSettings.size();
    }

    @Override
    protected int getWidth() {
        return imageSettings.size();
    }



    @NonNull
    @Override
    protected String keyPosX() {
        return "pref_x_pos_overlay_image";
    }

    @NonNull
    @Override
    protected String keyPosY() {
        return "pref_y_pos_overlay_image";
    }

    @Override
    protected void setupView(View view) {
        super.setupView(view);
        // The cast requires the root of the inflated layout to be an ImageView.
        imageSettings.apply((ImageView) view, false);
    }
}
