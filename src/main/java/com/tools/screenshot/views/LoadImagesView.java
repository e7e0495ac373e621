package com.tools.screenshot.views;

import android.support.annotation.NonNull;

import com.tools.screenshot.domainmodel.Image;

import java.util.List;

/**
 * Screen contract for a screen that loads images in the background and then shows them.
 */
public interface LoadImagesView {
    void showNoImagesView();

    void showLoading();

    void hideLoading();

    void showImages(@NonNull List<Image> images);
}
