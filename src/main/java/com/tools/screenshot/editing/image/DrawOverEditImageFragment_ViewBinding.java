package com.tools.screenshot.editing.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.graphics.CanvasView;
import com.tools.screenshot.R;

/**
 * Binds the fragment's views and click handlers to the inflated layout. unbind undoes all of it
 * and may run only once.
 */
public class DrawOverEditImageFragment_ViewBinding implements Unbinder {
  private DrawOverEditImageFragment target;

  private View colorView;

  private View drawerView;

  private View sizeView;

  private View redoView;

  private View undoView;

  private View opacityView;

  @UiThread
  public DrawOverEditImageFragment_ViewBinding(final DrawOverEditImageFragment target, View source
  ) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source, so every id listed here must
    // exist in the layout. The quoted text only names the field or method in that error.
    target.canvasView = Utils.findRequiredViewAsType(source, R.id.canvas_view, "field 'canvasView'", CanvasView.class);
    target.canvasContainer = Utils.findRequiredView(source, R.id.canvas_container, "field 'canvasContainer'");
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.drawer, "field 'drawer' and method 'chooseDrawer'");
    target.drawer = Utils.castView(view, R.id.drawer, "field 'drawer'", ImageView.class);
    // The raw view is kept apart from target.drawer so unbind can still clear its listener after
    // the target's fields are nulled.
    drawerView = view;
    // The debouncing listener keeps a quick double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDrawer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color, "field 'color' and method 'chooseColor'");
    target.color = Utils.castView(view, R.id.color, "field 'color'", AppCompatImageView.class);
    colorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseColor();
      }
    });
    // Undo, redo, size and opacity need only a click handler, so no field on target is set for
    // them.
    view = Utils.findRequiredView(source, R.id.undo, "method 'undo'");
    undoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.undo();
      }
    });
    view = Utils.findRequiredView(source, R.id.redo, "method 'redo'");
    redoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redo();
      }
    });
    view = Utils.findRequiredView(source, R.id.size, "method 'chooseSize'");
    sizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseSize();
      }
    });
    view = Utils.findRequiredView(source, R.id.opacity, "method 'chooseOpacity'");
    opacityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseOpacity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawOverEditImageFragment target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.canvasView = null;
    target.canvasContainer = null;
    target.root = null;
    target.drawer = null;
    target.color = null;

    // Clearing the listeners drops the anonymous classes' hold on target, so the views no longer
    // keep the fragment reachable.
    drawerView.setOnClickListener(null);
    drawerView = null;
    colorView.setOnClickListener(null);
    colorView = null;
    undoView.setOnClickListener(null);
    undoView = null;
    redoView.setOnClickListener(null);
    redoView = null;
    sizeView.setOnClickListener(null);
    sizeView = null;
    opacityView.setOnClickListener(null);
    opacityView = null;
  }
}
