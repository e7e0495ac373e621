/*
 * Builds Video objects from file or content Uris and keeps the media store in step with deletions.
 * loadVideo turns the Uri into a local File, either directly or through ExternalVideoLoader's DATA
 * path lookup, and then fills in duration and size from a metadata retriever. deleteVideo removes
 * the file and calls rescanPath only on success; rescanPath drops the store row for the path and
 * asks MediaScanner to scan it again.
 */
package com.tools.screenshot.domainmodel;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Nullable;

import com.android.internal.util.Predicate;
import com.tools.screenshot.utils.SafeMediaMetadataRetriever;
import ab.utils.CharSequenceUtils;

import hugo.weaving.DebugLog;

import java.io.File;
import java.util.Locale;

import org.apache.commons.io.FileUtils;

import timber.log.Timber;

final class VideoLoader {

    /**
     * A shared predicate for picking MP4 files out of a listing. The match ignores case, so
     * "/sdcard/Clip.MP4" passes.
     */
    static final VideoFileFilter MP4_FILTER = new VideoFileFilter();

    final MediaScanner scanner;

    final FileHelper uriResolver;

    final ExternalVideoLoader contentLoader;

    private final SafeMediaMetadataRetriever.Factory retrieverFactory;

    VideoLoader(FileHelper uriResolver,
                ExternalVideoLoader contentLoader,
                MediaScanner scanner,
                SafeMediaMetadataRetriever.Factory retrieverFactory) {
        this.uriResolver = uriResolver;
        this.scanner = scanner;
        this.contentLoader = contentLoader;
        this.retrieverFactory = retrieverFactory;
    }

    @Nullable
    @DebugLog
    final Video loadVideo(Uri uri) {
        File videoFile = null;
        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            videoFile = FileHelper.toFile(uri);
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String path = contentLoader.queryPath(uri);
            if (!CharSequenceUtils.isEmpty(path)) {
                videoFile = new File(path);
            }
        }
        Video video = null;
        if (videoFile != null && videoFile.exists()) {
            video = new Video(videoFile);
            SafeMediaMetadataRetriever retriever = retrieverFactory.create(videoFile);
            if (retriever != null) {
                video.setDuration(retriever.getDuration());
                video.setHeight(retriever.getHeight());
                video.setWidth(retriever.getWidth());
                // The retriever is created for each call, so it is released right after the three
                // reads.
                retriever.release();
            }
        }
        return video;
    }

    final boolean deleteVideo(File toDelete) {
        boolean isDeleted = false;
        // deleteQuietly returns false instead of throwing, so a file that could not be deleted
        // leaves the store untouched.
        if (FileUtils.deleteQuietly(toDelete)) {
            rescanPath(toDelete.getAbsolutePath());
            isDeleted = true;
        }
        return isDeleted;
    }

    final void rescanPath(String path) {
        contentLoader.deleteByPath(path);
        if (CharSequenceUtils.isEmpty(path)) {
            Timber.e("path is empty");
        } else {
            scanner.scan(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path);
        }
    }

    static final class VideoFileFilter implements Predicate<File> {
        private VideoFileFilter() {

        }

        @Override
        public final boolean apply(File file) {
            return file.getAbsolutePath().toLowerCase(Locale.ENGLISH).endsWith("mp4");
        }
    }
}
