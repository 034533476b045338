/*
 * Abstract and with no get() of its own, this class only exposes a static helper that asks the
 * given AppointmentsDiModule for a CancelledAppointmentStore built from the Application, rejecting
 * a null result with NullPointerException.
 */
package org.kp.m.appts.di;

import android.app.Application;

import dagger.internal.Factory;

import org.kp.m.appts.data.local.CancelledAppointmentStore;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public abstract class EpicAppointmentBffLocalRepositoryFactory implements Factory<CancelledAppointmentStore> {
  public static CancelledAppointmentStore providesEpicAppointmentBffLocalRepository(
      AppointmentsDiModule appointmentComponent, Application application) {
    return checkNotNullFromProvides(appointmentComponent.providesEpicAppointmentBffLocalRepository(application));
  }
}
