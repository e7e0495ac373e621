/*
 * Fills in the buttons-combo expansion panel once its child view is inflated. It wires the
 * tutorial link and shows the on/off label for the enabled flag captured at construction. The
 * label view is published into the fragment and linked to a toggle listener, and the trigger's
 * help steps are shown.
 */
package com.tools.screenshot.triggers;

import android.view.View;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.common.ExpansionPanel;
import com.tools.screenshot.ui.common.ExpansionPanelListener;

final class ButtonsComboPanelListener implements ExpansionPanelListener {

  private final TriggersFragment fragment;
  private final boolean enabled;
  private final ExpansionPanel panel;

  @Override public final void onChildInflated(View v) {
    v.findViewById(R.id.buttons_combo_watch_tutorial)
        .setOnClickListener(new ButtonsComboVideoTutorialListener(fragment));
    // Kept on the fragment, not in a local, so the label can still be reached after this callback
    // returns.
    fragment.buttonsComboStatus = (TextView) v.findViewById(R.id.buttons_combo_turn_on_off);
    // stateLabels is looked up by the enabled flag given at construction, and the first element of
    // the result is the text shown.
    fragment.buttonsComboStatus.setText(fragment.stateLabels.get(enabled).first);
    fragment.buttonsComboStatus.setOnClickListener(new ButtonsComboToggleListener(fragment, panel));

    TextView tvSteps = (TextView) v.findViewById(R.id.trigger_steps);
    TriggersFragmentPresenter presenter = fragment.presenter;
    // The steps text is built from the fragment's context at inflation time, so it is not
    // refreshed afterwards.
    tvSteps.setText(ButtonsComboTrigger.buildHelpText(fragment.getContext()));
  }

  ButtonsComboPanelListener(TriggersFragment fragment, boolean enabled, ExpansionPanel panel) {
    this.fragment = fragment;
    this.enabled = enabled;
    this.panel = panel;
  }
}
