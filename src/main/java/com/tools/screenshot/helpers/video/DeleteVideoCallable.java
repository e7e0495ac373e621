/*
 * Deletes a Video object through the handler's domain model when called.
 * VideoActionHandler.deleteAsync runs it on a background thread and does not keep its result.
 */
package com.tools.screenshot.helpers.video;

import com.tools.screenshot.domainmodel.Video;

import java.util.concurrent.Callable;

final class DeleteVideoCallable implements Callable {
    private final VideoActionHandler handler;
    private final Video video;

    DeleteVideoCallable(VideoActionHandler handler, Video video) {
        this.handler = handler;
        this.video = video;
    }

    @Override
    public final Object call() {
        return handler.domainModel.delete(video);
    }
}
