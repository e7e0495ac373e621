/*
 * Adds the duration and size text views to the base item binding for video rows. The base
 * constructor binds the dot, image and remove views first, and unbind clears the video fields
 * before the base ones.
 */
package com.tools.screenshot.editing.video;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tools.screenshot.R;

public class MergeableVideoItem$MergeableVideoItemViewHolder_ViewBinding extends MergeableItem$MergeableItemViewHolder_ViewBinding {
  private MergeableVideoItem.MergeableVideoItemViewHolder target;

  @UiThread
  public MergeableVideoItem$MergeableVideoItemViewHolder_ViewBinding(MergeableVideoItem.MergeableVideoItemViewHolder target, View source) {
    super(target, source);

    // Keeps its own typed reference because the base class's target field is private.
    this.target = target;

    target.duration = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'duration'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.video_size, "field 'size'", TextView.class);
  }

  @Override
  public void unbind() {
    MergeableVideoItem.MergeableVideoItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.duration = null;
    target.size = null;

    // Runs last so the base class's guard and clearing still happen; skipping it would leave the
    // dot, image and remove views attached.
    super.unbind();
  }
}
