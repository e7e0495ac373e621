/*
 * Click handler that flips the shake trigger's enabled state and logs the new value to analytics.
 * It then refreshes the panel and the status label through the fragment and collapses the panel.
 */
package com.tools.screenshot.triggers;

import android.view.View;

import com.tools.screenshot.ui.common.ExpansionPanel;

final class ShakeToggleClickListener implements View.OnClickListener {

  private final TriggersFragment fragment;
  private final ExpansionPanel panel;

  ShakeToggleClickListener(TriggersFragment fragment, ExpansionPanel panel) {
    this.fragment = fragment;
    this.panel = panel;
  }

  @Override public final void onClick(View view) {
    TriggersFragmentPresenter presenter = fragment.presenter;

    assert presenter.shakeTrigger != null;
    presenter.shakeTrigger.setEnabled(!presenter.shakeTrigger.isEnabled());
    // The value is read again after setEnabled, so the log records the new state, not the old one.
    presenter.analytics.logSettingChanged("shake",
        String.valueOf(presenter.shakeTrigger.isEnabled()));
    fragment.updatePanelState(fragment.presenter.isShakeTriggerEnabled(), panel, fragment.shakeDeviceStatus);
    panel.collapse();
  }
}
