/*
 * Dagger factory for ToggleScreenshotIntentFactory, which needs no dependencies.
 */
package com.tools.screenshot.widget;

import dagger.internal.Factory;

public final class ToggleScreenshotIntentFactory_Factory implements Factory<ToggleScreenshotIntentFactory> {
  /**
   * One stateless factory is shared by every caller, but get still builds a new
   * ToggleScreenshotIntentFactory on each call.
   */
  private static final ToggleScreenshotIntentFactory_Factory INSTANCE = new ToggleScreenshotIntentFactory_Factory();

  @Override
  public final ToggleScreenshotIntentFactory get()  {
    return newToggleScreenshotIntentFactory();
  }

  public static Factory<ToggleScreenshotIntentFactory> create() {
    return INSTANCE;
  }

  public static ToggleScreenshotIntentFactory newToggleScreenshotIntentFactory() {
    return new ToggleScreenshotIntentFactory();
  }
}
