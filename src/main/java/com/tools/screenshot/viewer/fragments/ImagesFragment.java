/*
 * Shows images from the screenshot save location, or the favorites, in a swipe-to-refresh grid,
 * and carries out the adapter's actions on them. onCreate injects fields and builds the presenter,
 * which keeps a weak reference back to this fragment as its view. onActivityCreated registers two
 * loaders, id 100 for all images and 101 for favorites. Every reload goes through
 * ImagesFragmentPermissionsDispatcher.loadImagesWithCheck, which runs loadImages only once storage
 * permissions are granted. Results arrive in showItems, and results from the pick (1), merge (2)
 * and folder viewer (100) requests come back in onActivityResult.
 */
package com.tools.screenshot.viewer.fragments;

import ab.utils.FragmentUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.materialize.util.UIUtils;
import com.tools.screenshot.R;
import com.tools.screenshot.adapters.ImageItem;
import com.tools.screenshot.adapters.ImagesAdapter;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.monetization.BillingViewModel;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;
import com.tools.screenshot.utils.ContextUtils;
import ab.utils.DrawableUtils;
import com.tools.screenshot.utils.ImageUtils;
import com.tools.screenshot.utils.SizeUtils;
import com.tools.screenshot.viewer.views.EmptyListView;
import com.tools.screenshot.viewer.views.EmptyViewDetailsProvider;
import com.tools.screenshot.views.ImagesFragmentView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import timber.log.Timber;

