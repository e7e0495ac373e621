package com.tools.screenshot.settings.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.support.annotation.ArrayRes;
import android.util.AttributeSet;

import ab.utils.SafeParser;

import java.util.Arrays;

/**
 * List preference whose entries, stored values and default come from its {@link Setting}, so the
 * screen that shows it and the code that reads it agree on key and default.
 */
public class ValueListPreference extends ListPreference {

    private final Setting setting;

    protected ValueListPreference(Context context, AttributeSet attrs, Setting setting) {
        super(context, attrs);
        this.setting = setting;
        setKey(setting.key);
        setEntries(setting.entries);
        setEntryValues(setting.values);
        setDefaultValue(setting.defaultValue);
    }

    /**
     * The entry shown for a stored value; the value itself when the list does not hold it.
     */
    public String getSummary(String value) {
        return setting.label(getContext(), value);
    }

    /**
     * Key, entries, stored values and default of a list setting, and its readers.
     */
    public static final class Setting {
        final String key;
        @ArrayRes final int entries;
        @ArrayRes final int values;
        final String defaultValue;

        public Setting(String key, @ArrayRes int entries, @ArrayRes int values, String defaultValue) {
            this.key = key;
            this.entries = entries;
            this.values = values;
            this.defaultValue = defaultValue;
        }

        public String key() {
            return key;
        }

        public String defaultValue() {
            return defaultValue;
        }

        public String get(SharedPreferences preferences) {
            return preferences.getString(key, defaultValue);
        }

        /**
         * A stored value that is not a number gives the default.
         */
        public int getInt(SharedPreferences preferences) {
            return SafeParser.parseInt(get(preferences), Integer.parseInt(defaultValue));
        }

        public String valueString(Context context, SharedPreferences preferences) {
            return label(context, get(preferences));
        }

        String label(Context context, String value) {
            int index = Arrays.asList(context.getResources().getStringArray(values)).indexOf(value);
            return index < 0 ? value : context.getResources().getStringArray(entries)[index];
        }
    }
}
