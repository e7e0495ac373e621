/*
 * Produces ShareDialogBuilder instances by resolving a Context, the shared ShareViewPresenter, an
 * IntentFactory and the share message, then delegating to DialogsModule.builderShareDialog. The
 * four providers are only stored by the constructor and are read each time get() runs.
 */
package com.tools.screenshot.ui.dialogs;

import ab.dialogs.ShareDialogBuilder;
import ab.dialogs.ShareViewPresenter;
import ab.utils.intents.IntentFactory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogsModule_BuilderShareDialogFactory
implements Factory<ShareDialogBuilder> {
  private final DialogsModule module;
  private final Provider<Context> contextProvider;
  private final Provider<ShareViewPresenter> shareViewPresenterProvider;
  private final Provider<IntentFactory> intentFactoryProvider;
  /**
   * Supplies the String bound under the SHARE qualifier; it is resolved again on each get().
   */
  private final Provider<String> msgProvider;

  public DialogsModule_BuilderShareDialogFactory(DialogsModule module, Provider<Context> contextProvider, Provider<ShareViewPresenter> shareViewPresenterProvider, Provider<IntentFactory> intentFactoryProvider, Provider<String> msgProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.shareViewPresenterProvider = shareViewPresenterProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.msgProvider = msgProvider;
  }

  /**
   * Arguments follow the module method's order: context, presenter, intent factory, message. A
   * null return throws NullPointerException.
   */
  @Override
  public ShareDialogBuilder get() {
    return Preconditions.checkNotNull(
        DialogsModule.builderShareDialog(contextProvider.get(), shareViewPresenterProvider.get(), intentFactoryProvider.get(), msgProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the providers without resolving them and returns the instance as the Factory interface.
   */
  public static Factory<ShareDialogBuilder> create(DialogsModule module, Provider<Context> contextProvider, Provider<ShareViewPresenter> shareViewPresenterProvider, Provider<IntentFactory> intentFactoryProvider, Provider<String> msgProvider) {
    return new DialogsModule_BuilderShareDialogFactory(module, contextProvider, shareViewPresenterProvider, intentFactoryProvider, msgProvider);
  }

  /**
   * Direct path that skips the providers and the null check. GoogleApiUtils is still queried
   * through the given context.
   */
  public static ShareDialogBuilder proxyBuilderShareDialog(DialogsModule instance, Context context, ShareViewPresenter shareViewPresenter, IntentFactory intentFactory, String msg) {
    return DialogsModule.builderShareDialog(context, shareViewPresenter, intentFactory, msg);
  }
}
