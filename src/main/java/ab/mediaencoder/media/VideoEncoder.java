/*
 * Base for video encoders that feed a MediaCodec and pass output to a MediaMuxerWrapper through
 * the MediaEncoder parent. It keeps the frame size and picks a color format from the formats the
 * codec lists. It estimates a bitrate from the frame size and ends input by signalling
 * end-of-stream to the codec.
 */
package ab.mediaencoder.media;

import android.media.MediaCodecInfo;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

abstract class VideoEncoder extends MediaEncoder {
    private static final String TAG = VideoEncoder.class.getSimpleName();

    /**
     * Only the surface input format is accepted, so selectColorFormat returns either that format
     * or 0.
     */
    private static int[] COLOR_FORMATS = {
            MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
    };

    final int width;
    final int height;

    VideoEncoder(final MediaMuxerWrapper muxer, final MediaEncoderListener listener, final int width, final int height) {
        super(muxer, listener);
        this.width = width;
        this.height = height;
    }

    static int selectColorFormat(final MediaCodecInfo codecInfo, final String mimeType) {
        int result = 0;
        MediaCodecInfo.CodecCapabilities caps;
        try {
            // Priority is raised only around the capability query, and the finally block sets it
            // to normal even if the query throws.
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            caps = codecInfo.getCapabilitiesForType(mimeType);
        } finally {
            Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
        }
        int colorFormat;
        for (int i = 0; i < caps.colorFormats.length; i++) {
            colorFormat = caps.colorFormats[i];
            if (isRecognizedFormat(colorFormat)) {
                result = colorFormat;
                break;
            }
        }
        // A result of 0 means the codec lists no accepted format; the caller gets 0 back, and the
        // problem is only logged.
        if (result == 0)
            Log.e(TAG, "couldn't find a good color format for " + codecInfo.getName() + " / " + mimeType);
        return result;
    }

    final int calculateBitrate(int iframeInterval) {
        // The value is computed in float, then cast: with iframeInterval 25 at 1280x720,
        // 0.25*25*921600 gives 5,760,000, logged as about 5.49 Mbps.
        final int result = (int) (0.25f * iframeInterval * width * height);
        Log.i(TAG, String.format("bitrate=%5.2f[Mbps]", result / 1024f / 1024f));
        return result;
    }

    private static boolean isRecognizedFormat(final int colorFormat) {
        final int n = COLOR_FORMATS != null ? COLOR_FORMATS.length : 0;
        for (int i = 0; i < n; i++) {
            if (COLOR_FORMATS[i] == colorFormat) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void signalEndOfInputStream() {
        try {
            mediaCodec.signalEndOfInputStream();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            listener.onError(e);
        }
        // Set even when the codec call failed, so the encoder still reaches end of stream after an
        // error is reported to the listener.
        isEndOfStream = true;
    }
}
