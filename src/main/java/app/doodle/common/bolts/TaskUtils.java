/*
 * Reads a Bolts task's result without throwing: a null, failed or unfinished task yields null, and
 * a failure's exception is logged instead.
 */
package app.doodle.common.bolts;

import android.support.annotation.Nullable;

import bolts.Task;

import timber.log.Timber;

public final class TaskUtils {

    private TaskUtils() { }

    @Nullable public static <T> T getResult(Task<T> task) {
        T result = null;
        if (task != null) {
            // The error is checked first, so a failed task never reaches getResult.
            Exception exception = task.getError();
            if (exception == null) {
                if (task.isCompleted()) {
                    result = task.getResult();
                }
            } else {
                Timber.e(exception);
            }
        }
        return result;
    }

}
