package com.tools.screenshot.editing.image;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

import timber.log.Timber;

final class ResizeBitmapTask implements Callable {
    private final EditViewModel viewModel;
    private final int width;
    private final int height;

    ResizeBitmapTask(EditViewModel viewModel, int width, int height) {
        this.viewModel = viewModel;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object call() {
        int width = this.width;
        int height = this.height;
        if (viewModel.bitmap == null) {
            throw new IllegalStateException("Bitmap must not be null.");
        }
        // Example: 1080x1920 gives 0.5625.
        float aspectRatio = (float) viewModel.bitmap.getWidth() / viewModel.bitmap.getHeight();
        Timber.d("aspectRatio=%f", Float.valueOf(aspectRatio));
        // Keep the aspect ratio, fitting the longer side to the requested size.
        if (viewModel.bitmap.getWidth() > viewModel.bitmap.getHeight()) {
            height = Math.round(width / aspectRatio);
        } else {
            width = Math.round(height * aspectRatio);
        }
        Timber.d("final width=%d height=%d", Integer.valueOf(width), Integer.valueOf(height));
        Bitmap scaled = Bitmap.createScaledBitmap(viewModel.bitmap, width, height, false);
        Timber.d("scaled bitmap width=%d height=%d", Integer.valueOf(scaled.getWidth()),
                Integer.valueOf(scaled.getHeight()));
        // createScaledBitmap can return the source itself when the size is unchanged; the result
        // is posted either way, so the fragment always gets a bitmap.
        viewModel.bitmap = scaled;
        viewModel.loadingLiveData.postValue(true);
        return null;
    }
}
