/*
 * Supplies the GET_IMAGE_URI command, which maps a File to a Uri, by reading a Context from its
 * provider and calling CommandsModule.provideGetImageUriCommand. create wraps a module and
 * provider in this Factory. The proxy makes the same call with a Context that is passed in.
 */
package com.tools.screenshot.commands;

import ab.commands.Command;

import android.content.Context;
import android.net.Uri;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class CommandsModule_GetImageUriFactory
    implements Factory<Command<File, Void, Uri>> {
  private final CommandsModule module;

  private final Provider<Context> contextProvider;

  public CommandsModule_GetImageUriFactory(
      CommandsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Command<File, Void, Uri> get() {
    // Each get() reads the Context provider again and builds a fresh command. A null return makes
    // checkNotNull throw with this message.
    return Preconditions.checkNotNull(
        CommandsModule.provideGetImageUriCommand(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Command<File, Void, Uri>> create(
      CommandsModule module, Provider<Context> contextProvider) {
    return new CommandsModule_GetImageUriFactory(module, contextProvider);
  }

  /** Proxies {@link CommandsModule#provideGetImageUriCommand(Context)}. */
  public static Command<File, Void, Uri> proxyGetImageUri(
      CommandsModule instance, Context context) {
    return CommandsModule.provideGetImageUriCommand(context);
  }
}
