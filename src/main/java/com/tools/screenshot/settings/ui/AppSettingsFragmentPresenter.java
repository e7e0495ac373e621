/*
 * Receives changes from the app settings preferences, chooses the handling by preference key, and
 * reports each change to analytics under its own event name. Language and theme changes also call
 * back to the restart listener, and a notification priority change also updates that preference's
 * own summary. The listener is held only weakly, so the presenter does not keep the fragment
 * alive. deviceConfig is filled in by injection and read by the fragment, not by this class.
 */
package com.tools.screenshot.settings.ui;

import android.preference.Preference;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.main.DeviceConfig;
import com.tools.screenshot.settings.ui.preferences.LanguageSetting;
import com.tools.screenshot.settings.ui.preferences.NotificationPrioritySetting;
import com.tools.screenshot.settings.ui.preferences.ThemeSetting;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class AppSettingsFragmentPresenter implements Preference.OnPreferenceChangeListener {
    private final WeakReference<AppRestartListener> fragmentRef;
    private final Analytics analytics;
    @Inject
    DeviceConfig deviceConfig;

    /**
     * restartListener is the fragment that created this presenter, and analytics is the instance
     * that fragment built.
     */
    AppSettingsFragmentPresenter(AppRestartListener restartListener, Analytics analytics) {
        this.fragmentRef = new WeakReference<>(restartListener);
        this.analytics = analytics;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Keys match the ones the fragment registers; a key with no case here logs nothing.
        switch (preference.getKey()) {
            case "app_language_preference_1": {
                LanguageSetting setting = (LanguageSetting) preference;
                // Logs the readable summary for the chosen value rather than the raw stored value.
                String set = setting.getSummary(newValue.toString());
                analytics.logSettingChanged("language", set);
                fragmentRef.get().restartApp();
                break;
            }
            case "screenshot_app_theme": {
                ThemeSetting setting = (ThemeSetting) preference;
                String set = setting.getColor(newValue.toString());
                analytics.logSettingChanged("theme", set);
                fragmentRef.get().restartApp();
                break;
            }
            case "stop_service_on_phone_lock": {
                analytics.logSettingChanged("stop_service_on_screen_off", newValue.toString());
                break;
            }
            case "toogle_overlay_trigger_pref": {
                analytics.logSettingChanged("toggle_overlay_from_notification",
                        newValue.toString());
                break;
            }
            case "auto_start_service": {
                analytics.logSettingChanged("auto_start_on_reboot", newValue.toString());
                break;
            }
            case "app_notification_priority": {
                NotificationPrioritySetting setting = (NotificationPrioritySetting) preference;
                String prio = setting.getSummary(newValue.toString());
                // Updates the visible summary to the label of the newly chosen priority, the same
                // text that is logged next.
                setting.setSummary(prio);
                analytics.logSettingChanged("notification_priority", prio);
                break;
            }
        }
        // Returning true always lets the preference store the new value, including for keys with
        // no case.
        return true;
    }
}
