/*
 * Shared state for the overlay text listeners: a view reference, analytics and stored preferences.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.tools.screenshot.analytics.Analytics;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class TextOverlaySettingsPresenter {

    /**
     * Weak so that listeners holding the presenter do not keep the fragment alive.
     */
    final WeakReference<TextOverlayView> viewRef;
    final Analytics analytics;
    /**
     * Stays null until the component injects this presenter, so the listeners must not run before
     * that.
     */
    @Inject
    SharedPreferences preferences;

    TextOverlaySettingsPresenter(@NonNull TextOverlayView view, Analytics analytics) {
        this.viewRef = new WeakReference<>(view);
        this.analytics = analytics;
    }

}
