/*
 * Each get() builds a new ShareViewPresenter around a new TimePreference, so a single shared
 * instance depends on the @Singleton scope on DialogsModule.shareViewPresenter.
 */
package com.tools.screenshot.ui.dialogs;

import ab.dialogs.ShareViewPresenter;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogsModule_ShareViewPresenterFactory
implements Factory<ShareViewPresenter> {
  private final DialogsModule module;
  private final Provider<Context> contextProvider;

  public DialogsModule_ShareViewPresenterFactory(DialogsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareViewPresenter get() {
    // A null from the module method triggers NullPointerException with this message.
    return Preconditions.checkNotNull(
        DialogsModule.shareViewPresenter(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareViewPresenter> create(DialogsModule module, Provider<Context> contextProvider) {
    return new DialogsModule_ShareViewPresenterFactory(module, contextProvider);
  }

  public static ShareViewPresenter proxyShareViewPresenter(DialogsModule instance, Context context) {
    return DialogsModule.shareViewPresenter(context);
  }
}
