package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.preference.Preference;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import java.io.File;

/**
 * View of the video options settings, as its presenter sees it.
 */
public interface VideoOptionsView {
    Preference findPreference(@StringRes int keyResourceId);

    void chooseDirectory(@NonNull File saveLocation);

    void enableRecordAudioWithPermissionCheck();
}
