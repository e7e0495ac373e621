/*
 * Shows one directory's images in a swipeable ViewPager and routes menu actions to an
 * ImageSliderActivityPresenter, which reports back through the ImageSliderActivityView methods
 * implemented here. onCreate picks a starting image from saved state, then from the intent's
 * slider extra. Failing both, it uses the intent's data Uri. A known image leads to loading its
 * parent directory, while a Uri leads to loading that single image. On Jelly Bean and later, both
 * loads go through StoragePermissions to the permission-annotated methods. Most view callbacks
 * check ActivityUtils.isActive first, and adding or removing an image sets RESULT_OK.
 */
package com.tools.screenshot.ui.slider;

import ab.utils.ActivityUtils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.helpers.ui.dialogs.DetailsDialog;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.ui.common.BackNavigableActivity;
import com.tools.screenshot.utils.AnimationUtils;
import ab.utils.DrawableUtils;
import com.tools.screenshot.utils.ImageUtils;
import ab.utils.ToastUtils;
import com.tools.screenshot.utils.ViewPagerUtils;
import com.tools.screenshot.viewer.views.EmptyListView;
import com.tools.screenshot.viewer.views.EmptyViewDetailsProvider;
import com.tools.screenshot.viewmodel.RenameFileViewModel;
import com.tools.screenshot.views.ImageSliderActivityView;

import java.util.List;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import timber.log.Timber;

