/*
 * Builds the videos screen in three steps: a presenter made and injected in onCreate, the list and
 * its click hooks wired in onCreateView, and a loader started in onActivityCreated. Each finished
 * load replaces the adapter's rows and refreshes the empty view. Deletion runs only when
 * UndoHelper commits a removal. The presenter must be injected before the view and the loader
 * exist, because onCreateLoader, the tap listener and path() all read its injected fields.
 */
package com.tools.screenshot.viewer.fragments;

import ab.utils.FragmentUtils;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter_extensions.UndoHelper;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.viewer.views.EmptyListView;
import com.tools.screenshot.viewer.views.EmptyViewDetailsProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The list of recorded videos. A tap plays a video; its menu shares, deletes (with undo),
 * renames, merges, shows details, copies the name or trims it. Swiping down reloads the list.
 */
public class VideosFragment extends Fragment
    implements LoaderManager.LoaderCallbacks<List<IItem>>,
    RenameListener,
    EmptyViewDetailsProvider,
    UndoHelper.UndoListener<IItem> {

  /**
   * Set by ButterKnife.bind in onCreateView; the loader and rename callbacks check isAttached
   * before touching them.
   */
  @BindView(R.id.coordinator_layout)
  CoordinatorLayout coordinatorLayout;
  @BindView(R.id.view_empty_list)
  EmptyListView emptyListView;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.swipe_refresh_layout)
  SwipeRefreshLayout swipeRefreshLayout;

  VideosFragmentPresenter presenter;
  /**
   * Kept so onActivityCreated can force a load, since ImagesLoader never starts a load by itself.
   */
  Loader<List<IItem>> loader;
  StableItemAdapter adapter;
  /**
   * Takes rows out at once; the videos are deleted when the snackbar goes without an undo.
   */
  UndoHelper<IItem> itemRemover;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The fragment goes in as the RenameListener, so rename progress and results come back to
    // onRenamingStarted and onRenameCompleted.
    presenter = new VideosFragmentPresenter(this, AnalyticsFactory.create(getActivity()));
    AppComponentFactory.create(getActivity()).inject(presenter);
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_videos, container, false);
    ButterKnife.bind(this, view);

    emptyListView.setProvider(this);

    adapter = new StableItemAdapter();
    // A tap plays the row's video; the cast holds because videosLoader only ever produces
    // VideoItem rows, and returning true consumes the click.
    adapter.withOnClickListener((v, a, item, position) -> {
      presenter.navigator.play(getActivity(), ((VideoItem) item).video);
      return true;
    });
    adapter.withEventHook(new MenuClickHook(this));
    itemRemover = new UndoHelper<>(adapter, this);

    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(adapter);

    swipeRefreshLayout.setOnRefreshListener(new VideosRefreshListener(this));
    return view;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    getActivity().setTitle(R.string.videos);
    // With id 0, initLoader reuses an existing loader after a configuration change, and a retained
    // list is delivered again on start; forceLoad still reloads from disk.
    loader = getLoaderManager().initLoader(0, null, this);
    swipeRefreshLayout.setRefreshing(true);
    loader.forceLoad();
  }

  @Override public Loader<List<IItem>> onCreateLoader(int id, Bundle args) {
    // The data loader gets the application context, so the background load keeps no reference to
    // the activity.
    return new ImagesLoader<>(getActivity(),
        presenter.videosLoader(getActivity().getApplicationContext()));
  }

  @Override public void onLoadFinished(Loader<List<IItem>> loader, List<IItem> data) {
    // A load can finish after the view is gone; its result is then dropped and no view is touched.
    if (FragmentUtils.isAttached(this)) {
      swipeRefreshLayout.setRefreshing(false);
      adapter.setNewList(data);
      emptyListView.update();
    }
  }

  @Override public void onLoaderReset(Loader<List<IItem>> loader) {
    // adapter is still null if the loader resets before onCreateView has run.
    if (FragmentUtils.isAttached(this) && adapter != null) {
      adapter.setNewList(new ArrayList<>());
    }
  }

  @Override public void commitRemove(Set<Integer> positions,
      ArrayList<FastAdapter.RelativeInfo<IItem>> removed) {
    // Each removed row's video is deleted in the background, and one analytics delete event is
    // logged per commit, whatever the count.
    for (FastAdapter.RelativeInfo<IItem> info : removed) {
      presenter.videoActionHandler.deleteAsync(((VideoItem) info.item).video);
    }
    presenter.analytics.logDeleteEvent("video");
  }

  @Override public void onRenamingStarted(@NonNull Video video) {
    if (FragmentUtils.isAttached(this)) {
      swipeRefreshLayout.setRefreshing(true);
    }
  }

  @Override public void onRenameCompleted(@NonNull Video original, @NonNull Video replacement,
      boolean success) {
    if (!FragmentUtils.isAttached(this)) {
      return;
    }
    swipeRefreshLayout.setRefreshing(false);
    if (success) {
      adapter.notifyAdapterDataSetChanged();
    } else {
      // On failure, the snackbar's action repeats the same original-to-replacement rename.
      Snackbar.make(coordinatorLayout, R.string.rename_failed, Snackbar.LENGTH_LONG)
          .setAction(R.string.try_once_more, new RenameClickListener(this, original, replacement))
          .show();
    }
  }

  @Override public CharSequence message() {
    // Returns null once detached, because getString needs an attached fragment.
    return FragmentUtils.isAttached(this) ? getString(R.string.no_videos_found) : null;
  }

  @Override public int typeIcon() {
    return R.drawable.ic_videocam_white_24dp;
  }

  @Nullable @Override public CharSequence path() {
    return presenter.videoSettings.saveLocation();
  }

  /**
   * Counts the list as empty before the adapter exists, so the empty view can be asked before
   * onCreateView.
   */
  @Override public boolean showEmptyListView() {
    return adapter == null || adapter.getItemCount() == 0;
  }

  /**
   * Opens a row's menu from its menu button. The "name" item shows the file name, which is what
   * it copies.
   */
  private static final class MenuClickHook extends ClickEventHook<IItem> {
    private final VideosFragment fragment;

    MenuClickHook(VideosFragment fragment) {
      this.fragment = fragment;
    }

    @Nullable @Override public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
      // Only video rows get the hook; returning null leaves other holders without a menu click.
      return viewHolder instanceof VideoItem.ViewHolder ? ((VideoItem.ViewHolder) viewHolder).menu
          : null;
    }

    @Override public void onClick(View v, int position, FastAdapter<IItem> fastAdapter,
        IItem item) {
      PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
      popupMenu.inflate(R.menu.video_item);
      popupMenu.getMenu().findItem(R.id.name)
          .setTitle(((VideoItem) item).video.getFile().getName());
      popupMenu.setOnMenuItemClickListener(new VideoMenuItemClickListener(fragment, item));
      popupMenu.show();
    }
  }
}
