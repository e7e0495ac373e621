/*
 * Builds the general app settings screen from the settings_app preference XML and sends changes of
 * its preferences to one presenter, which logs them and may ask this fragment to restart the app.
 * In onCreate the presenter is created with this fragment as its restart listener. It is then
 * injected, so its device config is set before the overlay-toggle check reads it. restartApp
 * finishes the host activity with RESULT_OK and leaves the reaction to that result to whoever
 * started it.
 */
package com.tools.screenshot.settings.ui;

import ab.utils.ActivityUtils;

import android.app.Activity;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;

public class AppSettingsFragment extends PreferenceFragment implements AppRestartListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Analytics analytics = AnalyticsFactory.create(getActivity());
        final AppSettingsFragmentPresenter presenter = new AppSettingsFragmentPresenter(this, analytics);
        final AppComponent appComponent = AppComponentFactory.create(getActivity());
        // Injection must come before the canCapture check below, which reads the presenter's
        // injected deviceConfig.
        appComponent.inject(presenter);
        // The findPreference lookups below depend on this call, since the keys only exist once the
        // XML is loaded.
        addPreferencesFromResource(R.xml.settings_app);

        // set handlers
        Preference appLanguagePreference = findPreference("app_language_preference_1");
        appLanguagePreference.setOnPreferenceChangeListener(presenter);

        Preference themeListPreference = findPreference("screenshot_app_theme");
        themeListPreference.setOnPreferenceChangeListener(presenter);

        findPreference("stop_service_on_phone_lock")
                .setOnPreferenceChangeListener(presenter);

        findPreference("auto_start_service")
                .setOnPreferenceChangeListener(presenter);

        findPreference("app_notification_priority")
                .setOnPreferenceChangeListener(presenter);

        // Toggle overlay pref: only kept when the device can capture
        Preference togglePref = findPreference("toogle_overlay_trigger_pref");
        // On devices that cannot capture, the toggle is removed from the notification category
        // instead of getting a listener, so it is never shown or logged.
        if (presenter.deviceConfig.canCapture()) {
            togglePref.setOnPreferenceChangeListener(presenter);
        } else {
            PreferenceCategory notifCat = (PreferenceCategory) findPreference(getString(R.string.pref_cat_notification));
            notifCat.removePreference(togglePref);
        }
    }

    @Override
    public void restartApp() {
        final Activity activity = getActivity();
        // Skips the result when the activity is gone or no longer active, so a late restart
        // request does nothing.
        if (ActivityUtils.isActive(activity)) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
