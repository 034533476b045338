/*
 * Supplies a LibUtil from CoreModule by calling provideLibUtil with no dependencies; get()
 * delegates to the static method.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.mdk.kpconsumerauth.util.LibUtil;

public final class CoreModule_ProvideLibUtilFactory implements Factory {
  private final CoreModule module;

  public CoreModule_ProvideLibUtilFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public LibUtil get() {
    return provideLibUtil(module);
  }

  public static CoreModule_ProvideLibUtilFactory create(CoreModule module) {
    return new CoreModule_ProvideLibUtilFactory(module);
  }

  public static LibUtil provideLibUtil(CoreModule instance) {
    // A null from the module raises a NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideLibUtil());
  }
}
