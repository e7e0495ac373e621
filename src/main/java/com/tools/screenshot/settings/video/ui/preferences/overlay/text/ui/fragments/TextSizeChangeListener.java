/*
 * Converts a new text size value to a size, applies it to the preview, refreshes the preference
 * summary and logs the raw value under "overlay_text_size_percent".
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments;

import android.preference.Preference;

import com.tools.screenshot.settings.video.ui.preferences.overlay.text.TextSizePreference;

final class TextSizeChangeListener implements Preference.OnPreferenceChangeListener {
    private final TextOverlaySettingsPresenter presenter;

    TextSizeChangeListener(TextOverlaySettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // TextSizePreference.getSize maps the stored string to the size passed to updateTextSize,
        // which treats it as scaled pixels.
        int textSize = TextSizePreference.getSize(newValue.toString());
        presenter.viewRef.get().updateTextSize(textSize);
        ((TextSizePreference) preference).updateSummary(newValue.toString());
        presenter.analytics.logSettingChanged("overlay_text_size_percent", newValue.toString());
        return true;
    }
}
