/*
 * Snackbar action that retries a capture with the activity's WebView and premium state as they are
 * at click time, not as they were when the listener was made.
 */
package com.tools.screenshot.browser;

import android.support.annotation.NonNull;
import android.view.View;

@SuppressWarnings("Convert2Lambda")
final class RetryClickListener implements View.OnClickListener {

    @NonNull
    private final BrowserActivity activity;

    RetryClickListener(@NonNull BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.presenter.captureScreenshot(activity.webView, activity.premiumUser);
    }
}
