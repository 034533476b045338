/*
 * Produces the create-appointment ViewModel as a plain ViewModel for injection, drawing six
 * dependencies from providers and delegating construction to AppointmentViewModelModule. The
 * providers are captured once at construction. Every get() resolves them again and passes the
 * results to the static helper, which adds the non-null check.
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

public final class CreateAppointmentViewModelFactory implements Factory<ViewModel> {
  public final AppointmentViewModelModule module;

  /**
   * Typed AppointmentsRepository; it feeds the module's first parameter, and the next field, typed
   * AppointmentListUseCase, feeds the second.
   */
  public final Provider<AppointmentsRepository> appointmentUseCaseProvider;

  public final Provider<AppointmentListUseCase> appointmentRepositoryProvider;

  public final Provider<AppointmentFeatureChecker> appointmentValidatorProvider;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  /**
   * Last in every argument list; adding a dependency means updating the fields, the constructor,
   * create(), get() and the static helper together.
   */
  public final Provider<UserSessionManager> userSessionUseCaseProvider;

  public CreateAppointmentViewModelFactory(AppointmentViewModelModule module,
      Provider<AppointmentsRepository> appointmentUseCaseProvider,
      Provider<AppointmentListUseCase> appointmentRepositoryProvider,
      Provider<AppointmentFeatureChecker> appointmentValidatorProvider,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<UserSessionManager> userSessionUseCaseProvider) {
    this.module = module;
    this.appointmentUseCaseProvider = appointmentUseCaseProvider;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
    this.appointmentValidatorProvider = appointmentValidatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.deviceLogProvider = deviceLogProvider;
    this.userSessionUseCaseProvider = userSessionUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // Returns the module's object widened to ViewModel; six provider lookups happen per call, in
    // the order listed.
    return provideCreateAppointmentViewModel(module, appointmentUseCaseProvider.get(), appointmentRepositoryProvider.get(), appointmentValidatorProvider.get(), analyticsProvider.get(), deviceLogProvider.get(), userSessionUseCaseProvider.get());
  }

  /**
   * Builds a new factory on each call, holding the same provider references that were passed in.
   */
  public static CreateAppointmentViewModelFactory create(AppointmentViewModelModule module,
      Provider<AppointmentsRepository> appointmentUseCaseProvider,
      Provider<AppointmentListUseCase> appointmentRepositoryProvider,
      Provider<AppointmentFeatureChecker> appointmentValidatorProvider,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<UserSessionManager> userSessionUseCaseProvider) {
    return new CreateAppointmentViewModelFactory(module, appointmentUseCaseProvider, appointmentRepositoryProvider, appointmentValidatorProvider, analyticsProvider, deviceLogProvider, userSessionUseCaseProvider);
  }

  public static ViewModel provideCreateAppointmentViewModel(AppointmentViewModelModule module,
      AppointmentsRepository appointmentUseCase, AppointmentListUseCase appointmentRepository,
      AppointmentFeatureChecker appointmentValidator, AnalyticsManager2 analytics,
      KaiserDeviceLog deviceLog, UserSessionManager userSessionUseCase) {
    // Argument order follows the module method's parameters; a null from the module throws a
    // NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideCreateAppointmentViewModel(appointmentUseCase, appointmentRepository, appointmentValidator, analytics, deviceLog, userSessionUseCase));
  }
}
