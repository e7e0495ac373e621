/*
 * Undo-button handler that only forwards the click to the draw menu listener's onUndo.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.view.View;

final class DrawMenuUndoListener implements View.OnClickListener {
   private final DrawMenuOverlay overlay;

   @Override
   public final void onClick(View view) {
       overlay.listener.onUndo();
   }

  DrawMenuUndoListener(DrawMenuOverlay overlay) {
    this.overlay = overlay;
  }
}
