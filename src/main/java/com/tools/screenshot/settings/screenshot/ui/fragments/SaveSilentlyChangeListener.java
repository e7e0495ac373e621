/*
 * Passes each change of the save-silently preference to analytics and to the presenter's view,
 * which then enables or disables the capture feedback settings; returning true lets the new value
 * be stored.
 */
package com.tools.screenshot.settings.screenshot.ui.fragments;

import android.preference.Preference;

final class SaveSilentlyChangeListener implements Preference.OnPreferenceChangeListener {

    private final ScreenshotSettingsPresenter presenter;

    SaveSilentlyChangeListener(ScreenshotSettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        presenter.analytics.logSettingChanged("save_screenshot_silently", newValue.toString());
        // viewRef is a weak reference, so get() can return null if the view was collected.
        // parseBoolean yields true only for the text "true", ignoring case.
        presenter.viewRef.get().onSaveScreenshotSilentlySettingChanged(Boolean.parseBoolean(newValue.toString()));

        return true;
    }
}
