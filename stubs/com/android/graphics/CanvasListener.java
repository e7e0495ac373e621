package com.android.graphics;

/**
 * Stand-in for the third-party CanvasView library's listener (not served by any registry).
 * Told whenever the drawing on a {@link CanvasView} changes.
 */
public interface CanvasListener {

    void onCanvasViewChanged(boolean changed);
}
