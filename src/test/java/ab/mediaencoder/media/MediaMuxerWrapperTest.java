/*
 * Drives pauseRecording, resumeRecording and stopRecording on a MediaMuxerWrapper, then checks
 * presentationTimeUs on timestamps taken around each pause. A timestamp inside a pause maps to -1,
 * one before the first pause is unchanged, and later ones are shifted back by the total paused
 * time.
 */
package ab.mediaencoder.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The timestamp rule of pause and resume, on the encoders' clock (System.nanoTime in µs); no
 * codec or muxer runs.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaMuxerWrapperTest {

    private static long nowUs() {
        return System.nanoTime() / 1000;
    }

    @Test
    public void pausedTimeIsDroppedAndCutFromLaterSamples() throws Exception {
        MediaMuxerWrapper wrapper = new MediaMuxerWrapper("unused.mp4");
        long before = nowUs();

        long pause1 = nowUs();
        wrapper.pauseRecording();
        Thread.sleep(50);
        long during1 = nowUs();
        Thread.sleep(50);
        wrapper.resumeRecording();
        long resumed1 = nowUs();

        // Adding 10 µs keeps this sample clearly after the resume.
        long between = nowUs() + 10;
        Thread.sleep(20);
        long pause2 = nowUs();
        wrapper.pauseRecording();
        Thread.sleep(30);
        long during2 = nowUs();
        // Stopping while paused ends the pause.
        wrapper.stopRecording();
        long resumed2 = nowUs();
        long after = resumed2 + 1_000_000;

        assertEquals(before, wrapper.presentationTimeUs(before));
        assertEquals(-1, wrapper.presentationTimeUs(during1));
        assertEquals(-1, wrapper.presentationTimeUs(during2));

        long firstPause = between - wrapper.presentationTimeUs(between);
        // The first pause spans both 50 ms sleeps, so at least 100 000 µs is cut, and no more than
        // the gap measured around the pause.
        assertTrue(firstPause >= 100_000 && firstPause <= resumed1 - pause1);

        long bothPauses = after - wrapper.presentationTimeUs(after);
        // The second pause, ended by stopRecording, adds at least its 30 ms sleep on top of the
        // first.
        assertTrue(bothPauses - firstPause >= 30_000
                && bothPauses - firstPause <= resumed2 - pause2);
        // Later samples keep their order and spacing.
        assertEquals(1000, wrapper.presentationTimeUs(after + 1000)
                - wrapper.presentationTimeUs(after));
    }
}
