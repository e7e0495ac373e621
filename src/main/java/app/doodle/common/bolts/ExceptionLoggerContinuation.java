package app.doodle.common.bolts;

import bolts.Continuation;
import bolts.Task;

import timber.log.Timber;

/**
 * Ends a task chain by logging the error of a faulted task.
 */
public class ExceptionLoggerContinuation<T> implements Continuation<T, Void> {

    @Override
    public Void then(Task<T> task) {
        if (task.isFaulted()) {
            Timber.e(task.getError());
        }
        return null;
    }
}
