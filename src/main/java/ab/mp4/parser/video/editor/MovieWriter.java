package ab.mp4.parser.video.editor;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;

import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

final class MovieWriter {
    /**
     * Returns true for a track with handler "soun", false for "vide"
     * and null for a missing track or any other handler.
     */
    static Boolean isAudioTrack(Track track) {
        Boolean isAudioTrack = null;
        if (track != null) {
            final String handler = track.getHandler();
            // A track with no handler cannot reach the switch.
            switch (handler) {
                case "soun":
                    isAudioTrack = Boolean.TRUE;
                    break;
                case "vide":
                    isAudioTrack = Boolean.FALSE;
                    break;
                default:
                    break;
            }
        }
        return isAudioTrack;
    }

    /**
     * Writes the movie as MP4 to the given path.
     *
     * @param movie movie to write
     * @param outputMovieFile output file path
     * @throws Exception
     */
    static void writeMovie(final Movie movie, final String outputMovieFile) throws Exception {
        // Opening the stream creates or truncates the file before the build. If the build or write
        // throws, a partial or empty file remains, and both resources are still closed.
        try (FileOutputStream fos = new FileOutputStream(outputMovieFile);
             FileChannel fc = fos.getChannel()
        ) {
            final Container out = new DefaultMp4Builder()
                    .build(movie);
            out.writeContainer(fc);
        }
    }
}
