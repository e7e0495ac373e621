/*
 * Trim request, checked on construction: an input video, start and stop times in whole seconds,
 * and an output path.
 */
package ab.mp4.parser.video.editor;

public class TrimOperationInput {
    final String inputVideo;
    final long startSecs;
    final long stopSecs;
    final String outputVideo;

    public TrimOperationInput(
            final String inputVideo,
            final long startSecs,
            final long stopSecs,
            final String outputVideo) {

        Preconditions.checkNotNull(
                inputVideo,
                "Must provide input video");

        // Both times must be positive and start must come strictly before stop: (0, 10) fails here
        // because a start of zero is rejected, and (5, 3) fails the ordering check.
        Preconditions.checkArgument(
                startSecs > 0,
                String.format("startSecs=%d must be > 0", startSecs));

        Preconditions.checkArgument(
                stopSecs > 0,
                String.format("stopSecs=%d must be > 0", stopSecs));

        // Unlike the checks above, this one passes the message template and its values separately
        // to Preconditions.
        Preconditions.checkArgument(
                startSecs < stopSecs,
                "startSecs=%d must be < stopSecs=%d",
                startSecs,
                stopSecs);

        Preconditions.checkNotNull(
                outputVideo,
                "Must provide output video path");

        this.inputVideo = inputVideo;
        this.startSecs = startSecs;
        this.stopSecs = stopSecs;
        this.outputVideo = outputVideo;
    }

    @Override
    public String toString() {
        return "inputVideo=" + inputVideo
                +" startSecs=" + startSecs
                +" stopSecs=" + stopSecs
                +" outputVideo=" + outputVideo;
    }
}
