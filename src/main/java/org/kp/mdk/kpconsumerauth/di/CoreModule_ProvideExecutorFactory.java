/*
 * Supplies the Executor from CoreModule; the interrupt controller factory takes an Executor as its
 * first dependency, and checkNotNullFromProvides turns a null module result into a
 * NullPointerException.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.mdk.kpconsumerauth.util.Executor;

public final class CoreModule_ProvideExecutorFactory implements Factory {
  private final CoreModule module;

  public CoreModule_ProvideExecutorFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    // This factory caches nothing, so each get() calls the module again.
    return provideExecutor(module);
  }

  public static CoreModule_ProvideExecutorFactory create(CoreModule module) {
    return new CoreModule_ProvideExecutorFactory(module);
  }

  public static Executor provideExecutor(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideExecutor());
  }
}
