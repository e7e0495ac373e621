/*
 * Drives the image variant of the merge list. Images come from saved state, launch extras or the
 * image picker, become MergeableImageItem rows, and are sent to a preview screen for a horizontal
 * or vertical merge. init must run first: it injects the picker and extras getter and registers
 * this presenter as the pick listener. A pick flows from onMediaPicked to the view's loadItem and
 * back into loadItem here, which loads the image in the background and finishes on the UI thread.
 * The preview's OK result becomes this activity's result, and the activity closes.
 */
package com.tools.screenshot.editing.video;

import ab.utils.CollectionUtils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.Menu;
import android.view.MenuItem;

import bolts.Task;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.picker.MediaPicker;
import ab.utils.ArrayUtils;
import com.tools.screenshot.viewer.views.EmptyListView;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class MergeImagesActivityPresenter extends BaseMergePresenter implements MediaPicker.PickListener {
  @Inject DomainModel domainModel;
  @Inject @Named("IMAGE") MediaPicker imagePicker;
  @Inject ExtrasGetter extrasGetter;

  MergeImagesActivityPresenter(MergeItemsView view, Analytics analytics) {
    super(view, analytics);
  }

  @Override
  public void init(AppComponent appComponent) {
    appComponent.inject(this);
    this.imagePicker.setPickListener(this);
  }

  /**
   * Clicks on image rows are only logged; returning true reports the click as consumed.
   */
  @Override
  public boolean onClick(Activity activity, MergeableItem item) {
    Timber.d("mergeable image clicked");
    return true;
  }

  @Override
  public void restore(MergeItemsActivity activity, @Nullable Bundle savedInstanceState,
    FastItemAdapter<MergeableItem> adapter, EmptyListView emptyListView) {

    // if saved instance state is available load that
    if (null != savedInstanceState) {
      // Images saved under "EXTRA_IMAGES" are cast back one by one. A missing or empty array
      // leaves images null and only logs an error, so the list starts empty.
      Image[] images = null;
      Parcelable[] parcelables = savedInstanceState.getParcelableArray("EXTRA_IMAGES");
      if (parcelables != null && parcelables.length > 0) {
        images = new Image[parcelables.length];
        for (int i = 0; i < parcelables.length; i++) {
          images[i] = (Image) parcelables[i];
        }
      }
      if (images != null && images.length > 0) {
        for (Image image : images) {
          adapter.add(new MergeableImageItem(activity, image));
        }

        adapter.withSavedInstanceState(savedInstanceState);
        emptyListView.update();
      } else {
        Timber.e("saved bundle is non null but could not find images'");
      }
    } else {
      // retrieve extras
      final Intent intent = activity.getIntent();
      final Image[] images = extrasGetter.getMergeableImages(intent);

      // if images are not available, then check if image is prefilled
      if (ArrayUtils.isEmpty(images)) {
        // With no image array in the intent, a single image may arrive as a pending task; it
        // finishes through the same continuation path as picked images.
        final Task<Image> taskLoadImage = extrasGetter.getMergeableImage(intent);
        if (taskLoadImage != null) {
          loadImageTask(activity, taskLoadImage);
        } else {
          Timber.e("no images or image was specified");
        }
      } else {
        // else add all images
        final MergeItemsView view = this.view.get();
        for (Image image : images) {
          // The view's addNewItem appends each row, scrolls to it and refreshes the empty state,
          // but only while the activity is active.
          view.addNewItem(new MergeableImageItem(activity, image));
        }
      }
    }
  }

  @Override
  public void addNewItem(Activity activity, CoordinatorLayout coordinatorLayout) {
    try {
      // If no app can handle the picker's request, the ActivityNotFoundException is caught and a
      // short snackbar reports it instead.
      imagePicker.pick(activity);
    } catch (ActivityNotFoundException activityNotFoundException) {
      Timber.e(activityNotFoundException);
      final int msgId = R.string.no_suitable_app_found;
      Snackbar.make(coordinatorLayout, msgId, Snackbar.LENGTH_SHORT).show();
    }
  }

  @Override public void saveInstanceState(@Nullable Bundle outState, FastItemAdapter<MergeableItem> adapter) {
    if (outState == null) {
      Timber.e("outState or adapter is null");
    } else {
      // store current images
      List<MergeableItem> items = adapter.getAdapterItems();
      // Only MergeableImageItem rows contribute their image. The array goes under the same
      // "EXTRA_IMAGES" key that restore reads, and adapter state is saved only when at least one
      // image exists.
      List<Image> images = CollectionUtils.filterAndConvert(items,
        item -> item instanceof MergeableImageItem,
        item -> ((MergeableImageItem) item).image);
      if (CollectionUtils.isEmpty(images)) {
        Timber.d("nothing to put in save instance state");
      } else {
        outState.putParcelableArray("EXTRA_IMAGES", images.toArray(new Image[images.size()]));
        adapter.saveInstanceState(outState);
      }
    }
  }

  /**
   * will launch an asynchronous operation to load the image
   *
   * @param activity the activity instance
   * @param uri the uri of the image
   */
  @Override public void loadItem(MergeItemsActivity activity, Uri uri) {
    // load the image
    Task<Image> taskLoadImage = Task.callInBackground(new LoadImageCallable(this, uri));
    // handle the result when completed
    loadImageTask(activity, taskLoadImage);
  }

  /**
   * set up the callback for the task on completion, success or failure
   *
   * @param activity the activity instance
   * @param taskLoadImage the task to load the image
   */
  private void loadImageTask(MergeItemsActivity activity, Task<Image> taskLoadImage) {
    // A weak reference lets the task finish after the activity is gone without keeping it alive.
    // The continuation runs on the UI thread so it can touch views.
    final WeakReference<Activity> ref = new WeakReference<>(activity);
    taskLoadImage.continueWith(new MergeImagesLoadContinuation(this, ref), Task.UI_THREAD_EXECUTOR);
  }

  @Override public void mergeImages(Activity activity, FastItemAdapter<MergeableItem> adapter, boolean mergeHorizontal) {
    List<MergeableItem> items = adapter.getAdapterItems();
    if (CollectionUtils.isEmpty(items)) {
      Timber.d("nothing to merge");
    } else {
      // Paths follow the current adapter order, so the order the user dragged items into is the
      // merge order.
      String[] imagePaths = CollectionUtils.convertToArray(items, item -> item.file.getAbsolutePath(), String[]::new);

      // start activity
      Intent intent;
      if (mergeHorizontal) {
        intent = MergedImagesPreviewActivity.intentStartHorizontally(activity, imagePaths);
      } else {
        intent = MergedImagesPreviewActivity.intentStart(activity, imagePaths);
      }

      // request code of the merged images preview
      activity.startActivityForResult(intent, 21321);
    }
  }

  @Override public boolean handleActivityResult(MergeItemsActivity activity, int requestCode, int resultCode, @Nullable Intent data) {
    // The picker gets the first chance at every result; only results it leaves unhandled are
    // checked against the preview request code.
    boolean handled = imagePicker.handleActivityResult(requestCode, resultCode, data);
    if (!handled) {
      switch (requestCode) {
        case 21321:
          if (resultCode == Activity.RESULT_OK && data != null) {
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
          } else {
            Timber.d("merge preview resultCode=%d, data=%s", resultCode, data);
          }
          // The preview result counts as handled even when cancelled or empty, so the activity
          // never passes it on to its superclass.
          handled = true;
          break;
      }
    }
    return handled;
  }

  @Override public void setupMenu(MergeItemsActivity createItemsActivity, Menu menu, FastItemAdapter<MergeableItem> adapter) {
    // show only if there are at least two items
    final MenuItem mergeItem = menu.findItem(R.id.merge_images);
    // Merging needs at least two images, so with zero or one item the entry is hidden. The
    // activity's updateEmptyState re-runs this after each add or remove.
    mergeItem.setVisible(adapter.getItemCount() >= 2);
  }

  @Override public void onMediaPicked(@Nullable Uri uri) {
    // A null uri or an empty view reference is ignored. Otherwise the view's loadItem checks that
    // the activity is active before calling back into this presenter.
    if (uri != null && this.view.get() != null) {
      this.view.get().loadItem(uri);
    }
  }
}
