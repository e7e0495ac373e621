/*
 * Screen that previews image files joined into one picture and saves the result. onCreate injects
 * the presenter and takes the paths from the saved state or the launching intent. It then picks a
 * vertical or horizontal layout from the intent's orientation extra and starts a background load
 * whose continuation runs on the UI thread with the same orientation flag. The save menu renders
 * MergedBitmapsView into a single bitmap and runs a SaveBitmapCallable through TaskExecutorDialog.
 * The paths are written back to the saved state, so a recreated screen reloads the same images.
 */
package com.tools.screenshot.editing.video;

import ab.utils.ActivityUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;

import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tools.screenshot.R;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;
import com.tools.screenshot.ui.common.BackNavigableActivity;
import ab.utils.ArrayUtils;
import ab.utils.DrawableUtils;
import ab.utils.ToastUtils;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class MergedImagesPreviewActivity extends BackNavigableActivity implements BitmapsPreview {
    /**
     * The presenter is built with this activity as its view and keeps it only through a
     * WeakReference.
     */
    private final MergedImagesPreviewActivityPresenter presenter = new MergedImagesPreviewActivityPresenter(this);

    /**
     * Returns null when the context is null or the paths are empty, so callers must check before
     * starting it.
     */
    @Nullable
    public static Intent intentStart(Context context, String[] paths) {
        return MergedImagesPreviewActivityPresenter.createIntent(context, paths);
    }


    @Nullable
    public static Intent intentStartHorizontally(Context context, String[] paths) {
        return MergedImagesPreviewActivityPresenter.createHorizontalIntent(context, paths);
    }

    @BindView(R.id.merged_bitmaps)
    MergedBitmapsView mergedBitmapsView;

    @Override
    public void add(@NonNull Bitmap[] bitmaps, boolean horizontally) {
        // Bitmaps that arrive while ActivityUtils reports this activity as inactive are dropped.
        if (!ActivityUtils.isActive(this)) {
            return;
        }
        // The orientation is set before add, because add sizes the view with it.
        mergedBitmapsView.setOrientationPortrait(!horizontally);
        mergedBitmapsView.add(bitmaps);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_merged_images_preview, menu);

        final Drawable coloredDrawable = DrawableUtils.getColoredWithActualColor(this, R.drawable.nnf_ic_save_black_24dp, Color.WHITE);
        final MenuItem saveMenuItem = menu.findItem(R.id.save);
        saveMenuItem.setIcon(coloredDrawable);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.save) {
            // getBitmap returns null when the view has no positive size yet, and that case is
            // reported as a failed save.
            Bitmap bitmap = mergedBitmapsView.getBitmap();
            if (bitmap != null) {
                // The save job gets a weak reference, so it does not keep a closed activity alive.
                WeakReference activityReference = new WeakReference<>(this);
                TaskExecutorDialog.execute(this, new SaveBitmapCallable(presenter, bitmap, activityReference));
            } else {
                ToastUtils.showShort(this, R.string.failed_to_save_image);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Paths are stored only when present, under the key that getPaths reads first.
        if (outState != null && !ArrayUtils.isEmpty(presenter.paths)) {
            outState.putStringArray("EXTRA_PATHS", presenter.paths);
        } else {
            Timber.d("did not save paths=%s into outState=%s", presenter.paths, outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter's fields are injected before any path lookup or loading starts.
        AppComponentFactory.create(this).inject(presenter);
        Intent intent = getIntent();
        presenter.paths = MergedImagesPreviewActivityPresenter.getPaths(savedInstanceState, intent);
        if (ArrayUtils.isEmpty(presenter.paths)) {
            Timber.e("merge preview called with no images");
            ToastUtils.showShort(this, R.string.no_images_found);
            // This branch finishes without setting a content view, so no views are bound and no
            // load is started.
            finish();
        } else {
            // The orientation always comes from the intent, never from the saved bundle.
            boolean isHorizontal = intent.getBooleanExtra("EXTRA_ORIENTATION_HORIZONTAL", false);
            setContentView(isHorizontal ? R.layout.activity_merge_images_preview_horizontal : R.layout.activity_merge_images_preview_vertical);
            ButterKnife.bind(this);
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            WeakReference activityReference = new WeakReference<>(this);
            // bitmaps are loaded in the background, bounded by the screen size
            LoadBitmapsCallable loadCallable = new LoadBitmapsCallable(presenter, activityReference,
                    displayMetrics.widthPixels, displayMetrics.heightPixels);
            BitmapsLoadContinuation continuation = new BitmapsLoadContinuation(presenter, isHorizontal);
            // Loading runs on the Bolts background pool, and the continuation runs on the UI
            // thread.
            Task.callInBackground(loadCallable).continueWith(continuation, Task.UI_THREAD_EXECUTOR);
        }
    }
}
