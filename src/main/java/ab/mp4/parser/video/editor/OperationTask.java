package ab.mp4.parser.video.editor;

/**
 * One editing operation as run by {@link OperationRunner}: run sets the result, or the runner
 * sets the error that run threw.
 */
abstract class OperationTask<O> {
    O result;
    private Throwable error;

    abstract void run() throws Exception;

    final void setError(Throwable error) {
        this.error = error;
    }

    final Output<O> getOutput() {
        return new Output<>(error == null ? result : null, error);
    }
}
