/*
 * Finds the MergedBitmapsView by id in the preview activity's layout and assigns it to the
 * activity's field; unbind sets it back to null.
 */
package com.tools.screenshot.editing.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.screenshot.R;

public class MergedImagesPreviewActivity_ViewBinding implements Unbinder {
  private MergedImagesPreviewActivity target;

  @UiThread
  public MergedImagesPreviewActivity_ViewBinding(MergedImagesPreviewActivity target) {
    // Searches from the decor view, so the content view must already be set; a missing view
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MergedImagesPreviewActivity_ViewBinding(MergedImagesPreviewActivity target, View source) {
    this.target = target;

    target.mergedBitmapsView = Utils.findRequiredViewAsType(source, R.id.merged_bitmaps, "field 'mergedBitmapsView'", MergedBitmapsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MergedImagesPreviewActivity target = this.target;
    // target doubles as the bound flag: once it is nulled, a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mergedBitmapsView = null;
  }
}
