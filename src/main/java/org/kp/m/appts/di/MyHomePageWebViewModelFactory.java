/*
 * Supplies the home page web ViewModel from a BuildConfiguration, which is resolved on each get()
 * and passed to AppointmentsDiModule.provideViewMyHomePageWebViewModel.
 */
package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;

public final class MyHomePageWebViewModelFactory implements Factory<ViewModel> {
  public final AppointmentsDiModule module;

  public final Provider<BuildConfiguration> configurationProvider;

  public MyHomePageWebViewModelFactory(AppointmentsDiModule module,
      Provider<BuildConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public ViewModel get() {
    // Delegates to the static helper so both paths share the null check.
    return provideViewMyHomePageWebViewModel(module, configurationProvider.get());
  }

  public static MyHomePageWebViewModelFactory create(AppointmentsDiModule module,
      Provider<BuildConfiguration> configurationProvider) {
    // Returns a new factory on each call; nothing is shared.
    return new MyHomePageWebViewModelFactory(module, configurationProvider);
  }

  public static ViewModel provideViewMyHomePageWebViewModel(AppointmentsDiModule module,
      BuildConfiguration configuration) {
    // A null from the module raises a NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideViewMyHomePageWebViewModel(configuration));
  }
}
