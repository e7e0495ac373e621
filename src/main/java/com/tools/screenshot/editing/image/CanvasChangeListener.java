/*
 * Reports every canvas change to the fragment's view model through postSaveComplete, whatever the
 * changed flag says.
 */
package com.tools.screenshot.editing.image;

import com.android.graphics.CanvasListener;

final class CanvasChangeListener implements CanvasListener {
    private final DrawOverEditImageFragment fragment;

    CanvasChangeListener(DrawOverEditImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCanvasViewChanged(boolean changed) {
        this.fragment.viewModel.postSaveComplete();
    }
}
