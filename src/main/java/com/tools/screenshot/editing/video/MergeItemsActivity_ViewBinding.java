/*
 * Connects MergeItemsActivity's four view fields to views found by id under a root view, which
 * defaults to the window's decor view. It routes add-button clicks to pickItem through a
 * debouncing listener. unbind reverses this once: it clears the fields and the click listener, and
 * throws if called again.
 */
package com.tools.screenshot.editing.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tools.screenshot.R;
import com.tools.screenshot.viewer.views.EmptyListView;

public class MergeItemsActivity_ViewBinding implements Unbinder {
  private MergeItemsActivity target;

  private View addButtonView;

  @UiThread
  public MergeItemsActivity_ViewBinding(MergeItemsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MergeItemsActivity_ViewBinding(final MergeItemsActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The lookup message names both the field and the click method because one view serves both.
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'buttonAdd' and method 'pickItem'");
    target.buttonAdd = Utils.castView(view, R.id.fab_add, "field 'buttonAdd'", FloatingActionButton.class);
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickItem();
      }
    });
    target.emptyListView = Utils.findRequiredViewAsType(source, R.id.view_empty_list, "field 'emptyListView'", EmptyListView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MergeItemsActivity target = this.target;
    // A null target marks the bindings as already cleared, making a second unbind an error rather
    // than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.buttonAdd = null;
    target.emptyListView = null;
    target.coordinatorLayout = null;

    // Removing the listener stops the button from holding its captured reference to the old
    // target.
    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
