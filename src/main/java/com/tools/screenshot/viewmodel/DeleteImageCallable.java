/*
 * Background job that deletes one image through the view model's domain model, then both posts and
 * returns the boolean result.
 */
package com.tools.screenshot.viewmodel;

import com.tools.screenshot.domainmodel.Image;

import java.util.concurrent.Callable;

final class DeleteImageCallable
    implements Callable {
  private final DeleteMediaViewModel viewModel;
  private final Image image;

  @Override
  public Object call() {
    Object object = null;
    object = Boolean.valueOf(viewModel.domainModel.delete(image));
    // postValue is used because call() runs off the main thread; if delete throws, nothing is
    // posted.
    viewModel.deleteImageLiveData.postValue((Boolean) object);
    return object;
  }

  DeleteImageCallable(DeleteMediaViewModel viewModel, Image image) {
    super();
    this.viewModel = viewModel;
    this.image = image;
  }
}
