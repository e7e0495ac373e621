/*
 * Small static helpers for bolts tasks: running a Callable on the UI thread and reading a task's
 * result without throwing.
 */
package ab.utils;

import android.support.annotation.Nullable;

import bolts.Task;

import java.util.concurrent.Callable;

import timber.log.Timber;

public final class TaskUtils {
  private TaskUtils() {
  }

  public static <T> Task<T> callOnUi(Callable<T> callable) {
    return Task.call(callable, Task.UI_THREAD_EXECUTOR);
  }

  /**
   * Returns null for a null task, for a task that is not yet completed, and for a failed task
   * after logging its error; otherwise it returns the task's result.
   */
  @Nullable
  public static <T> T getResult(Task<T> task) {
    T result = null;
    if (task != null) {
      Exception e = task.getError();
      if (e == null) {
        if (task.isCompleted()) {
          result = task.getResult();
        }
      } else {
        Timber.e(e);
      }
    }
    return result;
  }
}
