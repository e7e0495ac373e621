package ab.mediaencoder.media;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

import timber.log.Timber;

/**
 * One MediaCodec track of a {@link MediaMuxerWrapper} recording. Between startRecording and the
 * end of stream its own thread feeds the codec (see {@link #loopOnce()}) and drains the encoded
 * samples into the muxer.
 */
public abstract class MediaEncoder implements Runnable {

    /**
     * Told of the errors that stop an encoder; each encoder's own listener adds its events.
     */
    public interface MediaEncoderListener {
        default void onError(Exception e) {
            Timber.e(e);
        }
    }

    static final long TIMEOUT_USEC = 10000;
    private static final int MAX_IDLE_DRAINS = 100;

    final MediaMuxerWrapper muxer;
    final MediaEncoderListener listener;
    MediaCodec mediaCodec;
    /**
     * Set once the end of the input stream has been handed to the codec.
     */
    boolean isEndOfStream;
    private volatile boolean requestStop;
    private int trackIndex;
    /**
     * Whether the last drain got anything from the codec.
     */
    private boolean drained;
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    MediaEncoder(final MediaMuxerWrapper muxer, final MediaEncoderListener listener) {
        this.muxer = muxer;
        this.listener = listener;
        muxer.addEncoder(this);
    }

    /**
     * Creates and starts the codec.
     */
    abstract void prepare() throws IOException;

    void startRecording() {
        requestStop = false;
        isEndOfStream = false;
        trackIndex = -1;
        new Thread(this, getClass().getSimpleName()).start();
    }

    /**
     * The thread ends the input stream, drains what is left and releases the codec.
     */
    void stopRecording() {
        requestStop = true;
    }

    @Override
    public void run() {
        try {
            while (!requestStop) {
                loopOnce();
            }
            // A codec that never puts out the end of stream is given up on after about a second
            // without output.
            int idle = 0;
            boolean ended = false;
            while (!ended && idle < MAX_IDLE_DRAINS) {
                if (!isEndOfStream) {
                    signalEndOfInputStream();
                }
                ended = drain();
                idle = drained ? 0 : idle + 1;
            }
        } catch (Exception e) {
            listener.onError(e);
        } finally {
            release();
            muxer.onEncoderStopped();
        }
    }

    /**
     * One step while recording; an encoder whose input is a Surface only drains.
     */
    void loopOnce() throws Exception {
        drain();
    }

    /**
     * Queues an empty input buffer flagged as the end of stream.
     */
    protected void signalEndOfInputStream() {
        final int index = mediaCodec.dequeueInputBuffer(TIMEOUT_USEC);
        if (index >= 0) {
            mediaCodec.queueInputBuffer(index, 0, 0, System.nanoTime() / 1000,
                    MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            isEndOfStream = true;
        }
    }

    /**
     * Moves at most one output buffer of the codec to the muxer.
     *
     * @return true once the codec put out the end of stream
     */
    final boolean drain() {
        final int index = mediaCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
        drained = index >= 0 || index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED;
        if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            final MediaFormat format = mediaCodec.getOutputFormat();
            trackIndex = muxer.addTrack(format);
            return false;
        }
        if (index < 0) {
            return false;
        }
        final ByteBuffer data = mediaCodec.getOutputBuffer(index);
        // The codec config (SPS/PPS, AAC config) already went to the muxer with the format.
        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0
                && bufferInfo.size > 0 && trackIndex >= 0 && data != null) {
            data.position(bufferInfo.offset);
            data.limit(bufferInfo.offset + bufferInfo.size);
            muxer.writeSampleData(trackIndex, data, bufferInfo);
        }
        mediaCodec.releaseOutputBuffer(index, false);
        return (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
    }

    void release() {
        if (mediaCodec != null) {
            try {
                mediaCodec.stop();
            } catch (IllegalStateException e) {
                Timber.w(e);
            }
            mediaCodec.release();
            mediaCodec = null;
        }
    }
}
