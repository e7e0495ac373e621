/*
 * Read-only view over two preference stores. The plain SharedPreferences goes to the helpers for
 * notification priority and theme colour, while the ISharedPreferences wrapper is read directly by
 * key for the overlay toggle, screen-off and boot options. The static locale reads the default
 * preferences of whatever context it gets, so it works before any instance exists, as in
 * ThemedActivity.attachBaseContext. Nothing here writes a value.
 */
package com.tools.screenshot.ui.settings;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tools.screenshot.settings.ui.preferences.LanguageSetting;
import com.tools.screenshot.settings.ui.preferences.NotificationPrioritySetting;
import com.tools.screenshot.settings.ui.preferences.ThemeSetting;

/**
 * Read-only view of the app settings: language, theme colour, notification and service options.
 */
public class AppSettings {

    private final Context context;
    private final SharedPreferences sharedPreferences;
    private final ISharedPreferences preferences;

    public AppSettings(Context context, SharedPreferences sharedPreferences, ISharedPreferences preferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.preferences = preferences;
    }

    /**
     * The language code the app shows, read from the default preferences of the given context.
     */
    public static String locale(Context context) {
        // Static so that code without the injected instance, such as ThemedActivity, can call it;
        // it reads the default preferences, not the injected stores.
        return LanguageSetting.getLocale(context, PreferenceManager.getDefaultSharedPreferences(context));
    }

    /**
     * A NotificationCompat priority.
     */
    public int notificationPriority() {
        return NotificationPrioritySetting.SETTING.getInt(sharedPreferences);
    }

    public boolean toggleOverlayButtonFromNotification() {
        // The key must match the stored key exactly as written, or saved choices are lost. Unset
        // means true, unlike the two options below, which default to false.
        return preferences.getBoolean("toogle_overlay_trigger_pref", true);
    }

    public int primaryColor() {
        return ThemeSetting.getPrimaryColor(context, sharedPreferences);
    }

    public boolean stopOnScreenOff() {
        return preferences.getBoolean("stop_service_on_phone_lock", false);
    }

    public boolean startServiceOnBoot() {
        // BootCompletedReceiver reads this option after a reboot.
        return preferences.getBoolean("auto_start_service", false);
    }
}
