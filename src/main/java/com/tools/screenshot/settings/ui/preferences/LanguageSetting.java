package com.tools.screenshot.settings.ui.preferences;

import ab.utils.LocaleUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import com.tools.screenshot.R;

/**
 * The app's language as a language code; empty means the system language.
 */
public class LanguageSetting extends ValueListPreference {

    public static final Setting SETTING = new Setting("app_language_preference_1",
            R.array.entries_language, R.array.values_language, "");

    public LanguageSetting(Context context, AttributeSet attrs) {
        super(context, attrs, SETTING);
    }

    /**
     * The chosen language code, or the system's when none is chosen.
     */
    public static String getLocale(Context context, SharedPreferences sharedPreferences) {
        String language = SETTING.get(sharedPreferences);
        return language.isEmpty() ? LocaleUtils.getSystemLanguage() : language;
    }
}
