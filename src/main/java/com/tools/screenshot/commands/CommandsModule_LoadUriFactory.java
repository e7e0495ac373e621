/*
 * Supplies the LOAD_URI command, which maps a Uri to an Image. It draws a DomainModel from its
 * provider and passes it to CommandsModule.provideLoadUriCommand. create wraps a module and
 * provider; the proxy makes the same call with a DomainModel the caller supplies.
 */
package com.tools.screenshot.commands;

import ab.commands.Command;

import android.net.Uri;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommandsModule_LoadUriFactory
    implements Factory<Command<Uri, Void, Image>> {
  private final CommandsModule module;

  private final Provider<DomainModel> domainModelProvider;

  public CommandsModule_LoadUriFactory(
      CommandsModule module, Provider<DomainModel> domainModelProvider) {
    this.module = module;
    this.domainModelProvider = domainModelProvider;
  }

  @Override
  public Command<Uri, Void, Image> get() {
    // The DomainModel is fetched from the provider on each call, so the command gets whatever
    // instance that provider hands out. A null command makes checkNotNull throw here.
    return Preconditions.checkNotNull(
        CommandsModule.provideLoadUriCommand(domainModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Command<Uri, Void, Image>> create(
      CommandsModule module, Provider<DomainModel> domainModelProvider) {
    return new CommandsModule_LoadUriFactory(module, domainModelProvider);
  }

  /** Proxies {@link CommandsModule#provideLoadUriCommand(DomainModel)}. */
  public static Command<Uri, Void, Image> proxyLoadUri(
      CommandsModule instance, DomainModel domainModel) {
    return CommandsModule.provideLoadUriCommand(domainModel);
  }
}
