/*
 * Supplies an AppointmentsModule built by AppModule.Companion from a log object; get resolves the
 * log provider on each call, and the static method can be used directly with an already-resolved
 * log.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.appts.AppointmentsModule;
import org.kp.mdk.log.KaiserDeviceLog;

public final class AppointmentModuleFactory implements Factory<AppointmentsModule> {

  public final Provider<KaiserDeviceLog> logProvider;

  @Override
  public AppointmentsModule get() {
    return provideAppointmentModule(logProvider.get());
  }

  public AppointmentModuleFactory(Provider<KaiserDeviceLog> logProvider) {
    this.logProvider = logProvider;
  }

  public static AppointmentModuleFactory create(Provider<KaiserDeviceLog> logProvider) {
    return new AppointmentModuleFactory(logProvider);
  }

  public static AppointmentsModule provideAppointmentModule(KaiserDeviceLog log) {
    // Rejects a null module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideAppointmentModule(log));
  }
}
