package com.tools.screenshot.editing.image;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

/**
 * Hands the fragment the view model's bitmap once the resize for its container is reported.
 */
final class ResultObserver implements Observer<Boolean> {
    private final AbstractAutoScaleEditImageFragment fragment;

    ResultObserver(AbstractAutoScaleEditImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(@Nullable Boolean resized) {
        if (resized != null && resized) {
            fragment.consume(fragment.viewModel.getBitmap());
        }
    }
}
