package com.tools.screenshot.settings.video.ui.presenters;

import android.preference.Preference;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import java.lang.ref.WeakReference;

/**
 * Base of the settings presenters that look preferences up by their key's string resource. The
 * view, of type T, is held weakly so the presenter does not keep it alive.
 */
public abstract class AbstactSettingsPresenter<T> {
    private final WeakReference<PreferenceFinder> viewRef;

    protected AbstactSettingsPresenter(PreferenceFinder view) {
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * The preference keyed by the given string, or null once the view is gone.
     */
    @Nullable
    protected Preference findPreference(@StringRes int keyResourceId) {
        PreferenceFinder view = viewRef.get();
        return view != null ? view.findPreference(keyResourceId) : null;
    }

    /**
     * A view whose preferences can be found by their key's string resource.
     */
    public interface PreferenceFinder {
        Preference findPreference(@StringRes int keyResourceId);
    }
}
