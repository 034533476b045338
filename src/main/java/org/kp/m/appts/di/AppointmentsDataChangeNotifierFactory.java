/*
 * Holds one AppointmentsDiModule and, on each get(), returns that module's
 * providesAppointmentsDataChangeNotifier result through a static helper, which callers can also
 * invoke directly with any module.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.appts.util.AppointmentChangeNotifier;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppointmentsDataChangeNotifierFactory implements Factory<AppointmentChangeNotifier> {
  public final AppointmentsDiModule component;

  public AppointmentsDataChangeNotifierFactory(AppointmentsDiModule instance) {
    this.component = instance;
  }

  @Override
  public AppointmentChangeNotifier get() {
    return providesAppointmentsDataChangeNotifier(component);
  }

  public static AppointmentsDataChangeNotifierFactory create(AppointmentsDiModule instance) {
    return new AppointmentsDataChangeNotifierFactory(instance);
  }

  public static AppointmentChangeNotifier providesAppointmentsDataChangeNotifier(
      AppointmentsDiModule instance) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException when the module returns
    // null, so a null notifier fails here.
    return Preconditions.checkNotNullFromProvides(instance.providesAppointmentsDataChangeNotifier());
  }
}
