/*
 * Dagger factory for the latest-screenshot observer. Each `get` pulls the three dependencies fresh
 * from their providers and hands them to the module's provider method, so scoping comes only from
 * those providers. The module chooses the Marshmallow or base observer. A null result is rejected
 * because the binding is not marked nullable.
 */
package com.tools.screenshot.triggers;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotModule_LatestScreenshotObserverFactory implements Factory<LatestScreenshotObserver> {
  private final ScreenshotModule module;
  private final Provider<ButtonsComboTrigger> buttonsComboTriggerProvider;
  private final Provider<DomainModel> domainModelProvider;
  private final Provider<MiscNotificationFactory> notificationFactoryProvider;

  public ScreenshotModule_LatestScreenshotObserverFactory(ScreenshotModule module, Provider<ButtonsComboTrigger> buttonsComboTriggerProvider, Provider<DomainModel> domainModelProvider, Provider<MiscNotificationFactory> notificationFactoryProvider) {
    this.module = module;
    this.buttonsComboTriggerProvider = buttonsComboTriggerProvider;
    this.domainModelProvider = domainModelProvider;
    this.notificationFactoryProvider = notificationFactoryProvider;
  }

  @Override
  public final LatestScreenshotObserver get() {
    // Provider calls run in argument order (combo trigger, domain model, notification factory)
    // before the module method is invoked. Checking for null turns a null result into an immediate
    // exception rather than a failure later in the consumer.
    return Preconditions.checkNotNull(module.provideLatestScreenshotObserver(buttonsComboTriggerProvider.get(), domainModelProvider.get(), notificationFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LatestScreenshotObserver> create(ScreenshotModule module, Provider<ButtonsComboTrigger> buttonsComboTriggerProvider, Provider<DomainModel> domainModelProvider, Provider<MiscNotificationFactory> notificationFactoryProvider) {
    // Static entry point that wires the factory from the module and its three providers.
    return new ScreenshotModule_LatestScreenshotObserverFactory(module, buttonsComboTriggerProvider, domainModelProvider, notificationFactoryProvider);
  }

  /**
   * Proxies {@link ScreenshotModule#provideLatestScreenshotObserver(ButtonsComboTrigger, DomainModel, MiscNotificationFactory)}.
   */
  public static LatestScreenshotObserver proxyLatestScreenshotObserver(ScreenshotModule instance, ButtonsComboTrigger buttonsComboTrigger, DomainModel domainModel, MiscNotificationFactory notificationFactory) {
    // Calls the module directly with ready-made arguments, bypassing the providers and the null
    // check that `get` applies.
    return instance.provideLatestScreenshotObserver(buttonsComboTrigger, domainModel, notificationFactory);
  }
}
