package ab.mp4.parser.video.editor;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * {@link VideoEditor} on the platform's MediaExtractor and MediaMuxer (API 18+): samples are
 * copied, never re-encoded, so a trim starts at the key frame at or before the start.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class MediaMuxerVideoEditor implements VideoEditor {

    private static final int DEFAULT_BUFFER_SIZE = 1024 * 1024;

    @Override
    public Output<Boolean> append(final AppendOperationInput input) {
        return OperationRunner.execute(new OperationTask<Boolean>() {
            @Override
            void run() throws Exception {
                final MediaMuxer muxer = new MediaMuxer(input.outputVideoPath,
                        MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                try {
                    // The muxer gets the audio and video tracks of the first input; each later
                    // input is written to them, shifted by the length of those before it.
                    int videoTrack = -1;
                    int audioTrack = -1;
                    long offsetUs = 0;
                    boolean first = true;
                    for (String path : input.inputVideoPaths) {
                        final MediaExtractor extractor = new MediaExtractor();
                        try {
                            extractor.setDataSource(path);
                            final int[] trackMap = new int[extractor.getTrackCount()];
                            int bufferSize = DEFAULT_BUFFER_SIZE;
                            for (int i = 0; i < trackMap.length; i++) {
                                final MediaFormat format = extractor.getTrackFormat(i);
                                final String mime = format.getString(MediaFormat.KEY_MIME);
                                trackMap[i] = -1;
                                if (mime.startsWith("video/")) {
                                    if (first && videoTrack < 0) {
                                        videoTrack = muxer.addTrack(format);
                                    }
                                    trackMap[i] = videoTrack;
                                } else if (mime.startsWith("audio/")) {
                                    if (first && audioTrack < 0) {
                                        audioTrack = muxer.addTrack(format);
                                    }
                                    trackMap[i] = audioTrack;
                                }
                                if (trackMap[i] >= 0) {
                                    extractor.selectTrack(i);
                                    bufferSize = Math.max(bufferSize, maxInputSize(format));
                                }
                            }
                            if (first) {
                                first = false;
                                Preconditions.checkArgument(videoTrack >= 0 || audioTrack >= 0,
                                        "No audio or video track in %s", path);
                                muxer.setOrientationHint(rotation(path));
                                muxer.start();
                            }
                            final long lastUs = copySamples(extractor, muxer, trackMap, bufferSize,
                                    offsetUs, Long.MAX_VALUE);
                            offsetUs = Math.max(offsetUs + durationUs(extractor), lastUs + 1);
                        } finally {
                            extractor.release();
                        }
                    }
                    muxer.stop();
                    result = Boolean.TRUE;
                } finally {
                    muxer.release();
                }
            }
        });
    }

    @Override
    public Output<TrimResult> trim(final TrimOperationInput input) {
        return OperationRunner.execute(new OperationTask<TrimResult>() {
            @Override
            void run() throws Exception {
                final MediaExtractor extractor = new MediaExtractor();
                final MediaMuxer muxer = new MediaMuxer(input.outputVideo,
                        MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                try {
                    extractor.setDataSource(input.inputVideo);
                    final int[] trackMap = new int[extractor.getTrackCount()];
                    int bufferSize = DEFAULT_BUFFER_SIZE;
                    boolean any = false;
                    for (int i = 0; i < trackMap.length; i++) {
                        final MediaFormat format = extractor.getTrackFormat(i);
                        final String mime = format.getString(MediaFormat.KEY_MIME);
                        trackMap[i] = -1;
                        if (mime.startsWith("video/") || mime.startsWith("audio/")) {
                            extractor.selectTrack(i);
                            trackMap[i] = muxer.addTrack(format);
                            bufferSize = Math.max(bufferSize, maxInputSize(format));
                            any = true;
                        }
                    }
                    Preconditions.checkArgument(any, "No audio or video track in %s",
                            input.inputVideo);
                    muxer.setOrientationHint(rotation(input.inputVideo));
                    final long startUs = input.startSecs * 1000000L;
                    final long stopUs = input.stopSecs * 1000000L;
                    extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                    final long firstUs = extractor.getSampleTime();
                    Preconditions.checkArgument(firstUs >= 0, "startSecs=%d is past the end",
                            input.startSecs);
                    muxer.start();
                    final long lastUs = copySamples(extractor, muxer, trackMap, bufferSize, 0,
                            stopUs);
                    muxer.stop();
                    result = new TrimResult(Math.round(firstUs / 1e6), Math.round(lastUs / 1e6));
                } finally {
                    muxer.release();
                    extractor.release();
                }
            }
        });
    }

    /**
     * Writes the selected tracks' samples from the extractor's position up to stopUs, shifted by
     * offsetUs. Returns the last written (shifted) presentation time.
     */
    static long copySamples(MediaExtractor extractor, MediaMuxer muxer, int[] trackMap,
                            int bufferSize, long offsetUs, long stopUs) {
        final ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
        final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        long lastUs = offsetUs;
        while (true) {
            final int size = extractor.readSampleData(buffer, 0);
            final long timeUs = extractor.getSampleTime();
            if (size < 0 || timeUs > stopUs) {
                break;
            }
            final int track = trackMap[extractor.getSampleTrackIndex()];
            if (track >= 0) {
                final int flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                        ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                info.set(0, size, timeUs + offsetUs, flags);
                muxer.writeSampleData(track, buffer, info);
                lastUs = Math.max(lastUs, timeUs + offsetUs);
            }
            extractor.advance();
        }
        return lastUs;
    }

    private static int maxInputSize(MediaFormat format) {
        return format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)
                ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 0;
    }

    /**
     * The longest duration among the extractor's tracks; 0 when none states one.
     */
    private static long durationUs(MediaExtractor extractor) {
        long duration = 0;
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            final MediaFormat format = extractor.getTrackFormat(i);
            if (format.containsKey(MediaFormat.KEY_DURATION)) {
                duration = Math.max(duration, format.getLong(MediaFormat.KEY_DURATION));
            }
        }
        return duration;
    }

    /**
     * The video's rotation in degrees, so the output plays upright like the input.
     */
    private static int rotation(String path) throws IOException {
        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            final String rotation = retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            return TextUtils.isEmpty(rotation) ? 0 : Integer.parseInt(rotation);
        } finally {
            retriever.release();
        }
    }
}
