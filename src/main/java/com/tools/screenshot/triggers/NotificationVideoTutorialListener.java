/*
 * Opens the notification trigger's video tutorial page from the clicked view's context, then logs
 * a watch-tutorial event tagged "notification".
 */
package com.tools.screenshot.triggers;

import android.view.View;

import com.tools.screenshot.utils.IntentUtils;

final class NotificationVideoTutorialListener implements View.OnClickListener {

    private final TriggersFragment fragment;

    NotificationVideoTutorialListener(TriggersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        TriggersFragmentPresenter presenter = fragment.presenter;
        IntentUtils.viewWebPage(v.getContext(), presenter.notificationTrigger.getVideoTutorial());
        // Runs after viewWebPage returns, so if opening the page throws, no event is logged.
        presenter.analytics.logEvent("watch_video_tutorial", "notification");
    }
}
