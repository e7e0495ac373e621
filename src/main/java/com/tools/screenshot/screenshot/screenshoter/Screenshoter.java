package com.tools.screenshot.screenshot.screenshoter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.domainmodel.Image;

/**
 * Takes one screenshot per request and reports it to its listener.
 */
public interface Screenshoter {

    void takeScreenshot(String trigger);

    /**
     * Capture with a MediaProjection grant (result data and code of the consent request).
     */
    void takeScreenshot(String trigger, Intent data, int resultCode);

    void setListener(@Nullable ScreenshotListener listener);

    void destroy();

    interface ScreenshotListener {
        void onScreenshotTaken(@NonNull Screenshot screenshot);
    }

    /**
     * A capture result: the saved image (null on failure) and what triggered it.
     */
    class Screenshot {

        @Nullable
        public final Image image;

        public final String trigger;

        public Screenshot(@Nullable Image image, String trigger) {
            this.image = image;
            this.trigger = trigger;
        }

        @Override
        public String toString() {
            return "Screenshot{image=" + image + ", trigger=" + trigger + "}";
        }
    }
}
