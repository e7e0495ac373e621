package com.tools.screenshot.settings.video.ui.preferences.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

/**
 * Whether the magic button shows while recording; off by default. While the screen is open it
 * follows changes of the stored value made elsewhere; destroy() stops that.
 */
public class MagicButtonPreference extends CheckBoxPreference
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String KEY = "magic_button";

    public MagicButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
        setDefaultValue(false);
    }

    @Override
    protected void onAttachedToHierarchy(PreferenceManager preferenceManager) {
        super.onAttachedToHierarchy(preferenceManager);
        getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (KEY.equals(key)) {
            setChecked(sharedPreferences.getBoolean(KEY, false));
        }
    }

    public void destroy() {
        getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }
}
