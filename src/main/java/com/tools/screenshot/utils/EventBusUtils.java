package com.tools.screenshot.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts to and subscribes on the app's one event bus (EventBus's default instance).
 */
public final class EventBusUtils {
    private EventBusUtils() {
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Registering twice would throw, so a subscriber already registered is left as it is.
     */
    public static void register(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }
}
