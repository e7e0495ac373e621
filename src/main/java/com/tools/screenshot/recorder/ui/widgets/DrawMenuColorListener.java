/*
 * Color-button handler that only forwards the click to the draw menu listener's onChangeColor.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.view.View;

final class DrawMenuColorListener implements View.OnClickListener {
   private final DrawMenuOverlay overlay;

   @Override
   public final void onClick(View view) {
       this.overlay.listener.onChangeColor();
   }

  DrawMenuColorListener(DrawMenuOverlay overlay) {
    this.overlay = overlay;
  }
}
