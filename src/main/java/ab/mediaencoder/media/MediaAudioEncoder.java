package ab.mediaencoder.media;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import java.io.IOException;
import java.nio.ByteBuffer;

import timber.log.Timber;

/**
 * AAC encoder of the microphone: its thread reads PCM from an AudioRecord into the codec.
 */
public class MediaAudioEncoder extends MediaEncoder {

    public interface MediaEncoderListener extends MediaEncoder.MediaEncoderListener {
        void onPrepared(MediaAudioEncoder encoder);

        void onStopped(MediaAudioEncoder encoder);
    }

    private static final String MIME_TYPE = MediaFormat.MIMETYPE_AUDIO_AAC;
    private static final int SAMPLE_RATE = 44100;
    private static final int BIT_RATE = 64000;
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private AudioRecord audioRecord;
    private long lastTimeUs;

    public MediaAudioEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener) {
        super(muxer, listener);
    }

    @Override
    void prepare() throws IOException {
        final MediaFormat format = MediaFormat.createAudioFormat(MIME_TYPE, SAMPLE_RATE, 1);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE,
                MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_CHANNEL_MASK, CHANNEL_CONFIG);
        format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        mediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
        mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mediaCodec.start();
        final int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, ENCODING);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL_CONFIG,
                ENCODING, Math.max(bufferSize, 4096) * 2);
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            audioRecord = null;
            mediaCodec.stop();
            mediaCodec.release();
            mediaCodec = null;
            throw new IOException("AudioRecord could not be initialised");
        }
        ((MediaEncoderListener) listener).onPrepared(this);
    }

    @Override
    void startRecording() {
        lastTimeUs = 0;
        audioRecord.startRecording();
        super.startRecording();
    }

    /**
     * Reads one codec input buffer's worth of PCM, stamped with the time of reading, then drains.
     */
    @Override
    void loopOnce() throws Exception {
        final int index = mediaCodec.dequeueInputBuffer(TIMEOUT_USEC);
        if (index >= 0) {
            final ByteBuffer buffer = mediaCodec.getInputBuffer(index);
            buffer.clear();
            final int read = audioRecord.read(buffer, buffer.capacity());
            // The codec needs strictly increasing times on its input.
            lastTimeUs = Math.max(lastTimeUs + 1, System.nanoTime() / 1000);
            mediaCodec.queueInputBuffer(index, 0, Math.max(read, 0), lastTimeUs, 0);
        }
        drain();
    }

    @Override
    void release() {
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (IllegalStateException e) {
                // never started
                Timber.w(e);
            }
            audioRecord.release();
            audioRecord = null;
        }
        super.release();
        ((MediaEncoderListener) listener).onStopped(this);
    }
}
