/*
 * Holds an append request: a non-empty collection of input video paths and one output path,
 * checked on construction.
 */
package ab.mp4.parser.video.editor;

import java.util.Collection;

public class AppendOperationInput {
    final Collection<String> inputVideoPaths;
    final String outputVideoPath;

    public AppendOperationInput(
            final Collection<String> inputVideoPaths,
            final String outputVideoPath
    ) {
        // A null or empty collection is rejected, but single paths are not checked; the collection
        // is kept by reference, so later changes by the caller show through.
        Preconditions.checkArgument(
                inputVideoPaths !=null && !inputVideoPaths.isEmpty(),
                "Must provide input video files");

        Preconditions.checkNotNull(
                outputVideoPath,
                "Must provide output video path");

        this.inputVideoPaths = inputVideoPaths;
        this.outputVideoPath = outputVideoPath;
    }

    /**
     * @return inputVideoPaths
     */
    public Collection<String> getInputVideoPaths() {
        return inputVideoPaths;
    }

    /**
     * @return outputVideoPath
     */
    public String getOutputVideoPath() {
        return outputVideoPath;
    }
}
