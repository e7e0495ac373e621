/*
 * Wires up the notification trigger's expansion panel after its child layout is inflated: the
 * tutorial link, the on/off label with its toggle, and the hide-icon switch. The on/off label is
 * stored on the fragment so other code can update it later.
 */
package com.tools.screenshot.triggers;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.common.ExpansionPanel;
import com.tools.screenshot.ui.common.ExpansionPanelListener;

final class NotificationPanelListener implements ExpansionPanelListener {

  private final TriggersFragment fragment;
  private final boolean enabled;
  private final ExpansionPanel panel;

  NotificationPanelListener(TriggersFragment fragment, boolean enabled, ExpansionPanel panel) {
    this.fragment = fragment;
    this.enabled = enabled;
    this.panel = panel;
  }

  @Override public final void onChildInflated(View childView) {
    TextView notificationWatchTutorial = (TextView) childView.findViewById(R.id.notification_watch_tutorial);
    notificationWatchTutorial.setOnClickListener(new NotificationVideoTutorialListener(fragment));

    fragment.notificationStatus = (TextView) childView.findViewById(R.id.notification_turn_on_off);
    // stateLabels maps the enabled flag given at construction to a pair of strings, and only the
    // first string is shown on the label.
    fragment.notificationStatus.setText(fragment.stateLabels.get(enabled).first);
    fragment.notificationStatus.setOnClickListener(new NotificationToggleListener(fragment, panel));

    SwitchCompat hideNotificationIcon = (SwitchCompat)
        childView.findViewById(R.id.switch_hide_notification_icon);
    // The switch is set to the trigger's current hide-icon value before the listener is attached,
    // so this initial setChecked does not reach the fragment's handler.
    hideNotificationIcon.setChecked(fragment.presenter.notificationTrigger.shouldHideNotificationIcon());
    hideNotificationIcon.setOnCheckedChangeListener(fragment);
  }
}
