/*
 * Turns a progress value into an opacity, stores it in the fragment's settings and applies it.
 */
package com.tools.screenshot.editing.image;

final class OpacityListener implements DrawOverEditImageFragment.ProgressListener {
    private final DrawOverEditImageFragment fragment;

    OpacityListener(DrawOverEditImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgress(int progress) {
        // Maps a percentage to an alpha value in 0..255.
        int alpha = Math.round(255.0F * (float) progress / 100.0F);
        // Example: progress 50 gives 255 * 50 / 100 = 127.5, which rounds to alpha 128; the value
        // is stored before applyOpacity is called.
        fragment.settings.setOpacity(alpha);
        fragment.applyOpacity();
    }
}
