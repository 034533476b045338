/*
 * Exposes an Android Context from CoreModule to Dagger, the value the tracing and analytics
 * factories take as their first dependency; a null from the module is turned into an exception.
 */
package org.kp.mdk.kpconsumerauth.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideContextFactory implements Factory {
  private final CoreModule module;

  public CoreModule_ProvideContextFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static CoreModule_ProvideContextFactory create(CoreModule module) {
    return new CoreModule_ProvideContextFactory(module);
  }

  public static Context provideContext(CoreModule instance) {
    // Each call asks the module again; this factory keeps no cached Context.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
