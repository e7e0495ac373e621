/*
 * Wraps an Image as a FastAdapter grid item: the adapter inflates the item layout and builds a
 * ViewHolder that finds the thumbnail and favorite views. bindView loads the image with Glide and
 * sets the favorite mark, and unbindView clears that load. The static comparators cast each item
 * back to ImageItem to read the file's time, name or size.
 */
package com.tools.screenshot.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Image;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * One cell of the screenshots grid: the image's thumbnail and a mark when it is a favorite. The
 * comparators order items of this type by file time, name or size.
 */
public class ImageItem extends AbstractItem<ImageItem, ImageItem.ViewHolder> {

  /**
   * Oldest first, by the file's last-modified time.
   */
  public static final Comparator<IItem> SORT_BY_TIME_ASC = new Comparator<IItem>() {
    @Override public int compare(IItem o1, IItem o2) {
      // Long.compare avoids the overflow that subtracting two timestamps could give.
      return Long.compare(image(o1).lastModified(), image(o2).lastModified());
    }
  };

  /**
   * Newest first; the grid's order until the user picks another.
   */
  public static final Comparator<IItem> SORT_BY_TIME_ASC_REVERSE =
      Collections.reverseOrder(SORT_BY_TIME_ASC);

  public static final Comparator<IItem> SORT_BY_NAME_ASC = new Comparator<IItem>() {
    @Override public int compare(IItem o1, IItem o2) {
      // Case is ignored, so "a.png" sorts before "B.png".
      return image(o1).getName().compareToIgnoreCase(image(o2).getName());
    }
  };

  public static final Comparator<IItem> SORT_BY_SIZE_ASC = new Comparator<IItem>() {
    @Override public int compare(IItem o1, IItem o2) {
      return Long.compare(image(o1).length(), image(o2).length());
    }
  };

  final Image image;

  public ImageItem(@NonNull Image image) {
    this.image = image;
  }

  /**
   * Throws ClassCastException for any item that is not an ImageItem, so these comparators work
   * only on lists of this item type.
   */
  private static Image image(IItem item) {
    return ((ImageItem) item).image;
  }

  @Override public int getType() {
    return R.id.adapter_item_type_image;
  }

  @Override public int getLayoutRes() {
    return R.layout.item_image;
  }

  @NonNull @Override public ViewHolder getViewHolder(@NonNull View v) {
    return new ViewHolder(v);
  }

  @Override public void bindView(@NonNull ViewHolder holder, @NonNull List<Object> payloads) {
    super.bindView(holder, payloads);
    // centerCrop fills the cell and cuts off whatever part of the image falls outside the cell's
    // aspect ratio.
    Glide.with(holder.itemView.getContext()).load(image).centerCrop().into(holder.image);
    // GONE rather than INVISIBLE, so the hidden mark takes no layout space.
    holder.favorite.setVisibility(image.isFavorite() ? View.VISIBLE : View.GONE);
  }

  @Override public void unbindView(@NonNull ViewHolder holder) {
    super.unbindView(holder);
    // Cancels any pending load, so a recycled holder will not later show this item's image.
    Glide.clear(holder.image);
  }

  static final class ViewHolder extends RecyclerView.ViewHolder {
    final ImageView image;
    final ImageView favorite;

    ViewHolder(View view) {
      super(view);
      image = view.findViewById(R.id.image);
      favorite = view.findViewById(R.id.favorite);
    }
  }
}
