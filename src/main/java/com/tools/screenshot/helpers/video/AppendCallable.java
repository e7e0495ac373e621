/*
 * Merges the given video paths into one new file with the mp4 parser editor and returns a Video
 * for it. VideoActionHandler creates it and supplies the editor, file generator and domain model
 * it reads.
 */
package com.tools.screenshot.helpers.video;

import ab.mp4.parser.video.editor.AppendOperationInput;

import android.content.Context;

import java.util.Collection;
import java.util.concurrent.Callable;

final class AppendCallable implements Callable {
    private final VideoActionHandler handler;
    private final Collection inputs;
    private final Context context;

    AppendCallable(VideoActionHandler handler, Collection inputs, Context context) {
        this.handler = handler;
        this.inputs = inputs;
        this.context = context;
    }

    @Override
    public final Object call() {
        String outputFilePath = handler.fileGenerator.generateVideoFile().getAbsolutePath();
        boolean success = handler.mp4ParserEditor.append(
                new AppendOperationInput(inputs, outputFilePath)
        );

        // A failed append returns null, so callers must treat a null result as failure.
        return success ? handler.domainModel.createVideo(context, outputFilePath) : null;
    }
}
