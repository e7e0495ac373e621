/*
 * Backs a swipeable pager of full-screen, zoomable images with its own list of image files. Each
 * page is a view inflated per position and loaded from the file's URI; list edits call
 * notifyDataSetChanged, and because every page reports POSITION_NONE the pager rebuilds all pages
 * after each change.
 */
package com.tools.screenshot.ui.slider;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Image;

import java.util.ArrayList;
import java.util.List;

public class ImageSliderAdapter extends PagerAdapter {
  /**
   * The adapter owns this list; setImages replaces its contents rather than keeping the caller's
   * list.
   */
  final List<Image> images = new ArrayList<>();

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    final Context context = container.getContext();
    final View view = LayoutInflater.from(context)
        .inflate(R.layout.view_image_full_screen, container, false);
    // The cast requires the layout's root view to be a SubsamplingScaleImageView.
    final SubsamplingScaleImageView image = (SubsamplingScaleImageView) view;
    image.setImage(ImageSource.uri(Uri.fromFile(images.get(position))));
    container.addView(view);
    return view;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getItemPosition(Object object) {
    // Reporting that no page keeps its position makes the pager destroy and recreate every page on
    // each change, which is how removals and replacements become visible.
    return POSITION_NONE;
  }

  @Override
  public int getCount() {
    return images.size();
  }

  public void setImages(List<Image> images) {
    this.images.clear();
    this.images.addAll(images);
    notifyDataSetChanged();
  }

  public void remove(@Nullable Image image) {
    final int index = findImageIndex(image);
    if (index != -1) {
      images.remove(index);
      notifyDataSetChanged();
    }
  }

  /**
   * Replace {@code original} with {@code edited} in the slider.
   */
  public void replace(Image original, Image edited) {
    final int index = findImageIndex(original);
    if (index != -1 && edited != null) {
      // The edited image inherits the favorite flag of the entry it replaces.
      edited.setIsFavorite(images.get(index).isFavorite());
      images.set(index, edited);
      notifyDataSetChanged();
    }
  }

  public Image getImage(int pos) {
    // Null only for an empty list; an out-of-range position on a non-empty list still throws.
    return images.isEmpty() ? null : images.get(pos);
  }

  final int findImageIndex(Image image) {
    if (images.isEmpty() || image == null) return -1;
    // Matching uses equals, so the first equal entry is found and -1 means absent.
    return images.indexOf(image);
  }
}
