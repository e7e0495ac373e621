/*
 * Each get() builds a new presenter around a new TimePreference, so sharing a single instance
 * relies on the @Singleton scope declared on DialogsModule.rateViewPresenter.
 */
package com.tools.screenshot.ui.dialogs;

import ab.dialogs.RateViewPresenter;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogsModule_RateViewPresenterFactory
implements Factory<RateViewPresenter> {
  private final DialogsModule module;
  private final Provider<Context> contextProvider;

  public DialogsModule_RateViewPresenterFactory(DialogsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RateViewPresenter get() {
    // A null from the module method triggers NullPointerException with this message.
    return Preconditions.checkNotNull(
        DialogsModule.rateViewPresenter(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RateViewPresenter> create(DialogsModule module, Provider<Context> contextProvider) {
    return new DialogsModule_RateViewPresenterFactory(module, contextProvider);
  }

  public static RateViewPresenter proxyRateViewPresenter(DialogsModule instance, Context context) {
    return DialogsModule.rateViewPresenter(context);
  }
}
