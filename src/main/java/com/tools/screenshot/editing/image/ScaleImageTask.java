/*
 * Decodes an image file, scaled to the given width and height, into the view model's bitmap, then
 * reports through readyLiveData whether the decode worked.
 */
package com.tools.screenshot.editing.image;

import com.tools.screenshot.domainmodel.Image;

import dagger.internal.Preconditions;

import java.util.concurrent.Callable;

final class ScaleImageTask implements Callable {
    private final EditViewModel viewModel;
    private final Image image;
    private final int width;
    private final int height;

    ScaleImageTask(EditViewModel viewModel, Image image, int width, int height) {
        this.viewModel = viewModel;
        this.image = image;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object call() {
        // Fails fast on a missing image, before any decoding starts.
        Preconditions.checkNotNull(this.image, "Must provide an image.");
        // The bitmap is replaced even when decoding yields null, so a failed decode clears the
        // previous bitmap.
        this.viewModel.bitmap = this.viewModel.bitmapDecoder.scale(this.image.getAbsolutePath(), this.width, this.height);
        // postValue, not setValue, so this can run off the main thread. A failed decode posts false.
        this.viewModel.readyLiveData.postValue(this.viewModel.bitmap != null);
        // Returns the same bitmap, possibly null, to whoever runs the task.
        return this.viewModel.bitmap;
    }
}
