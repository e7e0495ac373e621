/*
 * Runs a task, stores any Throwable on the task instead of rethrowing it, and returns the task's
 * output either way.
 */
package ab.mp4.parser.video.editor;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

final class OperationRunner {
    static <O> Output<O> execute(final OperationTask<O> task) {
        try {
            task.run();
        } catch (Throwable t) {
            ThrowableExtension.printStackTrace(t);
            task.setError(t);
        }
        return task.getOutput();
    }
}
