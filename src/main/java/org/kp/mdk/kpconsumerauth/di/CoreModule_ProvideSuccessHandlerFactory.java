/*
 * Supplies an InterruptSuccessHandler through CoreModule.provideSuccessHandler. That type is one
 * of the inputs of the OAuthInterruptRepository factory.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.mdk.kpconsumerauth.handler.InterruptSuccessHandler;

public final class CoreModule_ProvideSuccessHandlerFactory implements Factory<InterruptSuccessHandler> {
  private final CoreModule module;

  public CoreModule_ProvideSuccessHandlerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public InterruptSuccessHandler get() {
    return provideSuccessHandler(module);
  }

  public static CoreModule_ProvideSuccessHandlerFactory create(CoreModule module) {
    return new CoreModule_ProvideSuccessHandlerFactory(module);
  }

  public static InterruptSuccessHandler provideSuccessHandler(CoreModule instance) {
    // A null handler from the module is turned into a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSuccessHandler());
  }
}
