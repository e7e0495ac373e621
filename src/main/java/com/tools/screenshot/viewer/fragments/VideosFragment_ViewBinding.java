/*
 * Copies four child views, looked up by id in a given view tree, onto a VideosFragment's fields,
 * and clears them again on unbind. The constructor must run once a tree holding all four ids
 * exists, because each lookup is required to succeed with the stated type. Unbind can run only
 * once per binding.
 */
package com.tools.screenshot.viewer.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.screenshot.R;
import com.tools.screenshot.viewer.views.EmptyListView;

public class VideosFragment_ViewBinding implements Unbinder {
  private VideosFragment target;

  @UiThread
  public VideosFragment_ViewBinding(VideosFragment target, View source) {
    this.target = target;

    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.emptyListView = Utils.findRequiredViewAsType(source, R.id.view_empty_list, "field 'emptyListView'", EmptyListView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosFragment target = this.target;
    // A second call finds target already null and throws, so the fields are cleared at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.emptyListView = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
