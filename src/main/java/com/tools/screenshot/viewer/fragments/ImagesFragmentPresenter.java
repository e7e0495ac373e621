/*
 * Backs ImagesFragment with injected collaborators, sorting and data loaders, and reaches the
 * fragment only through a weak reference. Dagger fills the injected fields after construction,
 * which the fragment does in onCreate, so the loaders and handlers must not be used before that.
 * Both DataLoader factories map domain images to ImageItems and sort them with the shared
 * sortMenuPresenter, whose comparators come from this class. ImageLoadTask resolves a picked URI
 * in the background and hands the result to the view.
 */
package com.tools.screenshot.viewer.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;

import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.adapters.ImageItem;
import com.tools.screenshot.adapters.ImagesAdapter;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.helpers.SortMenuPresenter;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.views.ImagesFragmentView;
import com.tools.screenshot.views.LoadImagesView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class ImagesFragmentPresenter implements SortMenuPresenter.ComparatorProvider<IItem>
    , LoadImagesView {
  // dagger fields
  @Inject DomainModel domainModel;
  @Inject ImageActionHandler actionHandler;
  @Inject ExtrasGetter extrasGetter;
  @Inject Navigator navigator;
  @Inject IntentFactory intentFactory;

  @Nullable
  Intent pickImageIntent;
  /**
   * Weak so the presenter does not keep the fragment alive; each view call is skipped once it has
   * been collected.
   */
  final WeakReference<ImagesFragmentView> view;
  final Analytics analytics;
  final SortMenuPresenter<IItem> sortMenuPresenter;

  ImagesFragmentPresenter(ImagesFragmentView view, Analytics analytics) {
    this.view = new WeakReference<>(view);
    this.analytics = analytics;
    // The sort menu presenter shares this analytics instance and asks this class for comparators
    // after setProvider.
    this.sortMenuPresenter = new SortMenuPresenter<>(this.analytics);
  }

  @Override public void showNoImagesView() {

  }

  @Override public void hideLoading() {
    ImagesFragmentView view = this.view.get();
    if (view != null) {
      view.hideLoading();
    }
  }

  @Override public void showLoading() {
    ImagesFragmentView view = this.view.get();
    if (view != null) {
      view.showLoading();
    }
  }

  @Override
  public void showImages(@NonNull @Size(min = 1) List<Image> images) {
    ImagesFragmentView view = this.view.get();
    if (view != null) {
      view.openImage(images.get(0));
    }
  }

  @Override public Comparator<IItem> sortByName() {
    return ImageItem.SORT_BY_NAME_ASC;
  }

  @Override public Comparator<IItem> sortBySize() {
    return ImageItem.SORT_BY_SIZE_ASC;
  }

  @Override public Comparator<IItem> sortByTime() {
    return ImageItem.SORT_BY_TIME_ASC;
  }

  /**
   * Static and null-tolerant, so it can be called from onPause before onCreateView has built an
   * adapter.
   */
  static void finishActionMode(@Nullable ImagesAdapter adapter) {
    if (adapter != null) {
      adapter.finishActionMode();
    }
  }

  /**
   * The folder is fixed when this is called, but the listing and sorting are redone each time
   * loadList runs, using the comparator the sort menu currently holds.
   */
  SortMenuPresenter.DataLoader<IItem> imagesLoader(File file) {
    return new SortMenuPresenter.DataLoader<IItem>() {
      @Override public List<IItem> loadList() {
        List<IItem> result = map(domainModel.getImages(file.getAbsolutePath()));
        sortMenuPresenter.sort(result);

        return result;
      }
    };
  }

  /**
   * Reads the current favorites on every loadList call and sorts them the same way as the folder
   * listing.
   */
  SortMenuPresenter.DataLoader<IItem> favoriteImagesLoader() {
    return new SortMenuPresenter.DataLoader<IItem>() {
      @Override public List<IItem> loadList() {
        List<IItem> result = map(domainModel.getFavorites());
        sortMenuPresenter.sort(result);

        return result;
      }
    };
  }

  /**
   * Builds one ImageItem per image in the same order; an empty list gives an empty list.
   */
  private static List<IItem> map(List<Image> list) {
    List<IItem> result = new ArrayList<>();

    for (Image image : list) {
      result.add(new ImageItem(image));
    }
    return result;
  }

  /**
   * Resolves a picked image uri and opens it, unless its folder holds no images.
   */
  static final class ImageLoadTask extends AsyncTask<Uri, Void, Image> {

    /**
     * Shares the presenter's weak reference, so a finished task does nothing if the fragment is
     * gone.
     */
    private final WeakReference<ImagesFragmentView> viewRef;
    private final DomainModel domainModel;

    @Override protected void onPreExecute() {
      super.onPreExecute();
      if (viewRef.get() != null) {
        viewRef.get().showLoading();
      }
    }

    /**
     * Only the first URI is used. The result is null when the URI cannot be resolved, or when
     * listing the image's parent folder returns nothing. For example, a picked file in a folder
     * whose listing is empty gives null, and onPostExecute then only hides the loading indicator.
     */
    @Nullable @Override protected Image doInBackground(Uri... uris) {
      Image image = domainModel.getImage(uris[0]);
      if (image != null && domainModel.getImages(image.getParent()).isEmpty()) {
        image = null;
      }
      return image;
    }

    /**
     * The loading indicator is hidden whether or not an image was found, and an image is opened
     * only when one was found.
     */
    @Override protected void onPostExecute(@Nullable Image result) {
      super.onPostExecute(result);
      if (viewRef.get() != null) {
        viewRef.get().hideLoading();
        if (result != null) {
          viewRef.get().openImage(result);
        }
      }
    }

    ImageLoadTask(WeakReference<ImagesFragmentView> viewRef, DomainModel domainModel) {
      this.viewRef = viewRef;
      this.domainModel = domainModel;
    }
  }
}
