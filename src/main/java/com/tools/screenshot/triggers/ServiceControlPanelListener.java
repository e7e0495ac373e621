/*
 * Sets up the service-control expansion panel after its child layout is inflated. The on/off label
 * gets a toggle listener that shares the same presenter, panel and state-label map. The presenter
 * then fills in the label text and the panel subtitle from the current state.
 */
package com.tools.screenshot.triggers;

import android.support.v4.util.ArrayMap;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.common.ExpansionPanel;
import com.tools.screenshot.ui.common.ExpansionPanelListener;

final class ServiceControlPanelListener implements ExpansionPanelListener {

  private final ServiceControlPresenter presenter;
  private final ExpansionPanel panel;
  private final ArrayMap<Boolean, Pair<String, String>> map;

  ServiceControlPanelListener(ServiceControlPresenter presenter, ExpansionPanel panel,
      ArrayMap<Boolean, Pair<String, String>> map) {
    this.presenter = presenter;
    this.panel = panel;
    this.map = map;
  }

  @Override public final void onChildInflated(View childView) {
    TextView serviceControl = (TextView) childView.findViewById(R.id.service_control_on_off);
    serviceControl.setOnClickListener(new ServiceControlToggleListener(presenter, panel, map));
    // Binding runs after the label is found, because bindServiceControlView looks the label up in
    // the panel and skips it when it is absent.
    presenter.bindServiceControlView(panel, map);
  }
}
