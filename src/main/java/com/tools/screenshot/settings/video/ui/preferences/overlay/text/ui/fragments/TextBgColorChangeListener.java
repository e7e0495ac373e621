/*
 * Parses a new background colour for the overlay text, applies it to the preview and logs the raw
 * value under "overlay_text_bg_color".
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments;

import android.graphics.Color;
import android.preference.Preference;

import ab.utils.SafeParser;

final class TextBgColorChangeListener implements Preference.OnPreferenceChangeListener {
    private final TextOverlaySettingsPresenter presenter;

    TextBgColorChangeListener(TextOverlaySettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onPreferenceChange(@SuppressWarnings("unused") Preference preference, Object newValue) {
        // Color.TRANSPARENT is the default passed to the parser, so the background it yields is
        // clear rather than an arbitrary colour.
        int bgTextColor = SafeParser.parseInt(newValue.toString(), Color.TRANSPARENT);
        presenter.viewRef.get().updateTextBgColor(bgTextColor);
        presenter.analytics.logSettingChanged("overlay_text_bg_color", newValue.toString());
        return true;
    }
}
