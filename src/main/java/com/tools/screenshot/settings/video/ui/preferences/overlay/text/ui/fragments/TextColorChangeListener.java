/*
 * Parses a new overlay text colour, applies it to the preview and logs the raw value under
 * "overlay_text_color".
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments;

import android.graphics.Color;
import android.preference.Preference;

import ab.utils.SafeParser;

final class TextColorChangeListener implements Preference.OnPreferenceChangeListener {
    private final TextOverlaySettingsPresenter presenter;

    TextColorChangeListener(TextOverlaySettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onPreferenceChange(@SuppressWarnings("unused") Preference preference, Object newValue) {
        // Color.BLACK is the default passed to the parser, unlike the transparent default used for
        // the background.
        int textColor = SafeParser.parseInt(newValue.toString(), Color.BLACK);
        presenter.viewRef.get().updateTextColor(textColor);
        presenter.analytics.logSettingChanged("overlay_text_color", newValue.toString());
        return true;
    }
}
