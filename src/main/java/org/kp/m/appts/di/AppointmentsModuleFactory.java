/*
 * A Dagger factory that produces an AppointmentsModule. get pulls a log from its provider and
 * passes it, with the stored DI module, to the static provides method. That method delegates to
 * the module's own provider method and rejects a null result.
 */
package org.kp.m.appts.di;

import org.kp.m.appts.AppointmentsModule;
import org.kp.mdk.log.KaiserDeviceLog;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppointmentsModuleFactory implements Factory<AppointmentsModule> {
  public final AppointmentsDiModule component;

  public final Provider<KaiserDeviceLog> logProvider;

  public AppointmentsModuleFactory(AppointmentsDiModule component,
      Provider<KaiserDeviceLog> logProvider) {
    this.component = component;
    this.logProvider = logProvider;
  }

  @Override
  public AppointmentsModule get() {
    // The log provider and the module method are called again on every get. No instance is cached
    // here.
    return providesAppointmentsModule(component, logProvider.get());
  }

  /**
   * create only wraps its arguments; nothing is resolved until get is called.
   */
  public static AppointmentsModuleFactory create(AppointmentsDiModule component,
      Provider<KaiserDeviceLog> logProvider) {
    return new AppointmentsModuleFactory(component, logProvider);
  }

  public static AppointmentsModule providesAppointmentsModule(AppointmentsDiModule instance,
      KaiserDeviceLog log) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null module.
    return Preconditions.checkNotNullFromProvides(instance.providesAppointmentsModule(log));
  }
}
