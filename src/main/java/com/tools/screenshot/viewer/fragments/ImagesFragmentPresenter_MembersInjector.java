/*
 * Dagger members injector that fills the five injectable fields of ImagesFragmentPresenter from
 * providers it receives at construction. injectMembers calls each provider's get once per call, so
 * whether instances are shared across presenters depends on the providers' own scopes. The static
 * inject methods each set a single field and can be called on their own.
 */
package com.tools.screenshot.viewer.fragments;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The injector holds no state but the providers, so one instance can fill any number of
 * presenters.
 */
public final class ImagesFragmentPresenter_MembersInjector implements MembersInjector<ImagesFragmentPresenter> {
  private final Provider<DomainModel> domainModelProvider;

  private final Provider<ImageActionHandler> actionHandlerProvider;

  private final Provider<ExtrasGetter> extrasGetterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  public ImagesFragmentPresenter_MembersInjector(
      Provider<DomainModel> domainModelProvider,
      Provider<ImageActionHandler> actionHandlerProvider,
      Provider<ExtrasGetter> extrasGetterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    this.domainModelProvider = domainModelProvider;
    this.actionHandlerProvider = actionHandlerProvider;
    this.extrasGetterProvider = extrasGetterProvider;
    this.navigatorProvider = navigatorProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; each call makes a new
   * injector.
   */
  public static MembersInjector<ImagesFragmentPresenter> create(
      Provider<DomainModel> domainModelProvider,
      Provider<ImageActionHandler> actionHandlerProvider,
      Provider<ExtrasGetter> extrasGetterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    return new ImagesFragmentPresenter_MembersInjector(domainModelProvider, actionHandlerProvider, extrasGetterProvider, navigatorProvider, intentFactoryProvider);
  }

  @Override
  public void injectMembers(ImagesFragmentPresenter instance) {
    // Fields are set in this fixed order, one provider get each; a provider that throws leaves the
    // later fields unset.
    injectDomainModel(instance, domainModelProvider.get());
    injectImageActionHandler(instance, actionHandlerProvider.get());
    injectExtrasGetter(instance, extrasGetterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
  }

  /**
   * Writes the field directly, so the presenter's fields must stay non-private and in this
   * package; no null check is made.
   */
  public static void injectDomainModel(ImagesFragmentPresenter instance, DomainModel domainModel) {
    instance.domainModel = domainModel;
  }

  public static void injectImageActionHandler(ImagesFragmentPresenter instance,
      ImageActionHandler actionHandler) {
    // The presenter's field is named actionHandler while the method says ImageActionHandler, so
    // renaming either side needs this line changed too.
    instance.actionHandler = actionHandler;
  }

  public static void injectExtrasGetter(ImagesFragmentPresenter instance,
      ExtrasGetter extrasGetter) {
    instance.extrasGetter = extrasGetter;
  }

  public static void injectNavigator(ImagesFragmentPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectIntentFactory(ImagesFragmentPresenter instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }
}
