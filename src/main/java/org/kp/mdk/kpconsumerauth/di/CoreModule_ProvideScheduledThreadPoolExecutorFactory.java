/*
 * Supplies a ScheduledThreadPoolExecutor through CoreModule.provideScheduledThreadPoolExecutor.
 * Because this factory holds no instance, the module method decides whether get() shares one pool
 * or creates a new one each time.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class CoreModule_ProvideScheduledThreadPoolExecutorFactory implements Factory<ScheduledThreadPoolExecutor> {
  private final CoreModule module;

  public CoreModule_ProvideScheduledThreadPoolExecutorFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public ScheduledThreadPoolExecutor get() {
    return provideScheduledThreadPoolExecutor(module);
  }

  public static CoreModule_ProvideScheduledThreadPoolExecutorFactory create(CoreModule module) {
    return new CoreModule_ProvideScheduledThreadPoolExecutorFactory(module);
  }

  public static ScheduledThreadPoolExecutor provideScheduledThreadPoolExecutor(CoreModule instance) {
    // Fails with a NullPointerException if the module returns no executor.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduledThreadPoolExecutor());
  }
}
