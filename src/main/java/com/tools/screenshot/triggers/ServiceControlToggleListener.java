/*
 * Click handler that flips the service-control setting. It stores the opposite of the current
 * value under "service.control" and shows or hides the notification to match. It then rebinds the
 * panel's label and subtitle and collapses the panel.
 */
package com.tools.screenshot.triggers;

import android.support.v4.util.ArrayMap;
import android.util.Pair;
import android.view.View;

import com.tools.screenshot.ui.common.ExpansionPanel;

final class ServiceControlToggleListener implements View.OnClickListener {

  private final ServiceControlPresenter presenter;
  private final ExpansionPanel panel;
  private final ArrayMap<Boolean, Pair<String, String>> map;

  ServiceControlToggleListener(ServiceControlPresenter presenter, ExpansionPanel panel,
      ArrayMap<Boolean, Pair<String, String>> map) {
    this.presenter = presenter;
    this.panel = panel;
    this.map = map;
  }

  @Override public final void onClick(View view) {
    if (presenter.serviceControl.isServiceControlEnabled()) {
      ServiceControl serviceControl = presenter.serviceControl;
      // apply updates the in-memory preferences at once and writes them to disk in the background.
      serviceControl.sharedPreferences.edit().putBoolean("service.control", false).apply();
      serviceControl.hideNotification();
    } else {
      ServiceControl serviceControl = presenter.serviceControl;
      serviceControl.sharedPreferences.edit().putBoolean("service.control", true).apply();
      serviceControl.showNotification();
    }
    // Rebinding after the write lets the label and subtitle reflect the state that was just
    // stored.
    presenter.bindServiceControlView(panel, map);
    panel.collapse();
  }
}
