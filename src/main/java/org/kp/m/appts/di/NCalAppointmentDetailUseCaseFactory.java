/*
 * A Dagger factory for an NCalAppointmentDomainRepository. It holds nine providers: local and
 * remote NCal data sources, a transformer, a reminder source, an NCAL appointment store, the cache
 * metadata repository, the Application, a log and a Gson instance. Each get resolves all nine and
 * passes them, in a fixed order, to the DI module's provider method, which builds the repository.
 * A null result is rejected.
 */
package org.kp.m.appts.di;

import android.app.Application;

import com.google.gson.Gson;

import org.kp.m.appts.appointmentdetail.ncal.data.local.NCalAppointmentLocalDataSource;
import org.kp.m.appts.appointmentdetail.ncal.data.remote.NCalAppointmentRemoteDataSource;
import org.kp.m.appts.appointmentdetail.ncal.domain.NCalAppointmentDomainRepository;
import org.kp.m.appts.data.local.NCALAppointmentStore;
import org.kp.m.appts.data.remote.AppointmentReminderSource;
import org.kp.m.commons.Transformer2;
import org.kp.m.commons.repository.CacheMetaDataRepository;
import org.kp.mdk.log.KaiserDeviceLog;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NCalAppointmentDetailUseCaseFactory implements Factory<NCalAppointmentDomainRepository> {
  /**
   * The DI module instance whose provider method does the actual construction; the providers below
   * only supply its arguments.
   */
  public final AppointmentsDiModule component;

  public final Provider<NCalAppointmentLocalDataSource> ncalLocalDataSourceProvider;

  /**
   * Supplies the Transformer2 passed as the second argument.
   */
  public final Provider<Transformer2> commonsUtilsProvider;

  public final Provider<NCalAppointmentRemoteDataSource> ncalRemoteDataSourceProvider;

  /**
   * Despite the field name, this is the appointment reminder source rather than an appointment
   * list source.
   */
  public final Provider<AppointmentReminderSource> apptsRemoteDataSourceProvider;

  /**
   * Supplies the NCALAppointmentStore, which is separate from the NCal local data source above.
   */
  public final Provider<NCALAppointmentStore> apptsLocalDataSourceProvider;

  /**
   * This repository is itself produced by a factory such as CacheMetaRepositoryFactory, so its own
   * database and log dependencies are resolved before this get runs.
   */
  public final Provider<CacheMetaDataRepository> cacheMetaRepositoryProvider;

  /**
   * The Application is passed as a plain argument; this factory does not change its lifetime.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  /**
   * Gson is the last argument. Any JSON handling that needs it happens inside the module's method,
   * not here.
   */
  public final Provider<Gson> gsonProvider;

  public NCalAppointmentDetailUseCaseFactory(AppointmentsDiModule component,
      Provider<NCalAppointmentLocalDataSource> ncalLocalDataSourceProvider,
      Provider<Transformer2> commonsUtilsProvider,
      Provider<NCalAppointmentRemoteDataSource> ncalRemoteDataSourceProvider,
      Provider<AppointmentReminderSource> apptsRemoteDataSourceProvider,
      Provider<NCALAppointmentStore> apptsLocalDataSourceProvider,
      Provider<CacheMetaDataRepository> cacheMetaRepositoryProvider,
      Provider<Application> applicationProvider, Provider<KaiserDeviceLog> logProvider,
      Provider<Gson> gsonProvider) {
    this.component = component;
    this.ncalLocalDataSourceProvider = ncalLocalDataSourceProvider;
    this.commonsUtilsProvider = commonsUtilsProvider;
    this.ncalRemoteDataSourceProvider = ncalRemoteDataSourceProvider;
    this.apptsRemoteDataSourceProvider = apptsRemoteDataSourceProvider;
    this.apptsLocalDataSourceProvider = apptsLocalDataSourceProvider;
    this.cacheMetaRepositoryProvider = cacheMetaRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.logProvider = logProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NCalAppointmentDomainRepository get() {
    // All nine providers are resolved on every call, and nothing is cached. Each argument's
    // position must match the module method's parameter order, which the distinct parameter types
    // enforce at compile time.
    return provideNCalAppointmentDetailUseCase(component, ncalLocalDataSourceProvider.get(), commonsUtilsProvider.get(), ncalRemoteDataSourceProvider.get(), apptsRemoteDataSourceProvider.get(), apptsLocalDataSourceProvider.get(), cacheMetaRepositoryProvider.get(), applicationProvider.get(), logProvider.get(), gsonProvider.get());
  }

  public static NCalAppointmentDetailUseCaseFactory create(AppointmentsDiModule component,
      Provider<NCalAppointmentLocalDataSource> ncalLocalDataSourceProvider,
      Provider<Transformer2> commonsUtilsProvider,
      Provider<NCalAppointmentRemoteDataSource> ncalRemoteDataSourceProvider,
      Provider<AppointmentReminderSource> apptsRemoteDataSourceProvider,
      Provider<NCALAppointmentStore> apptsLocalDataSourceProvider,
      Provider<CacheMetaDataRepository> cacheMetaRepositoryProvider,
      Provider<Application> applicationProvider, Provider<KaiserDeviceLog> logProvider,
      Provider<Gson> gsonProvider) {
    // create only stores the providers; nothing is resolved until get is called.
    return new NCalAppointmentDetailUseCaseFactory(component, ncalLocalDataSourceProvider, commonsUtilsProvider, ncalRemoteDataSourceProvider, apptsRemoteDataSourceProvider, apptsLocalDataSourceProvider, cacheMetaRepositoryProvider, applicationProvider, logProvider, gsonProvider);
  }

  public static NCalAppointmentDomainRepository provideNCalAppointmentDetailUseCase(
      AppointmentsDiModule instance, NCalAppointmentLocalDataSource ncalLocalDataSource,
      Transformer2 commonsUtils, NCalAppointmentRemoteDataSource ncalRemoteDataSource,
      AppointmentReminderSource apptsRemoteDataSource,
      NCALAppointmentStore apptsLocalDataSource, CacheMetaDataRepository cacheMetaDataRepository,
      Application application, KaiserDeviceLog log, Gson gson) {
    // Delegates to the DI module and throws NullPointerException if it returns null, so callers
    // never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideNCalAppointmentDetailUseCase(ncalLocalDataSource, commonsUtils, ncalRemoteDataSource, apptsRemoteDataSource, apptsLocalDataSource, cacheMetaDataRepository, application, log, gson));
  }
}
