/*
 * Supplies the Epic FAQ web ViewModel by passing a resolved BuildConfiguration to
 * AppointmentsDiModule and rejecting a null result; get() resolves the configuration on every
 * call.
 */
package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;

public final class EpicFaqWebViewModelFactory implements Factory<ViewModel> {
  public final AppointmentsDiModule module;

  public final Provider<BuildConfiguration> configurationProvider;

  public EpicFaqWebViewModelFactory(AppointmentsDiModule module,
      Provider<BuildConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public ViewModel get() {
    return provideEpicFAQWebViewModel(module, configurationProvider.get());
  }

  /**
   * Creates a new factory on each call around the given module and provider.
   */
  public static EpicFaqWebViewModelFactory create(AppointmentsDiModule module,
      Provider<BuildConfiguration> configurationProvider) {
    return new EpicFaqWebViewModelFactory(module, configurationProvider);
  }

  public static ViewModel provideEpicFAQWebViewModel(AppointmentsDiModule module,
      BuildConfiguration configuration) {
    // Throws a NullPointerException via checkNotNullFromProvides if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideEpicFAQWebViewModel(configuration));
  }
}
