/*
 * Provides the SchedulerProvider for Dagger by calling CoreModule.provideSchedulersProvider on
 * every get and rejecting a null result with NullPointerException. The component wraps this
 * factory in DoubleCheck, so provideSchedulersProvider returns one shared instance per component.
 */
package org.kp.mdk.kpmario.library.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.mdk.kpmario.library.core.rxutils.SchedulerProvider;

public final class SchedulersProviderFactory implements Factory {
  public final CoreModule module;

  public SchedulersProviderFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return provideSchedulersProvider(module);
  }

  public static SchedulersProviderFactory create(CoreModule module) {
    return new SchedulersProviderFactory(module);
  }

  public static SchedulerProvider provideSchedulersProvider(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulersProvider());
  }
}
