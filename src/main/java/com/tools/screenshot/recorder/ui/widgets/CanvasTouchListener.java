/*
 * Passes each touch on the canvas view straight to the overlay's CanvasView and returns whether
 * that view consumed it.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.view.MotionEvent;
import android.view.View;

final class CanvasTouchListener implements View.OnTouchListener {
   private final CanvasOverlay overlay;

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
       return overlay.canvasView.onTouchEvent(event);
   }

  CanvasTouchListener(CanvasOverlay overlay) {
    this.overlay = overlay;
  }
}
