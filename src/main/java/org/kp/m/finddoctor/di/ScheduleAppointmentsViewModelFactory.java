/*
 * Produces the schedule-appointments ViewModel from a MyCareTeamUseCase and a KaiserDeviceLog. The
 * factory stores the two providers, and get() resolves them. The static
 * providesScheduleAppointmentsViewModel then forwards them to FindDoctorModule.Companion and
 * throws NullPointerException if that returns null.
 */
package org.kp.m.finddoctor.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class ScheduleAppointmentsViewModelFactory implements Factory<ViewModel> {
  public final Provider<MyCareTeamUseCase> careTeamUseCaseProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  public ScheduleAppointmentsViewModelFactory(Provider<MyCareTeamUseCase> careTeamUseCaseProvider,
      Provider<KaiserDeviceLog> logProvider) {
    this.careTeamUseCaseProvider = careTeamUseCaseProvider;
    this.logProvider = logProvider;
  }

  @Override
  public ViewModel get() {
    // The care-team use case is resolved before the log, which is the order the module method
    // expects, and both are fetched again on each call.
    return providesScheduleAppointmentsViewModel(careTeamUseCaseProvider.get(), logProvider.get());
  }

  public static ScheduleAppointmentsViewModelFactory create(
      Provider<MyCareTeamUseCase> careTeamUseCaseProvider, Provider<KaiserDeviceLog> logProvider) {
    return new ScheduleAppointmentsViewModelFactory(careTeamUseCaseProvider, logProvider);
  }

  public static ViewModel providesScheduleAppointmentsViewModel(MyCareTeamUseCase myCareTeamUseCase,
      KaiserDeviceLog log) {
    return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesScheduleAppointmentsViewModel(myCareTeamUseCase, log));
  }
}
