/*
 * Close-button handler that only forwards the click to the draw menu listener's onClose.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.view.View;

final class DrawMenuCloseListener implements View.OnClickListener {
   private final DrawMenuOverlay overlay;

   @Override
   public final void onClick(View view) {
       this.overlay.listener.onClose();
   }

  DrawMenuCloseListener(DrawMenuOverlay overlay) {
    this.overlay = overlay;
  }
}
