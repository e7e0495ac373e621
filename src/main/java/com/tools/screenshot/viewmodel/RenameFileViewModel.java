package com.tools.screenshot.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.Nullable;

import app.doodle.common.bolts.ExceptionLoggerContinuation;

import bolts.Task;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;

import javax.inject.Inject;

/**
 * View model used for renaming image or video
 * Usage:
 * 1. obtain instance of the model from activity
 * 2. set listener to listen for changes:
 * model.getRenameLiveData() returns observable which returns result of moving file
 * 3. call model.rename(image, destination) to start moving file to a new location
 */
public class RenameFileViewModel extends ViewModel {
  final DomainModel domainModel;
  @Nullable
  private Image source;
  @Nullable
  private Image destination;
  final MutableLiveData<Boolean> renameLiveData = new MutableLiveData<>();

  @Inject
  RenameFileViewModel(DomainModel domainModel) {
    this.domainModel = domainModel;
  }

  @Nullable
  public Image getDestination() {
    return destination;
  }

  public LiveData<Boolean> getRenameLiveData() {
    return renameLiveData;
  }

  @Nullable
  public Image getSource() {
    return source;
  }

  /**
   * Source and destination are stored before the background move starts, so the getters reflect
   * the latest request while it runs. A later call overwrites them. A successful move posts true.
   * A failed move posts nothing and is only logged.
   */
  public void rename(Image source, Image destination) {
    this.source = source;
    this.destination = destination;

    Task.<Void>callInBackground(new RenameFileCallable(this, source, destination))
        .continueWith(new ExceptionLoggerContinuation());
  }
}
