package ab.mediaencoder.media;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Writes the tracks of its encoders (screen video, optional audio) into one MP4 file. The muxer
 * starts once every encoder has added its track. Time spent paused is cut out: samples from a
 * pause are dropped and later ones are moved back by the paused time.
 */
public class MediaMuxerWrapper {

    private final String outputPath;
    private final List<MediaEncoder> encoders = new ArrayList<>();
    private MediaMuxer mediaMuxer;
    private int addedTracks;
    private int stoppedEncoders;
    private boolean isStarted;
    /**
     * Pauses as [start, end] pairs in µs of the encoders' clock (System.nanoTime / 1000).
     */
    private final List<long[]> pauses = new ArrayList<>();

    public MediaMuxerWrapper(String outputPath) {
        this.outputPath = outputPath;
    }

    synchronized void addEncoder(MediaEncoder encoder) {
        encoders.add(encoder);
    }

    /**
     * Opens the output file and prepares every encoder; if one fails, all are released.
     */
    public synchronized void prepare() throws IOException {
        mediaMuxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        addedTracks = 0;
        stoppedEncoders = 0;
        isStarted = false;
        pauses.clear();
        try {
            for (MediaEncoder encoder : encoders) {
                encoder.prepare();
            }
        } catch (IOException | RuntimeException e) {
            // Frees the codecs and surfaces prepared so far, and the opened file.
            for (MediaEncoder encoder : encoders) {
                encoder.release();
            }
            mediaMuxer.release();
            mediaMuxer = null;
            throw e;
        }
    }

    public synchronized void startRecording() {
        for (MediaEncoder encoder : encoders) {
            encoder.startRecording();
        }
    }

    /**
     * The file is complete once every encoder has drained its end of stream.
     */
    public synchronized void stopRecording() {
        if (isPaused()) {
            resumeRecording();
        }
        for (MediaEncoder encoder : encoders) {
            encoder.stopRecording();
        }
    }

    public synchronized void pauseRecording() {
        if (!isPaused()) {
            pauses.add(new long[]{nowUs(), Long.MAX_VALUE});
        }
    }

    public synchronized void resumeRecording() {
        if (isPaused()) {
            pauses.get(pauses.size() - 1)[1] = nowUs();
        }
    }

    private boolean isPaused() {
        return !pauses.isEmpty() && pauses.get(pauses.size() - 1)[1] == Long.MAX_VALUE;
    }

    /**
     * The time at which a sample taken at timeUs is written: timeUs less every pause that ended
     * before it; -1 when it was taken while paused.
     */
    synchronized long presentationTimeUs(long timeUs) {
        long pausedUs = 0;
        for (long[] pause : pauses) {
            if (timeUs >= pause[0] && timeUs < pause[1]) {
                return -1;
            }
            if (timeUs >= pause[1]) {
                pausedUs += pause[1] - pause[0];
            }
        }
        return timeUs - pausedUs;
    }

    /**
     * Starts the muxer when the last encoder has added its track.
     */
    synchronized int addTrack(MediaFormat format) {
        final int track = mediaMuxer.addTrack(format);
        if (++addedTracks == encoders.size()) {
            mediaMuxer.start();
            isStarted = true;
        }
        return track;
    }

    /**
     * Samples that come before the muxer started, or during a pause, are dropped.
     */
    synchronized void writeSampleData(int track, ByteBuffer data, MediaCodec.BufferInfo info) {
        if (isStarted) {
            final long timeUs = presentationTimeUs(info.presentationTimeUs);
            if (timeUs >= 0) {
                info.presentationTimeUs = timeUs;
                mediaMuxer.writeSampleData(track, data, info);
            }
        }
    }

    /**
     * Stops and releases the muxer when the last encoder has stopped.
     */
    synchronized void onEncoderStopped() {
        if (++stoppedEncoders == encoders.size() && mediaMuxer != null) {
            try {
                if (isStarted) {
                    mediaMuxer.stop();
                }
            } catch (IllegalStateException e) {
                Timber.e(e);
            } finally {
                mediaMuxer.release();
                mediaMuxer = null;
                isStarted = false;
            }
        }
    }

    private static long nowUs() {
        return System.nanoTime() / 1000;
    }
}
