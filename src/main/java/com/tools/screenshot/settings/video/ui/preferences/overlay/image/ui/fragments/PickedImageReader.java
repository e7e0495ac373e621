/*
 * Background callable that asks the presenter's intent parser to read the picked image from the
 * result intent. Its return value becomes the task result that ImagePickContinuation casts to
 * MediaHolder, and a thrown FileNotFoundException fails the task instead.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import android.content.Intent;

import java.io.FileNotFoundException;
import java.util.concurrent.Callable;

final class PickedImageReader implements Callable {
    private final ImageOverlaySettingsFragmentPresenter presenter;
    private final Intent intent;

    @Override
    public final Object call() throws FileNotFoundException {
        return presenter.intentParser.getImage(intent);
    }

    PickedImageReader(ImageOverlaySettingsFragmentPresenter presenter, Intent intent) {
        this.presenter = presenter;
        this.intent = intent;
    }
}
