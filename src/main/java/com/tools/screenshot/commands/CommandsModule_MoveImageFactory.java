/*
 * Supplies the MOVE_IMAGE command, which takes a MoveImageInput and yields a Boolean. It passes a
 * DomainModel from its provider to CommandsModule.provideMoveImageCommand. create wraps a module
 * and provider; the proxy calls the provider method directly with a DomainModel the caller
 * supplies.
 */
package com.tools.screenshot.commands;

import ab.commands.Command;

import com.tools.screenshot.domainmodel.DomainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommandsModule_MoveImageFactory
    implements Factory<Command<MoveImageInput, Void, Boolean>> {
  private final CommandsModule module;

  private final Provider<DomainModel> domainModelProvider;

  public CommandsModule_MoveImageFactory(
      CommandsModule module, Provider<DomainModel> domainModelProvider) {
    this.module = module;
    this.domainModelProvider = domainModelProvider;
  }

  @Override
  public Command<MoveImageInput, Void, Boolean> get() {
    // Each call builds a new command, and checkNotNull turns a null result into a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        CommandsModule.provideMoveImageCommand(domainModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Command<MoveImageInput, Void, Boolean>> create(
      CommandsModule module, Provider<DomainModel> domainModelProvider) {
    return new CommandsModule_MoveImageFactory(module, domainModelProvider);
  }

  /** Proxies {@link CommandsModule#provideMoveImageCommand(DomainModel)}. */
  public static Command<MoveImageInput, Void, Boolean> proxyMoveImage(
      CommandsModule instance, DomainModel domainModel) {
    return CommandsModule.provideMoveImageCommand(domainModel);
  }
}
