/*
 * Opens the overlay trigger's video tutorial page in the clicked view's context, then records a
 * watch-tutorial analytics event.
 */
package com.tools.screenshot.triggers;

import android.content.Context;
import android.view.View;

import com.tools.screenshot.utils.IntentUtils;

final class OverlayVideoTutorialListener implements View.OnClickListener {

    private final TriggersFragment fragment;

    OverlayVideoTutorialListener(TriggersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        TriggersFragmentPresenter presenter = fragment.presenter;
        Context context = v.getContext();
        // overlayTrigger is nullable in the presenter, so this listener must only be reachable
        // while it is set.
        assert presenter.overlayTrigger != null;
        IntentUtils.viewWebPage(context, presenter.overlayTrigger.getVideoTutorial());
        presenter.analytics.logEvent("watch_video_tutorial", "buttons_combo");
    }
}
