/*
 * Applies save-state updates to the edit activity: it records whether changes are unsaved,
 * refreshes the options menu, then carries out a pending exit or share.
 */
package com.tools.screenshot.editing.image;

import android.arch.lifecycle.Observer;
import android.widget.ProgressBar;

import com.tools.screenshot.R;
import ab.utils.ToastUtils;

final class SaveStateObserver implements Observer {
    SaveStateObserver(EditActivity activity) {
        this.activity = activity;
    }

    private final EditActivity activity;

    @Override
    public final void onChanged(Object value) {
        Boolean unsaved = (Boolean) value;
        // A null value counts as saved.
        activity.hasUnsavedChanges = unsaved != null && unsaved;
        activity.supportInvalidateOptionsMenu();
        // A pending exit wins over a pending share; the share flag is cleared before sharing so
        // the share runs once.
        if (activity.exitPending) {
            activity.finish();
        } else if (activity.sharePending) {
            activity.sharePending = false;
            activity.shareImage();
        }

        // Every false or null update shows the saved toast and hides the progress bar, even after
        // a pending exit has called finish.
        if (!activity.hasUnsavedChanges) {
            ToastUtils.showShort(activity, R.string.saved_successfully);
            ProgressBar progressBar = this.activity.progressBar;
            progressBar.setVisibility(4);
        }

    }
}
