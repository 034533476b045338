/*
 * Supplies a SessionController by calling CoreModule.provideSessionController on each get(); this
 * class keeps no instance of its own.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.mdk.kpconsumerauth.controller.SessionController;

public final class CoreModule_ProvideSessionControllerFactory implements Factory<SessionController> {
  private final CoreModule module;

  public CoreModule_ProvideSessionControllerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public SessionController get() {
    return provideSessionController(module);
  }

  public static CoreModule_ProvideSessionControllerFactory create(CoreModule module) {
    return new CoreModule_ProvideSessionControllerFactory(module);
  }

  public static SessionController provideSessionController(CoreModule instance) {
    // A null controller from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionController());
  }
}
