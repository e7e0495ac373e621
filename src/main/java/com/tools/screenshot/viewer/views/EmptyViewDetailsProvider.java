package com.tools.screenshot.viewer.views;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

/**
 * Supplies what an {@link EmptyListView} shows, and whether it is shown at all.
 */
public interface EmptyViewDetailsProvider {
    CharSequence message();

    @DrawableRes
    int typeIcon();

    @Nullable
    CharSequence path();

    boolean showEmptyListView();
}
