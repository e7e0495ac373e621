/*
 * Creates StartServiceIntentFactory objects, which need no dependencies. create always returns one
 * shared factory, but its get builds a new StartServiceIntentFactory on every call.
 */
package com.tools.screenshot.triggers;

import dagger.internal.Factory;

public final class StartServiceIntentFactory_Factory implements Factory<StartServiceIntentFactory> {
  @Override
  public final StartServiceIntentFactory get() {
    return new StartServiceIntentFactory();
  }

  public static Factory<StartServiceIntentFactory> create() {
    return INSTANCE;
  }

  /**
   * Proxies {@link StartServiceIntentFactory#StartServiceIntentFactory()}.
   */
  public static StartServiceIntentFactory newStartServiceIntentFactory() {
    return new StartServiceIntentFactory();
  }

  /**
   * Although declared last, this static field is set during class initialization, before create
   * can return it.
   */
  private static final StartServiceIntentFactory_Factory INSTANCE = new StartServiceIntentFactory_Factory();
}
