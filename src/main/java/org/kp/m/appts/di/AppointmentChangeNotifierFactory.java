/*
 * Supplies the AppointmentChangeNotifier binding: get passes the stored module to the static
 * provideAppointmentChangeNotifier, which calls the module and throws rather than return null. No
 * other inputs are needed, so the module given at construction fully decides the result.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.appts.AppointmentChangeNotifier;

public final class AppointmentChangeNotifierFactory implements Factory<AppointmentChangeNotifier> {
  public final AppointmentsDiModule component;

  public AppointmentChangeNotifierFactory(AppointmentsDiModule component) {
    this.component = component;
  }

  @Override
  public AppointmentChangeNotifier get() {
    return provideAppointmentChangeNotifier(component);
  }

  public static AppointmentChangeNotifierFactory create(AppointmentsDiModule component) {
    return new AppointmentChangeNotifierFactory(component);
  }

  public static AppointmentChangeNotifier provideAppointmentChangeNotifier(
      AppointmentsDiModule instance) {
    // checkNotNullFromProvides raises a NullPointerException when the module method yields null,
    // so get never hands null to its caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAppointmentChangeNotifier());
  }
}
