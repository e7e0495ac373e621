/*
 * Click handler for the color picker's cancel button, which only tells the overlay's listener that
 * picking was cancelled.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.view.View;

final class ColorCancelListener implements View.OnClickListener {
    private final ColorPickerOverlay overlay;

    @Override
    public final void onClick(View view) {
        this.overlay.listener.onCancelled();
    }

    ColorCancelListener(ColorPickerOverlay overlay) {
        this.overlay = overlay;
    }
}
