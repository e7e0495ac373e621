/*
 * Produces RateDialogBuilder instances by pulling a presenter and an IntentFactory from their
 * providers and handing them to DialogsModule.builderRateDialog. Because that binding is unscoped,
 * each get() yields a new builder.
 */
package com.tools.screenshot.ui.dialogs;

import ab.dialogs.RateDialogBuilder;
import ab.dialogs.RateViewPresenter;
import ab.utils.intents.IntentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogsModule_BuilderRateDialogFactory
implements Factory<RateDialogBuilder> {
  private final DialogsModule module;
  private final Provider<RateViewPresenter> rateViewPresenterProvider;
  private final Provider<IntentFactory> intentFactoryProvider;

  public DialogsModule_BuilderRateDialogFactory(DialogsModule module, Provider<RateViewPresenter> rateViewPresenterProvider, Provider<IntentFactory> intentFactoryProvider) {
    this.module = module;
    this.rateViewPresenterProvider = rateViewPresenterProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  /**
   * Providers are resolved on every call, and the singleton presenter binding makes
   * rateViewPresenterProvider yield one shared instance. A null result throws NullPointerException
   * with the message below.
   */
  @Override
  public RateDialogBuilder get() {
    return Preconditions.checkNotNull(
        DialogsModule.builderRateDialog(rateViewPresenterProvider.get(), intentFactoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RateDialogBuilder> create(DialogsModule module, Provider<RateViewPresenter> rateViewPresenterProvider, Provider<IntentFactory> intentFactoryProvider) {
    return new DialogsModule_BuilderRateDialogFactory(module, rateViewPresenterProvider, intentFactoryProvider);
  }

  /**
   * Calls the module method directly with ready-made arguments, bypassing the providers and the
   * null check.
   */
  public static RateDialogBuilder proxyBuilderRateDialog(DialogsModule instance, RateViewPresenter rateViewPresenter, IntentFactory intentFactory) {
    return DialogsModule.builderRateDialog(rateViewPresenter, intentFactory);
  }
}