@RuntimePermissions
public class ImagesFragment extends Fragment
    implements LoaderManager.LoaderCallbacks<List<IItem>>,
    ImagesAdapter.Listener,
    EmptyViewDetailsProvider,
    ImagesFragmentView {

  /**
   * These views stay null until ButterKnife binds them in onCreateView, so callbacks that can fire
   * earlier check attachment or null first.
   */
  @BindView(R.id.view_empty_list)
  EmptyListView emptyListView;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.swipe_refresh_layout)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.root)
  ViewGroup viewGroupRoot;

  // dagger fields
  @Inject
  ScreenshotSettings screenshotSettings;
  @Inject
  IntentFactory intentFactory;
  @Inject
  ViewModelProvider.Factory viewModelFactory;

  /**
   * Chooses which loader loadImages forces and which title and empty-view path are shown. Only
   * setFavoriteMode changes it, and that triggers a reload.
   */
  private boolean favoriteMode = false;
  /**
   * Set in onActivityCreated; loadImages calls forceLoad on them, so it must not run before then.
   */
  private Loader<List<IItem>> allLoader;
  private Loader<List<IItem>> favoritesLoader;
  /**
   * Created in onCreateView; showEmptyListView, addNewItem and the sort menu handling accept it
   * being null.
   */
  ImagesAdapter adapter;
  /**
   * Built and injected in onCreate; owns the injected collaborators, the sort menu presenter and
   * the optional pick intent.
   */
  private ImagesFragmentPresenter presenter;
  private Analytics analytics;

  @BindView(R.id.coordinator_layout) CoordinatorLayout coordinatorLayout;

  /**
   * Does nothing once detached. Otherwise it removes each image and then refreshes the empty view,
   * so it appears as soon as the last item is gone.
   */
  @Override public void remove(@NonNull @Size(min = 1) Collection<Image> images) {

    if (!FragmentUtils.isAttached(this)) {
      return;
    }
    for (Image image : images) {
      adapter.remove(image);
    }
    emptyListView.update();
  }

  /**
   * Inserts at position 0 so merged or picked results appear first. The item is dropped when the
   * fragment is detached or the grid is not built yet.
   */
  @Override public void addNewItem(IItem item) {
    if (FragmentUtils.isAttached(this) && adapter != null) {
      adapter.add(0, item);
    }
  }

  /**
   * Every cell gets a 1 dp gap at the top and left and none at the bottom. Only adapter position 2
   * in portrait, or 4 in landscape, also gets a right gap. With the 3 or 5 columns set in
   * onCreateView, that is the last cell of the first row.
   */
  private static final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
        RecyclerView.State state) {
      super.getItemOffsets(outRect, view, parent, state);

      // A view that is being removed can report NO_POSITION (-1); it matches neither 2 nor 4, so
      // it gets no right gap.
      int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();

      boolean portrait = ContextUtils.isOrientationPortrait(view.getContext());

      int offset = (int) SizeUtils.convertDpToPixel(1, view.getContext());

      outRect.top = offset;
      outRect.left = offset;
      outRect.bottom = 0;

      if (portrait) {
        if (position == 2) {
          outRect.right = offset;
        } else {
          outRect.right = 0;
        }
      } else {
        if (position == 4) {
          outRect.right = offset;
        } else {
          outRect.right = 0;
        }
      }
    }
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The view model is scoped to the activity, so billing state is shared with anything else in
    // that activity that uses the same factory.
    ViewModelProviders.of(getActivity(), viewModelFactory)
        .get(BillingViewModel.class)
        .getBillingConfig()
        .observe(this, new PremiumStatusObserver(this));

    // Both loaders are registered even though only one mode is active, so loadImages can force
    // either one when the mode switches. initLoader reuses an existing loader with the same id.
    LoaderManager loaderManager = getLoaderManager();
    allLoader = loaderManager.initLoader(100, null, this);
    favoritesLoader =
        loaderManager.initLoader(101, null, this);

    // Runs loadImages at once if storage access is already granted. Otherwise it asks for
    // permission, and onRequestPermissionsResult carries on from there.
    ImagesFragmentPermissionsDispatcher.loadImagesWithCheck(this);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request codes 1 and 2 are handled in the first switch. Only requests left unconsumed reach
    // the second switch, which handles 100.
    boolean consumed = false;

    switch (requestCode) {
      // image picked from another app
      case 1:
        // data is null when the picker is cancelled; then only a log line is written.
        Uri uri = data != null ? data.getData() : null;
        if (uri != null) {
          // Resolves the URI off the main thread and opens the image through the presenter's weak
          // view reference, with the loading indicator shown meanwhile.
          new ImagesFragmentPresenter.ImageLoadTask(presenter.view, presenter.domainModel).execute(uri);
        } else {
          Timber.d("picked image uri is null");
        }
        consumed = true;
        break;

      // images merged
      case 2:
        // Only an OK result carries a merged image. It is added at the top of the grid through the
        // view, if the view is still alive.
        if (resultCode == Activity.RESULT_OK) {
          Image result = presenter.extrasGetter.getMergedImage(data);
          if (result != null && presenter.view.get() != null) {
            presenter.view.get().addNewItem(new ImageItem(result));
          }
        }
        consumed = true;
        break;
    }

    if (!consumed) {
      switch (requestCode) {
        // returned from the folder viewer
        case 100:
          // An OK result from the folder viewer reloads whichever mode is active, through the
          // permission check.
          if (resultCode == Activity.RESULT_OK) {

            // reload images loader
            ImagesFragmentPermissionsDispatcher.loadImagesWithCheck(ImagesFragment.this);
          }
          break;
      }
    }
  }

  @Override public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Analytics is created before the presenter because the presenter and its sort menu presenter
    // keep this instance.
    analytics = AnalyticsFactory.create(getActivity());

    setHasOptionsMenu(true);

    AppComponent applicationComponent = AppComponentFactory.create(getActivity());
    // The fragment is injected before the presenter is built, and the presenter is injected right
    // after. Its domainModel, navigator and handlers are null until that second inject call.
    applicationComponent.inject(this);

    presenter = new ImagesFragmentPresenter(this, analytics);

    applicationComponent.inject(presenter);
    // May be null; onCreateOptionsMenu then hides the pick item.
    presenter.pickImageIntent = new ab.utils.intents.IntentFactory(getActivity()).pickImageFromDocuments();
    // The presenter supplies the name, size and time comparators that the sort menu hands back on
    // a click.
    presenter.sortMenuPresenter.setProvider(presenter);
  }

  @Override
  public Loader<List<IItem>> onCreateLoader(final int id, final Bundle args) {
    ImagesLoader imagesLoader;
    switch (id) {
      case 100:
        // The folder is read when the loader is created and captured by the data loader, so a
        // loader reused by initLoader keeps its original folder.
        File file = screenshotSettings.saveLocation();
        imagesLoader = new ImagesLoader<>(getActivity(), presenter.imagesLoader(file));
        break;
      case 101:
        imagesLoader = new ImagesLoader<>(getActivity(), presenter.favoriteImagesLoader());
        break;
      default:
        // An unknown id yields a null loader.
        imagesLoader = null;
    }
    return imagesLoader;
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.images, menu);

    MenuItem pick = menu.findItem(R.id.pick_image);
    pick.setIcon(DrawableUtils.getColoredWithActualColor(getActivity(),
        R.drawable.ic_photo_black_24dp, Color.WHITE));
    // Picking is offered only when a pick intent could be built in onCreate.
    pick.setVisible(presenter.pickImageIntent != null);

    MenuItem item = menu.findItem(R.id.favorites);
    item.setIcon(DrawableUtils.getColoredWithActualColor(getActivity(),
        R.drawable.ic_favorite_white_24dp,
        Color.BLACK));

    // Checks Favorites or All to match the current mode. The All icon is tinted only in the
    // non-favorite branch.
    if (favoriteMode) {
      item.setChecked(true);
    } else {
      item = menu.findItem(R.id.all);
      item.setChecked(true);

      item.setIcon(ab.utils.DrawableUtils.getColoredWithActualColor(getActivity(),
          R.drawable.ic_image_white_24dp,
          Color.BLACK));
    }
    // Adds the sort entries, whose clicks come back through onOptionsItemSelected.
    presenter.sortMenuPresenter.inflate(getActivity(), inflater, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_images, container, false);

    ButterKnife.bind(this, view);

    emptyListView.setProvider(this);

    recyclerView.setHasFixedSize(true);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.addItemDecoration(new GridSpacingDecoration());

    boolean portrait = ContextUtils.isOrientationPortrait(getActivity());

    GridLayoutManager gridLayoutManager =
        new GridLayoutManager(getActivity(), portrait ? 3 : 5, GridLayoutManager.VERTICAL, false);

    recyclerView.setLayoutManager(gridLayoutManager);

    adapter = new ImagesAdapter((AppCompatActivity) getActivity(), analytics, this);

    recyclerView.setAdapter(adapter);

    swipeRefreshLayout.setColorSchemeColors(UIUtils.getThemeColor(getActivity(), R.attr.colorPrimary),
        UIUtils.getThemeColor(getActivity(), R.attr.colorAccent));

    swipeRefreshLayout.setDistanceToTriggerSync(320);
    // Pull-to-refresh goes through the permission dispatcher, just like every other reload.
    swipeRefreshLayout.setOnRefreshListener(
        () -> ImagesFragmentPermissionsDispatcher.loadImagesWithCheck(this));

    return view;
  }

  @Override public void onDestroy() {
    // Releases the sort menu presenter, which was created in onCreate, before the fragment is torn
    // down.
    presenter.sortMenuPresenter.destroy();
    super.onDestroy();
  }

  @Override public void onLoadFinished(Loader<List<IItem>> loader, List<IItem> data) {
    // Each finished load replaces the whole list, including after forceLoad.
    showItems(data);
  }

  @Override public void onLoaderReset(Loader loader) {
    // A reset clears the grid only while attached, because showItems touches bound views.
    if (FragmentUtils.isAttached(this)) {
      showItems(new ArrayList<>());
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    final int id = item.getItemId();

    if (id == R.id.pick_image) {
      // Request code 1 routes the result to the pick branch of onActivityResult.
      startActivityForResult(presenter.pickImageIntent, 1);
      analytics.logEvent("pick", "image");
    } else if (id == R.id.all) {
      item.setChecked(true);
      setFavoriteMode(false);
    } else if (id == R.id.favorites) {
      item.setChecked(true);
      setFavoriteMode(true);
    } else {
      // Any other item is offered to the sort menu. If it returns a comparator, the grid is
      // re-sorted. If it returns null, or the adapter is missing, the item falls to super.
      Comparator<IItem> comparator;
      if (adapter == null || (comparator = presenter.sortMenuPresenter.handleMenuItemClick(item)) == null) {
        return super.onOptionsItemSelected(item);
      }
      adapter.getItemAdapter().withComparator(comparator);
    }
    return true;
  }

  @Override public void onPause() {
    // Ends any selection before the fragment pauses; the static helper allows a null adapter.
    ImagesFragmentPresenter.finishActionMode(adapter);
    super.onPause();
  }

  @Override public void onRequestPermissionsResult(int requestCode,
      @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Lets the dispatcher run loadImages once the storage permissions are granted.
    ImagesFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
  }

  /**
   * Each Image is passed to Uri.fromFile as a File, giving file URIs; sendAll is passed through
   * unchanged.
   */
  @Override public void share(@NonNull @Size(min = 1) Collection<Image> images, boolean sendAll) {
    ArrayList<Uri> uris = new ArrayList<>();
    for (Image image : images) {
      uris.add(Uri.fromFile(image));
    }
    ImageUtils.shareImages(getActivity(), uris, sendAll);
  }

  @Override public void delete(@NonNull @Size(min = 1) Collection<Image> images) {
    // The files are deleted first. The grid is then updated through the presenter's weak view
    // reference, which is skipped if that view has been collected.
    presenter.actionHandler.delete(images);

    ImagesFragmentView imagesFragmentView = presenter.view.get();
    if (imagesFragmentView != null) {
      imagesFragmentView.remove(images);
    }
  }

  @Override public boolean showEmptyListView() {
    // True before the adapter exists as well as when it holds no items.
    return adapter == null || adapter.getItemCount() ==
        0;
  }

  @Override public void markFavorite(@NonNull @Size(min = 1) Collection<Image> images) {
    Runnable runnable = new MarkFavoriteTask(presenter, images);
    // A one-thread executor runs the task. shutdown lets the queued task finish and then ends the
    // thread.
    ExecutorService executor = Executors.newSingleThreadExecutor();
    executor.execute(runnable);
    executor.shutdown();
    // Shown as soon as the task is queued, not when it completes.
    Snackbar.make(coordinatorLayout, R.string.saved_successfully, Snackbar.LENGTH_SHORT).show();

    emptyListView.update();
  }

  @NeedsPermission({ Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE }) @SuppressLint("InlinedApi") final void loadImages() {
    // The indicator is turned off by showItems once the forced loader delivers its list.
    swipeRefreshLayout.setRefreshing(true);
    if (favoriteMode) {
      favoritesLoader.forceLoad();
    } else {
      allLoader.forceLoad();
    }
    // The title follows the mode whose loader was just forced.
    if (favoriteMode) {
      getActivity().setTitle(R.string.favorites);
    } else {
      getActivity().setTitle(R.string.all);
    }
  }

  @Override public void openImage(@NonNull Image image) {
    if (!FragmentUtils.isAttached(this)) {
      return;
    }
    // Ignored when detached, because view starts an activity.
    view(image);
  }

  @Override
  public void merge(@NonNull @Size(min = 1) Collection<Image> images) {
    // Request code 2 sends the merge result to the merge branch of onActivityResult.
    presenter.navigator.mergeImages(this, images.toArray(new Image[images.size()]), 2);
    presenter.analytics.logEvent("merge", "image");
  }

  @Override
  public void view(@NonNull Image image) {
    // Request code 100 makes an OK result reload the images.
    startActivityForResult(presenter.intentFactory.viewFolder(image.getAbsolutePath()),
        100);
  }

  @Override
  public void editWithDigimage(@NonNull Image image) {
    // Uses the fragment's own injected IntentFactory, not the presenter's.
    startActivity(intentFactory.editWithDigimage(image));
    analytics.logEvent("edit_with_digimage");
  }

  @Override public void unmarkFavorite(@NonNull @Size(min = 1) Collection<Image> images) {
    // Same one-shot executor pattern as markFavorite, without refreshing the empty view.
    Runnable runnable = new UnmarkFavoriteTask(presenter, images);
    ExecutorService executor = Executors.newSingleThreadExecutor();
    executor.execute(runnable);
    executor.shutdown();
    Snackbar.make(coordinatorLayout, R.string.saved_successfully, Snackbar.LENGTH_SHORT).show();
  }

  private void showItems(List<IItem> items) {
    // Clears the indicator set by loadImages or showLoading.
    swipeRefreshLayout.setRefreshing(false);
    adapter.setNewList(items);
    // The reversed time comparator is applied only while no comparator is set, so a sort chosen
    // from the menu survives reloads. The matching menu entry is checked as well.
    if (adapter.getItemAdapter()
        .getComparator() == null) {
      adapter.getItemAdapter().withComparator(ImageItem.SORT_BY_TIME_ASC_REVERSE);
      presenter.sortMenuPresenter.setChecked(ImageItem.SORT_BY_TIME_ASC_REVERSE);
    }
    emptyListView.update();
  }

  private void setFavoriteMode(boolean favoriteMode) {
    // Does nothing when the mode is unchanged. Otherwise it ends any selection, tells the adapter
    // about the mode, reloads through the permission check and logs which list was chosen.
    if (this.favoriteMode != favoriteMode) {
      this.favoriteMode = favoriteMode;
      emptyListView.update();
      adapter.updateFavoriteMode(this.favoriteMode);
      adapter.finishActionMode();
      ImagesFragmentPermissionsDispatcher.loadImagesWithCheck(this);

      if (this.favoriteMode) {
        analytics.logSelectEvent("image", "favorites");
      } else {
        analytics.logSelectEvent("image", "screenshots");
      }
    }
  }

  @Override public CharSequence message() {
    // Returns null when detached, because getString needs a context.
    return FragmentUtils.isAttached(this) ? getString(R.string.no_images_found) : null;
  }

  @Override public int typeIcon() {
    return R.drawable.ic_image_white_24dp;
  }

  @Nullable @Override public CharSequence path() {
    String path;
    // Favorites have no single folder, so no path is given in that mode; otherwise it is the
    // current save location.
    if (favoriteMode) {
      path = null;
    } else {
      path = screenshotSettings.saveLocation().getAbsolutePath();
    }
    return path;
  }

  @Override public void showLoading() {
    // Called by the presenter and ImageLoadTask, which can outlive the fragment's views, so both
    // attachment and binding are checked.
    if (FragmentUtils.isAttached(this) && swipeRefreshLayout != null) {
      swipeRefreshLayout.setRefreshing(true);
    }
  }

  @Override public void hideLoading() {
    if (FragmentUtils.isAttached(this) && swipeRefreshLayout != null) {
      swipeRefreshLayout.setRefreshing(false);
    }
  }
}
