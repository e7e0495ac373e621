package com.tools.screenshot.browser;

import android.content.Intent;
import android.support.annotation.NonNull;

/**
 * Screen contract of the browser: page load state, load progress and capture results.
 */
interface BrowserView {
    void onImageSaved(@NonNull Intent viewIntent);

    void onPageLoadFinished(boolean pendingCapture);

    void onPageLoadStarted(boolean pendingCapture);

    void showCaptureFailedMessage();

    void showHideProgressDialog(boolean show);

    void updateProgress(int progress);
}
