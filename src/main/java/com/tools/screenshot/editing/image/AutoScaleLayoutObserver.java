/*
 * Waits for a true ready value, then registers the fragment as a global layout listener on its
 * container view, so the fragment's layout callback runs once the container has been laid out.
 */
package com.tools.screenshot.editing.image;

import android.arch.lifecycle.Observer;
import android.view.ViewTreeObserver;

final class AutoScaleLayoutObserver implements Observer {
    private final AbstractAutoScaleEditImageFragment fragment;

    AutoScaleLayoutObserver(AbstractAutoScaleEditImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean ready = (Boolean) value;
        // Null and false values leave the layout untouched.
        if (ready != null && ready) {
            ViewTreeObserver viewTreeObserver = fragment.getContainerView().getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(fragment);
        }

    }
}
