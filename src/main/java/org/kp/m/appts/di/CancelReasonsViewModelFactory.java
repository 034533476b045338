/*
 * Supplies the ViewModel for cancellation reasons, which AppointmentsDiModule builds from an
 * EpicAppointmentDetailUseCase, the analytics manager and the device log. Each get() resolves
 * those three providers again and hands the values to the static provide method. That method
 * forwards them to the module and throws on a null result.
 */
package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appts.appointmentdetail.epic.usecase.EpicAppointmentDetailUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

import javax.inject.Provider;

public final class CancelReasonsViewModelFactory implements Factory<ViewModel> {
  public final AppointmentsDiModule component;

  /**
   * Supplies the use case the module receives as its first argument.
   */
  public final Provider<EpicAppointmentDetailUseCase> useCaseProvider;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public CancelReasonsViewModelFactory(AppointmentsDiModule component,
      Provider<EpicAppointmentDetailUseCase> useCaseProvider,
      Provider<AnalyticsManager2> analyticsProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
    this.component = component;
    this.useCaseProvider = useCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public ViewModel get() {
    // The static method calls the module method of the same name, so renaming one requires
    // renaming the other.
    return provideCancelReasonsViewModel$appointments_release(component, useCaseProvider.get(), analyticsProvider.get(), deviceLogProvider.get());
  }

  public static CancelReasonsViewModelFactory create(AppointmentsDiModule component,
      Provider<EpicAppointmentDetailUseCase> useCaseProvider,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new CancelReasonsViewModelFactory(component, useCaseProvider, analyticsProvider, deviceLogProvider);
  }

  public static ViewModel provideCancelReasonsViewModel$appointments_release(
      AppointmentsDiModule instance, EpicAppointmentDetailUseCase useCaseProvider,
      AnalyticsManager2 analyticsProvider, KaiserDeviceLog deviceLogProvider) {
    // Parameters carry resolved values despite their provider-style names; a null from the module
    // raises NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCancelReasonsViewModel$appointments_release(useCaseProvider, analyticsProvider, deviceLogProvider));
  }
}
