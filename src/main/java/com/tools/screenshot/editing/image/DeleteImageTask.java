/*
 * Callable that deletes one image through the view model's domain model and returns that call's
 * result; SaveImageTask runs it in the background.
 */
package com.tools.screenshot.editing.image;

import com.tools.screenshot.domainmodel.Image;

import java.util.concurrent.Callable;

final class DeleteImageTask implements Callable {
    private final EditViewModel viewModel;
    private final Image image;

    DeleteImageTask(EditViewModel viewModel, Image image) {
        this.viewModel = viewModel;
        this.image = image;
    }

    @Override
    public final Object call() {
        return viewModel.domainModel.delete(image);
    }
}
