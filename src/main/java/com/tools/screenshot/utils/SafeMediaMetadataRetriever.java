package com.tools.screenshot.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.annotation.Nullable;

import java.io.File;

import timber.log.Timber;

/**
 * Reads a video's metadata and frames through MediaMetadataRetriever. Values the video lacks, or
 * that the retriever fails on, come back as 0 (or a null frame) instead of an exception.
 */
public final class SafeMediaMetadataRetriever {
    private final MediaMetadataRetriever retriever;

    private SafeMediaMetadataRetriever(MediaMetadataRetriever retriever) {
        this.retriever = retriever;
    }

    /** Duration in milliseconds. */
    public long getDuration() {
        return parseLong(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    public int getHeight() {
        return (int) parseLong(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    }

    public int getWidth() {
        return (int) parseLong(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
    }

    /** A representative frame of the video, or null when none can be decoded. */
    @Nullable
    public Bitmap getFrameAtTime() {
        try {
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            Timber.e(e, "failed to get frame");
            return null;
        }
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception e) {
            Timber.e(e, "failed to release retriever");
        }
    }

    private long parseLong(int key) {
        String value;
        try {
            value = retriever.extractMetadata(key);
        } catch (RuntimeException e) {
            Timber.e(e, "failed to read metadata key=%d", key);
            return 0;
        }
        if (value == null) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            Timber.e(e, "bad metadata value=%s for key=%d", value, key);
            return 0;
        }
    }

    /**
     * Opens retrievers; each one must be released by its user.
     */
    public static final class Factory {
        private final Context context;

        public Factory(Context context) {
            this.context = context.getApplicationContext();
        }

        /** Null when the file does not exist or cannot be read as media. */
        @Nullable
        public SafeMediaMetadataRetriever create(File file) {
            if (file == null || !file.isFile()) {
                Timber.e("no video file at %s", file);
                return null;
            }
            return create(Uri.fromFile(file));
        }

        /** Null when the uri cannot be read as media. */
        @Nullable
        public SafeMediaMetadataRetriever create(Uri uri) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, uri);
            } catch (RuntimeException e) {
                Timber.e(e, "cannot read media at uri=%s", uri);
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
                return null;
            }
            return new SafeMediaMetadataRetriever(retriever);
        }
    }
}
