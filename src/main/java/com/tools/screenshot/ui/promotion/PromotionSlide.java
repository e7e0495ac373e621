/*
 * Stores one drawable id, two string ids and a package name passed in by each subclass's
 * constructor, and resolves them for SlideFragment on demand. getImage, getTitle and
 * getDescription look up their resource on every call, while getAppPackageName returns the stored
 * name for other code to act on.
 */
package com.tools.screenshot.ui.promotion;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.tools.screenshot.ui.common.SlideFragment;

/**
 * Slide promoting one app: its image, name and description, and the package that Done and Skip
 * open or download.
 */
public abstract class PromotionSlide extends SlideFragment {
    @DrawableRes
    private final int image;
    @StringRes
    private final int title;
    @StringRes
    private final int description;
    private final String appPackageName;

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    PromotionSlide(@DrawableRes int image, @StringRes int title, @StringRes int description,
                   String appPackageName) {
        this.image = image;
        this.title = title;
        this.description = description;
        this.appPackageName = appPackageName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    @NonNull
    @Override
    protected Drawable getImage() {
        // Call only while the fragment is attached, because getActivity() returns null otherwise.
        return ContextCompat.getDrawable(getActivity(), image);
    }

    @NonNull
    @Override
    protected CharSequence getTitle() {
        // getString also requires the fragment to be attached.
        return getString(title);
    }

    @NonNull
    @Override
    protected CharSequence getDescription() {
        return getString(description);
    }
}
