/*
 * Finishes the host activity when the task dialog is dismissed after a successful operation.
 */
package com.tools.screenshot.helpers.ui.dialogs;

import ab.utils.ActivityUtils;

import android.app.Activity;
import android.content.DialogInterface;

final class DismissFinisher implements DialogInterface.OnDismissListener {

    private final TaskExecutorDialog dialog;

    DismissFinisher(TaskExecutorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Each check guards the next: no task, an unfinished task, a null result or a failed
        // result all leave the activity open.
        boolean success = this.dialog.task != null
                && this.dialog.task.isCompleted()
                && this.dialog.task.getResult() != null
                && this.dialog.task.getResult().isSuccess();
        if (success) {
            Activity activity = this.dialog.getActivity();
            if (ActivityUtils.isActive(activity)) {
                activity.finish();
            }
        }
    }
}
