/*
 * Dagger factory for the buttons-combo trigger binding. get reads preferences from its provider,
 * calls the static TriggersModule method, and rejects a null result.
 */
package com.tools.screenshot.triggers;

import ab.preferences.ISharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_ButtonsComboTriggerFactory implements Factory<ButtonsComboTrigger> {
  private final TriggersModule module;

  private final Provider<ISharedPreferences> preferencesProvider;

  public TriggersModule_ButtonsComboTriggerFactory(TriggersModule module,
      Provider<ISharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final ButtonsComboTrigger get() {
    // The binding is not @Nullable, so a null return fails here with this message instead of
    // reaching an injection site.
    return Preconditions.checkNotNull(
        TriggersModule.provideButtonsComboTrigger(preferencesProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ButtonsComboTrigger> create(TriggersModule module,
      Provider<ISharedPreferences> preferencesProvider) {
    return new TriggersModule_ButtonsComboTriggerFactory(module, preferencesProvider);
  }

  /**
   * Calls the provider method directly with the supplied preferences, and because the method is
   * static, the module instance passed in plays no part.
   */
  public static ButtonsComboTrigger proxyButtonsComboTrigger(TriggersModule instance,
      ISharedPreferences preferences) {
    return TriggersModule.provideButtonsComboTrigger(preferences);
  }
}
