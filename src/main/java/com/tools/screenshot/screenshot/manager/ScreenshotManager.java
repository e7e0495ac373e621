package com.tools.screenshot.screenshot.manager;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

/**
 * Starts and stops the screenshot trigger service and reports its state.
 */
public interface ScreenshotManager {

    /**
     * The screen used for a consent request and for widget updates. Held weakly.
     */
    void withFragment(Fragment fragment);

    void withActivity(Activity activity);

    void start();

    void stop();

    void setListener(@Nullable Listener listener);

    boolean isEnabled();

    /**
     * True when the result belonged to this manager's own request.
     */
    boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    /**
     * Tells the trigger service to ignore these newly written files.
     */
    void ignore(String... paths);

    interface Listener {
        void onStart(boolean success);

        void onStop(boolean success);
    }

    /**
     * Posted on the EventBus when the service is started or stopped.
     */
    class Event {

        public final Type event;

        public Event(Type event) {
            this.event = event;
        }

        public enum Type {
            SERVICE_STARTED, SERVICE_STOPPED
        }
    }
}
