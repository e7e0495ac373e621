/*
 * Handles a change to the opacity preference. When the new value's text is not empty, it is parsed
 * as a whole-number percent, with 100 passed as the default. The code then updates the preference
 * summary, sets the preview's alpha through the view, and logs the summary text to analytics, in
 * that order.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import android.preference.Preference;

import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ImageOpacityPreference;
import ab.utils.SafeParser;
import ab.utils.CharSequenceUtils;

final class ImageOpacityChangeListener implements Preference.OnPreferenceChangeListener {
    private final ImageOverlaySettingsFragmentPresenter presenter;

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean hasValue = false;
        if( !CharSequenceUtils.isEmpty(newValue.toString())) {
            hasValue = true;
        }

        if(hasValue) {
            ImageOpacityPreference imageOpacityPreference = (ImageOpacityPreference) preference;
            int opacityPercent = SafeParser.parseInt(newValue.toString(), 100);
            imageOpacityPreference.updateSummary(opacityPercent);
            presenter.viewReference.get().updateOpacity(ImageOpacityPreference.getOpacity(opacityPercent));

            presenter.analytics.logSettingChanged("overlay_image_opacity", String.valueOf(imageOpacityPreference.getSummary()));
        }

        // Returning true lets the preference store the new value, even when it was empty and
        // nothing above ran.
        return true;
    }

    ImageOpacityChangeListener(ImageOverlaySettingsFragmentPresenter presenter) {
        this.presenter = presenter;
    }
}
