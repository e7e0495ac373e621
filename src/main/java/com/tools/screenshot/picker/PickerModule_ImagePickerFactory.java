/*
 * Hands the image MediaPicker to Dagger. get() calls the static PickerModule.imagePicker() and
 * throws a NullPointerException with the message below if the result is null. create() wraps a
 * module in this factory, and proxyImagePicker() returns the same call's value without the null
 * check.
 */
package com.tools.screenshot.picker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PickerModule_ImagePickerFactory implements Factory<MediaPicker> {
  private final PickerModule module;

  public PickerModule_ImagePickerFactory(PickerModule module) {
    this.module = module;
  }

  @Override
  public final MediaPicker get() {
    return Preconditions.checkNotNull(
        PickerModule.imagePicker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaPicker> create(PickerModule module) {
    return new PickerModule_ImagePickerFactory(module);
  }

  /** Proxies {@link PickerModule#imagePicker()}. */
  public static MediaPicker proxyImagePicker(PickerModule instance) {
    return PickerModule.imagePicker();
  }
}
