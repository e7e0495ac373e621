package com.tools.screenshot.adapters;

import ab.utils.ActionModeHandler;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.utils.ComparableItemListImpl;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.Image;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * Adapter of the screenshots grid. A tap opens the image; a long tap starts a selection whose
 * action mode shares, deletes, marks or unmarks as favorite, merges or edits the selected images
 * through the {@link Listener}. Items stay sorted by the comparator of {@link #getItemAdapter()}.
 */
public class ImagesAdapter extends FastItemAdapter<IItem> implements ActionMode.Callback {

  /**
   * Everything a selection action asks of the screen.
   */
  public interface Listener {
    /**
     * @param sendAll false shares only the first image
     */
    void share(@NonNull Collection<Image> images, boolean sendAll);

    void delete(@NonNull Collection<Image> images);

    void markFavorite(@NonNull Collection<Image> images);

    void unmarkFavorite(@NonNull Collection<Image> images);

    void merge(@NonNull Collection<Image> images);

    void view(@NonNull Image image);

    void editWithDigimage(@NonNull Image image);
  }

  /**
   * Item adapter over a list kept sorted by its comparator.
   */
  public static final class SortedItemAdapter extends ItemAdapter<IItem> {
    SortedItemAdapter() {
      super(new ComparableItemListImpl<IItem>(null));
    }

    private ComparableItemListImpl<IItem> list() {
      return (ComparableItemListImpl<IItem>) getItemList();
    }

    /**
     * Sorts the items now and keeps later additions in this order.
     */
    public SortedItemAdapter withComparator(Comparator<IItem> comparator) {
      list().withComparator(comparator);
      return this;
    }

    public Comparator<IItem> getComparator() {
      return list().getComparator();
    }
  }

  private final SortedItemAdapter itemAdapter = new SortedItemAdapter();
  private final ActionModeHandler<IItem> actionModeHandler;
  private final Analytics analytics;
  private final Listener listener;
  private boolean favoriteMode;
  private boolean premiumUser;

  public ImagesAdapter(AppCompatActivity activity, Analytics analytics, Listener listener) {
    this.analytics = analytics;
    this.listener = listener;
    // FastItemAdapter registers an item adapter of its own; it stays empty, since every call of
    // FastItemAdapter goes through getItemAdapter(), which is the sorted one registered first.
    addAdapter(0, itemAdapter);
    withSelectable(true);
    withMultiSelect(true);
    withSelectOnLongClick(true);
    actionModeHandler = new ActionModeHandler<>(activity, this, R.menu.images_action_mode, this,
        R.color.md_grey_700);
    withOnPreClickListener((v, adapter, item, position) -> actionModeHandler.onPreClick(item, position));
    withOnPreLongClickListener((v, adapter, item, position) -> actionModeHandler.onPreLongClick(position));
    withOnClickListener((v, adapter, item, position) -> {
      listener.view(((ImageItem) item).image);
      return true;
    });
  }

  @Override public SortedItemAdapter getItemAdapter() {
    return itemAdapter;
  }

  public void remove(@NonNull Image image) {
    List<IItem> items = itemAdapter.getAdapterItems();
    for (int i = 0; i < items.size(); i++) {
      if (image.equals(((ImageItem) items.get(i)).image)) {
        itemAdapter.remove(i);
        return;
      }
    }
  }

  /**
   * In favorite mode the selection offers "unmark" instead of "mark".
   */
  public void updateFavoriteMode(boolean favoriteMode) {
    this.favoriteMode = favoriteMode;
  }

  /**
   * Premium users share every selected image at once; others share the first one.
   */
  public void setPremiumStatus(boolean premiumUser) {
    this.premiumUser = premiumUser;
  }

  public void finishActionMode() {
    if (actionModeHandler.isActive()) {
      actionModeHandler.finishActionMode();
    }
  }

  @Override public boolean onCreateActionMode(ActionMode mode, Menu menu) {
    return true;
  }

  @Override public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
    menu.findItem(R.id.mark_favorite).setVisible(!favoriteMode);
    menu.findItem(R.id.unmark_favorite).setVisible(favoriteMode);
    return true;
  }

  @Override public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
    List<Image> images = new ArrayList<>();
    for (IItem selected : itemAdapter.getAdapterItems()) {
      if (selected.isSelected()) {
        images.add(((ImageItem) selected).image);
      }
    }
    if (images.isEmpty()) {
      return false;
    }
    int id = item.getItemId();
    if (id == R.id.share) {
      listener.share(images, premiumUser);
      analytics.logEvent("share", "image");
    } else if (id == R.id.delete) {
      listener.delete(images);
      analytics.logDeleteEvent("image");
    } else if (id == R.id.mark_favorite) {
      for (Image image : images) {
        image.setIsFavorite(true);
      }
      listener.markFavorite(images);
      notifyAdapterDataSetChanged();
      analytics.logEvent("mark_favorite", "image");
    } else if (id == R.id.unmark_favorite) {
      for (Image image : images) {
        image.setIsFavorite(false);
        if (favoriteMode) {
          remove(image);
        }
      }
      listener.unmarkFavorite(images);
      notifyAdapterDataSetChanged();
      analytics.logEvent("unmark_favorite", "image");
    } else if (id == R.id.merge) {
      listener.merge(images);
    } else if (id == R.id.digimage) {
      listener.editWithDigimage(images.get(0));
    } else {
      return false;
    }
    finishActionMode();
    return true;
  }

  @Override public void onDestroyActionMode(ActionMode mode) {
    deselect();
  }
}
