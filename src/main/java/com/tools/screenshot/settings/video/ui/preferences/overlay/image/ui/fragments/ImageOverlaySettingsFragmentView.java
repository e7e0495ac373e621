package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * View of the image overlay settings, as its presenter and listeners see it.
 */
public interface ImageOverlaySettingsFragmentView {
    @Nullable
    Context context();

    void pickImage();

    void showCouldNotReadImageMessage();

    void showImageNotPickedMessage();

    void updateImage();

    void updateImage(@NonNull String path);

    void updateOpacity(float opacity);

    void updateSize(int size);
}
