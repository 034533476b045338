/*
 * Supplies EpicAppointmentDetailLocalRepository from AppointmentDetailModule, feeding it a
 * DatabaseAccess, the session manager, a Gson instance, the appointment local store and the device
 * log. get resolves each provider in turn and hands the values to the static
 * providesEpicAppointmentDetailLocalRepository, which calls the module and throws if it returns
 * null. Nothing is cached, so every get asks the module again.
 */
package org.kp.m.appts.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.appts.appointmentdetail.epic.repository.local.EpicAppointmentDetailLocalRepository;
import org.kp.m.appts.data.local.AppointmentLocalStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.provider.DatabaseAccess;
import org.kp.mdk.log.KaiserDeviceLog;

public final class EpicAppointmentDetailLocalRepositoryFactory2 implements Factory<EpicAppointmentDetailLocalRepository> {
  public final AppointmentDetailModule module;

  /**
   * Supplies the DatabaseAccess handed to the module as its first argument;
   * KpDatabaseHelperFactory produces this same type from an Application.
   */
  public final Provider<DatabaseAccess> providerHelperProvider;

  public final Provider<SessionManager> sessionManagerProvider;

  public final Provider<Gson> gsonProvider;

  /**
   * AppointmentLocalStore is also an input to NcalAppointmentDataMapperFactory and
   * ProcedureTimeViewModelFactory2, so one provider of it can serve all three.
   */
  public final Provider<AppointmentLocalStore> localDataSourceProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public EpicAppointmentDetailLocalRepositoryFactory2(AppointmentDetailModule module,
      Provider<DatabaseAccess> providerHelperProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Gson> gsonProvider,
      Provider<AppointmentLocalStore> localDataSourceProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.module = module;
    this.providerHelperProvider = providerHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.gsonProvider = gsonProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public EpicAppointmentDetailLocalRepository get() {
    // Resolves the five providers left to right and passes them in the module's parameter order; a
    // fresh resolution happens on each call.
    return providesEpicAppointmentDetailLocalRepository(module, providerHelperProvider.get(), sessionManagerProvider.get(), gsonProvider.get(), localDataSourceProvider.get(), deviceLogProvider.get());
  }

  public static EpicAppointmentDetailLocalRepositoryFactory2 create(AppointmentDetailModule module,
      Provider<DatabaseAccess> providerHelperProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Gson> gsonProvider,
      Provider<AppointmentLocalStore> localDataSourceProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new EpicAppointmentDetailLocalRepositoryFactory2(module, providerHelperProvider, sessionManagerProvider, gsonProvider, localDataSourceProvider, deviceLogProvider);
  }

  /**
   * Static form lets callers that already hold the five dependencies skip the Provider wrappers;
   * the null check still applies.
   */
  public static EpicAppointmentDetailLocalRepository providesEpicAppointmentDetailLocalRepository(
      AppointmentDetailModule instance, DatabaseAccess providerHelper,
      SessionManager sessionManager, Gson gson, AppointmentLocalStore localDataSource,
      KaiserDeviceLog deviceLog) {
    return Preconditions.checkNotNullFromProvides(instance.providesEpicAppointmentDetailLocalRepository(providerHelper, sessionManager, gson, localDataSource, deviceLog));
  }
}
