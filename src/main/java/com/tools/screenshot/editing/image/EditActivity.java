package com.tools.screenshot.editing.image;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import app.doodle.common.bolts.ExceptionLoggerContinuation;
import app.doodle.common.fragment.FragmentTransactionManager;

import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.ui.common.BackNavigableActivity;
import ab.utils.DrawableUtils;
import ab.utils.ToastUtils;
import com.tools.screenshot.viewmodel.DeleteMediaViewModel;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Hosts one of three edit fragments (crop, draw or stickers), chosen by the bottom navigation.
 * Observers read and set the save, share and exit flags below.
 */
public class EditActivity extends BackNavigableActivity {

  /**
   * Bundle key for the selected navigation item, so the same fragment is shown after recreation.
   */
  static final String PREF_KEY_SELECTED_ITEM = "selected.item";

  @Inject ViewModelProvider.Factory viewModelFactory;
  @Inject DomainModel domainModel;
  EditViewModel editViewModel;
  @BindView(R.id.bottom_navigation) BottomNavigationView bottomNavigationView;
  @BindView(R.id.progress_bar) ProgressBar progressBar;

  @Inject ExtrasGetter extrasGetter;
  @Inject IntentFactory intentFactory;

  private EditNavigationListener navigationListener;
  boolean hasUnsavedChanges;
  boolean sharePending;
  private MenuItem saveMenuItem;
  private BillingObserver billingObserver;
  private DeleteMediaViewModel deleteMediaViewModel;
  boolean exitPending;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before extrasGetter is used on the next line.
    AppComponentFactory.create(this).inject(this);
    final Image image = extrasGetter.getImage(getIntent());
    // With no image the activity finishes before any view or observer is set up. onDestroy still
    // runs in that case, with billingObserver still null.
    if (image == null) {
      ToastUtils.showShort(this, R.string.failed_to_load_image);
      Timber.e(new RuntimeException("Edit called with no image"));
      finish();
      return;
    }
    setContentView(R.layout.activity_edit);
    ButterKnife.bind(this);
    final Analytics analytics = AnalyticsFactory.create(this);
    navigationListener = new EditNavigationListener(this, analytics);
    final FragmentTransactionManager transactionManager =
        new FragmentTransactionManager(getSupportFragmentManager());
    // The default is 0, which matches neither draw nor stickers, so crop is shown when there is no
    // saved state.
    navigationListener.selectedItemId =
        savedInstanceState != null ? savedInstanceState.getInt(PREF_KEY_SELECTED_ITEM, 0) : 0;
    // Any id other than draw or stickers, including 0, gives CropFragment.
    transactionManager.replace(R.id.fragment, navigationListener.selectedItemId == R.id.draw ?
        new DrawOverEditImageFragment() :
        navigationListener.selectedItemId == R.id.stickers ? new StickersFragment() : new CropFragment());
    bottomNavigationView.setOnNavigationItemSelectedListener(navigationListener);
    editViewModel = ViewModelProviders.of(this, viewModelFactory).get(EditViewModel.class);
    final Resources resources = getResources();
    final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
    editViewModel.readyLiveData.observe(this, new FailedImageLoadObserver(this));
    editViewModel.saveCompleteLiveData.observe(this, new SaveStateObserver(this));
    // The bitmap is decoded only once; a retained view model already holds it
    if (editViewModel.bitmap == null) {
      editViewModel.image = image;
      // Decoding runs off the main thread with the display size in pixels. Task failures are
      // handed to ExceptionLoggerContinuation.
      Task.callInBackground(new ScaleImageTask(editViewModel, image, displayMetrics.widthPixels,
          displayMetrics.heightPixels))
          .continueWith(new ExceptionLoggerContinuation());
    } else {
      // The observer registered above gets this value once the activity is started.
      editViewModel.readyLiveData.setValue(true);
    }
    billingObserver = new BillingObserver(this);
    editViewModel.getBillingConfig().observe(this, billingObserver);
    deleteMediaViewModel =
        ViewModelProviders.of(this, viewModelFactory).get(DeleteMediaViewModel.class);
    deleteMediaViewModel.getDeleteImageLiveData()
        .observe(this, new DeleteImageObserver(this));
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.activity_edit, menu);
    saveMenuItem = menu.findItem(R.id.save);
    saveMenuItem.setIcon(
        DrawableUtils.getColoredWithActualColor(this, R.drawable.nnf_ic_save_black_24dp, Color.WHITE)
    );
    // Shows hasUnsavedChanges as it is when the menu is created.
    saveMenuItem.setVisible(hasUnsavedChanges);
    return super.onCreateOptionsMenu(menu);
  }

  @Override protected void onDestroy() {
    // Null-checked because onCreate may finish before billingObserver is created.
    if (billingObserver != null && billingObserver.adView != null) {
      billingObserver.adView.destroy();
      billingObserver.adView = null;
    }
    super.onDestroy();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean result = true;
    final int id = item.getItemId();
    if (id == android.R.id.home) {
      // A failure from the Up button is logged instead of ending the activity.
      try {
        onBackPressed();
      } catch (Throwable e) {
        Timber.e(e);
      }
    } else if (id == R.id.delete) {
      deleteMediaViewModel.delete(editViewModel.image);
    } else if (id == R.id.save) {
      // do nothing
    } else if (id == R.id.new_copy) {
      saveImage(false);
      progressBar.setVisibility(View.VISIBLE);
    } else if (id == R.id.replace) {
      saveImage(true);
      progressBar.setVisibility(View.VISIBLE);
    } else if (id == R.id.share) {
      // A visible save item means there are unsaved edits. They are saved as a new copy first, and
      // sharePending marks that sharing should follow the save.
      sharePending = false;
      if (saveMenuItem.isVisible()) {
        saveImage(false);
        sharePending = true;
      } else {
        shareImage();
      }
    } else {
      result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  @Override protected void onPause() {
    if (billingObserver.adView != null) {
      billingObserver.adView.pause();
    }
    super.onPause();
  }

  @Override protected void onResume() {
    super.onResume();
    if (billingObserver.adView != null) {
      billingObserver.adView.resume();
    }
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    // Paired with the restore in onCreate, so recreation keeps the selected fragment.
    outState.putInt(PREF_KEY_SELECTED_ITEM, navigationListener.selectedItemId);
    super.onSaveInstanceState(outState);
  }

  /**
   * Copies the shown fragment's unsaved edits into the view model first, so the save includes
   * them and not only those handed over on a tab switch.
   */
  final void saveImage(boolean replace) {
    if (hasUnsavedChanges) {
      final EditFragment current =
          (EditFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
      editViewModel.setBitmap(current.getEditedBitmap());
    }
    editViewModel.saveImage(replace);
  }

  final void shareImage() {
    startActivity(
        intentFactory.share(editViewModel.image, editViewModel.isPremiumUser())
    );
  }

  @Override
  public void onBackPressed() {
    // With unsaved changes, back asks whether to save or discard instead of leaving at once.
    if (hasUnsavedChanges) {
      new AlertDialog.Builder(this).setTitle(android.R.string.dialog_alert_title)
          .setMessage(R.string.unsaved_changes_message)
          .setPositiveButton(R.string.save_changes, new SaveAndExitListener(this))
          .setNegativeButton(R.string.discard_changes, new ExitClickListener(this))
          .create()
          .show();

    } else {
      super.onBackPressed();
    }
  }
}
