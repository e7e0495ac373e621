package com.tools.screenshot.editing.image;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;

import app.doodle.common.bolts.ExceptionLoggerContinuation;
import app.doodle.common.utils.BitmapDecoder;

import bolts.Task;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.monetization.BillingHandler;
import com.tools.screenshot.monetization.BillingViewModel;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Holds the image being edited and its decoded bitmap across configuration changes. The LiveData
 * fields report readiness, save and error state to the activity.
 */
public class EditViewModel extends BillingViewModel {

  final MutableLiveData<Boolean> readyLiveData = new MutableLiveData<>();
  final MutableLiveData<Boolean> saveCompleteLiveData = new MutableLiveData<>();
  final MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();

  @Nullable Bitmap bitmap;
  Image image;
  final BitmapDecoder<String> bitmapDecoder = new BitmapDecoder<>(BitmapFactory::decodeFile);
  final DomainModel domainModel;
  MutableLiveData<Boolean> loadingLiveData;

  @Inject EditViewModel(
      final Context context,
      final BillingHandler billingHandler,
      final DomainModel domainModel
  ) {
    super(context, billingHandler);
    this.domainModel = domainModel;
  }

  final void postSaveComplete() {
    // setValue must be called on the main thread.
    saveCompleteLiveData.setValue(true);
  }

  /**
   * A null bitmap leaves the current one in place, so a failed decode never clears a loaded image.
   */
  final void setBitmap(@Nullable final Bitmap bitmap) {
    Timber.d("Setting bitmap=%s old bitmap=%s", bitmap, this.bitmap);
    if (bitmap != null && bitmap != this.bitmap) {
      this.bitmap = bitmap;
    } else {
      Timber.d("setBitmap called with null bitmap");
    }
  }

  final void saveImage(final boolean replace) {
    // Saving runs in the background, and task failures are handed to ExceptionLoggerContinuation.
    Task.callInBackground(new SaveImageTask(this, replace))
        .continueWith(new ExceptionLoggerContinuation());
  }

  @Nullable public Bitmap getBitmap() {
    return bitmap;
  }

  @Override protected void onCleared() {
    Timber.d("clear %s", EditViewModel.class.getSimpleName());
    // The bitmap is recycled on clear, so nothing may draw it after the owning activity is
    // finished for good.
    if (bitmap != null) {
      bitmap.recycle();
      bitmap = null;
    }
    Timber.d("bitmap is recycled");
    super.onCleared();
  }
}
