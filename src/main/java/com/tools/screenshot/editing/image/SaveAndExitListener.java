/*
 * Dialog button handler that starts a save and marks the activity to close afterwards.
 */
package com.tools.screenshot.editing.image;

import android.content.DialogInterface;

final class SaveAndExitListener implements DialogInterface.OnClickListener {
    SaveAndExitListener(EditActivity activity) {
        this.activity = activity;
    }

    private final EditActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Set before saving so that SaveStateObserver finishes the activity on the next save-state
        // update.
        activity.exitPending = true;
        activity.saveImage(false);
    }
}
