/*
 * Flips the overlay button trigger on click. It disables the trigger when the presenter reports it
 * enabled and enables it otherwise. It then tells the presenter's view which way it went and logs
 * the new setting.
 */
package com.tools.screenshot.triggers;

import android.view.View;

final class OverlayToggleListener implements View.OnClickListener {

    private final TriggersFragment fragment;

    OverlayToggleListener(TriggersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        TriggersFragmentPresenter presenter = fragment.presenter;
        if (presenter.isOverlayTriggerEnabled()) {
            // The assert runs only when assertions are enabled, so otherwise a null overlayTrigger
            // fails on the next line with a NullPointerException.
            assert presenter.overlayTrigger != null;
            presenter.overlayTrigger.setEnabled(false);
            // The result of view.get() is used unchecked, so it must be non-null when the click
            // arrives.
            presenter.view.get().onOverlayButtonTriggerDisabled();
            presenter.analytics.logSettingChanged("overlay_button_trigger", String.valueOf(Boolean.FALSE));
        } else {
            assert presenter.overlayTrigger != null;
            presenter.overlayTrigger.setEnabled(true);
            presenter.view.get().onOverlayButtonTriggerEnabled();
            presenter.analytics.logSettingChanged("overlay_button_trigger", "true");
        }
    }
}
