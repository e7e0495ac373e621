/*
 * Looks up the toggle activity's icon, status text, status container, progress bar and root group
 * by id, stores them in its fields, and nulls them all on unbind. Either constructor must run
 * after the activity's layout is set, since every lookup is required and fails on a missing id or
 * a wrong type.
 */
package com.tools.screenshot.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.screenshot.R;

/**
 * Binds ToggleScreenshotServiceActivity's status, progress and root views.
 */
public class ToggleScreenshotServiceActivity_ViewBinding implements Unbinder {
  private ToggleScreenshotServiceActivity target;

  @UiThread
  public ToggleScreenshotServiceActivity_ViewBinding(ToggleScreenshotServiceActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToggleScreenshotServiceActivity_ViewBinding(ToggleScreenshotServiceActivity target, View source) {
    this.target = target;

    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'imageViewIcon'", ImageView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'textViewStatus'", TextView.class);
    // The status container and progress bar are kept as plain View, so no type check is made on
    // them.
    target.viewContainerStatus = Utils.findRequiredView(source, R.id.container_status, "field 'viewContainerStatus'");
    target.viewProgress = Utils.findRequiredView(source, R.id.progress_bar, "field 'viewProgress'");
    target.viewRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'viewRoot'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToggleScreenshotServiceActivity target = this.target;
    // Nulling target before the fields makes a repeated unbind throw here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewIcon = null;
    target.textViewStatus = null;
    target.viewContainerStatus = null;
    target.viewProgress = null;
    target.viewRoot = null;
  }
}
