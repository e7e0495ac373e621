/*
 * Select-button handler that packs the overlay's current red, green and blue fields into an opaque
 * color with Color.rgb and gives it to the overlay's listener.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.graphics.Color;
import android.view.View;

final class ColorSelectListener implements View.OnClickListener {
    private final ColorPickerOverlay overlay;

    @Override
    public final void onClick(View view) {
        this.overlay.listener.onColorSelected(Color.rgb(
                this.overlay.red,
                this.overlay.green,
                this.overlay.blue
        ));
    }

    ColorSelectListener(ColorPickerOverlay overlay) {
        this.overlay = overlay;
    }
}
