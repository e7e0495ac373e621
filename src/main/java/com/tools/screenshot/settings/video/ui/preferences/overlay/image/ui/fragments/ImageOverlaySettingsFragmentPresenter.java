/*
 * Holds the state shared by the fragment and its listener classes: injected intent helpers,
 * analytics, the image-path preference, and a weak reference back to the view. The weak reference
 * means the presenter does not keep the fragment reachable. addPreferences inflates the screen and
 * attaches one listener per preference, and the path preference gets two. Each listener keeps this
 * presenter and reaches the view and analytics through it.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import ab.utils.intents.IntentFactory;
import ab.utils.intents.IntentParser;

import android.preference.Preference;
import android.support.annotation.NonNull;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ImagePathPreference;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class ImageOverlaySettingsFragmentPresenter {
    @Inject
    IntentFactory intentFactory;
    @Inject
    IntentParser intentParser;

    final WeakReference<ImageOverlaySettingsFragmentView> viewReference;
    final Analytics analytics;

    /**
     * Set in addPreferences, then written by ImagePickContinuation after a successful pick.
     */
    ImagePathPreference imagePathPreference;

    ImageOverlaySettingsFragmentPresenter(ImageOverlaySettingsFragmentView view, Analytics analytics) {
        this.viewReference = new WeakReference<>(view);
        this.analytics = analytics;
    }

    public void addPreferences(@NonNull ImageOverlaySettingsFragment fragment) {
        fragment.addPreferencesFromResource(R.xml.settings_overlay_image);

        Preference imagePathPref = fragment.findPreference("overlay_image_path");
        imagePathPreference = (ImagePathPreference) imagePathPref;
        imagePathPref.setOnPreferenceClickListener(new PickImageClickListener(this));
        imagePathPref.setOnPreferenceChangeListener(new ImagePathChangeListener(this));

        Preference imageSizePref = fragment.findPreference("overlay_image_size");
        imageSizePref.setOnPreferenceChangeListener(new ImageSizeChangeListener(this));

        Preference imageOpacityPref = fragment.findPreference("overlay_image_opacity");
        imageOpacityPref.setOnPreferenceChangeListener(new ImageOpacityChangeListener(this));
    }
}
