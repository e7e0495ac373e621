package com.tools.screenshot.widget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import javax.inject.Inject;

/**
 * Builds the intent that opens {@link ToggleScreenshotServiceActivity}, which starts or stops the
 * screenshot service.
 */
public class ToggleScreenshotIntentFactory {
    @Inject
    ToggleScreenshotIntentFactory() {
    }

    @NonNull
    public Intent toggle(@NonNull Context context) {
        return new Intent(context, ToggleScreenshotServiceActivity.class);
    }
}