@RuntimePermissions public class ImageSliderActivity
		extends BackNavigableActivity implements EmptyViewDetailsProvider, ImageSliderActivityView {

	@BindView(R.id.view_empty_list)
	EmptyListView emptyListView;

	@BindView(R.id.view_loading)
	View loading;

	@BindView(R.id.toolbar)
	Toolbar toolbar;

	@BindView(R.id.banner_layout)
	ViewGroup viewGroupBanner;

	@BindView(R.id.root)
	ViewGroup viewGroupRoot;

	@BindView(R.id.view_pager)
	ViewPager viewPager;

	/**
	 * Created in onCreate after binding. showEmptyListView treats a null adapter as empty.
	 */
	ImageSliderAdapter adapter;

	@Inject
	ExtrasGetter extrasGetter;

	@Inject
	IntentFactory intentFactory;

	/**
	 * Fetched through viewModelFactory, so injection must run before it. Its rename LiveData is
	 * observed by a ReplaceImageObserver tied to this activity's lifecycle.
	 */
	RenameFileViewModel renameViewModel;

	@Inject
	ViewModelProvider.Factory viewModelFactory;

	/**
	 * Built before injection and given the AppComponent via init. Menu handling reaches directly
	 * into its uriListener, getImageUriCommand, analytics, navigator and intentFactory fields.
	 */
	private ImageSliderActivityPresenter presenter;

	/**
	 * will be NULL when no image is set.
	 */
	@Nullable
	private String parentPath;

	/**
	 * Will be NULL when no image is set.
	 */
	private Image image;

	/**
	 * The same instance is handed to the presenter. The digimage branch logs through this field
	 * instead of through presenter.analytics.
	 */
	private Analytics analytics;

	/**
	 * Keeps image and parentPath in step so path() reports the current image's directory, then
	 * refreshes the empty view with the new state.
	 */
	private void setCurrentImage(Image image) {
		this.image = image;
		parentPath = image == null ? null : image.getParent();
		emptyListView.update();
	}

	/**
	 * Reads the page being viewed rather than the image field, which holds the image the load
	 * started from. Returns null before the pager is bound.
	 */
	@Nullable private Image getCurrentImage() {
		return viewPager != null ? adapter.getImage(viewPager.getCurrentItem()) : null;
	}

	private void finishWithNoImages() {
		Toast.makeText(this, R.string.no_images_found, Toast.LENGTH_SHORT).show();
		finish();
	}

	/**
	 * Called directly below Jelly Bean, or through StoragePermissions on later versions. The image
	 * field must already be set, because image.getParent() is dereferenced.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@NeedsPermission({ "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" })
	final void loadParentDirectory() {
		presenter.loadDirectory(image.getParent());
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@NeedsPermission({ "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" })
	final void loadImageFromUri(Uri uri) {
		presenter.loadImage(uri, true);
	}

	/**
	 * Adds the image to the first index and sets RESULT to Activity.RESULT_OK.
	 *
	 * @param image must be non-null.
	 */
	@Override public void addNewImage(@NonNull Image image) {
		// Inserting at 0 and selecting page 0 puts the new image first on screen. RESULT_OK tells
		// the caller that the contents changed.
		adapter.images.add(0, image);
		adapter.notifyDataSetChanged();
		viewPager.setCurrentItem(0);
		setResult(Activity.RESULT_OK);
	}

	@Override public void hideFetchingUriProgressDialog() {
		if (ActivityUtils.isActive(this)) loading.setVisibility(View.GONE);
	}

	@Override public void hideLoading() {
		if (ActivityUtils.isActive(this)) loading.setVisibility(View.GONE);
	}

	@Override public CharSequence message() {
		return getString(R.string.no_images_found);
	}

	/**
	 * Every result goes to the presenter whatever its code, including the request codes 1, 2 and 3
	 * used by the menu below.
	 */
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		presenter.handleActivityResult(requestCode, resultCode, data);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_slider);
		// Order matters: the presenter exists before injection, init receives the injected
		// component, and only then is viewModelFactory available for the ViewModel lookup.
		analytics = AnalyticsFactory.create(this);
		presenter = new ImageSliderActivityPresenter(this, analytics);
		AppComponent component = AppComponentFactory.create(this);
		component.inject(this);
		presenter.init(component);
		renameViewModel = ViewModelProviders.of(this, viewModelFactory).get(RenameFileViewModel.class);
		renameViewModel.getRenameLiveData().observe(this, new ReplaceImageObserver(this));

		// The @BindView fields are filled only here, so nothing earlier in onCreate may touch
		// them.
		ButterKnife.bind(this);
		AnimationUtils.enableChangingTransition(viewGroupRoot);

		adapter = new ImageSliderAdapter();

		viewPager.setAdapter(adapter);
		viewPager.setPageTransformer(true, ViewPagerUtils.getZoomOutPageTransformer());
		// removing toolbar title
		setTitle("");

		emptyListView.setProvider(this);

		// Saved state wins over the intent. After recreation, the page the user was on, stored by
		// onSaveInstanceState, replaces the originally requested image.
		String imagePath = null;
		if (savedInstanceState != null)
			imagePath = savedInstanceState.getString("image_path");

		Image currentImage = null;
		if (TextUtils.isEmpty(imagePath)) {
			//Try to get path from intent
			String sliderArgs = extrasGetter.getSliderArgs(getIntent());
			if (!TextUtils.isEmpty(sliderArgs)) currentImage = new Image(sliderArgs);
		} else {
			currentImage = new Image(imagePath);
		}
		setCurrentImage(currentImage);

		// Without a path, the intent's data Uri is tried. With neither there is nothing to show,
		// so the activity finishes.
		if (image == null) {
			Uri uri = getIntent().getData();
			if (uri != null) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					StoragePermissions.loadUriWithPermission(this, uri);
				} else {
					loadImageFromUri(uri);
				}
			} else {
				Timber.e("activity called with no image path");
				finishWithNoImages();
			}
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				StoragePermissions.loadDirectoryWithPermission(this);
			} else {
				loadParentDirectory();
			}
		}
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_image_slider, menu);
		// Icons are tinted in code: delete and edit get opaque black (0xFF000000), and open-with
		// gets opaque white (0xFFFFFFFF).
		Drawable drawable =
			DrawableUtils.getColoredWithActualColor(this, R.drawable.ic_delete_white_24dp, 0xFF000000);
		menu.findItem(R.id.action_delete).setIcon(drawable);

		drawable = DrawableUtils.getColoredWithActualColor(this, R.drawable.ic_open_black_24dp, 0xFFFFFFFF);
		menu.findItem(R.id.open_with).setIcon(drawable);

		drawable = DrawableUtils.getColoredWithActualColor(this, R.drawable.ic_edit_white_24dp, 0xFF000000);
		menu.findItem(R.id.edit).setIcon(drawable);

		return super.onCreateOptionsMenu(menu);
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// With no current image, every item falls through to default handling, so no action runs
		// on a null image.
		Image image = getCurrentImage();
		if (image == null) return super.onOptionsItemSelected(item);

		boolean value;
		if (id == R.id.action_rename) {
			presenter.rename(this, image, renameViewModel);
		} else if (id == R.id.action_set_as) {
			// Set-as and open-with share one getImageUriCommand. The callback's action is replaced
			// before executeAsync so the URI reaches the right handler.
			presenter.uriListener.action = new SetAsUriAction(presenter);
			presenter.getImageUriCommand.setModel(image);
			presenter.getImageUriCommand.executeAsync();
			presenter.analytics.logEvent("set_image_as_photo");
		} else if (id == R.id.action_share) {
			presenter.share(image);
		} else if (id == R.id.action_delete) {
			presenter.delete(image);
		} else if (id == R.id.action_print) {
			presenter.print(this, image);
		} else if (id == R.id.edit_with) {
			// Request codes 1 (here), 2 (merge) and 3 (edit) all come back through
			// onActivityResult to the presenter.
			ImageUtils.onEdit(this, image, 1);
			presenter.analytics.logEvent("edit_with_other_apps", "image");
		} else if (id == R.id.open_with) {
			presenter.uriListener.action = new OpenWithUriAction(presenter);
			presenter.getImageUriCommand.setModel(image);
			presenter.getImageUriCommand.executeAsync();
			presenter.analytics.logEvent("open_with_other_apps", "image");
		} else if (id == R.id.action_info) {
			DetailsDialog dialog = new DetailsDialog();
			dialog.setImage(image);
			dialog.show(getFragmentManager(), null);
		} else if (id == R.id.merge) {
			// Reads getCurrentImage again instead of the local image. Both come from the same
			// page.
			presenter.navigator.mergeImage(this, getCurrentImage(), 2);
			presenter.analytics.logEvent("merge", "image");
		} else if (id == R.id.edit) {
			startActivityForResult(presenter.intentFactory.edit(image), 3);
		} else if (id == R.id.digimage) {
			startActivity(intentFactory.editWithDigimage(image));
			analytics.logEvent("edit_with_digimage");
		} else {
			value = super.onOptionsItemSelected(item);
			return value;
		}
		value = true;

		return value;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Grant results go to StoragePermissions, the same helper that asked for them in onCreate.
		StoragePermissions.handlePermissionResult(this, requestCode, grantResults);
	}

	@Override protected void onSaveInstanceState(Bundle outState) {
		// Saves the visible page's path rather than the starting image, so recreation returns to
		// where the user was. Nothing is saved when there is no page.
		Image image = getCurrentImage();
		if (image != null) outState.putString("image_path", image.getAbsolutePath());
		super.onSaveInstanceState(outState);
	}

	@Override public void openWith(Intent intent) {
		if (ActivityUtils.isActive(this)) startActivity(intent);
	}

	/**
	 * Null until an image is set, and stays null if setCurrentImage receives null.
	 */
	@Nullable @Override public CharSequence path() {
		return parentPath;
	}

	@Override public void remove(
			@NonNull Image image) {
		// When the last image is removed, showNoImagesView detaches the adapter. The result is set
		// only while the activity is active.
		if (ActivityUtils.isActive(this)) {
			adapter.remove(image);
			if (adapter.getCount() == 0) showNoImagesView();
			setResult(Activity.RESULT_OK);
		}
	}

	@Override public void setAs(Intent intent) {
		if (ActivityUtils.isActive(this)) startActivity(intent);
	}

	/**
	 * Every call, whatever the title passed in, ends with an empty title, so the toolbar never
	 * shows one.
	 */
	@Override public void setTitle(CharSequence title) {
		// removing toolbarTitle
		super.setTitle("");
	}

	@Override public void share(Intent intent) {
		if (ActivityUtils.isActive(this)) startActivity(intent);
	}

	/**
	 * A null adapter counts as empty, which covers queries made before onCreate creates it.
	 */
	@Override public boolean showEmptyListView() {
		return adapter == null || adapter.getCount() == 0;
	}

	@Override public void showFetchingUriProgressDialog() {
		if (ActivityUtils.isActive(this)) loading.setVisibility(View.VISIBLE);
	}

	@Override
	public void showImages(@NonNull @Size(min = 1) final List<Image> images) {
		if (ActivityUtils.isActive(this)) {
			if (images.isEmpty()) finishWithNoImages();
			else if (image == null) {
				setCurrentImage(images.get(0));
				presenter.loadDirectory(image.getParent());
			} else {
				adapter.setImages(images);
				adapter.notifyDataSetChanged();
				emptyListView.update();
				int index = adapter.findImageIndex(image);
				if (index == -1) index = 0;
				viewPager.setCurrentItem(index);
			}
		}
	}

	@Override public void showLoading() {
		if (ActivityUtils.isActive(this)) loading.setVisibility(View.VISIBLE);
	}

	/**
	 * When reached from remove, the adapter count is already 0, so showEmptyListView is true by
	 * the time update runs. Detaching the adapter then leaves the pager blank.
	 */
	@Override public void showNoImagesView() {
		if (ActivityUtils.isActive(this)) {
			emptyListView.update();
			viewPager.setAdapter(null);
		}
	}

	@Override public void showUriNotFoundMessage() {
		if (ActivityUtils.isActive(this)) ToastUtils.showLong(this, R.string.failed_to_load_image);
	}

	@Override public int typeIcon() {
		return R.drawable.ic_image_white_24dp;
	}
}
