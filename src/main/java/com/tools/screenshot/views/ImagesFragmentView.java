package com.tools.screenshot.views;

import android.support.annotation.NonNull;

import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.domainmodel.Image;

import java.util.Collection;

/**
 * Screen contract for the screenshots grid: removes deleted images, adds new ones, opens one.
 */
public interface ImagesFragmentView {
    void remove(@NonNull Collection<Image> images);

    void addNewItem(IItem item);

    void openImage(@NonNull Image image);

    void showLoading();

    void hideLoading();
}
