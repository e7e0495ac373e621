package com.tools.screenshot.triggers;

/**
 * Receives the enabled status of a trigger whenever its preference changes.
 */
public interface TriggerObserver {
    void onStatusChanged(boolean enabled);
}
