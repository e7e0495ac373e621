package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics (the served library needs AndroidX). It sends nothing: it writes
 * the events and the current screen it is given to the log. Only the members the app calls.
 */
public final class FirebaseAnalytics {

    /** Event names. */
    public static class Event {
        public static final String ECOMMERCE_PURCHASE = "ecommerce_purchase";
        public static final String SELECT_CONTENT = "select_content";
    }

    /** Event parameter names. */
    public static class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
    }

    private static final String TAG = "FirebaseAnalytics";

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    /** The one process-wide tracker. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, @Nullable Bundle params) {
        Log.d(TAG, "event " + name + " " + params);
    }

    /** A null class override takes the screen class from the activity. */
    public void setCurrentScreen(Activity activity, @Nullable String screenName,
            @Nullable String screenClassOverride) {
        Log.d(TAG, "screen " + (screenName != null ? screenName
                : screenClassOverride != null ? screenClassOverride
                : activity.getClass().getSimpleName()));
    }
}
