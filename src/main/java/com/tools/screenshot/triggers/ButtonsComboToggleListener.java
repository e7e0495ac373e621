/*
 * Handles a click on the buttons-combo toggle. It flips the presenter's buttons-combo trigger and
 * logs the new value. It then asks the fragment to redraw the panel and its status view for that
 * value, and collapses the panel.
 */
package com.tools.screenshot.triggers;

import android.view.View;

import com.tools.screenshot.ui.common.ExpansionPanel;

final class ButtonsComboToggleListener implements View.OnClickListener {

    private final TriggersFragment fragment;
    private final ExpansionPanel panel;

    ButtonsComboToggleListener(TriggersFragment fragment, ExpansionPanel panel) {
        this.fragment = fragment;
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        TriggersFragmentPresenter presenter = fragment.presenter;
        // Writes the negation of the value it just read, so each click flips the stored state.
        presenter.buttonsComboTrigger.setEnabled(!presenter.buttonsComboTrigger.isEnabled());
        // isEnabled is read again after the write, so the logged string is the new state: a
        // trigger that was off logs "true".
        presenter.analytics.logSettingChanged("buttons_combo", String.valueOf(presenter.buttonsComboTrigger.isEnabled()));
        fragment.updatePanelState(
                fragment.presenter.buttonsComboTrigger.isEnabled(),
                panel,
                fragment.buttonsComboStatus
        );
        panel.collapse();
    }
}
