/*
 * Supplies the LOAD_DIRECTORY command, which takes a String and yields a List of Image. It draws a
 * DomainModel from its provider and calls CommandsModule.provideLoadDirectoryCommand. create
 * builds this Factory. The proxy makes the provider call with a DomainModel the caller supplies
 * and does not pass the module instance on.
 */
package com.tools.screenshot.commands;

import ab.commands.Command;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class CommandsModule_LoadDirectoryFactory
    implements Factory<Command<String, Void, List<Image>>> {
  private final CommandsModule module;

  private final Provider<DomainModel> domainModelProvider;

  public CommandsModule_LoadDirectoryFactory(
      CommandsModule module, Provider<DomainModel> domainModelProvider) {
    this.module = module;
    this.domainModelProvider = domainModelProvider;
  }

  @Override
  public Command<String, Void, List<Image>> get() {
    // A fresh command is built on each call. If the provider method returned null, checkNotNull
    // would throw a NullPointerException with this message rather than inject null.
    return Preconditions.checkNotNull(
        CommandsModule.provideLoadDirectoryCommand(domainModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Command<String, Void, List<Image>>> create(
      CommandsModule module, Provider<DomainModel> domainModelProvider) {
    return new CommandsModule_LoadDirectoryFactory(module, domainModelProvider);
  }

  /** Proxies {@link CommandsModule#provideLoadDirectoryCommand(DomainModel)}. */
  public static Command<String, Void, List<Image>> proxyLoadDirectory(
      CommandsModule instance, DomainModel domainModel) {
    return CommandsModule.provideLoadDirectoryCommand(domainModel);
  }
}
