/*
 * Checks that EventBusUtils tolerates repeated calls for one subscriber: registering twice still
 * gives one delivery per post, and after unregistering twice a post reaches nothing.
 */
package com.tools.screenshot.utils;

import static org.junit.Assert.assertEquals;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

public class EventBusUtilsTest {
    public static class Subscriber {
        /**
         * Counts deliveries; the test reads it directly from the same package.
         */
        int received;

        @Subscribe
        public void onEvent(String event) {
            received++;
        }
    }

    @Test
    public void registeringTwiceDeliversOnceAndUnregisteringTwiceDoesNotThrow() {
        Subscriber subscriber = new Subscriber();
        EventBusUtils.register(subscriber);
        EventBusUtils.register(subscriber);
        EventBusUtils.post("event");
        assertEquals(1, subscriber.received);

        EventBusUtils.unregister(subscriber);
        EventBusUtils.unregister(subscriber);
        EventBusUtils.post("event");
        assertEquals(1, subscriber.received);
    }
}
