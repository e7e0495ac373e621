/*
 * Rechecks the typed name after every text change by delegating to the presenter's showNameError
 * with the image and its original extension.
 */
package com.tools.screenshot.ui.slider;

import ab.dialogs.TextChangeListener;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;

import com.tools.screenshot.domainmodel.Image;

final class RenameNameValidator implements TextChangeListener {
  private final Context context;
  private final Image image;
  /**
   * Holds the extension without the dot, or null when the original name had none.
   */
  private final String fileName;

  RenameNameValidator(
      Context context,
      Image image,
      String fileName) {
    this.context = context;
    this.image = image;
    this.fileName = fileName;
  }

  @Override
  public void afterTextChanged(TextInputLayout textInput, Editable newText) {
    ImageSliderActivityPresenter.showNameError(context, image, fileName, textInput, newText);
  }
}
