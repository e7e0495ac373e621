package com.tools.screenshot.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.tools.screenshot.settings.ui.preferences.ThemeSetting;
import com.tools.screenshot.ui.settings.AppSettings;

import java.util.Locale;

/**
 * Activity in the user's chosen colour theme and language.
 */
public abstract class ThemedActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageContextWrapper.wrap(newBase,
                new Locale(AppSettings.locale(newBase))));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme must be set before the window is created in super.onCreate.
        setTheme(ThemeSetting.getThemeRes(PreferenceManager.getDefaultSharedPreferences(this)));
        super.onCreate(savedInstanceState);
    }
}
