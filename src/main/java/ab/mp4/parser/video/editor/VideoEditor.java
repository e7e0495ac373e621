package ab.mp4.parser.video.editor;

/**
 * Joins and cuts MP4 videos. Failures come back in the {@link Output}, never thrown.
 */
public interface VideoEditor {
    /**
     * Writes the input videos one after another into the output path.
     */
    Output<Boolean> append(AppendOperationInput input);

    /**
     * Writes the part of the input video between start and stop into the output path.
     */
    Output<TrimResult> trim(TrimOperationInput input);
}
