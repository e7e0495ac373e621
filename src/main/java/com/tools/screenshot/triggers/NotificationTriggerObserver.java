package com.tools.screenshot.triggers;

/**
 * Observes the notification trigger: its status and the hide-icon setting.
 */
public interface NotificationTriggerObserver extends TriggerObserver {
    void onHideIconStatusChanged(boolean hideIcon);
}
