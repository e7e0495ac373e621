/*
 * Binds CropFragment's cropImageView from the inflated view and clears it again. The constructor
 * throws if R.id.image_view is missing or is not a CropImageView. A second unbind throws
 * IllegalStateException, because the target has already been dropped.
 */
package com.tools.screenshot.editing.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.tools.screenshot.R;

public class CropFragment_ViewBinding implements Unbinder {
    private CropFragment bindingTarget;

    @UiThread
    public CropFragment_ViewBinding(CropFragment target, View source) {
        this.bindingTarget = target;
        target.cropImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'cropImageView'", CropImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CropFragment target = this.bindingTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.bindingTarget = null;
        target.cropImageView = null;
    }
}
