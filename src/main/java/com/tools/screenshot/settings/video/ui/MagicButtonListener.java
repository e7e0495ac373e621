/*
 * Logs every change of the magic-button setting under "show_magic_button" and always returns true,
 * so each new value is kept.
 */
package com.tools.screenshot.settings.video.ui;

import android.preference.Preference;

final class MagicButtonListener implements Preference.OnPreferenceChangeListener {

    private final VideoSettingsPresenter presenter;

    MagicButtonListener(VideoSettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        presenter.analytics.logSettingChanged("show_magic_button", newValue.toString());
        return true;
    }
}
