package com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments;

import android.preference.Preference;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

/**
 * View of the text overlay settings, as the change listeners see it.
 */
public interface TextOverlayView {
    Preference findPreference(@StringRes int stringId);

    void updateText();

    void updateText(@NonNull String text);

    void updateTextBgColor(int bgTextColor);

    void updateTextColor(int textColor);

    void updateTextSize(int textSize);

    void updateTypeface(boolean isBold, boolean isItalic);
}
