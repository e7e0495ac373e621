/*
 * Cuts the span from startSecs to stopSecs out of a video into a new file beside the original,
 * then returns a Video for that file or null. On Jelly Bean MR2 or newer it tries the media muxer
 * editor first. It falls back to the mp4 parser editor when that attempt fails or the platform is
 * older, and both editors get the same input.
 */
package com.tools.screenshot.helpers.video;

import ab.mp4.parser.video.editor.TrimOperationInput;
import ab.utils.VersionUtils;

import android.content.Context;

import com.tools.screenshot.domainmodel.Video;

import java.io.File;
import java.util.concurrent.Callable;

import timber.log.Timber;

final class TrimCallable implements Callable {
    @Override
    public final Object call() {
        // The output goes into the input file's own directory under a fresh name from the file
        // generator, so the source file stays in place.
        File parentDir = video.getFile().getParentFile();
        String newName = handler.fileGenerator.newVideoName();
        String newFile = new File(parentDir, newName).getAbsolutePath();
        String inputFilePath = video.getFile().getAbsolutePath();
        TrimOperationInput trimOperationInput = new TrimOperationInput(inputFilePath, startSecs, stopSecs, newFile);
        boolean success = false;
        if (VersionUtils.isJellyBeanMr2OrAbove()) {
            success = handler.muxerEditor.trim(trimOperationInput);

            if (success) {
                Timber.d("media muxer trimmed successfully for input=%s", trimOperationInput);
            } else {
                Timber.e("media muxer trimming failed for input=%s", trimOperationInput);
            }
        } else {
            Timber.d("It's not jelly bean mr2 or above, trimming video with mp4 parser library");
        }

        // success is still false here on older platforms and also after a failed muxer attempt, so
        // either case ends with the mp4 parser.
        if (!success) {
            success = handler.mp4ParserEditor.trim(trimOperationInput);

            if (success) {
                Timber.d("mp4 parser trimmed input=%s", trimOperationInput);
            } else {
                Timber.e("mp4 parser trimming failed for input=%s", trimOperationInput);
            }
        }

        return success ? handler.domainModel.createVideo(context, newFile) : null;
    }

    TrimCallable(VideoActionHandler handler, Video video, long startSecs, long stopSecs, Context context) {
        this.handler = handler;
        this.video = video;
        this.startSecs = startSecs;
        this.stopSecs = stopSecs;
        this.context = context;
    }

    private final VideoActionHandler handler;
    private final Video video;
    private final long startSecs;
    private final long stopSecs;
    private final Context context;

}
