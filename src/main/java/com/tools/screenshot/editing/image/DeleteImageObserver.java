/*
 * Reacts to the result of deleting the edited image. True shows a deleted toast and closes the
 * activity, while false or null shows a try-again message and keeps the screen open.
 */
package com.tools.screenshot.editing.image;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.tools.screenshot.R;
import ab.utils.ToastUtils;

public class DeleteImageObserver implements Observer<Boolean> {
    private final Activity activity;

    DeleteImageObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Boolean aBoolean) {
        if (aBoolean != null && aBoolean) {
            ToastUtils.showShort(activity, R.string.deleted);
            activity.finish();
        } else {
            ToastUtils.showShort(activity, R.string.op_failed_try_again);
        }
    }
}
