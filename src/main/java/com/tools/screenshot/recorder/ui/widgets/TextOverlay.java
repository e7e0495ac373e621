/*
 * Overlay that shows text styled by TextSettings, with its position kept under its own keys.
 * createView inflates the text layout, and setupView runs the base setup before letting the
 * settings apply to the view. Its size is not overridden here, so it comes from the base overlay
 * class.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.app.Service;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.helpers.WindowViewManager;
import com.tools.screenshot.triggers.AbstractOverlayManager;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import com.tools.screenshot.ui.settings.recorder.TextSettings;

import javax.inject.Inject;

public class TextOverlay extends AbstractOverlayManager {



    @Inject
    TextSettings textSettings;


    public TextOverlay(Service context,
                       WindowViewManager windowViewManager,
                       MiscNotificationFactory notificationFactory,
                       TextSettings textSettings) {
        super(context, windowViewManager, notificationFactory);
        // This value may later be replaced by TextOverlay_MembersInjector.
        this.textSettings = textSettings;
    }


    @NonNull
    @Override
    protected View createView(Context context) {
        return View.inflate(context, R.layout.view_overlay_text, null);
    }

    @NonNull
    @Override
    protected String keyPosX() {
        return "pref_x_pos_overlay_text";
    }

    @NonNull
    @Override
    protected String keyPosY() {
        return "pref_y_pos_overlay_text";
    }

    @Override
    protected void setupView(View view) {
        super.setupView(view);
        // The cast requires the root of the inflated layout to be a TextView.
        textSettings.apply((TextView) view);
    }
}
