/*
 * Handles a click on the notification toggle. It flips the presenter's notification trigger and
 * logs the new value. It then asks the fragment to redraw the panel and its status view for that
 * value, and collapses the panel.
 */
package com.tools.screenshot.triggers;

import android.view.View;

import com.tools.screenshot.ui.common.ExpansionPanel;

final class NotificationToggleListener implements View.OnClickListener {

    private final TriggersFragment fragment;
    private final ExpansionPanel panel;

    NotificationToggleListener(TriggersFragment fragment, ExpansionPanel panel) {
        this.fragment = fragment;
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        TriggersFragmentPresenter presenter = fragment.presenter;
        // Writes the negation of the value it just read, so each click flips the stored state.
        presenter.notificationTrigger.setEnabled(!presenter.notificationTrigger.isEnabled());
        // isEnabled is read after the write, so the logged value is the new state, e.g. "false"
        // when it was on.
        presenter.analytics.logSettingChanged("notification", String.valueOf(presenter.notificationTrigger.isEnabled()));
        fragment.updatePanelState(
                fragment.presenter.notificationTrigger.isEnabled(),
                panel,
                fragment.notificationStatus
        );
        panel.collapse();
    }
}
