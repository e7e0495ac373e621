/*
 * Renames the image to the submitted text once the dialog reports entry, through the presenter's
 * renameImage.
 */
package com.tools.screenshot.ui.slider;

import ab.dialogs.TextEnteredListener;

import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.viewmodel.RenameFileViewModel;

final class RenameSubmitListener implements TextEnteredListener {
  private final Image image;
  /**
   * Holds the original extension, not a full file name; null means none is appended.
   */
  private final String fileName;
  private final RenameFileViewModel model;

  RenameSubmitListener(
      Image image,
      String fileName,
      RenameFileViewModel model) {
    this.image = image;
    this.fileName = fileName;
    this.model = model;
  }

  @Override
  public void onTextEntered(String text) {
    ImageSliderActivityPresenter.renameImage(image, fileName, model, text);
  }

}
