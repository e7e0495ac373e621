/*
 * Runs after PickedImageReader finishes and turns its MediaHolder result into one of two outcomes.
 * On success it stores the path in the presenter's path preference and reloads the preview.
 * Otherwise it shows a could-not-read message.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import ab.utils.TaskUtils;
import ab.utils.intents.MediaHolder;

import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;

import timber.log.Timber;

final class ImagePickContinuation implements Continuation {
    private final ImageOverlaySettingsFragmentPresenter presenter;

    @Override
    public final Object then(Task task) {
        // A null result and an empty path both lead to the could-not-read message below.
        MediaHolder mediaHolder = (MediaHolder) TaskUtils.getResult(task);
        boolean pick;
        if (mediaHolder != null) {
            if (TextUtils.isEmpty(mediaHolder.getPath())) {
                Timber.e("Path is empty");
                pick = false;
            } else {
                presenter.imagePathPreference.set(mediaHolder.getPath());
                pick = true;
                // The view is held only weakly and may be gone by the time the background read
                // finishes, hence the null checks here and below.
                if (presenter.viewReference.get() != null) {
                    presenter.viewReference.get().updateImage(mediaHolder.getPath());
                }
            }
        } else  {
            Timber.e("media holder is null");
            pick = false;
        }
        if (!pick) {
            if (presenter.viewReference.get() != null) {
                presenter.viewReference.get().showCouldNotReadImageMessage();
            }
        }
        return null;
    }

    ImagePickContinuation(ImageOverlaySettingsFragmentPresenter presenter) {
        this.presenter = presenter;
    }
}
