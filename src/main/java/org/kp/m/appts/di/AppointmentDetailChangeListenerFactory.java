/*
 * Supplies an AppointmentsDataObservable by asking the stored module's
 * provideAppointmentDetailChangeListener for it on every get, with no other dependencies. The
 * static provide method can be called directly with a module, skipping the factory object; both
 * paths go through the same null check, which throws when the module returns null.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.appts.AppointmentsDataObservable;

public final class AppointmentDetailChangeListenerFactory implements Factory<AppointmentsDataObservable> {
  public final AppointmentsDiModule component;

  public AppointmentDetailChangeListenerFactory(AppointmentsDiModule component) {
    this.component = component;
  }

  @Override
  public AppointmentsDataObservable get() {
    return provideAppointmentDetailChangeListener(component);
  }

  public static AppointmentDetailChangeListenerFactory create(AppointmentsDiModule component) {
    return new AppointmentDetailChangeListenerFactory(component);
  }

  public static AppointmentsDataObservable provideAppointmentDetailChangeListener(
      AppointmentsDiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppointmentDetailChangeListener());
  }
}
