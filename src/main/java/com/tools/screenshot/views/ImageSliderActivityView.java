/*
 * Extends LoadImagesView with callbacks to show or hide URI-fetch progress, report a missing URI,
 * hand off open, set-as and share intents, and add or remove an Image.
 */
package com.tools.screenshot.views;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.tools.screenshot.domainmodel.Image;

public interface ImageSliderActivityView extends LoadImagesView {
    void hideFetchingUriProgressDialog();

    void openWith(Intent intent);

    void setAs(Intent intent);

    void share(Intent intent);

    void showFetchingUriProgressDialog();

    void showUriNotFoundMessage();

    void addNewImage(@NonNull Image image);

    void remove(@NonNull Image image);
}
