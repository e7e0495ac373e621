package com.tools.screenshot.settings.screenshot.ui.fragments;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * View of the screenshot settings screen, as its presenter and listeners see it.
 */
public interface ScreenshotSettingsView {
    void onOutputDirectorySelected(@NonNull String newOutputDirectory);

    @Nullable
    String getOpenAfterCaptureSettingSummary();

    @Nullable
    String getImageFormatSettingSummary();

    void onSaveScreenshotSilentlySettingChanged(boolean saveSilently);
}
