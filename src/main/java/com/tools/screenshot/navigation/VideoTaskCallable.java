/*
 * Resolves one Uri to a Video through the DomainModel held by ExtrasGetter. getVideoForAddingMusic
 * runs it in a bolts background Task with the application Context, so call() executes off the main
 * thread.
 */
package com.tools.screenshot.navigation;

import android.content.Context;
import android.net.Uri;

import com.tools.screenshot.domainmodel.Video;

import java.util.concurrent.Callable;

final class VideoTaskCallable implements Callable<Video> {

    private final ExtrasGetter extrasGetter;
    private final Context context;
    private final Uri uri;

    @Override
    public Video call() {
        return extrasGetter.domainModel.getVideo(context, uri);
    }

    VideoTaskCallable(ExtrasGetter extrasGetter, Context context, Uri uri) {
        this.extrasGetter = extrasGetter;
        this.context = context;
        this.uri = uri;
    }
}
