/*
 * Saves one captured bitmap through the presenter's domain model as a background task and returns
 * the resulting image.
 */
package com.tools.screenshot.browser;

import android.graphics.Bitmap;

import com.tools.screenshot.domainmodel.Image;

import java.io.IOException;
import java.util.concurrent.Callable;

@SuppressWarnings({"Convert2Lambda", "Anonymous2MethodRef"})
final class CaptureCallable implements Callable<Image> {

    private final BrowserActivityPresenter presenter;
    private final Bitmap bitmap;

    CaptureCallable(BrowserActivityPresenter presenter, Bitmap bitmap) {
        this.presenter = presenter;
        this.bitmap = bitmap;
    }

    @Override
    public final Image call() throws IOException {
        Image result = presenter.domainModel.save(bitmap);
        // Recycled only after a successful save. If save throws, the IOException skips this line
        // and ends up in the task for the continuation to see.
        bitmap.recycle();
        return result;
    }

}
