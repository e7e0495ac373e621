/*
 * Restyles the overlay preview when the italic switch changes and logs the change under
 * "italic_overlay_text". It mirrors the bold listener with the two flags swapped.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments;

import android.preference.Preference;

import com.tools.screenshot.settings.video.ui.preferences.overlay.text.BoldTextPreference;

final class ItalicChangeListener implements Preference.OnPreferenceChangeListener {
    private final TextOverlaySettingsPresenter presenter;

    ItalicChangeListener(TextOverlaySettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onPreferenceChange(@SuppressWarnings("unused") Preference preference, Object newValue) {
        boolean isItalic = Boolean.parseBoolean(newValue.toString());
        // Bold comes from stored preferences because this change carries only the italic flag.
        // Passing both keeps a bold-italic style from dropping to plain italic.
        presenter.viewRef.get().updateTypeface(BoldTextPreference.get(presenter.preferences), isItalic);
        presenter.analytics.logSettingChanged("italic_overlay_text", newValue.toString());
        return true;
    }
}
