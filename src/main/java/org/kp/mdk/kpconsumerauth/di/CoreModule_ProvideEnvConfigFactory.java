/*
 * Supplies the EnvironmentConfig from CoreModule with no further inputs; the analytics factory
 * takes this type as one of its dependencies, and a null from the module causes
 * checkNotNullFromProvides to throw.
 */
package org.kp.mdk.kpconsumerauth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig;

public final class CoreModule_ProvideEnvConfigFactory implements Factory {
  private final CoreModule module;

  public CoreModule_ProvideEnvConfigFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public EnvironmentConfig get() {
    // get() and provideEnvConfig share one path, so both enforce the same null check.
    return provideEnvConfig(module);
  }

  public static CoreModule_ProvideEnvConfigFactory create(CoreModule module) {
    return new CoreModule_ProvideEnvConfigFactory(module);
  }

  public static EnvironmentConfig provideEnvConfig(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEnvConfig());
  }
}
