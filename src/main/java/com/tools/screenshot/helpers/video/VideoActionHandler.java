/*
 * Gathers the video actions the app offers: appending, trimming, sharing, playing, looking up,
 * deleting and renaming. Append and trim are returned as Callables for the caller to schedule,
 * while lookup, delete and rename start at once on a bolts background thread. The package-level
 * callables reach back into this handler's editors, file generator and domain model, which is why
 * those fields are package-private.
 */
package com.tools.screenshot.helpers.video;

import ab.utils.ActivityUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import bolts.Task;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.editing.video.VideoEditor;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.utils.IntentUtils;
import com.tools.screenshot.videoplayer.VideoPlayerIntentFactory;

import java.util.Collection;
import java.util.concurrent.Callable;

import timber.log.Timber;

public class VideoActionHandler {

    /**
     * Read by the callables in this package: AppendCallable uses only the mp4 parser editor, and
     * TrimCallable tries the muxer editor first.
     */
    final VideoEditor mp4ParserEditor;
    final VideoEditor muxerEditor;
    final FileGenerator fileGenerator;
    final DomainModel domainModel;

    private final VideoPlayerIntentFactory playerIntentFactory;

    public VideoActionHandler(DomainModel domainModel,
                              VideoEditor videoEditorMp4Parser,
                              VideoEditor videoEditorMediaMuxer,
                              FileGenerator fileGenerator,
                              VideoPlayerIntentFactory playerIntentFactory) {
        this.domainModel = domainModel;
        this.mp4ParserEditor = videoEditorMp4Parser;
        this.muxerEditor = videoEditorMediaMuxer;
        this.fileGenerator = fileGenerator;
        this.playerIntentFactory = playerIntentFactory;
    }

    public Callable<Video> appendCallable(Context context, Collection<String> paths) {
        // The application context is passed on so that work which outlives the caller does not
        // hold on to an activity context.
        final Context appContext = context.getApplicationContext();
        return new AppendCallable(this, paths, appContext);
    }

    public Callable<Video> trimCallable(Context context,
                                        Video video,
                                        final long startSecs,
                                        final long stopSecs) {
        final Context appContext = context.getApplicationContext();
        return new TrimCallable(this, video, startSecs, stopSecs, appContext);
    }

    public void share(Context context, Video video) {
        if (context == null || video == null) {
            Timber.e("context or video is null");
            return;
        }

        // The share intent carries a file Uri built from the video's file path rather than a
        // content Uri.
        Uri uri = Uri.fromFile(video.getFile());
        Intent intent = IntentUtils.getShareVideoIntent(context, uri, null);
        ActivityUtils.startSafely(context, intent);
    }

    public void play(Context context, Video video) {
        Intent intent = playerIntentFactory.play(context, video);
        context.startActivity(intent);
    }

    public Task<Video> getVideo(Context context, Uri uri) {
        final Context appContext = context.getApplicationContext();
        Callable<Video> getVideoCallable = new GetVideoCallable(this, appContext, uri);
        Task<Video> getVideoTask = Task.callInBackground(getVideoCallable);
        return getVideoTask;
    }

    /**
     * Fire-and-forget: the Task is dropped, so the caller learns neither the domain model's result
     * nor any error.
     */
    public void deleteAsync(Uri uri) {
        Task.callInBackground(new DeleteUriCallable(this, uri));
    }

    public void deleteAsync(Video video) {
        Task.callInBackground(new DeleteVideoCallable(this, video));
    }

    public Task<Void> renameAsync(Video from, Video to) {
        // The task completes with a null result on success and faults with the IOException if the
        // move throws.
        final Task<Void> renameFileTask = Task.callInBackground(new RenameCallable(this, from, to));
        return renameFileTask;
    }
}
