/*
 * Closes the activity with a short failed-to-load toast when the observed load result is false or
 * null.
 */
package com.tools.screenshot.editing.image;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.tools.screenshot.R;
import ab.utils.ToastUtils;

final class FailedImageLoadObserver implements Observer {
    private final Activity activity;

    FailedImageLoadObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(@Nullable Object value) {
        Boolean loaded = (Boolean) value;
        // Null counts as a failure, just as false does; a true value does nothing.
        if (loaded == null || !loaded.booleanValue()) {
            ToastUtils.showShort(this.activity, R.string.failed_to_load_image);
            this.activity.finish();
        }

    }
}
