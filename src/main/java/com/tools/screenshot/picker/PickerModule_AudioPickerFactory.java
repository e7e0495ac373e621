/*
 * Hands the audio MediaPicker to Dagger. get() calls the static PickerModule.audioPicker() and
 * throws a NullPointerException with the message below if the result is null. create() wraps a
 * module in this factory, and proxyAudioPicker() returns the same call's value without the null
 * check.
 */
package com.tools.screenshot.picker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PickerModule_AudioPickerFactory implements Factory<MediaPicker> {
  private final PickerModule module;

  public PickerModule_AudioPickerFactory(PickerModule module) {
    this.module = module;
  }

  @Override
  public final MediaPicker get() {
    return Preconditions.checkNotNull(
        PickerModule.audioPicker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaPicker> create(PickerModule module) {
    return new PickerModule_AudioPickerFactory(module);
  }

  /** Proxies {@link PickerModule#audioPicker()}. */
  public static MediaPicker proxyAudioPicker(PickerModule instance) {
    return PickerModule.audioPicker();
  }
}
