/*
 * Shows the short "screenshot saved" toast with the applier's application context; SettingsApplier
 * posts it to a main-looper handler.
 */
package com.tools.screenshot.helpers;

import com.tools.screenshot.R;
import ab.utils.ToastUtils;

final class SavedToastRunnable implements Runnable {

    private final SettingsApplier applier;

    SavedToastRunnable(SettingsApplier applier) {
        this.applier = applier;
    }

    @Override
    public final void run() {
        ToastUtils.showShort(applier.appContext, R.string.screenshot_saved);
    }
}
