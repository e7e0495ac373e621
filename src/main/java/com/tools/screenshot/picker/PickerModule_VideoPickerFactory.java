/*
 * Hands the video MediaPicker to Dagger. get() calls the static PickerModule.videoPicker() and
 * throws a NullPointerException with the message below if the result is null. create() wraps a
 * module in this factory, and proxyVideoPicker() returns the same call's value without the null
 * check.
 */
package com.tools.screenshot.picker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PickerModule_VideoPickerFactory implements Factory<MediaPicker> {
  private final PickerModule module;

  public PickerModule_VideoPickerFactory(PickerModule module) {
    this.module = module;
  }

  @Override
  public final MediaPicker get() {
    return Preconditions.checkNotNull(
        PickerModule.videoPicker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaPicker> create(PickerModule module) {
    return new PickerModule_VideoPickerFactory(module);
  }

  /** Proxies {@link PickerModule#videoPicker()}. */
  public static MediaPicker proxyVideoPicker(PickerModule instance) {
    return PickerModule.videoPicker();
  }
}
