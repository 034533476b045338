/*
 * Supplies a ViewModel from the module's provideReScheduleAppointmentWebViewModel, giving it the
 * BuildConfiguration and a RescheduleAppointmentUseCase. Both providers stay unresolved until
 * get(), which fetches the configuration first and the use case second before calling the held
 * AppointmentsDiModule; nothing is cached between calls.
 */
package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.appts.ncalrescheduleappointment.usecase.RescheduleAppointmentUseCase;
import org.kp.m.configuration.BuildConfiguration;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class ReScheduleAppointmentWebViewModelFactory implements Factory<ViewModel> {
  /**
   * Set once and used for every ViewModel this factory builds.
   */
  public final AppointmentsDiModule appointmentComponent;

  public final Provider<BuildConfiguration> configurationProvider;

  /**
   * Supplies the RescheduleAppointmentUseCase, passed as the module's second argument.
   */
  public final Provider<RescheduleAppointmentUseCase> reScheduleUseCaseProvider;

  public ReScheduleAppointmentWebViewModelFactory(AppointmentsDiModule appointmentComponent,
      Provider<BuildConfiguration> configurationProvider,
      Provider<RescheduleAppointmentUseCase> reScheduleUseCaseProvider) {
    this.appointmentComponent = appointmentComponent;
    this.configurationProvider = configurationProvider;
    this.reScheduleUseCaseProvider = reScheduleUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    return provideReScheduleAppointmentWebViewModel(appointmentComponent, configurationProvider.get(), reScheduleUseCaseProvider.get());
  }

  /**
   * Only stores its arguments; no provider is asked for a value here.
   */
  public static ReScheduleAppointmentWebViewModelFactory create(
      AppointmentsDiModule appointmentComponent,
      Provider<BuildConfiguration> configurationProvider,
      Provider<RescheduleAppointmentUseCase> reScheduleUseCaseProvider) {
    return new ReScheduleAppointmentWebViewModelFactory(appointmentComponent, configurationProvider, reScheduleUseCaseProvider);
  }

  public static ViewModel provideReScheduleAppointmentWebViewModel(
      AppointmentsDiModule appointmentComponent, BuildConfiguration configuration,
      RescheduleAppointmentUseCase reScheduleUseCase) {
    // NullPointerException is thrown when the module returns null, and callers receive the base
    // ViewModel type.
    return checkNotNullFromProvides(appointmentComponent.provideReScheduleAppointmentWebViewModel(configuration, reScheduleUseCase));
  }
}
