/*
 * Logs every change of the magic-button border setting under "show_magic_button_border" and always
 * returns true, so no value is rejected.
 */
package com.tools.screenshot.settings.video.ui;

import android.preference.Preference;

final class MagicButtonBorderListener implements Preference.OnPreferenceChangeListener {

    private final VideoSettingsPresenter presenter;

    MagicButtonBorderListener(VideoSettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        presenter.analytics.logSettingChanged("show_magic_button_border", newValue.toString());
        return true;
    }
}
