/*
 * Supplies the schedule appointment web ViewModel by resolving BuildConfiguration and
 * ScheduleAppointmentNavigationUseCase, then asking AppointmentsDiModule's
 * provideScheduleAppointmentWebViewModel for it. The static create and provide methods expose the
 * same path without an existing factory, and a null module result becomes a NullPointerException.
 */
package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.appts.scheduleappointment.usecase.ScheduleAppointmentNavigationUseCase;
import org.kp.m.configuration.BuildConfiguration;

public final class ScheduleAppointmentWebViewModelFactory implements Factory<ViewModel> {
  public final AppointmentsDiModule component;

  public final Provider<BuildConfiguration> configurationProvider;

  public final Provider<ScheduleAppointmentNavigationUseCase> useCaseProvider;

  public ScheduleAppointmentWebViewModelFactory(AppointmentsDiModule component,
      Provider<BuildConfiguration> configurationProvider,
      Provider<ScheduleAppointmentNavigationUseCase> useCaseProvider) {
    this.component = component;
    this.configurationProvider = configurationProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ViewModel get() {
    // Configuration is resolved before the use case, matching the module's parameter order; both
    // lookups repeat on each get.
    return provideScheduleAppointmentWebViewModel(component, configurationProvider.get(), useCaseProvider.get());
  }

  public static ScheduleAppointmentWebViewModelFactory create(AppointmentsDiModule component,
      Provider<BuildConfiguration> configurationProvider,
      Provider<ScheduleAppointmentNavigationUseCase> useCaseProvider) {
    return new ScheduleAppointmentWebViewModelFactory(component, configurationProvider, useCaseProvider);
  }

  /**
   * The return type is the base ViewModel, so the concrete class must be obtained by cast.
   */
  public static ViewModel provideScheduleAppointmentWebViewModel(AppointmentsDiModule instance,
      BuildConfiguration configuration, ScheduleAppointmentNavigationUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleAppointmentWebViewModel(configuration, useCase));
  }
}
