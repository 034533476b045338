/*
 * Supplies a DefaultDispatcher from the networking library by calling
 * CoreModule.provideRequestHandler each time get() runs.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.kpnetworking.dispatcher.DefaultDispatcher;

public final class CoreModule_ProvideRequestHandlerFactory implements Factory<DefaultDispatcher> {
  private final CoreModule module;

  public CoreModule_ProvideRequestHandlerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public DefaultDispatcher get() {
    return provideRequestHandler(module);
  }

  public static CoreModule_ProvideRequestHandlerFactory create(CoreModule module) {
    return new CoreModule_ProvideRequestHandlerFactory(module);
  }

  public static DefaultDispatcher provideRequestHandler(CoreModule instance) {
    // A null dispatcher from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestHandler());
  }
}
