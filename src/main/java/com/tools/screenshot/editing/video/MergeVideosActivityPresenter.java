/*
 * Presents the video-merge screen. It fills the list of mergeable video items, launches a picker
 * to add more, plays an item when it is clicked, and builds the background job that appends the
 * chosen files. init must run before the other methods, because it injects the domain model, the
 * action handler and the picker, and registers this presenter as the picker's listener. A picked
 * URI is passed to the view's loadItem, while loadItem here loads the video off the UI thread and
 * hands the result to a continuation on the UI thread. The list survives recreation as a
 * parcelable Video array in the saved bundle.
 */
package com.tools.screenshot.editing.video;

import ab.utils.CollectionUtils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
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
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.picker.MediaPicker;
import ab.utils.DrawableUtils;
import com.tools.screenshot.viewer.views.EmptyListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * Responsibility: act as a presenter for MergeItemsActivity
 * <p>
 * Collaborators: MergeItemsView, DomainModel, MediaPicker and others
 * <p>
 * Manages: communication between views and data model
 * <p>
 */
public class MergeVideosActivityPresenter extends BaseMergePresenter implements MediaPicker.PickListener {

    /**
     * These injected fields stay null until init runs the AppComponent injection.
     */
    @Inject
    DomainModel domainModel;
    @Inject
    VideoActionHandler videoActionHandler;
    /**
     * The picker qualified as "VIDEO"; init registers this presenter as its listener, so its
     * results arrive in onMediaPicked.
     */
    @Inject
    @Named ("VIDEO")
    MediaPicker mediaPicker;

    MergeVideosActivityPresenter(MergeItemsView mergeItemsView, Analytics analytics) {
        super(mergeItemsView, analytics);
    }

    @Override
    @Nullable
    final Callable<TaskExecutorDialog.OperationResult> createMergeCallable(Activity activity, List<MergeableItem> items) {
        // A null result means there is nothing to merge, so callers must check for null as the
        // annotation says.
        if (CollectionUtils.isEmpty(items)) {
            Timber.d("nothing to merge");
            return null;
        }
        // Paths follow the order of the given items, and the callable gets the application context
        // rather than the activity.
        List<String> paths = new ArrayList<>();
        for (MergeableItem item : items) {
            paths.add(item.file.getAbsolutePath());
        }
        return new AppendVideosCallable(this, activity.getApplicationContext(), paths);
    }

    @Override
    public boolean handleActivityResult(MergeItemsActivity mergeItemsActivity, int requestCode, int resultCode, @Nullable Intent data) {
        // Returns whatever the picker reports about consuming this result, so request codes it
        // does not own fall through.
        return mediaPicker.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onClick(Activity activity, MergeableItem item) {
        // The cast assumes every item on this screen is a MergeableVideoItem; any other
        // MergeableItem subclass would throw ClassCastException here.
        MergeableVideoItem videoItem = (MergeableVideoItem) item;
        videoActionHandler.play(activity, videoItem.video);
        analytics.logEvent("play", "video");
        return true;
    }

    @Override
    public void init(AppComponent appComponent) {
        appComponent.inject(this);
        // The listener is set right after injection, because mediaPicker is null before that.
        mediaPicker.setPickListener(this);
    }

    @Override
    public void addNewItem(Activity activity, CoordinatorLayout rootView) {
        try {
            // pick starts an external app; when none can handle it, the exception is logged and a
            // short snackbar is shown instead of crashing.
            mediaPicker.pick(activity);
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
            Snackbar.make(rootView, R.string.no_suitable_app_found, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMediaPicked(@Nullable Uri uri) {
        // A null URI, or a view whose get() returns null, drops the result silently.
        if (uri != null && view.get() != null) {
            view.get().loadItem(uri);
        }
    }

    @Override
    public void loadItem(MergeItemsActivity mergeItemsActivity, Uri uri) {
        // The callable and the continuation hold the activity only weakly, so a slow load does not
        // keep a closed screen alive.
        WeakReference viewWeakReference = new WeakReference<>(mergeItemsActivity);
        VideoLoadCallable loadCallable = new VideoLoadCallable(this, viewWeakReference, uri);
        MergeVideosLoadContinuation continuation = new MergeVideosLoadContinuation(this, viewWeakReference);
        // The Bolts continueWith runs the continuation on the UI thread whether the background
        // load succeeded or failed.
        Task.callInBackground(loadCallable).continueWith(continuation, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void setupMenu(MergeItemsActivity mergeItemsActivity, Menu menu, FastItemAdapter<MergeableItem> adapter) {
        final MenuItem mergeItem = menu.findItem(R.id.merge_videos);
        mergeItem.setIcon(DrawableUtils.getColoredWithActualColor(mergeItemsActivity, R.drawable.nnf_ic_save_black_24dp, Color.WHITE));
        // Merging needs at least two items: with a count of 1 the merge action is hidden, and with
        // 2 it is shown.
        mergeItem.setVisible(adapter.getItemCount() >= 2);
    }

    @Override
    public void saveInstanceState(@Nullable Bundle outState, FastItemAdapter<MergeableItem> adapter) {
        if (outState == null) {
            Timber.e("outState or adapter is null");
            return;
        }
        List<MergeableItem> items = adapter.getAdapterItems();
        // Keeps only the video items and unwraps each one to its Video.
        List<Video> videos = CollectionUtils.filterAndConvert(items, item -> item instanceof MergeableVideoItem, item -> ((MergeableVideoItem) item).video);
        // With no videos, nothing is written to the bundle, not even the adapter's own state.
        if (CollectionUtils.isEmpty(videos)) {
            Timber.d("nothing to put in save instance state");
            return;
        }
        // The key must match the one restore reads.
        outState.putParcelableArray("EXTRA_VIDEOS", videos.toArray(new Video[videos.size()]));
        adapter.saveInstanceState(outState);
    }

    @Override
    public void restore(MergeItemsActivity mergeItemsActivity, @Nullable Bundle savedInstanceState, FastItemAdapter<MergeableItem> adapter, EmptyListView emptyListView) {
        Video[] videos = null;
        if (savedInstanceState != null) {
            if (savedInstanceState != null) {
                // The elements are cast one by one, because getParcelableArray returns
                // Parcelable[], which cannot be cast to Video[] as a whole.
                Parcelable[] savedVideos = savedInstanceState.getParcelableArray("EXTRA_VIDEOS");
                if (savedVideos != null && savedVideos.length > 0) {
                    videos = new Video[savedVideos.length];
                    for (int i = 0; i < savedVideos.length; i++) {
                        videos[i] = (Video) savedVideos[i];
                    }
                }
            }

            if (videos != null && videos.length > 0) {
                for (Video video : videos) {
                    // The activity is passed as each item's ActionProvider, so remove requests go
                    // back to it.
                    adapter.add(new MergeableVideoItem(mergeItemsActivity, video));
                }
                // The adapter state is applied after the items are re-added, so it refers to the
                // restored items.
                adapter.withSavedInstanceState(savedInstanceState);
                emptyListView.update();
            } else {
                Timber.e("saved bundle is non null but could not find videos'");
            }
        } else {
            // On a first launch there is no bundle, so the starting video comes from the intent's
            // data URI.
            Intent intent = mergeItemsActivity.getIntent();
            Uri uri = null;
            if (intent != null) {
                uri = intent.getData();
            }
            if (uri != null) {
                loadItem(mergeItemsActivity, uri);
            } else {
                Timber.e("uri should not be null");
            }
        }
    }
}
