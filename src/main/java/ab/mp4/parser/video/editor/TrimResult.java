package ab.mp4.parser.video.editor;

/**
 * The range a trim really kept, in seconds; it may be wider than asked, because cuts are moved
 * to sync samples.
 */
public final class TrimResult {
    private final long startSecs;
    private final long stopSecs;

    TrimResult(long startSecs, long stopSecs) {
        this.startSecs = startSecs;
        this.stopSecs = stopSecs;
    }

    public long startSecs() {
        return startSecs;
    }

    public long stopSecs() {
        return stopSecs;
    }
}
