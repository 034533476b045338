/*
 * Turns a SharedPreferences instance into a DeveloperConfig through
 * CoreModule.Companion.providesDeveloperConfig, resolving the preferences on each get. The static
 * method follows the same path without a provider, and a null result throws through
 * Preconditions.checkNotNullFromProvides.
 */
package org.kp.m.core.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.core.config.DeveloperConfig;

public final class DeveloperConfigFactory implements Factory<DeveloperConfig> {
  /**
   * Several factories in this package produce SharedPreferences, so whoever builds this factory
   * decides which of them backs the config.
   */
  public final Provider<SharedPreferences> preferencesProvider;

  public DeveloperConfigFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DeveloperConfig get() {
    return providesDeveloperConfig(preferencesProvider.get());
  }

  public static DeveloperConfigFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new DeveloperConfigFactory(preferencesProvider);
  }

  public static DeveloperConfig providesDeveloperConfig(SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.providesDeveloperConfig(preferences));
  }

}
