/*
 * Settings for an audio replacement: input video, input audio and output path, plus flags for
 * replacing the original audio and looping the new one. The constructor is private, so instances
 * come only from the nested Builder. The Builder checks the paths at once and lets the flags be
 * changed before build.
 */
package ab.mp4.parser.video.editor;

public class ReplaceAudioOperationInput {
    final String inputVideo;
    final String inputAudio;
    final String outputVideo;
    /**
     * Both flags default to true in the constructor and change only through the Builder.
     */
    boolean replaceOriginal;
    boolean loopAudio;

    private ReplaceAudioOperationInput(final String inputVideo,
                                       final String inputAudio,
                                       final String outputVideo) {
        replaceOriginal = true;
        loopAudio = true;

        // Null paths are rejected here, so a Builder cannot be created with a missing path; empty
        // strings still pass.
        Preconditions.checkNotNull(
                inputVideo,
                "Must provide a video file");

        Preconditions.checkNotNull(
                inputAudio,
                "Must provide a audio file");

        Preconditions.checkNotNull(
                outputVideo,
                "Must provide a output file");

        this.inputVideo = inputVideo;
        this.inputAudio = inputAudio;
        this.outputVideo = outputVideo;
    }

    /**
     *
     * @return outputVideo
     */
    public String getOutputVideoPath() {
        return outputVideo;
    }

    @Override
    public String toString() {
        return "inputVideo=" + inputVideo
                +"inputAudio=" + inputAudio
                +"replaceOriginal=" + replaceOriginal
                +"loopAudio=" + loopAudio
                +"outputVideo=" + outputVideo;
    }

    public static class Builder {
        private final ReplaceAudioOperationInput operation;

        public Builder(String inputVideo,
                       String inputAudio,
                       String outputVideo) {
            operation = new ReplaceAudioOperationInput(inputVideo, inputAudio, outputVideo);
        }

        /**
         * Returns the same instance each time, so flag calls made after build still change an
         * object already handed out.
         */
        public ReplaceAudioOperationInput build() {
            return operation;
        }

        /**
         * Set to true to loop audio
         *
         * @param loopAudio
         * @return this builder
         */
        public Builder loopAudio(boolean loopAudio) {
            operation.loopAudio = loopAudio;
            return this;
        }

        /**
         * Set to true to replace the original audio
         *
         * @param replaceOriginal
         * @return this builder
         */
        public Builder replaceOriginalAudio(boolean replaceOriginal) {
            operation.replaceOriginal = replaceOriginal;
            return this;
        }
    }
}
