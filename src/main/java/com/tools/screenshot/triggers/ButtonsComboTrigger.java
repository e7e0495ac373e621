/*
 * Screenshot trigger for the hardware button combination; it is enabled by default and also builds
 * its help text from string resources.
 */
package com.tools.screenshot.triggers;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.support.annotation.NonNull;

import com.tools.screenshot.R;

import dagger.internal.Preconditions;

import java.util.Locale;

public class ButtonsComboTrigger extends AbstractScreenshotTrigger {

    public ButtonsComboTrigger(ISharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    /**
     * Joins three string resources with a blank line between each; the null check fails with the
     * given message before any resource is looked up.
     */
    static CharSequence buildHelpText(Context context) {
        Preconditions.checkNotNull(context, "Must provide context!");
        return String.format(Locale.getDefault(),
                "%s\n\n%s\n\n%s",
                context.getString(R.string.press_and_hold_power_and_volume_down),
                context.getString(R.string.if_that_does_not_work),
                context.getString(R.string.press_and_hold_power_and_home)
        );
    }

    @NonNull
    @Override
    protected String getIsEnabledPreferenceKey() {
        // Key of the enabled flag; LatestScreenshotObserver follows this trigger's status to
        // decide whether to watch for new images.
        return "buttons_combo_preference";
    }

    @NonNull
    @Override
    public String getVideoTutorial() {
        return "https://youtu.be/krvT85kYHY8";
    }

    @Override
    public boolean getDefaultEnabledStatus() {
        return true;
    }
}
