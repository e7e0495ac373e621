/*
 * Groups the screenshot capture options behind one injectable object. Format, delay and output
 * directory are read from the raw SharedPreferences through setting helper classes. The on/off
 * flags are read by key from ISharedPreferences, each with a fixed default. Every getter reads
 * storage when it is called, so preference edits are seen without rebuilding the object.
 */
package com.tools.screenshot.ui.settings.screenshot;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.screenshot.ui.preferences.ImageFormatSetting;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;
import com.tools.screenshot.settings.screenshot.ui.preferences.ScreenshotDelaySetting;

import java.io.File;

import javax.inject.Inject;

public class ScreenshotSettings {

    private final Context context;

    private final SharedPreferences sharedPreferences;

    private final ISharedPreferences preferences;

    @Inject
    public ScreenshotSettings(
            Context context,
            SharedPreferences sharedPreferences,
            ISharedPreferences preferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.preferences = preferences;
    }

    /**
     * compressFormat() and format() both come from ImageFormatSetting. The first gives the Bitmap
     * enum used for encoding, and the second gives a String whose lookup also needs the Context.
     */
    public Bitmap.CompressFormat compressFormat() {
        return ImageFormatSetting.getCompressFormat(sharedPreferences);
    }

    public long delayMillis() {
        return ScreenshotDelaySetting.getDelayInMillis(sharedPreferences);
    }

    /**
     * Flag defaults differ: message display and vibration are on unless stored otherwise, while
     * sound, promotion removal, silent save and heads-up default to off.
     */
    public boolean displayMessage() {
        return preferences.getBoolean(
                "display.msg.after.capture",
                true);
    }

    public String format() {
        return ImageFormatSetting.get(context, sharedPreferences);
    }

    public boolean playSound() {
        return preferences.getBoolean(
                "play_sound_after_capture",
                false);
    }

    public boolean removePromotion() {
        return preferences.getBoolean(
                "remove_promotional_msg",
                false);
    }

    public File saveLocation() {
        return OutputDirectorySetting.getDirectory(sharedPreferences);
    }

    /**
     * Unlike the other flags, this key is resolved from a string resource, so Context is needed
     * here as well as in format().
     */
    public boolean saveSilently() {
        return preferences.getBoolean(
                context.getString(R.string.pref_save_screenshot_silently),
                false);
    }

    public boolean showHeadsUpNotification() {
        return preferences.getBoolean(
                "heads_up_notification_pref",
                false);
    }

    public boolean vibrate() {
        return preferences.getBoolean(
                "vibrate_after_capture",
                true);
    }
}
