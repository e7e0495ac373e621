/*
 * When the observed flag turns true, hands the view model's current bitmap to the drawing
 * fragment's consume method.
 */
package com.tools.screenshot.editing.image;

import android.arch.lifecycle.Observer;
import android.graphics.Bitmap;

final class DrawBitmapObserver implements Observer {
    DrawBitmapObserver(DrawOverEditImageFragment fragment, EditViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    private final DrawOverEditImageFragment fragment;
    private final EditViewModel viewModel;

    @Override
    public final void onChanged(Object value) {
        Boolean changed = (Boolean) value;
        if (changed != null && changed) {
            Bitmap bitmap = viewModel.getBitmap();
            // A null bitmap is skipped, so consume only ever receives a real bitmap.
            if (bitmap != null) {
                fragment.consume(bitmap);
            }
        }

    }
}
