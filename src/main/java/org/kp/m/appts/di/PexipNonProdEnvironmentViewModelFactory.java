/*
 * Supplies a ViewModel built by the module's providePexipNonProdEnvironmentViewModel from a
 * PexipEnvironmentUseCase and the BuildConfiguration. Both come from providers resolved on every
 * get(), in that order, while the AppointmentsDiModule instance is set once at construction; this
 * factory holds no ViewModel between calls.
 */
package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.appts.enviorment.usecase.PexipEnvironmentUseCase;
import org.kp.m.configuration.BuildConfiguration;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class PexipNonProdEnvironmentViewModelFactory implements Factory<ViewModel> {
  public final AppointmentsDiModule appointmentComponent;

  public final Provider<PexipEnvironmentUseCase> environmentUseCaseProvider;

  /**
   * Supplies the BuildConfiguration handed to the module as its second argument.
   */
  public final Provider<BuildConfiguration> configurationProvider;

  public PexipNonProdEnvironmentViewModelFactory(AppointmentsDiModule appointmentComponent,
      Provider<PexipEnvironmentUseCase> environmentUseCaseProvider,
      Provider<BuildConfiguration> configurationProvider) {
    this.appointmentComponent = appointmentComponent;
    this.environmentUseCaseProvider = environmentUseCaseProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public ViewModel get() {
    // A provider that throws stops the call before the module is reached, and the configuration
    // provider is asked only after the environment use case is obtained.
    return providePexipNonProdEnvironmentViewModel(appointmentComponent, environmentUseCaseProvider.get(), configurationProvider.get());
  }

  public static PexipNonProdEnvironmentViewModelFactory create(
      AppointmentsDiModule appointmentComponent,
      Provider<PexipEnvironmentUseCase> environmentUseCaseProvider,
      Provider<BuildConfiguration> configurationProvider) {
    return new PexipNonProdEnvironmentViewModelFactory(appointmentComponent, environmentUseCaseProvider, configurationProvider);
  }

  public static ViewModel providePexipNonProdEnvironmentViewModel(
      AppointmentsDiModule appointmentComponent, PexipEnvironmentUseCase environmentUseCase,
      BuildConfiguration configuration) {
    // Rejects a null ViewModel with NullPointerException.
    return checkNotNullFromProvides(appointmentComponent.providePexipNonProdEnvironmentViewModel(environmentUseCase, configuration));
  }
}
