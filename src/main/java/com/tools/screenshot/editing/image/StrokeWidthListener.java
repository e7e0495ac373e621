/*
 * Uses the progress value directly as stroke width, without scaling, and stores it in the
 * fragment's settings before applyStrokeWidth is called.
 */
package com.tools.screenshot.editing.image;

final class StrokeWidthListener implements DrawOverEditImageFragment.ProgressListener {
    private final DrawOverEditImageFragment fragment;

    StrokeWidthListener(DrawOverEditImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgress(int progress) {
        fragment.settings.setStrokeWidth(progress);
        fragment.applyStrokeWidth();
    }
}
