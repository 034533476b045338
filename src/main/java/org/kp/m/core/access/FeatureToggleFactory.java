/*
 * Dagger factory that builds a SharedPreferencesFeatureToggleManager from a SharedPreferences and
 * a BuildConfiguration, each taken from its own injected provider. get() resolves both providers
 * when called and passes them to newInstance, so every call yields a new manager, and create is a
 * static wrapper around the constructor.
 */
package org.kp.m.core.access;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.kp.m.configuration.BuildConfiguration;

public final class FeatureToggleFactory implements Factory<SharedPreferencesFeatureToggleManager> {
  public final Provider<SharedPreferences> preferencesProvider;
  public final Provider<BuildConfiguration> configProvider;

  public FeatureToggleFactory(Provider<SharedPreferences> preferencesProvider, Provider<BuildConfiguration> configProvider) {
    this.preferencesProvider = preferencesProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SharedPreferencesFeatureToggleManager get() {
    // Preferences are resolved before the build configuration, matching the constructor's argument
    // order.
    return newInstance(preferencesProvider.get(), configProvider.get());
  }

  public static FeatureToggleFactory create(Provider<SharedPreferences> preferencesProvider, Provider<BuildConfiguration> configProvider) {
    return new FeatureToggleFactory(preferencesProvider, configProvider);
  }

  public static SharedPreferencesFeatureToggleManager newInstance(SharedPreferences preferences, BuildConfiguration buildConfiguration) {
    return new SharedPreferencesFeatureToggleManager(preferences, buildConfiguration);
  }
}
