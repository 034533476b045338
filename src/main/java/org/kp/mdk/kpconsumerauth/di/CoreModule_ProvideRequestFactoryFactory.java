/*
 * Supplies a RequestFactory by calling CoreModule.provideRequestFactory on each get(). The same
 * type is an input of the OAuthInterruptRepository factory.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.mdk.kpconsumerauth.request.RequestFactory;

public final class CoreModule_ProvideRequestFactoryFactory implements Factory<RequestFactory> {
  private final CoreModule module;

  public CoreModule_ProvideRequestFactoryFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public RequestFactory get() {
    return provideRequestFactory(module);
  }

  public static CoreModule_ProvideRequestFactoryFactory create(CoreModule module) {
    return new CoreModule_ProvideRequestFactoryFactory(module);
  }

  public static RequestFactory provideRequestFactory(CoreModule instance) {
    // A null result from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestFactory());
  }
}
