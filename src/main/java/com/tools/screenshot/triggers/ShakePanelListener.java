/*
 * Fills in the shake trigger's expansion panel after its child layout is inflated. The action
 * spinner is initialized, or removed together with its label when the device cannot record. The
 * force spinner is always initialized. The tutorial link and on/off toggle are wired, and the
 * status label is stored on the fragment for later updates.
 */
package com.tools.screenshot.triggers;

import android.view.View;
import android.widget.TextView;

import app.doodle.common.utils.ViewUtils;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.common.ExpansionPanel;
import com.tools.screenshot.ui.common.ExpansionPanelListener;

final class ShakePanelListener implements ExpansionPanelListener {

  private final TriggersFragment fragment;
  private final boolean enabled;
  private final ExpansionPanel panel;

  ShakePanelListener(TriggersFragment fragment, boolean enabled, ExpansionPanel panel) {
    this.fragment = fragment;
    this.enabled = enabled;
    this.panel = panel;
  }

  @Override public final void onChildInflated(View childView) {
    OnShakeSpinner onShakeSpinner = (OnShakeSpinner) childView.findViewById(R.id.on_shake_spinner);
    // Without recording support the shake-action choice is hidden by removing both the spinner and
    // its label view.
    if (fragment.presenter.deviceConfig.canRecord()) {
      onShakeSpinner.init();
    } else {
      ViewUtils.removeView(onShakeSpinner);
      ViewUtils.removeView(childView.findViewById(R.id.on_shake_label));
    }

    ShakeForceSpinner shakeForceSpinner =
        (ShakeForceSpinner) childView.findViewById(R.id.spinner_shake_force);
    shakeForceSpinner.init();

    TextView shakeWatchTutorial = (TextView) childView.findViewById(R.id.shake_watch_tutorial);
    shakeWatchTutorial.setOnClickListener(new ShakeTutorialClickListener(fragment));

    fragment.shakeDeviceStatus = (TextView) childView.findViewById(R.id.shake_turn_on_off);
    // The label starts with the first string of the pair that stateLabels holds for the enabled
    // flag given at construction.
    fragment.shakeDeviceStatus.setText(fragment.stateLabels.get(enabled).first);
    fragment.shakeDeviceStatus.setOnClickListener(new ShakeToggleClickListener(fragment, panel));
  }
}
