/*
 * Assembles an EpicAppointmentDetailLocalRepository by passing database access, the session
 * manager, Gson, the appointment local store and a device log to the module's
 * providesEpicAppointmentDetailLocalRepository. The five providers stay unresolved until get(),
 * which resolves them in that order and calls the static helper; the helper can also be called
 * directly with dependencies that are already resolved.
 */
package org.kp.m.appts.di;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.appts.appointmentdetail.epic.repository.local.EpicAppointmentDetailLocalRepository;
import org.kp.m.appts.data.local.AppointmentLocalStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.provider.DatabaseAccess;
import org.kp.mdk.log.KaiserDeviceLog;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class EpicAppointmentDetailLocalRepositoryFactory implements Factory<EpicAppointmentDetailLocalRepository> {
  public final AppointmentsDiModule appointmentComponent;

  /**
   * Supplies the DatabaseAccess; the next field, commonsProvider, supplies the SessionManager, so
   * the two are easy to mix up when editing.
   */
  public final Provider<DatabaseAccess> commonsProviderProvider;

  public final Provider<SessionManager> commonsProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<AppointmentLocalStore> localDataProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  public EpicAppointmentDetailLocalRepositoryFactory(AppointmentsDiModule appointmentComponent,
      Provider<DatabaseAccess> commonsProviderProvider, Provider<SessionManager> commonsProvider,
      Provider<Gson> gsonProvider, Provider<AppointmentLocalStore> localDataProvider,
      Provider<KaiserDeviceLog> logProvider) {
    this.appointmentComponent = appointmentComponent;
    this.commonsProviderProvider = commonsProviderProvider;
    this.commonsProvider = commonsProvider;
    this.gsonProvider = gsonProvider;
    this.localDataProvider = localDataProvider;
    this.logProvider = logProvider;
  }

  @Override
  public EpicAppointmentDetailLocalRepository get() {
    // No instance is cached: each call resolves all five providers and asks the module for a
    // repository again.
    return providesEpicAppointmentDetailLocalRepository(appointmentComponent, commonsProviderProvider.get(), commonsProvider.get(), gsonProvider.get(), localDataProvider.get(), logProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get().
   */
  public static EpicAppointmentDetailLocalRepositoryFactory create(
      AppointmentsDiModule appointmentComponent,
      Provider<DatabaseAccess> commonsProviderProvider, Provider<SessionManager> commonsProvider,
      Provider<Gson> gsonProvider, Provider<AppointmentLocalStore> localDataProvider,
      Provider<KaiserDeviceLog> logProvider) {
    return new EpicAppointmentDetailLocalRepositoryFactory(appointmentComponent, commonsProviderProvider, commonsProvider, gsonProvider, localDataProvider, logProvider);
  }

  /**
   * In this signature commonsProvider is the DatabaseAccess and commons the SessionManager; they
   * are forwarded in that order, and a null return raises NullPointerException.
   */
  public static EpicAppointmentDetailLocalRepository providesEpicAppointmentDetailLocalRepository(
      AppointmentsDiModule appointmentComponent, DatabaseAccess commonsProvider,
      SessionManager commons, Gson gson, AppointmentLocalStore localData, KaiserDeviceLog log) {
    return checkNotNullFromProvides(appointmentComponent.providesEpicAppointmentDetailLocalRepository(commonsProvider, commons, gson, localData, log));
  }
}
