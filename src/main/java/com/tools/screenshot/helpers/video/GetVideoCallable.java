/*
 * Looks up the Video for a Uri through the handler's domain model, using the application context
 * it is given. VideoActionHandler.getVideo runs it in the background as a Task.
 */
package com.tools.screenshot.helpers.video;

import android.content.Context;
import android.net.Uri;

import java.util.concurrent.Callable;

final class GetVideoCallable implements Callable {
    private final VideoActionHandler handler;
    private final Context context;
    private final Uri uri;

    GetVideoCallable(VideoActionHandler handler, Context context, Uri uri) {
        this.handler = handler;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Object call() {
        return handler.domainModel.getVideo(context, uri);
    }
}
