/*
 * Supplies the upcoming-tests ViewModel from MmrModule.provideUpcomingTestsViewModel, reading the
 * BuildConfiguration from its provider on each get. The return type is the base ViewModel, so a
 * consumer must cast to the concrete type it expects. A null from the module throws.
 */
package org.kp.m.mmr.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;

public final class UpcomingTestsViewModelFactory implements Factory<ViewModel> {
  public final MmrModule module;

  public final Provider<BuildConfiguration> configurationProvider;

  public UpcomingTestsViewModelFactory(
      MmrModule module, Provider<BuildConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public ViewModel get() {
    // Each call asks the module again, so two gets give two separate module calls and only share a
    // view model if the module returns the same one.
    return provideUpcomingTestsViewModel(module, configurationProvider.get());
  }

  public static UpcomingTestsViewModelFactory create(
      MmrModule module, Provider<BuildConfiguration> configurationProvider) {
    return new UpcomingTestsViewModelFactory(module, configurationProvider);
  }

  public static ViewModel provideUpcomingTestsViewModel(
      MmrModule instance, BuildConfiguration configuration) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpcomingTestsViewModel(configuration));
  }
}
