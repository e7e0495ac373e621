package com.tools.screenshot.main;

import ab.dialogs.RateDialogBuilder;
import ab.dialogs.ShareDialogBuilder;

import app.doodle.common.intent.IntentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceConfigObserver_MembersInjector implements MembersInjector<DeviceConfigObserver> {
  private final Provider<ShareDialogBuilder> shareDialogBuilderProvider;

  private final Provider<RateDialogBuilder> rateDialogBuilderProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<String> shareAppMessageProvider;

  public DeviceConfigObserver_MembersInjector(Provider<ShareDialogBuilder> shareDialogBuilderProvider,
      Provider<RateDialogBuilder> rateDialogBuilderProvider,
      Provider<IntentFactory> intentFactoryProvider, Provider<String> shareAppMessageProvider) {
    this.shareDialogBuilderProvider = shareDialogBuilderProvider;
    this.rateDialogBuilderProvider = rateDialogBuilderProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.shareAppMessageProvider = shareAppMessageProvider;
  }

  public static MembersInjector<DeviceConfigObserver> create(
      Provider<ShareDialogBuilder> shareDialogBuilderProvider,
      Provider<RateDialogBuilder> rateDialogBuilderProvider,
      Provider<IntentFactory> intentFactoryProvider, Provider<String> shareAppMessageProvider) {
    return new DeviceConfigObserver_MembersInjector(shareDialogBuilderProvider,
        rateDialogBuilderProvider, intentFactoryProvider, shareAppMessageProvider);
  }

  @Override
  public void injectMembers(DeviceConfigObserver instance) {
    injectShareDialogBuilder(instance, shareDialogBuilderProvider.get());
    injectRateDialogBuilder(instance, rateDialogBuilderProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectShareAppMessage(instance, shareAppMessageProvider.get());
  }

  public static void injectShareDialogBuilder(DeviceConfigObserver instance,
      ShareDialogBuilder shareDialogBuilder) {
    instance.shareDialogBuilder = shareDialogBuilder;
  }

  public static void injectRateDialogBuilder(DeviceConfigObserver instance,
      RateDialogBuilder rateDialogBuilder) {
    instance.rateDialogBuilder = rateDialogBuilder;
  }

  public static void injectIntentFactory(DeviceConfigObserver instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectShareAppMessage(DeviceConfigObserver instance, String shareAppMessage) {
    instance.shareAppMessage = shareAppMessage;
  }
}
