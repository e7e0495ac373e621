/*
 * Screenshot trigger for the notification; it is enabled by default and also stores whether the
 * notification icon should be hidden. While an observer is set, changes to the hide-icon flag go
 * to a separate listener built with this trigger, on top of the enable-flag listener from the base
 * class.
 */
package com.tools.screenshot.triggers;

import ab.preferences.ISharedPreferences;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

public class NotificationTrigger extends AbstractScreenshotTrigger {

    /**
     * Built with this trigger and registered on the hide-icon key only while an observer is set.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener hideIconListener = new NotificationPrefListener(this);

    public NotificationTrigger(ISharedPreferences prefs) {
        super(prefs);
    }

    @NonNull
    @Override
    public String getVideoTutorial() {
        return "https://youtu.be/WiNcAc5xbnc";
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean shouldHideNotificationIcon() {
        // Defaults to false, so the icon shows until the flag is set.
        return preferences.getBoolean("hide_notification_icon_preference", false);
    }

    public void setHideNotificationIcon(boolean hideNotificationIcon) {
        preferences.setBoolean("hide_notification_icon_preference", hideNotificationIcon);
    }

    @Override
    public void setObserver(TriggerObserver observer) {
        // The base registration runs first, and the observer field it sets then decides whether
        // the hide-icon key is registered or unregistered.
        super.setObserver(observer);
        if (this.observer==null) {
            preferences.unregister("hide_notification_icon_preference", hideIconListener);
        } else {
            preferences.register("hide_notification_icon_preference", hideIconListener);
        }
    }

    @NonNull
    @Override
    protected String getIsEnabledPreferenceKey() {
        return "notification_preference";
    }

    @Override
    public boolean getDefaultEnabledStatus() {
        return true;
    }
}
