package com.tools.screenshot.screenshot.screenshoter;

import android.support.annotation.Nullable;

import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.ui.settings.FileGenerator;

import java.io.File;

import timber.log.Timber;

/**
 * Generates the file of each capture, remembers its trigger and reports the result, or null when
 * the capture could not be started, to the listener.
 */
abstract class BaseScreenshoter implements Screenshoter {

    final FileGenerator fileGenerator;

    @Nullable
    private ScreenshotListener listener;

    private String trigger;

    BaseScreenshoter(FileGenerator fileGenerator) {
        this.fileGenerator = fileGenerator;
    }

    @Override
    public void takeScreenshot(String trigger) {
        this.trigger = trigger;
        try {
            takeScreenshot(fileGenerator.generateImageFile());
        } catch (Exception e) {
            Timber.e(e, "could not start screenshot");
            onScreenshotTaken(null);
        }
    }

    /**
     * Captures into the file and calls onScreenshotTaken when done.
     */
    protected abstract void takeScreenshot(File imagePath);

    @Override
    public void setListener(@Nullable ScreenshotListener listener) {
        this.listener = listener;
    }

    /**
     * @param image the saved image, or null when the capture failed
     */
    protected void onScreenshotTaken(@Nullable Image image) {
        if (listener != null) {
            listener.onScreenshotTaken(new Screenshot(image, trigger));
        }
    }
}
