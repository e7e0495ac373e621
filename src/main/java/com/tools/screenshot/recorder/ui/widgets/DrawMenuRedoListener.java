/*
 * Redo-button handler that only forwards the click to the draw menu listener's onRedo.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.view.View;

final class DrawMenuRedoListener implements View.OnClickListener {
   private final DrawMenuOverlay overlay;

   @Override
   public final void onClick(View view) {
       this.overlay.listener.onRedo();
   }

  DrawMenuRedoListener(DrawMenuOverlay overlay) {
    this.overlay = overlay;
  }
}
