/*
 * Looks up the slider activity's views by id and stores them in its fields, then clears them on
 * unbind. Each lookup is required, so a layout missing any of these ids, or holding a view of
 * another type, fails in the constructor instead of leaving a null field. unbind may be called
 * only once; a second call throws.
 */
package com.tools.screenshot.ui.slider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.screenshot.R;
import com.tools.screenshot.viewer.views.EmptyListView;

public class ImageSliderActivity_ViewBinding implements Unbinder {
  private ImageSliderActivity target;

  @UiThread
  public ImageSliderActivity_ViewBinding(ImageSliderActivity target) {
    // Without a given root, the search starts from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageSliderActivity_ViewBinding(ImageSliderActivity target, View source) {
    this.target = target;

    target.emptyListView = Utils.findRequiredViewAsType(source, R.id.view_empty_list, "field 'emptyListView'", EmptyListView.class);
    target.loading = Utils.findRequiredView(source, R.id.view_loading, "field 'loading'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewGroupBanner = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'viewGroupBanner'", ViewGroup.class);
    target.viewGroupRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'viewGroupRoot'", ViewGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSliderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the check above. The view
    // fields are then set to null so the activity stops holding them.
    this.target = null;

    target.emptyListView = null;
    target.loading = null;
    target.toolbar = null;
    target.viewGroupBanner = null;
    target.viewGroupRoot = null;
    target.viewPager = null;
  }
}
