/*
 * Saves the view model's bitmap as a new image, optionally deletes the image it replaces, and
 * records the new image as current.
 */
package com.tools.screenshot.editing.image;

import bolts.Task;

import com.tools.screenshot.domainmodel.Image;

import java.io.IOException;
import java.util.concurrent.Callable;

final class SaveImageTask implements Callable {
    private final EditViewModel viewModel;
    private final boolean deletePrevious;

    SaveImageTask(EditViewModel viewModel, boolean deletePrevious) {
        this.viewModel = viewModel;
        this.deletePrevious = deletePrevious;
    }

    @Override
    public final Object call() throws IOException {
        // A bitmap must already be loaded before this runs.
        if (viewModel.bitmap == null) {
            throw new IllegalStateException("Bitmap must not be null.");
        }
        Image saved = viewModel.domainModel.save(viewModel.bitmap);
        // A null result leaves the view model's image and save state unchanged and is returned as
        // is.
        if (saved != null) {
            if (deletePrevious) {
                // The previously saved image is removed in the background.
                Image previous = viewModel.image;
                Task.callInBackground(new DeleteImageTask(viewModel, previous));
            }
            viewModel.image = saved;
            // Posting false tells SaveStateObserver that nothing is unsaved; postValue allows this
            // to run off the main thread.
            viewModel.saveCompleteLiveData.postValue(false);
        }
        return saved;
    }
}
