package ab.mp4.parser.video.editor;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * {@link VideoEditor} on isoparser: samples are copied as they are, never re-encoded, so a trim
 * can cut only at the video's sync (key) samples.
 */
public class Mp4ParserVideoEditor implements VideoEditor {

    @Override
    public Output<Boolean> append(final AppendOperationInput input) {
        return OperationRunner.execute(new OperationTask<Boolean>() {
            @Override
            void run() throws Exception {
                final List<Track> opened = new ArrayList<>();
                try {
                    final List<Track> videoTracks = new ArrayList<>();
                    final List<Track> audioTracks = new ArrayList<>();
                    for (String path : input.inputVideoPaths) {
                        for (Track track : MovieCreator.build(path).getTracks()) {
                            opened.add(track);
                            final Boolean audio = MovieWriter.isAudioTrack(track);
                            if (Boolean.TRUE.equals(audio)) {
                                audioTracks.add(track);
                            } else if (Boolean.FALSE.equals(audio)) {
                                videoTracks.add(track);
                            }
                        }
                    }
                    final Movie movie = new Movie();
                    if (!videoTracks.isEmpty()) {
                        movie.addTrack(new AppendTrack(videoTracks.toArray(new Track[0])));
                    }
                    if (!audioTracks.isEmpty()) {
                        movie.addTrack(new AppendTrack(audioTracks.toArray(new Track[0])));
                    }
                    Preconditions.checkArgument(!movie.getTracks().isEmpty(),
                            "No audio or video track in %s", input.inputVideoPaths);
                    MovieWriter.writeMovie(movie, input.outputVideoPath);
                    result = Boolean.TRUE;
                } finally {
                    close(opened);
                }
            }
        });
    }

    @Override
    public Output<TrimResult> trim(final TrimOperationInput input) {
        return OperationRunner.execute(new OperationTask<TrimResult>() {
            @Override
            void run() throws Exception {
                final List<Track> tracks = MovieCreator.build(input.inputVideo).getTracks();
                try {
                    double start = input.startSecs;
                    double stop = input.stopSecs;
                    // The first track with sync samples (the video) moves both cuts outwards to
                    // its sync samples, so the kept part starts with a key frame.
                    for (Track track : tracks) {
                        final long[] syncSamples = track.getSyncSamples();
                        if (syncSamples != null && syncSamples.length > 0) {
                            final double[] times = sampleTimes(track);
                            start = syncTimeAtOrBefore(times, syncSamples, start);
                            stop = syncTimeAtOrAfter(times, syncSamples, stop);
                            break;
                        }
                    }
                    final Movie movie = new Movie();
                    for (Track track : tracks) {
                        final double[] times = sampleTimes(track);
                        final int from = firstSampleAtOrAfter(times, start);
                        final int to = firstSampleAtOrAfter(times, stop);
                        if (from < to) {
                            movie.addTrack(new CroppedTrack(track, from, to));
                        }
                    }
                    Preconditions.checkArgument(!movie.getTracks().isEmpty(),
                            "Nothing to keep between %s and %s secs", start, stop);
                    MovieWriter.writeMovie(movie, input.outputVideo);
                    result = new TrimResult(Math.round(start), Math.round(stop));
                } finally {
                    close(tracks);
                }
            }
        });
    }

    /**
     * Start time in seconds of each sample, followed by the track's end time.
     */
    static double[] sampleTimes(Track track) {
        final long[] durations = track.getSampleDurations();
        final double timescale = track.getTrackMetaData().getTimescale();
        final double[] times = new double[durations.length + 1];
        long ticks = 0;
        for (int i = 0; i < durations.length; i++) {
            times[i] = ticks / timescale;
            ticks += durations[i];
        }
        times[durations.length] = ticks / timescale;
        return times;
    }

    /**
     * The latest sync sample time not after secs, else the first sync sample's. Sync sample
     * numbers are 1-based.
     */
    static double syncTimeAtOrBefore(double[] times, long[] syncSamples, double secs) {
        double result = times[(int) syncSamples[0] - 1];
        for (long sample : syncSamples) {
            final double time = times[(int) sample - 1];
            if (time <= secs) {
                result = time;
            }
        }
        return result;
    }

    /**
     * The earliest sync sample time not before secs, else the track's end.
     */
    static double syncTimeAtOrAfter(double[] times, long[] syncSamples, double secs) {
        for (long sample : syncSamples) {
            final double time = times[(int) sample - 1];
            if (time >= secs) {
                return time;
            }
        }
        return times[times.length - 1];
    }

    /**
     * Index of the first sample that starts at or after secs; the sample count if none does.
     */
    static int firstSampleAtOrAfter(double[] times, double secs) {
        final int count = times.length - 1;
        for (int i = 0; i < count; i++) {
            if (times[i] >= secs) {
                return i;
            }
        }
        return count;
    }

    private static void close(List<Track> tracks) {
        for (Track track : tracks) {
            try {
                track.close();
            } catch (IOException e) {
                Timber.w(e);
            }
        }
    }
}
