/*
 * Supplies a ViewModel, typed only as the androidx base class, by passing an
 * NCalAppointmentUseCase and a KaiserDeviceLog to the module's
 * provideNCalCreateScheduleAppointmentViewModel. Both dependencies come from providers resolved on
 * each get(), while the module instance stays fixed from construction.
 */
package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.appts.presentation.usecase.NCalAppointmentUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class CreateScheduleAppointmentViewModelFactory implements Factory<ViewModel> {
  public final AppointmentsDiModule appointmentComponent;

  public final Provider<NCalAppointmentUseCase> useCaseProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  public CreateScheduleAppointmentViewModelFactory(AppointmentsDiModule appointmentComponent,
      Provider<NCalAppointmentUseCase> useCaseProvider, Provider<KaiserDeviceLog> logProvider) {
    this.appointmentComponent = appointmentComponent;
    this.useCaseProvider = useCaseProvider;
    this.logProvider = logProvider;
  }

  @Override
  public ViewModel get() {
    // Consumers receive the base ViewModel type, so any caller that needs the concrete class must
    // cast it.
    return provideNCalCreateScheduleAppointmentViewModel(appointmentComponent, useCaseProvider.get(), logProvider.get());
  }

  public static CreateScheduleAppointmentViewModelFactory create(
      AppointmentsDiModule appointmentComponent, Provider<NCalAppointmentUseCase> useCaseProvider,
      Provider<KaiserDeviceLog> logProvider) {
    return new CreateScheduleAppointmentViewModelFactory(appointmentComponent, useCaseProvider, logProvider);
  }

  public static ViewModel provideNCalCreateScheduleAppointmentViewModel(
      AppointmentsDiModule appointmentComponent, NCalAppointmentUseCase useCase,
      KaiserDeviceLog log) {
    // NullPointerException results if the module returns null; this factory caches no ViewModel.
    return checkNotNullFromProvides(appointmentComponent.provideNCalCreateScheduleAppointmentViewModel(useCase, log));
  }
}
