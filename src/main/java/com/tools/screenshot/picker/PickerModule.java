package com.tools.screenshot.picker;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * One picker per media type, each with its own request code, so a screen can tell their results
 * apart.
 */
@Module
public class PickerModule {

  @Provides @Singleton @Named("IMAGE")
  static MediaPicker imagePicker() {
    return new MediaPicker("image/*", 8401);
  }

  @Provides @Singleton @Named("VIDEO")
  static MediaPicker videoPicker() {
    return new MediaPicker("video/*", 8402);
  }

  @Provides @Singleton @Named("AUDIO")
  static MediaPicker audioPicker() {
    return new MediaPicker("audio/*", 8403);
  }
}
