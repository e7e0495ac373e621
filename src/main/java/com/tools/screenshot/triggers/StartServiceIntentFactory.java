package com.tools.screenshot.triggers;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Builds the intent that restarts screenshotting if it was left running (see
 * StartServiceActivity).
 */
@Singleton
public class StartServiceIntentFactory {
    @Inject
    StartServiceIntentFactory() {
    }

    @NonNull
    public Intent startIfEnabled(@NonNull Context context) {
        return new Intent(context, StartServiceActivity.class);
    }
}
