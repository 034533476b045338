/*
 * Supplies an AppointmentChangeNotifier from AppModule.Companion with no inputs; create always
 * returns the same factory held by InstanceHolder, while get asks the module again on every call.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.appts.AppointmentChangeNotifier;

public final class AppointmentChangeNotifierFactory implements Factory<AppointmentChangeNotifier> {

  @Override
  public AppointmentChangeNotifier get() {
    return provideAppointmentChangeNotifier();
  }

  public static AppointmentChangeNotifierFactory create() {
    return InstanceHolder.instance();
  }

  public static AppointmentChangeNotifier provideAppointmentChangeNotifier() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideAppointmentChangeNotifier());
  }

  /**
   * Holds the shared factory; its static final field is set once, when this nested class is
   * initialised.
   */
  public static abstract class InstanceHolder {

    public static final AppointmentChangeNotifierFactory INSTANCE = new AppointmentChangeNotifierFactory();

    public static AppointmentChangeNotifierFactory instance() {
      return INSTANCE;
    }
  }
}
