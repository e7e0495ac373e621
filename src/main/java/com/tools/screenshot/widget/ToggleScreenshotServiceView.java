package com.tools.screenshot.widget;

import android.support.annotation.NonNull;

import com.facebook.ads.NativeAd;

/**
 * Callbacks the toggle presenter uses to update the screen.
 */
interface ToggleScreenshotServiceView {
    void hideProgressBar();

    void display(@NonNull NativeAd nativeAd);

    void onAdClicked();

    void exit();

    void onServiceStarted();

    void onServiceStartFailed();

    void onServiceStopped();

    void onServiceStopFailed();
}
