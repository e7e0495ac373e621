/*
 * Restyles the overlay preview when the bold switch changes and logs the change under
 * "bold_overlay_text". It reads the presenter's view, preferences and analytics fields directly.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments;

import android.preference.Preference;

import com.tools.screenshot.settings.video.ui.preferences.overlay.text.ItalicTextPreference;

final class BoldChangeListener implements Preference.OnPreferenceChangeListener {
    private final TextOverlaySettingsPresenter presenter;

    BoldChangeListener(TextOverlaySettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onPreferenceChange(@SuppressWarnings("unused") Preference preference, Object newValue) {
        // Only the bold flag arrives in newValue, so the italic flag is read from stored
        // preferences. Both are needed because updateTypeface replaces the whole style at once.
        boolean isBold = Boolean.parseBoolean(newValue.toString());
        presenter.viewRef.get().updateTypeface(isBold, ItalicTextPreference.get(presenter.preferences));
        presenter.analytics.logSettingChanged("bold_overlay_text", newValue.toString());
        // Returning true lets the preference store the new value.
        return true;
    }
}
