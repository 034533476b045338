/*
 * Produces a ConfirmAppointmentHelper by calling providesConfirmAppointmentDelegate on a held
 * AppointmentsDiModule instance, passing the Application taken from its provider. The module
 * instance is fixed at construction, while the Application is fetched again on every get().
 */
package org.kp.m.appts.di;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.appts.epicappointmentconfirm.ConfirmAppointmentHelper;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class ConfirmAppointmentDelegateFactory implements Factory<ConfirmAppointmentHelper> {
  /**
   * The module whose instance method builds the helper; the same object serves every get() call.
   */
  public final AppointmentsDiModule appointmentComponent;

  public final Provider<Application> applicationProvider;

  public ConfirmAppointmentDelegateFactory(AppointmentsDiModule appointmentComponent,
      Provider<Application> applicationProvider) {
    this.appointmentComponent = appointmentComponent;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConfirmAppointmentHelper get() {
    return providesConfirmAppointmentDelegate(appointmentComponent, applicationProvider.get());
  }

  public static ConfirmAppointmentDelegateFactory create(AppointmentsDiModule appointmentComponent,
      Provider<Application> applicationProvider) {
    return new ConfirmAppointmentDelegateFactory(appointmentComponent, applicationProvider);
  }

  public static ConfirmAppointmentHelper providesConfirmAppointmentDelegate(
      AppointmentsDiModule appointmentComponent, Application application) {
    // Throws NullPointerException if the module method returns null; it can be called directly
    // when the module and Application are already at hand.
    return checkNotNullFromProvides(appointmentComponent.providesConfirmAppointmentDelegate(application));
  }
}
