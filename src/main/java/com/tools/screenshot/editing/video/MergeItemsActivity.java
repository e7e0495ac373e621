/*
 * Shows a reorderable list of mergeable items and defers every decision to a presenter supplied by
 * the subclass through createPresenter. onCreate builds and injects the presenter before binding
 * views, then sets up the list and restores items. Later, picks, activity results, menu actions
 * and saved state are all forwarded to the presenter. The presenter calls back through the view
 * methods to add, remove or report failures. addNewItem, removeDeletedItems, loadItem and
 * showLoadingItemFailedMessage first check that the activity is still active, and adding or
 * removing refreshes the empty view and the options menu.
 */
package com.tools.screenshot.editing.video;

import ab.utils.ActivityUtils;
import ab.utils.DrawableUtils;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.mikepenz.fastadapter_extensions.drag.ItemTouchCallback;
import com.mikepenz.fastadapter_extensions.drag.SimpleDragCallback;
import com.tools.screenshot.R;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.ui.common.BackNavigableActivity;
import com.tools.screenshot.viewer.views.EmptyListView;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Activity to merge a list of items
 */
public abstract class MergeItemsActivity extends BackNavigableActivity implements OnClickListener<MergeableItem>, ItemTouchCallback,
  MergeableItem.ActionProvider, MergeItemsView {

  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.view_empty_list) EmptyListView emptyListView;
  @BindView(R.id.fab_add) FloatingActionButton buttonAdd;
  @BindView(R.id.coordinator_layout) CoordinatorLayout coordinatorLayout;

  /**
   * The presenter reads this one adapter when saving state, merging and building the menu.
   */
  private final FastItemAdapter<MergeableItem> adapter = new FastItemAdapter<>();
  private MergeItemsPresenter presenter;

  /**
   * Subclasses choose the image or video presenter; onCreate uses the result at once, so it must
   * not be null.
   */
  @NonNull
  abstract MergeItemsPresenter createPresenter();

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // create the presenter
    presenter = createPresenter();

    // inject dependencies
    final AppComponent appComponent = AppComponentFactory.create(this);
    // init runs before setContentView and binding, so injected collaborators exist before setup
    // and restore touch the adapter.
    presenter.init(appComponent);

    setContentView(R.layout.activity_merge_items);
    ButterKnife.bind(this);

    this.recyclerView.setItemAnimator(new DefaultItemAnimator());
    this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    this.adapter.withOnClickListener(this);
    this.recyclerView.setAdapter(this.adapter.withSelectable(true));

    // drag callback for re arranging items
    ItemTouchHelper touchHelper = new ItemTouchHelper(new SimpleDragCallback(this));
    touchHelper.attachToRecyclerView(recyclerView);

    Drawable addDrawable = DrawableUtils.getColoredWithActualColor(this, R.drawable.ic_add_white_24dp, Color.WHITE);
    buttonAdd.setImageDrawable(addDrawable);

    // setup list
    presenter.setup(this.emptyListView, adapter);

    // restore from saved instance state
    presenter.restore(this, savedInstanceState, adapter, emptyListView);
  }

  @Override public boolean onClick(@NonNull View v, @NonNull IAdapter<MergeableItem> adapter, @NonNull MergeableItem item, int position) {
    return presenter.onClick(this, item);
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    // The presenter writes its items first, then the superclass saves the view hierarchy into the
    // same bundle.
    presenter.saveInstanceState(outState, adapter);
    super.onSaveInstanceState(outState);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    boolean handled = presenter.handleActivityResult(this, requestCode, resultCode, data);
    if (!handled) {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override protected void onResume() {
    super.onResume();
    presenter.removeDeletedItems(adapter.getAdapterItems());
  }

  @Override
  public void remove(@NonNull MergeableItem item) {
    // Removal goes by current position, because dragging can move the item away from where it was
    // added.
    adapter.remove(adapter.getPosition(item));
    updateEmptyState();
  }

  @OnClick(R.id.fab_add)
  void pickItem() {
    presenter.addNewItem(this, this.coordinatorLayout);
  }

  @Override
  public void addNewItem(@NonNull MergeableItem mergeableItem) {
    if (ActivityUtils.isActive(this)) {
      // Inserting at index itemCount appends. With three items, the new one goes to position 3 and
      // the list scrolls there.
      int length = adapter.getItemCount();
      adapter.add(length, mergeableItem);
      recyclerView.scrollToPosition(length);
      updateEmptyState();
    }
  }

  @Override
  public void removeDeletedItems(@NonNull List<MergeableItem> items) {
    if (ActivityUtils.isActive(this)) {
      for (MergeableItem item : items) {
        int position = adapter.getPosition(item);
        // An item that is not found (-1) is only logged and skipped, so passing items already
        // removed does no harm.
        if (position != -1) {
          adapter.remove(position);
        } else {
          Timber.d("file=%s already removed from adapter", item.file);
        }
      }

      // update the state of the empty list view
      updateEmptyState();
    }
  }

  private void updateEmptyState() {
    emptyListView.update();

    // update menu item visibility
    supportInvalidateOptionsMenu();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.activity_merge_items, menu);
    presenter.setupMenu(this, menu, adapter);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled = true;
    int id = item.getItemId();

    if (id == R.id.merge_videos) {
      presenter.mergeVideos(this, adapter);
    } else if (id == R.id.merge_horizontally) {
      presenter.mergeImages(this, adapter, true);
    } else if (id == R.id.merge_vertically) {
      presenter.mergeImages(this, adapter, false);
    } else {
      handled = super.onOptionsItemSelected(item);
    }

    return handled;
  }

  @Override public boolean itemTouchOnMove(int oldPosition, int newPosition) {
    // The backing list is swapped before notifying so the data matches the screen. For example, a
    // move from 0 to 1 swaps the first two items, which changes the merge order.
    Collections.swap(adapter.getAdapterItems(), oldPosition, newPosition);
    adapter.notifyItemMoved(oldPosition, newPosition);
    return true;
  }

  @Override public void itemTouchDropped(int oldPosition, int newPosition) {
    Timber.d("itemTouchDropped i=%d i1=%d", oldPosition, newPosition);
  }

  @Override public void loadItem(@NonNull Uri data) {
    if (ActivityUtils.isActive(this)) {
      presenter.loadItem(this, data);
    }
  }

  @Override public void showLoadingItemFailedMessage(CharSequence msg) {
    if (ActivityUtils.isActive(this)) {
      // The long snackbar offers a pick-again action, handled by MergeItemsPickClickListener.
      Snackbar.make(this.coordinatorLayout, msg, Snackbar.LENGTH_LONG).setAction(R.string.pick_again, new MergeItemsPickClickListener(this))
        .show();
    }
  }

}
