package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Firebase Analytics (the served library needs AndroidX). It sends nothing: it keeps
 * the events and the current screen it is given, in order, so they can be read back. Only the
 * members the app calls, plus {@link #getLoggedEvents()} and {@link #getCurrentScreen()} to read.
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

    /** One logged event: its name and a copy of its parameters (null when given none). */
    public static final class LoggedEvent {
        public final String name;
        @Nullable public final Bundle params;

        LoggedEvent(String name, @Nullable Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private static FirebaseAnalytics instance;

    private final List<LoggedEvent> events = new ArrayList<>();
    private String currentScreen;

    private FirebaseAnalytics() {
    }

    /** The one process-wide tracker. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void logEvent(String name, @Nullable Bundle params) {
        events.add(new LoggedEvent(name, params == null ? null : new Bundle(params)));
    }

    /** A null class override takes the screen class from the activity. */
    public synchronized void setCurrentScreen(Activity activity, @Nullable String screenName,
            @Nullable String screenClassOverride) {
        currentScreen = screenName != null ? screenName
                : screenClassOverride != null ? screenClassOverride
                : activity.getClass().getSimpleName();
    }

    public synchronized List<LoggedEvent> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public synchronized String getCurrentScreen() {
        return currentScreen;
    }
}
