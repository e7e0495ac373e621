/*
 * Binds a mergeable item's row: finds the dot, image and remove views under the given row view and
 * stores them on the view holder, throwing when any of them is absent or the image view is not an
 * ImageView.
 */
package com.tools.screenshot.editing.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.screenshot.R;

public class MergeableItem$MergeableItemViewHolder_ViewBinding implements Unbinder {
  private MergeableItem.MergeableItemViewHolder target;

  @UiThread
  public MergeableItem$MergeableItemViewHolder_ViewBinding(MergeableItem.MergeableItemViewHolder target, View source) {
    this.target = target;

    target.dot = Utils.findRequiredView(source, R.id.dot, "field 'dot'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    // dot and remove are looked up as plain Views, so any widget type is accepted for them.
    target.remove = Utils.findRequiredView(source, R.id.remove, "field 'remove'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MergeableItem.MergeableItemViewHolder target = this.target;
    // Guards against a second unbind; the video subclass calls this after clearing its own fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dot = null;
    target.imageView = null;
    target.remove = null;
  }
}
