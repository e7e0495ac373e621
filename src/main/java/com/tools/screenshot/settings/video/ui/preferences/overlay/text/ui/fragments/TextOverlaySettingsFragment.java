/*
 * A preference screen that edits overlay text and mirrors each edit onto a TextView owned by the
 * hosting activity. onCreate builds the presenter, runs injection on both fragment and presenter,
 * inflates the preferences and attaches one listener per key. Each listener calls back into this
 * fragment through the presenter's view reference. Each visible update goes through the same
 * guard, which skips finishing or destroyed activities, and then tells the activity the TextView
 * changed.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments;

import android.annotation.TargetApi;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.annotation.ColorInt;
import android.support.annotation.Dimension;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.TypedValue;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.settings.video.ui.activities.TextOverlaySettingsActivity;
import com.tools.screenshot.ui.settings.recorder.TextSettings;

import javax.inject.Inject;

/**
 * Activity.isDestroyed, used in the guards below, exists only from API 17, which this annotation
 * covers.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class TextOverlaySettingsFragment extends PreferenceFragment implements TextOverlayView {

    @Inject
    TextSettings textSettings;
    private TextOverlaySettingsPresenter presenter;

    /**
     * Returns null when the activity is gone, finishing or destroyed, so callers skip the update
     * instead of touching a dead view. The cast requires the fragment to be hosted by
     * TextOverlaySettingsActivity.
     */
    @Nullable
    private TextView getCurrentTextView() {
        final TextOverlaySettingsActivity activity = (TextOverlaySettingsActivity) getActivity();
        if ((activity == null) || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }

        return activity.getTextView();
    }

    /**
     * Uses the same lifecycle guard as getCurrentTextView, so the activity is notified only while
     * it can still react.
     */
    private void notifyActivityTextChanged() {
        final TextOverlaySettingsActivity activity = (TextOverlaySettingsActivity) getActivity();
        if ((activity == null) || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        activity.onTextViewChanged();
    }

    /**
     * Lets callers look a preference up by string resource id, resolving the key with getString.
     */
    @Override
    public Preference findPreference(@StringRes int stringId) {
        return findPreference(getString(stringId));
    }

    /**
     * Applies all stored settings once the activity exists, so the preview matches saved values
     * before any change arrives. The call goes through the presenter's reference, which points
     * back to this fragment.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.viewRef.get().updateText();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The presenter must exist before injection, because its preferences field is filled by
        // the component below.
        presenter = new TextOverlaySettingsPresenter(this, AnalyticsFactory.create(getActivity()));
        final AppComponent component = AppComponentFactory.create(getActivity());
        component.inject(this);
        // Injecting the presenter before the listeners are attached keeps its preferences set by
        // the time the bold or italic listener reads them.
        component.inject(presenter);

        // Preferences must be inflated before findPreference, or the lookups below find nothing.
        addPreferencesFromResource(R.xml.settings_overlay_text);

        findPreference("overlay_text_string").setOnPreferenceChangeListener(new TextStringChangeListener(presenter));
        findPreference("overlay_text_color").setOnPreferenceChangeListener(new TextColorChangeListener(presenter));
        findPreference("overlay_text_color_bg").setOnPreferenceChangeListener(new TextBgColorChangeListener(presenter));
        findPreference("overlay_text_size").setOnPreferenceChangeListener(new TextSizeChangeListener(presenter));
        findPreference("bold_text").setOnPreferenceChangeListener(new BoldChangeListener(presenter));
        findPreference("italic_text").setOnPreferenceChangeListener(new ItalicChangeListener(presenter));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void updateText() {
        final TextView textView = getCurrentTextView();
        if (textView != null) {
            textSettings.apply(textView);
            notifyActivityTextChanged();
        }
    }

    @Override
    public void updateText(@NonNull String text) {
        final TextView textView = getCurrentTextView();
        if (textView != null) {
            textView.setText(text);
            notifyActivityTextChanged();
        }
    }

    @Override
    public void updateTextBgColor(@ColorInt int bgTextColor) {
        final TextView textView = getCurrentTextView();
        if (textView != null) {
            textView.setBackgroundColor(bgTextColor);
            notifyActivityTextChanged();
        }
    }

    @Override
    public void updateTextColor(@ColorInt int textColor) {
        final TextView textView = getCurrentTextView();
        if (textView != null) {
            textView.setTextColor(textColor);
            notifyActivityTextChanged();
        }
    }

    /**
     * The value is treated as scaled pixels, so the preview follows the user's font scale.
     */
    @Override
    public void updateTextSize(@Dimension(unit = Dimension.SP) int textSize) {
        final TextView textView = getCurrentTextView();
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            notifyActivityTextChanged();
        }
    }

    @Override
    public void updateTypeface(boolean isBold, boolean isItalic) {
        final TextView textView = getCurrentTextView();
        if (textView == null) {
            return;
        }

        // Folds the two flags into one style constant. For example, bold true and italic false
        // gives Typeface.BOLD, and both false gives Typeface.NORMAL.
        final int typeface;
        if (isBold && isItalic) {
            typeface = Typeface.BOLD_ITALIC;
        } else if (isBold) {
            typeface = Typeface.BOLD;
        } else if (isItalic) {
            typeface = Typeface.ITALIC;
        } else {
            typeface = Typeface.NORMAL;
        }

        // A null typeface with a style lets TextView choose the default family in that style.
        textView.setTypeface(null, typeface);
        notifyActivityTextChanged();
    }
}
