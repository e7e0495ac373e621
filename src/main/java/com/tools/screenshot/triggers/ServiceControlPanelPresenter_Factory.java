/*
 * Produces ServiceControlPresenter objects from a ServiceControl provider. Each get call
 * constructs a new presenter around whatever ServiceControl the provider returns at that moment.
 */
package com.tools.screenshot.triggers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceControlPanelPresenter_Factory implements Factory<ServiceControlPresenter> {
  private final Provider<ServiceControl> serviceControlProvider;

  public ServiceControlPanelPresenter_Factory(Provider<ServiceControl> serviceControlProvider) {
    this.serviceControlProvider = serviceControlProvider;
  }

  @Override
  public final ServiceControlPresenter get() {
    ServiceControlPresenter instance = new ServiceControlPresenter(
        serviceControlProvider.get());
    return instance;
  }

  /**
   * Only wraps the provider; the provider is not asked for a value until get runs.
   */
  public static Factory<ServiceControlPresenter> create(Provider<ServiceControl> serviceControlProvider) {
    return new ServiceControlPanelPresenter_Factory(serviceControlProvider);
  }

  /**
   * Proxies {@link ServiceControlPresenter#ServiceControlPresenter(ServiceControl)}.
   */
  public static ServiceControlPresenter newServiceControlPanelPresenter(ServiceControl serviceControl) {
    return new ServiceControlPresenter(serviceControl);
  }
}
