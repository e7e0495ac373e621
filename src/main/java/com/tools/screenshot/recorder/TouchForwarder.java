/*
 * Hands each touch on the view it is set on to a GestureDetector through
 * MagicButtonOverlay.forwardTouch and returns its result, so every event is consumed.
 */
package com.tools.screenshot.recorder;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class TouchForwarder implements View.OnTouchListener {

    private final GestureDetector gestureDetector;

    TouchForwarder(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return MagicButtonOverlay.forwardTouch(gestureDetector, event);
    }

}
