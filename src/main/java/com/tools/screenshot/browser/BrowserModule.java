package com.tools.screenshot.browser;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.StringPreference;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class BrowserModule {

    @Provides
    @Singleton
    @Named("pref_url")
    static StringPreference prefUrl(final SharedPreferences sharedPreferences) {
        return new StringPreference(sharedPreferences, "pref_url", "http://");
    }
}
