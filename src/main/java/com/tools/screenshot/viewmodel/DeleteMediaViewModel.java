/*
 * Deletes images on a background thread and reports each outcome through a LiveData of booleans
 * that observers get from getDeleteImageLiveData.
 */
package com.tools.screenshot.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import app.doodle.common.bolts.ExceptionLoggerContinuation;

import bolts.Task;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;

import javax.inject.Inject;

/**
 * View model used for deleting media
 */
public class DeleteMediaViewModel extends ViewModel {
  /**
   * Package-visible so DeleteImageCallable can post to it; if several results are posted before
   * the main thread runs, observers get only the latest.
   */
  final MutableLiveData<Boolean> deleteImageLiveData = new MutableLiveData<>();
  final DomainModel domainModel;

  @Inject
  DeleteMediaViewModel(DomainModel domainModel) {
    this.domainModel = domainModel;
  }

  /**
   * Returns at once, and the result reaches observers later through the LiveData. The finished
   * task is passed to ExceptionLoggerContinuation.
   */
  public void delete(Image image) {
    Task.callInBackground(new DeleteImageCallable(this, image))
        .continueWith(new ExceptionLoggerContinuation());
  }

  public LiveData<Boolean> getDeleteImageLiveData() {
    return deleteImageLiveData;
  }
}
