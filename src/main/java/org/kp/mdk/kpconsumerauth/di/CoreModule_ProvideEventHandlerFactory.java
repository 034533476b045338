/*
 * Hands Dagger the EventHandler returned by CoreModule.provideEventHandler, passing it through
 * unchanged.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Factory;

import org.kp.mdk.kpconsumerauth.model.EventHandler;

public final class CoreModule_ProvideEventHandlerFactory implements Factory {
  private final CoreModule module;

  public CoreModule_ProvideEventHandlerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public EventHandler get() {
    return provideEventHandler(module);
  }

  public static CoreModule_ProvideEventHandlerFactory create(CoreModule module) {
    return new CoreModule_ProvideEventHandlerFactory(module);
  }

  public static EventHandler provideEventHandler(CoreModule instance) {
    // Unlike the other module factories here, no null check wraps this call, so a null from the
    // module reaches the injection site as null.
    return instance.provideEventHandler();
  }
}
