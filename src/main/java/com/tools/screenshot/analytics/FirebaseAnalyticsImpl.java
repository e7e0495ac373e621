/*
 * Implements the Analytics interface by forwarding every call to one FirebaseAnalytics instance
 * obtained from the given context. Each method turns its arguments into an event name plus an
 * optional parameter bundle built with BundleBuilder. The plain single-argument logEvent sends no
 * bundle, and setCurrentScreen passes no screen class override. No state is kept besides the
 * Firebase handle, so the methods can be called in any order.
 */
package com.tools.screenshot.analytics;

import android.app.Activity;
import android.content.Context;

import app.doodle.common.utils.BundleBuilder;

import com.google.firebase.analytics.FirebaseAnalytics;

@SuppressWarnings({"WeakerAccess", "Convert2Lambda"})
final class FirebaseAnalyticsImpl implements Analytics {
    // Shared handle that every logging method writes through; set once in the constructor.
    private final FirebaseAnalytics firebaseAnalytics;

    FirebaseAnalyticsImpl(Context context) {
        // getInstance hands back Firebase's shared analytics instance, so several wrappers built
        // from different contexts all report to the same collector.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public final void setCurrentScreen(Activity activity, String screenName) {
        // The null third argument supplies no class override, so Firebase falls back to its own
        // default screen class.
        firebaseAnalytics.setCurrentScreen(activity, screenName, null);
    }

    @Override
    public final void logEvent(String event) {
        firebaseAnalytics.logEvent(event, null);
    }

    @Override
    public final void logPurchaseEvent(String sku) {
        // Uses Firebase's predefined purchase event with the SKU as the item id, so it is recorded
        // under the standard event name rather than a custom one.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, new BundleBuilder()
                .add(FirebaseAnalytics.Param.ITEM_ID, sku)
                .build());
    }

    @Override
    public final void logEvent(String event, String type) {
        firebaseAnalytics.logEvent(event, new BundleBuilder()
                .add(FirebaseAnalytics.Param.CONTENT_TYPE, type)
                .build());
    }

    @Override
    public final void logDeleteEvent(String type) {
        // Custom event name "delete"; the kind of content deleted goes into the standard content
        // type parameter.
        firebaseAnalytics.logEvent("delete", new BundleBuilder()
                .add(FirebaseAnalytics.Param.CONTENT_TYPE, type)
                .build());
    }

    @Override
    public final void logSelectEvent(String type, String name) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, new BundleBuilder()
                .add(FirebaseAnalytics.Param.CONTENT_TYPE, type)
                .add(FirebaseAnalytics.Param.ITEM_NAME, name)
                .build());
    }

    @Override
    public final void logSortEvent(String type, String name) {
        firebaseAnalytics.logEvent("sort", new BundleBuilder()
                .add(FirebaseAnalytics.Param.CONTENT_TYPE, type)
                .add(FirebaseAnalytics.Param.ITEM_NAME, name)
                .build());
    }

    @Override
    public final void logEventWithItemName(String event, String name) {
        firebaseAnalytics.logEvent(event, new BundleBuilder()
                .add(FirebaseAnalytics.Param.ITEM_NAME, name)
                .build());
    }

    @Override
    public final void logScreenshotServiceStartedEvent(String mechanism) {
        // The four screenshot service methods share one shape: a fixed event name with the
        // triggering mechanism under the custom "from" key. The started/stopped pair and the
        // start/stop pair are distinct event names, so they are counted separately.
        firebaseAnalytics.logEvent("screenshot_service_started", new BundleBuilder()
                .add("from", mechanism)
                .build());
    }

    @Override
    public final void logScreenshotServiceStoppedEvent(String mechanism) {
        firebaseAnalytics.logEvent("screenshot_service_stopped", new BundleBuilder()
                .add("from", mechanism)
                .build());
    }

    @Override
    public final void logScreenshotServiceStartEvent(String mechanism) {
        firebaseAnalytics.logEvent("start_screenshot_service", new BundleBuilder()
                .add("from", mechanism)
                .build());
    }

    @Override
    public final void logScreenshotServiceStopEvent(String mechanism) {
        firebaseAnalytics.logEvent("stop_screenshot_service", new BundleBuilder()
                .add("from", mechanism)
                .build());
    }

    @Override
    public final void logSettingChanged(String key, String value) {
        // Key and new value are both sent as strings under custom parameter names, so a single
        // event name covers every setting.
        firebaseAnalytics.logEvent("setting_changed", new BundleBuilder()
                .add("setting_name", key)
                .add("new_value", value)
                .build());
    }
}
