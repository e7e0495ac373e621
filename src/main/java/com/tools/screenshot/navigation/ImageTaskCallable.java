/*
 * Resolves one Uri to an Image through the DomainModel held by ExtrasGetter. getMergeableImage
 * runs it in a bolts background Task, so call() executes off the main thread.
 */
package com.tools.screenshot.navigation;

import android.net.Uri;

import com.tools.screenshot.domainmodel.Image;

import java.util.concurrent.Callable;

final class ImageTaskCallable implements Callable<Image> {

    private final ExtrasGetter extrasGetter;
    private final Uri uri;

    @Override
    public Image call() {
        return extrasGetter.domainModel.getImage(uri);
    }

    ImageTaskCallable(ExtrasGetter extrasGetter, Uri uri) {
        this.extrasGetter = extrasGetter;
        this.uri = uri;
    }
}
