package com.tools.screenshot.domainmodel;

import ab.utils.Function;

import android.content.Context;
import android.net.Uri;

import java.io.File;

final class FileToVideoFunction implements Function {
    final Context context;

    final VideoLoader loader;

    FileToVideoFunction(VideoLoader videoLoader, Context context) {
        super();
        loader = videoLoader;
        this.context = context;
    }

    @Override
    public final Object apply(Object file) {
        // The argument must be a File or this throws ClassCastException. The result is null when
        // the file cannot be loaded.
        return loader.loadVideo(Uri.fromFile((File) file));
    }
}
