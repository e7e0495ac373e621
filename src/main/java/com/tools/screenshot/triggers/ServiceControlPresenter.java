/*
 * Singleton presenter that shows the service-control state on an expansion panel. It picks the
 * label pair for the current enabled flag, puts the first string on the toggle label and sets the
 * second as the panel subtitle.
 */
package com.tools.screenshot.triggers;

import android.support.v4.util.ArrayMap;
import android.util.Pair;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.common.ExpansionPanel;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
final class ServiceControlPresenter {
  final ServiceControl serviceControl;

  @Inject
  ServiceControlPresenter(ServiceControl serviceControl) {
    this.serviceControl = serviceControl;
  }

  final void bindServiceControlView(ExpansionPanel panel,
      ArrayMap<Boolean, Pair<String, String>> stateLabels) {
    TextView view = (TextView) panel.findViewById(R.id.service_control_on_off);
    Pair<String, String> properties = stateLabels.get(serviceControl.isServiceControlEnabled());
    // The label is skipped when the panel has not inflated it, but the subtitle is always set.
    if (view != null) view.setText(properties.first);
    panel.setSubTitle(properties.second);
  }
}
