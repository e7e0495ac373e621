/*
 * Dagger Factory for ImageActionHandler. On each get() it takes the DomainModel from its provider
 * and passes it to the module's static imageActionHandler method. get() keeps no instance of its
 * own, so each call builds a new handler.
 */
package com.tools.screenshot.helpers;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.image.ImageActionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ImageActionHandlerFactory
    implements Factory<ImageActionHandler> {
  private final HelperModule module;
  private final Provider<DomainModel> domainModelProvider;

  public HelperModule_ImageActionHandlerFactory(
      HelperModule module, Provider<DomainModel> domainModelProvider) {
    this.module = module;
    this.domainModelProvider = domainModelProvider;
  }

  @Override
  public ImageActionHandler get() {
    // The domain model is resolved before the handler is built. A null handler fails with the
    // non-@Nullable message.
    return Preconditions.checkNotNull(
        HelperModule.imageActionHandler(domainModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageActionHandler> create(
      HelperModule module, Provider<DomainModel> domainModelProvider) {
    return new HelperModule_ImageActionHandlerFactory(module, domainModelProvider);
  }

  /**
   * Bypasses the provider, building a handler straight from the given model through the static
   * module method.
   */
  public static ImageActionHandler proxyImageActionHandler(
      HelperModule instance, DomainModel domainModel) {
    return HelperModule.imageActionHandler(domainModel);
  }
}
