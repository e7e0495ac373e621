/*
 * Deletes the video at a Uri through the handler's domain model on whatever thread runs it, and
 * returns the domain model's result unchanged.
 */
package com.tools.screenshot.helpers.video;

import android.net.Uri;

import java.util.concurrent.Callable;

final class DeleteUriCallable implements Callable {
    private final VideoActionHandler handler;
    private final Uri uri;

    DeleteUriCallable(VideoActionHandler handler, Uri uri) {
        this.handler = handler;
        this.uri = uri;
    }

    @Override
    public final Object call() {
        return handler.domainModel.deleteVideo(uri);
    }
}
