package ab.mp4.parser.video.editor;

/**
 * Outcome of an editing operation: its result, or the error that stopped it.
 */
public final class Output<O> {
    private final O result;
    private final Throwable error;

    Output(O result, Throwable error) {
        this.result = result;
        this.error = error;
    }

    /**
     * @return the error, or null when the operation succeeded
     */
    public Throwable error() {
        return error;
    }

    /**
     * @return the result; null when the operation failed
     */
    public O getResult() {
        return result;
    }
}
