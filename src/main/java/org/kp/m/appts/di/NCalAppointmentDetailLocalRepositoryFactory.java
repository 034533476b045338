/*
 * Produces the NCal appointment local data source by resolving four providers (application, Gson,
 * DatabaseAccess and device log) and passing them, with the held AppointmentsDiModule, to
 * provideNCalAppointmentDetailLocalRepository. The constructor and create() only store providers.
 * get() resolves them on each call, and the static method refuses a null result.
 */
package org.kp.m.appts.di;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.appts.appointmentdetail.ncal.data.local.NCalAppointmentLocalDataSource;
import org.kp.m.commons.provider.DatabaseAccess;
import org.kp.mdk.log.KaiserDeviceLog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NCalAppointmentDetailLocalRepositoryFactory implements Factory<NCalAppointmentLocalDataSource> {
  public final AppointmentsDiModule component;

  public final Provider<Application> applicationProvider;

  public final Provider<Gson> gsonProvider;

  // dataProvider supplies the DatabaseAccess, which the module receives as databaseAccess.
  public final Provider<DatabaseAccess> dataProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public NCalAppointmentDetailLocalRepositoryFactory(AppointmentsDiModule component,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider, Provider<DatabaseAccess> dataProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.component = component;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
    this.dataProvider = dataProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public NCalAppointmentLocalDataSource get() {
    // All four providers are queried on every get(), so the returned data source is built from
    // whatever each provider hands out at that moment.
    return provideNCalAppointmentDetailLocalRepository(component, applicationProvider.get(), gsonProvider.get(), dataProvider.get(), deviceLogProvider.get());
  }

  public static NCalAppointmentDetailLocalRepositoryFactory create(AppointmentsDiModule component,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider, Provider<DatabaseAccess> dataProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new NCalAppointmentDetailLocalRepositoryFactory(component, applicationProvider, gsonProvider, dataProvider, deviceLogProvider);
  }

  public static NCalAppointmentLocalDataSource provideNCalAppointmentDetailLocalRepository(
      AppointmentsDiModule instance, Application application, Gson gson,
      DatabaseAccess databaseAccess, KaiserDeviceLog deviceLog) {
    // A null from the module throws a NullPointerException here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideNCalAppointmentDetailLocalRepository(application, gson, databaseAccess, deviceLog));
  }
}
