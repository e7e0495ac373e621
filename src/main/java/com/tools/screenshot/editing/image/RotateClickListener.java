/*
 * Rotates the crop view's image by 90 degrees on each click, so four clicks return it to where it
 * started, and logs each rotation.
 */
package com.tools.screenshot.editing.image;

import android.view.View;

final class RotateClickListener implements View.OnClickListener {
    private final CropFragment fragment;

    RotateClickListener(CropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.cropImageView.rotateImage(90);
        fragment.analytics.logEvent("rotate", "image");
    }
}
