package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.support.annotation.NonNull;

import com.tools.screenshot.settings.video.ui.presenters.AbstactSettingsPresenter;

import java.io.File;

/**
 * View of the video options settings, as its presenter sees it.
 */
public interface VideoOptionsView extends AbstactSettingsPresenter.PreferenceFinder {
    void chooseDirectory(@NonNull File saveLocation);

    void enableRecordAudioWithPermissionCheck();
}
