/*
 * Dagger Factory for SettingsApplier that holds one Provider for each parameter of
 * HelperModule.settingsApplier. Each get() asks all seven providers for a value in that method's
 * parameter order and passes the values on, so every call builds a new SettingsApplier. Whether
 * its dependencies are new or shared depends on how each provider is scoped. create() is the
 * static way to build the factory, and proxySettingsApplier calls the module method directly with
 * values that are already resolved.
 */
package com.tools.screenshot.helpers;

import ab.commands.Command;
import ab.utils.SafeVibrator;

import android.content.Context;

import com.tools.screenshot.commands.MoveImageInput;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.ui.notifications.ScreenshotNotificationFactory;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_SettingsApplierFactory
    implements Factory<SettingsApplier> {
  private final HelperModule module;
  private final Provider<Context> contextProvider;
  private final Provider<FileGenerator> fileGeneratorProvider;
  private final Provider<ScreenshotSettings> screenshotSettingsProvider;
  private final Provider<ScreenshotNotificationFactory> notificationProvider;
  private final Provider<IntentFactory> intentFactoryProvider;
  /**
   * Supplies the move command. In the module this parameter carries the MOVE_IMAGE qualifier, so
   * the provider passed here must be the one bound under that name.
   */
  private final Provider<Command<MoveImageInput, Void, Boolean>>
      commandMoveProvider;
  private final Provider<SafeVibrator> safeVibratorProvider;

  /**
   * The providers are only stored here, not called, so no dependency is created until get() runs.
   */
  public HelperModule_SettingsApplierFactory(
      HelperModule module,
      Provider<Context> contextProvider,
      Provider<FileGenerator> fileGeneratorProvider,
      Provider<ScreenshotSettings> screenshotSettingsProvider,
      Provider<ScreenshotNotificationFactory> notificationProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<Command<MoveImageInput, Void, Boolean>>
          commandMoveProvider,
      Provider<SafeVibrator> safeVibratorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fileGeneratorProvider = fileGeneratorProvider;
    this.screenshotSettingsProvider = screenshotSettingsProvider;
    this.notificationProvider = notificationProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.commandMoveProvider = commandMoveProvider;
    this.safeVibratorProvider = safeVibratorProvider;
  }

  @Override
  public SettingsApplier get() {
    // The providers are called left to right, context first and vibrator last, matching the module
    // method's parameters. A provider that throws stops construction before any SettingsApplier
    // exists. A null result trips checkNotNull with the message below.
    return Preconditions.checkNotNull(
        HelperModule.settingsApplier(
            contextProvider.get(),
            fileGeneratorProvider.get(),
            screenshotSettingsProvider.get(),
            notificationProvider.get(),
            intentFactoryProvider.get(),
            commandMoveProvider.get(),
            safeVibratorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that takes the same providers in the same order as the constructor and
   * returns a new factory holding them.
   */
  public static Factory<SettingsApplier> create(
      HelperModule module,
      Provider<Context> contextProvider,
      Provider<FileGenerator> fileGeneratorProvider,
      Provider<ScreenshotSettings> screenshotSettingsProvider,
      Provider<ScreenshotNotificationFactory> notificationProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<Command<MoveImageInput, Void, Boolean>>
          commandMoveProvider,
      Provider<SafeVibrator> safeVibratorProvider) {
    return new HelperModule_SettingsApplierFactory(
        module,
        contextProvider,
        fileGeneratorProvider,
        screenshotSettingsProvider,
        notificationProvider,
        intentFactoryProvider,
        commandMoveProvider,
        safeVibratorProvider);
  }

  /**
   * Takes resolved values instead of providers and calls the static module method directly, so no
   * provider is consulted.
   */
  public static SettingsApplier proxySettingsApplier(
      HelperModule instance,
      Context context,
      FileGenerator fileGenerator,
      ScreenshotSettings screenshotSettings,
      ScreenshotNotificationFactory notificationProvider,
      IntentFactory intentFactory,
      Command<MoveImageInput, Void, Boolean> commandMove,
      SafeVibrator safeVibrator) {
    return HelperModule.settingsApplier(
        context,
        fileGenerator,
        screenshotSettings,
        notificationProvider,
        intentFactory,
        commandMove,
        safeVibrator);
  }
}
