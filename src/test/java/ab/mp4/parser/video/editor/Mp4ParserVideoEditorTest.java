/*
 * Builds a synthetic MP4 with known sample timing, runs Mp4ParserVideoEditor's trim and append on
 * it, and reads the output back to check sample counts, kept payloads, sync samples and durations.
 * Every input is written fresh into a temporary folder, and one trim output is reused as an append
 * input. Failures are expected inside the returned Output, not as exceptions.
 */
package ab.mp4.parser.video.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.sampleentry.AudioSampleEntry;
import com.coremedia.iso.boxes.sampleentry.VisualSampleEntry;
import com.googlecode.mp4parser.authoring.AbstractTrack;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Sample;
import com.googlecode.mp4parser.authoring.SampleImpl;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.TrackMetaData;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The input MP4 is written by the test with isoparser: a 10 s video track at 25 fps with a sync
 * sample every 2 s, and an AAC-timed audio track. Sample payloads are their own index (no real
 * codec data), so the kept samples can be told apart.
 */
public class Mp4ParserVideoEditorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A track of generated samples, each holding its index. */
    private static final class GeneratedTrack extends AbstractTrack {
        private final String handler;
        private final long[] durations;
        private final long[] syncSamples;
        private final TrackMetaData metaData = new TrackMetaData();
        private final SampleDescriptionBox stsd = new SampleDescriptionBox();
        private final List<Sample> samples = new ArrayList<>();

        public GeneratedTrack(String handler, long timescale, long sampleDuration, int count,
                              int syncEvery) {
            super(handler);
            this.handler = handler;
            metaData.setTimescale(timescale);
            durations = new long[count];
            // Every sample has the same duration, so sample i starts at i × sampleDuration ticks.
            Arrays.fill(durations, sampleDuration);
            for (int i = 0; i < count; i++) {
                // The absolute putInt leaves the position at 0, so the whole four-byte index is
                // the sample's content.
                samples.add(new SampleImpl(ByteBuffer.allocate(4).putInt(0, i)));
            }
            if ("vide".equals(handler)) {
                VisualSampleEntry entry = new VisualSampleEntry("avc1");
                entry.setWidth(320);
                entry.setHeight(240);
                stsd.addBox(entry);
                metaData.setWidth(320);
                metaData.setHeight(240);
                // Rounded-up division: 250 samples with a sync sample every 50 give (250 + 49) /
                // 50 = 5 entries.
                syncSamples = new long[(count + syncEvery - 1) / syncEvery];
                for (int i = 0; i < syncSamples.length; i++) {
                    // Sync sample numbers are 1-based, as in the MP4 sync table: 1, 51, 101, 151
                    // and 201, which fall at 0, 2, 4, 6 and 8 s at 25 fps.
                    syncSamples[i] = 1L + (long) i * syncEvery;
                }
            } else {
                AudioSampleEntry entry = new AudioSampleEntry("mp4a");
                entry.setChannelCount(1);
                entry.setSampleRate(timescale);
                entry.setSampleSize(16);
                stsd.addBox(entry);
                // Audio gets no sync table, which in MP4 means every sample is a sync sample.
                // syncEvery is not read on this branch, so the 0 passed for audio is never divided
                // by.
                syncSamples = null;
            }
        }

        @Override public SampleDescriptionBox getSampleDescriptionBox() { return stsd; }
        @Override public long[] getSampleDurations() { return durations; }
        @Override public long[] getSyncSamples() { return syncSamples; }
        @Override public TrackMetaData getTrackMetaData() { return metaData; }
        @Override public String getHandler() { return handler; }
        @Override public List<Sample> getSamples() { return samples; }
        @Override public void close() { }
    }

    /** Writes the input movie described above (also used by the video job tests). */
    public static void writeTenSecondMp4(String path) throws Exception {
        Movie movie = new Movie();
        // 1000 ticks per sample at 25000 ticks per second is 25 fps. Its 250 samples last 10 s,
        // with a sync sample every 50 (2 s).
        movie.addTrack(new GeneratedTrack("vide", 25000, 1000, 250, 50));
        // 1024 ticks per sample at 44100 Hz; 431 samples give 441 344 ticks, just over 10 s.
        movie.addTrack(new GeneratedTrack("soun", 44100, 1024, 431, 0));
        MovieWriter.writeMovie(movie, path);
    }

    private String writeInput() throws Exception {
        String path = folder.newFile("in.mp4").getAbsolutePath();
        writeTenSecondMp4(path);
        return path;
    }

    private static Track track(Movie movie, String handler) {
        for (Track track : movie.getTracks()) {
            if (handler.equals(track.getHandler())) {
                return track;
            }
        }
        throw new AssertionError("no " + handler + " track");
    }

    private static int payload(Track track, int sample) {
        // Reads back the index stored at offset 0, which tells which input sample this was.
        return track.getSamples().get(sample).asByteBuffer().getInt(0);
    }

    private static double seconds(Track track) {
        long ticks = 0;
        for (long duration : track.getSampleDurations()) {
            ticks += duration;
        }
        // Sums the sample durations and divides by the timescale, e.g. 100 × 1000 / 25000 = 4.0 s.
        return ticks / (double) track.getTrackMetaData().getTimescale();
    }

    @Test
    public void trimCutsAtTheSyncSamplesAroundTheRange() throws Exception {
        String in = writeInput();
        String out = new File(folder.getRoot(), "trimmed.mp4").getAbsolutePath();

        Output<TrimResult> output = new Mp4ParserVideoEditor()
                .trim(new TrimOperationInput(in, 3, 5, out));

        assertNull(output.error());
        // The requested 3 to 5 s widens to the sync samples at or before 3 s (2 s) and at or after
        // 5 s (6 s).
        assertEquals(2, output.getResult().startSecs());
        assertEquals(6, output.getResult().stopSecs());
        Movie trimmed = MovieCreator.build(out);
        Track video = track(trimmed, "vide");
        // Video samples 50 to 149 cover 2 s up to 6 s, which is 100 samples.
        assertEquals(100, video.getSamples().size());
        assertEquals(50, payload(video, 0));
        assertEquals(149, payload(video, 99));
        // The kept sync samples 51 and 101 are renumbered from the start of the output.
        assertArrayEquals(new long[]{1, 51}, video.getSyncSamples());
        Track audio = track(trimmed, "soun");
        // Audio samples that start in [2 s, 6 s): 87 .. 258.
        assertEquals(87, payload(audio, 0));
        // 258 − 87 + 1 = 172, with sample i starting at i × 1024 / 44100 s.
        assertEquals(172, audio.getSamples().size());
        assertEquals(4.0, seconds(video), 1e-9);
    }

    @Test
    public void errorsComeBackInTheOutput() throws Exception {
        String missing = new File(folder.getRoot(), "missing.mp4").getAbsolutePath();
        String out = new File(folder.getRoot(), "none.mp4").getAbsolutePath();

        Output<TrimResult> trim = new Mp4ParserVideoEditor()
                .trim(new TrimOperationInput(missing, 1, 2, out));
        // Only the second input is missing, so append must fail even after reading a valid first
        // input.
        Output<Boolean> append = new Mp4ParserVideoEditor()
                .append(new AppendOperationInput(Arrays.asList(writeInput(), missing), out));

        assertNotNull(trim.error());
        assertNull(trim.getResult());
        assertNotNull(append.error());
        assertNull(append.getResult());
    }

    @Test
    public void appendPlaysTheInputsOneAfterAnother() throws Exception {
        String first = writeInput();
        String second = new File(folder.getRoot(), "part.mp4").getAbsolutePath();
        // The second input is the 4 s trim of the first, made the same way as in the trim test.
        assertNull(new Mp4ParserVideoEditor()
                .trim(new TrimOperationInput(first, 3, 5, second)).error());
        String out = new File(folder.getRoot(), "joined.mp4").getAbsolutePath();

        Output<Boolean> output = new Mp4ParserVideoEditor()
                .append(new AppendOperationInput(Arrays.asList(first, second), out));

        assertNull(output.error());
        assertTrue(output.getResult());
        Movie joined = MovieCreator.build(out);
        Track video = track(joined, "vide");
        // 250 samples from the full input are followed by 100 from the trimmed one.
        assertEquals(350, video.getSamples().size());
        // At the join, the first input's last sample (index 249) is followed by the trim's first
        // sample, index 50.
        assertEquals(249, payload(video, 249));
        assertEquals(50, payload(video, 250));
        // 10 s plus 4 s; the audio likewise carries all 431 samples plus the trim's 172.
        assertEquals(14.0, seconds(video), 1e-9);
        assertEquals(431 + 172, track(joined, "soun").getSamples().size());
    }
}
