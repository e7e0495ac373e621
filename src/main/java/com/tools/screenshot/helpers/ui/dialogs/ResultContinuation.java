/*
 * Hands a finished task's result to the dialog's showResult; TaskExecutorDialog registers it on
 * the UI thread executor, so views can be changed here.
 */
package com.tools.screenshot.helpers.ui.dialogs;

import app.doodle.common.bolts.TaskUtils;

import bolts.Continuation;
import bolts.Task;

final class ResultContinuation implements Continuation<TaskExecutorDialog.OperationResult, Void> {

    private final TaskExecutorDialog dialog;

    ResultContinuation(TaskExecutorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Void then(Task<TaskExecutorDialog.OperationResult> task) throws Exception {
        dialog.showResult(TaskUtils.getResult(task));
        return null;
    }
}
