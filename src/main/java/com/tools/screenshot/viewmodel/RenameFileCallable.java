/*
 * Background job that moves the source image to the destination through the domain model, then
 * posts true on the view model's rename LiveData.
 */
package com.tools.screenshot.viewmodel;

import com.tools.screenshot.domainmodel.Image;

import java.io.IOException;
import java.util.concurrent.Callable;

final class RenameFileCallable
    implements Callable {
  private final RenameFileViewModel viewModel;
  private final Image source;
  private final Image destination;

  @Override
  public Object call() throws IOException{
    // If move throws an IOException, the post is skipped and observers get no value for that
    // rename; the exception ends the task instead.
    viewModel.domainModel.move(source, destination);
    viewModel.renameLiveData.postValue(Boolean.valueOf(true));
    return null;
  }

  RenameFileCallable(RenameFileViewModel viewModel, Image source, Image destination) {
    super();
    this.viewModel = viewModel;
    this.source = source;
    this.destination = destination;
  }
}
