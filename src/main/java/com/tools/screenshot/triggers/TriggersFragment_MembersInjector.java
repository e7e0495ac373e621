/*
 * Dagger members injector for TriggersFragment. injectMembers resolves a ViewModel factory and a
 * ServiceControlPresenter from its two providers and writes them into the fragment's fields
 * through the static inject methods.
 */
package com.tools.screenshot.triggers;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TriggersFragment_MembersInjector implements MembersInjector<TriggersFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ServiceControlPresenter> serviceControlPanelPresenterProvider;

  /**
   * Only stores the providers, and nothing is resolved until injectMembers runs.
   */
  public TriggersFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ServiceControlPresenter> serviceControlPanelPresenterProvider) {
    this.viewModelFactoryProvider = factoryProvider;
    this.serviceControlPanelPresenterProvider = serviceControlPanelPresenterProvider;
  }

  public static MembersInjector<TriggersFragment> create(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ServiceControlPresenter> serviceControlPanelPresenterProvider) {
    return new TriggersFragment_MembersInjector(factoryProvider, serviceControlPanelPresenterProvider);
  }

  @Override
  public final void injectMembers(TriggersFragment instance) {
    // The factory is assigned first and the presenter second, and neither assignment depends on
    // the other.
    injectFactory(instance, viewModelFactoryProvider.get());
    injectServiceControlPanelPresenter(instance, serviceControlPanelPresenterProvider.get());
  }

  public static void injectFactory(TriggersFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }

  public static void injectServiceControlPanelPresenter(TriggersFragment instance,
      Object serviceControlPanelPresenter) {
    // The parameter is typed Object and cast, so a value of any other type fails with
    // ClassCastException during injection.
    instance.serviceControlPresenter = (ServiceControlPresenter) serviceControlPanelPresenter;
  }
}
