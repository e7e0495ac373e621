/*
 * Dagger Factory for EnterTextDialog. get() calls the module's static enterTextDialog method on
 * every call and checks the result for null; create and proxyEnterTextDialog either build the
 * factory or call that method directly.
 */
package com.tools.screenshot.helpers;

import com.tools.screenshot.helpers.ui.dialogs.EnterTextDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperModule_EnterTextDialogFactory
    implements Factory<EnterTextDialog> {
  private final HelperModule module;

  public HelperModule_EnterTextDialogFactory(HelperModule module) {
    this.module = module;
  }

  @Override
  public EnterTextDialog get() {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(
        HelperModule.enterTextDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnterTextDialog> create(HelperModule module) {
    return new HelperModule_EnterTextDialogFactory(module);
  }

  public static EnterTextDialog proxyEnterTextDialog(HelperModule instance) {
    return HelperModule.enterTextDialog();
  }
}
