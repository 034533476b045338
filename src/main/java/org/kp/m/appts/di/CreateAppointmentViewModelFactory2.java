/*
 * Builds the create-appointment ViewModel through NCalAppointmentModule from six dependencies.
 * get() resolves each raw provider on every call, casts it to the module method's parameter type
 * and hands the result to the static provideCreateAppointmentViewModel, which rejects a null
 * ViewModel.
 */
package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appts.domain.AppointmentFeatureChecker;
import org.kp.m.appts.domain.AppointmentListUseCase;
import org.kp.m.appts.domain.AppointmentsRepository;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class CreateAppointmentViewModelFactory2 implements Factory
{
  public final NCalAppointmentModule module;
  /**
   * Here the repository comes first and the list use case second, the reverse of
   * AppointmentsViewModelFactory2's order, so arguments must be matched by type and not by habit.
   */
  public final Provider appointmentAemUseCase;
  public final Provider appointmentsUseCase;
  /**
   * Cast to AppointmentFeatureChecker in get().
   */
  public final Provider appointmentsDataUseCase;
  public final Provider analyticsTracker;
  public final Provider deviceLog;
  /**
   * Cast to UserSessionManager from the core user-session package, not the SessionManager that
   * other factories here use.
   */
  public final Provider userSessionUseCase;

  @Override
  public ViewModel get()
  {
    // Each get() asks every provider again; a provider of the wrong type fails with a
    // ClassCastException at its cast.
    return provideCreateAppointmentViewModel(module,
        (AppointmentsRepository) appointmentAemUseCase.get(),
        (AppointmentListUseCase) appointmentsUseCase.get(),
        (AppointmentFeatureChecker) appointmentsDataUseCase.get(),
        (AnalyticsManager2) analyticsTracker.get(),
        (KaiserDeviceLog) deviceLog.get(),
        (UserSessionManager) userSessionUseCase.get());
  }

  /**
   * Stores the module and six providers without invoking them.
   */
  public CreateAppointmentViewModelFactory2(
      NCalAppointmentModule module,
      Provider appointmentAemUseCase,
      Provider appointmentsUseCase,
      Provider appointmentsDataUseCase,
      Provider analyticsTracker,
      Provider deviceLog,
      Provider userSessionUseCase)
  {
    this.module = module;
    this.appointmentAemUseCase = appointmentAemUseCase;
    this.appointmentsUseCase = appointmentsUseCase;
    this.appointmentsDataUseCase = appointmentsDataUseCase;
    this.analyticsTracker = analyticsTracker;
    this.deviceLog = deviceLog;
    this.userSessionUseCase = userSessionUseCase;
  }

  public static CreateAppointmentViewModelFactory2 create(NCalAppointmentModule module,
      Provider appointmentAemUseCase,
      Provider appointmentsUseCase,
      Provider appointmentsDataUseCase,
      Provider analyticsTracker,
      Provider deviceLog,
      Provider userSessionUseCase)
  {
    return new CreateAppointmentViewModelFactory2(module, appointmentAemUseCase,
        appointmentsUseCase,
        appointmentsDataUseCase,
        analyticsTracker,
        deviceLog,
        userSessionUseCase);
  }

  public static ViewModel provideCreateAppointmentViewModel(NCalAppointmentModule instance,
      AppointmentsRepository appointmentAemUseCase,
      AppointmentListUseCase appointmentsUseCase,
      AppointmentFeatureChecker appointmentsDataUseCase,
      AnalyticsManager2 analyticsTracker,
      KaiserDeviceLog deviceLog,
      UserSessionManager userSessionUseCase)
  {
    // A null from the module raises a NullPointerException instead of returning.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateAppointmentViewModel(appointmentAemUseCase,
        appointmentsUseCase,
        appointmentsDataUseCase,
        analyticsTracker,
        deviceLog,
        userSessionUseCase));
  }
}
