/*
 * Builds the Romi item detail ViewModel for Dagger. get resolves the build configuration and
 * analytics providers and hands them, with the stored module, to the static helper, which calls
 * MmrModule and throws on a null result.
 */
package org.kp.m.mmr.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.configuration.BuildConfiguration;

public final class RomiItemDetailViewModelFactory implements Factory<ViewModel> {
  public final MmrModule module;

  public final Provider<BuildConfiguration> configurationProvider;

  public final Provider<AnalyticsManager> analyticsProvider;

  public RomiItemDetailViewModelFactory(MmrModule module,
      Provider<BuildConfiguration> configurationProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ViewModel get() {
    // Configuration is resolved before analytics to match the helper's parameters, and both are
    // fetched afresh on each call.
    return provideRomiItemDetailViewModel(module, configurationProvider.get(), analyticsProvider.get());
  }

  public static RomiItemDetailViewModelFactory create(MmrModule module,
      Provider<BuildConfiguration> configurationProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    // Creating the factory resolves nothing; the dependencies are only touched when get runs.
    return new RomiItemDetailViewModelFactory(module, configurationProvider, analyticsProvider);
  }

  public static ViewModel provideRomiItemDetailViewModel(MmrModule instance,
      BuildConfiguration buildConfiguration, AnalyticsManager analyticsManager) {
    return checkNotNullFromProvides(instance.provideRomiItemDetailViewModel(buildConfiguration, analyticsManager));
  }
}
