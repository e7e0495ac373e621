/*
 * Fills DetailsDialog's package-visible clipboardService field from a provider. injectMembers asks
 * the provider for a value on each call, and the static injectClipboardService sets the field
 * directly.
 */
package com.tools.screenshot.helpers.ui.dialogs;

import app.doodle.common.utils.ClipboardService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsDialog_MembersInjector implements MembersInjector<DetailsDialog> {
  private final Provider<ClipboardService> clipboardServiceProvider;

  public DetailsDialog_MembersInjector(Provider<ClipboardService> clipboardServiceProvider) {  
    this.clipboardServiceProvider = clipboardServiceProvider;  
  }

  public static MembersInjector<DetailsDialog> create(Provider<ClipboardService> clipboardServiceProvider) {  
    return new DetailsDialog_MembersInjector(clipboardServiceProvider);
  }

  @Override
  public void injectMembers(DetailsDialog instance) {  
    // One get per injection, so whether dialogs share a service depends on the provider.
    injectClipboardService(instance, clipboardServiceProvider.get());
  }

  public static void injectClipboardService(DetailsDialog instance, ClipboardService clipboardService) {  
    instance.clipboardService = clipboardService;
  }
}
