/*
 * Shows a new overlay string as the preference summary, puts it on the preview and logs it under
 * "overlay_text".
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments;

import android.preference.Preference;

final class TextStringChangeListener implements Preference.OnPreferenceChangeListener {
    private final TextOverlaySettingsPresenter presenter;

    TextStringChangeListener(TextOverlaySettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Setting the summary here keeps the list showing the current text, because the summary is
        // not refreshed elsewhere in this code.
        preference.setSummary(newValue.toString());
        presenter.viewRef.get().updateText(newValue.toString());
        presenter.analytics.logSettingChanged("overlay_text", newValue.toString());
        return true;
    }
}
