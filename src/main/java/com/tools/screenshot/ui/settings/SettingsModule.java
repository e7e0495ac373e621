/*
 * Dagger module providing AppSettings, FileGenerator and the recorder-related settings objects,
 * each scoped @Singleton so the component builds one instance and shares it. Each method only
 * passes its injected dependencies to a constructor. Context, SharedPreferences,
 * ISharedPreferences and ScreenshotSettings must come from elsewhere in the same graph.
 * FileGenerator needs VideoSettings, and RecorderSettings needs StopRecorderSettings and
 * VideoSettings, so these consumers share one VideoSettings.
 */
package com.tools.screenshot.ui.settings;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.ui.settings.recorder.ImageSettings;
import com.tools.screenshot.ui.settings.recorder.RecorderSettings;
import com.tools.screenshot.ui.settings.recorder.StopRecorderSettings;
import com.tools.screenshot.ui.settings.recorder.TextSettings;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Binds the read-only settings views and the file name generator, one of each per component.
 */
@dagger.Module
public class SettingsModule {

    @Provides
    @Singleton
    AppSettings appSettings(Context context, SharedPreferences sharedPreferences, ISharedPreferences preferences) {
        return new AppSettings(context, sharedPreferences, preferences);
    }

    @Provides
    @Singleton
    FileGenerator fileGenerator(VideoSettings videoSettings, ScreenshotSettings screenshotSettings) {
        return new FileGenerator(videoSettings, screenshotSettings);
    }

    @Provides
    @Singleton
    ImageSettings imageSettings(Context context, SharedPreferences sharedPreferences) {
        return new ImageSettings(context, sharedPreferences);
    }

    @Provides
    @Singleton
    TextSettings textSettings(Context context, SharedPreferences sharedPreferences) {
        return new TextSettings(context, sharedPreferences);
    }

    @Provides
    @Singleton
    VideoSettings videoSettings(Context context, SharedPreferences sharedPreferences, ISharedPreferences preferences) {
        // Because of the scope, this single VideoSettings is also the one passed to fileGenerator
        // and recorderSettings.
        return new VideoSettings(context, sharedPreferences, preferences);
    }

    @Provides
    @Singleton
    StopRecorderSettings stopRecorderSettings(Context context, SharedPreferences sharedPreferences, ISharedPreferences preferences) {
        return new StopRecorderSettings(context, sharedPreferences, preferences);
    }

    @Provides
    @Singleton
    RecorderSettings recorderSettings(Context context, ISharedPreferences preferences, SharedPreferences sharedPreferences,
                                      StopRecorderSettings stopRecorderSettings, VideoSettings videoSettings) {
        // Unlike the other constructors here, RecorderSettings takes ISharedPreferences before
        // SharedPreferences.
        return new RecorderSettings(context, preferences, sharedPreferences, stopRecorderSettings, videoSettings);
    }
}
