/*
 * Moves the from Video to the to Video through the domain model and returns null to fit the Void
 * task that renameAsync builds. An IOException from the move becomes that task's error.
 */
package com.tools.screenshot.helpers.video;

import com.tools.screenshot.domainmodel.Video;

import java.io.IOException;
import java.util.concurrent.Callable;

final class RenameCallable implements Callable {
    private final VideoActionHandler handler;
    private final Video from;
    private final Video to;

    RenameCallable(VideoActionHandler handler, Video from, Video to) {
        this.handler = handler;
        this.from = from;
        this.to = to;
    }

    @Override
    public final Object call() throws IOException {
        handler.domainModel.move(from, to);
        return null;
    }

}
