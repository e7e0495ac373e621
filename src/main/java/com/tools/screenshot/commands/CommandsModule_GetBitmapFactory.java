/*
 * Supplies the GET_BITMAP command, which maps a Uri to a Bitmap. It takes a
 * SafeMediaMetadataRetriever.Factory from its provider and passes it to
 * CommandsModule.provideGetBitmapCommand. create wraps a module and provider in this Factory. The
 * proxy makes the provider call directly with a retriever factory the caller supplies.
 */
package com.tools.screenshot.commands;

import ab.commands.Command;

import android.graphics.Bitmap;
import android.net.Uri;

import com.tools.screenshot.utils.SafeMediaMetadataRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommandsModule_GetBitmapFactory implements Factory<Command<Uri, Void, Bitmap>> {
  private final CommandsModule module;

  private final Provider<SafeMediaMetadataRetriever.Factory> factoryProvider;

  public CommandsModule_GetBitmapFactory(
      CommandsModule module, Provider<SafeMediaMetadataRetriever.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public Command<Uri, Void, Bitmap> get() {
    // get() itself builds a new command on every call. If the provider method returns null,
    // checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        CommandsModule.provideGetBitmapCommand(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Command<Uri, Void, Bitmap>> create(
      CommandsModule module, Provider<SafeMediaMetadataRetriever.Factory> factoryProvider) {
    return new CommandsModule_GetBitmapFactory(module, factoryProvider);
  }

  /** Proxies {@link CommandsModule#provideGetBitmapCommand(SafeMediaMetadataRetriever.Factory)}. */
  public static Command<Uri, Void, Bitmap> proxyGetBitmap(
      CommandsModule instance, SafeMediaMetadataRetriever.Factory factory) {
    return CommandsModule.provideGetBitmapCommand(factory);
  }
}
