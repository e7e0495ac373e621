/*
 * Copies the text overlay settings onto a TextView in one pass, reading every value from
 * SharedPreferences when apply runs, so calling it again refreshes the view after a change.
 */
package com.tools.screenshot.ui.settings.recorder;

import ab.utils.SafeParser;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.BoldTextPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.ItalicTextPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.TextSizePreference;

/**
 * Read-only view of the text overlay: text, colours (stored as int text), size and style.
 */
public class TextSettings {

    private final Context context;
    private final SharedPreferences sharedPreferences;

    public TextSettings(Context context, SharedPreferences sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Colours that are not numbers fall back as the settings screen's do: black text, no
     * background.
     */
    public void apply(TextView textView) {
        textView.setText(sharedPreferences.getString("overlay_text_string", context.getString(R.string.overlay_text_default)));
        // Colours are stored as signed decimal int text; for example, "-65536" is opaque red
        // (0xFFFF0000).
        textView.setTextColor(SafeParser.parseInt(sharedPreferences.getString("overlay_text_color", null), Color.BLACK));
        textView.setBackgroundColor(SafeParser.parseInt(sharedPreferences.getString("overlay_text_color_bg", null), Color.TRANSPARENT));
        // The size is given in scaled pixels, so it follows the user's font scale setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                TextSizePreference.getSize(sharedPreferences.getString(TextSizePreference.KEY, TextSizePreference.DEFAULT_SP)));
        boolean bold = BoldTextPreference.get(sharedPreferences);
        boolean italic = ItalicTextPreference.get(sharedPreferences);
        // The two style flags combine into one typeface style: both give BOLD_ITALIC, one alone
        // gives BOLD or ITALIC, and neither gives NORMAL. The null family lets the style pick the
        // default typeface.
        textView.setTypeface(null, bold && italic ? Typeface.BOLD_ITALIC
                : bold ? Typeface.BOLD : italic ? Typeface.ITALIC : Typeface.NORMAL);
    }
}
