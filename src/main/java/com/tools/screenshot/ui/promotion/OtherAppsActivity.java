/*
 * Shows a pager of promotion slides for other apps, ordered by the presenter so that apps not yet
 * installed come first. onCreate builds the presenter and injects it through the app component
 * before adding the slides. This order matters because the presenter's openOrDownload uses its
 * injected intent factory. Skip and Done both open the current slide's app if it is installed, or
 * send the user to its download page. Each slide change refreshes both button icons to match.
 */
package com.tools.screenshot.ui.promotion;

import ab.utils.intents.IntentFactory;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;
import android.widget.ImageView;

import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.ui.common.BaseIntroActivity;

import javax.inject.Inject;

/**
 * Other Apps activity to promote other relevant Apps, such as Teximage
 */
public class OtherAppsActivity extends BaseIntroActivity {

    static {
        // Lets vector drawable resources be inflated through the compat path. Because it is set in
        // a static block, it is in place before any instance inflates views.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Inject IntentFactory intentFactory;

    private OtherAppsActivityPresenter presenter;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new OtherAppsActivityPresenter(this);

        AppComponentFactory.create(this).inject(presenter);

        PromotionSlide[] promotionSlides = OtherAppsActivityPresenter.getPromotionSlides(this);
        for (PromotionSlide slide : promotionSlides) {
            addSlide(slide);
        }

        // Sets the icons for the first slide here, rather than waiting for a slide change.
        refreshButtonIcon();
    }

    @Override public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);

        // The cast holds because every slide added in onCreate is a PromotionSlide.
        PromotionSlide slide = (PromotionSlide) currentFragment;
        presenter.openOrDownload(this, slide.getAppPackageName());
    }

    @Override public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);

        PromotionSlide slide = (PromotionSlide) currentFragment;
        presenter.openOrDownload(this, slide.getAppPackageName());
    }

    @Override public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment currentFragment) {
        super.onSlideChanged(oldFragment, currentFragment);
        refreshButtonIcon();
    }

    /**
     * Refresh the skip and done button icons, depending on whether the user has already installed
     * the current slide's app ("Open") or not ("Download").
     */
    private void refreshButtonIcon() {
        // Looks up the visible slide by the pager's current position in the base class's fragment
        // list.
        PromotionSlide fragment = (PromotionSlide) fragments.get(pager.getCurrentItem());
        Drawable iconDrawable = OtherAppsActivityPresenter.getStatusIcon(this, fragment.getAppPackageName());

        // Both buttons get the same open or download icon.
        setImageSkipButton(iconDrawable);
        ((ImageView) doneButton).setImageDrawable(iconDrawable);
    }
}
