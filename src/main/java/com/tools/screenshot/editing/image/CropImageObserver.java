/*
 * Each time the observed flag becomes true, reloads the view model's current bitmap into the crop
 * view; null or false values are ignored.
 */
package com.tools.screenshot.editing.image;

import android.arch.lifecycle.Observer;

final class CropImageObserver implements Observer {

    CropImageObserver(CropFragment fragment) {
        this.fragment = fragment;
    }

    private final CropFragment fragment;

    @Override
    public final void onChanged(Object value) {
        Boolean changed = (Boolean) value;
        if (changed != null && changed) {
            fragment.cropImageView.setImageBitmap(fragment.viewModel.getBitmap());
        }

    }
}
