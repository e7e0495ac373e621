/*
 * Declares the logging calls the app makes to record screens, user actions and setting changes;
 * each call takes only strings, plus the activity for the screen call.
 */
package com.tools.screenshot.analytics;

import android.app.Activity;

/**
 * Records what the user does in the app: screens shown, events, settings changed.
 */
public interface Analytics {
    void setCurrentScreen(Activity activity, String screenName);

    void logEvent(String event);

    void logPurchaseEvent(String sku);

    void logEvent(String event, String type);

    void logDeleteEvent(String type);

    void logSelectEvent(String type, String name);

    void logSortEvent(String type, String name);

    void logEventWithItemName(String event, String name);

    /**
     * Past-tense and present-tense forms are separate methods, Started/Stopped beside Start/Stop,
     * and each takes the mechanism name.
     */
    void logScreenshotServiceStartedEvent(String mechanism);

    void logScreenshotServiceStoppedEvent(String mechanism);

    void logScreenshotServiceStartEvent(String mechanism);

    void logScreenshotServiceStopEvent(String mechanism);

    void logSettingChanged(String key, String value);
}
