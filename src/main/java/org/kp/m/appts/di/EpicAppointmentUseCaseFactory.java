/*
 * Supplies an AppointmentListUseCase for injection by gathering ten collaborators, among them
 * local and remote stores, a mapper and a Gson instance, and passing them to
 * AppointmentViewModelModule.providesEpicAppointmentUseCase. create() stores the providers, get()
 * resolves them on each call, and the static helper calls the module and enforces a non-null
 * result. The use case itself is assembled by the module, not here.
 */
package org.kp.m.appts.di;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements;
import org.kp.m.appts.data.local.EpicAppointmentStore;
import org.kp.m.appts.data.remote.AppointmentAemSource;
import org.kp.m.appts.data.remote.AppointmentApi;
import org.kp.m.appts.domain.AppointmentListUseCase;
import org.kp.m.appts.domain.AppointmentsRepository;
import org.kp.m.appts.domain.mapper.EpicAppointmentMapper;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.repository.CacheMetaDataRepository;

public final class EpicAppointmentUseCaseFactory implements Factory<AppointmentListUseCase> {
  public final AppointmentViewModelModule module;

  public final Provider<EpicAppointmentStore> localRepositoryProvider;

  public final Provider<AppointmentApi> remoteRepositoryProvider;

  public final Provider<EpicAppointmentMapper> mapperProvider;

  public final Provider<AppointmentEntitlements> killSwitchProvider;

  /**
   * Its type, AppointmentAemSource, is the output type of AppointmentAemRepositoryFactory in this
   * package.
   */
  public final Provider<AppointmentAemSource> remoteAaProvider;

  /**
   * Holds an AppointmentsRepository provider; the module receives it as the sixth argument, after
   * the AEM source.
   */
  public final Provider<AppointmentsRepository> domainUseCaseProvider;

  public final Provider<CacheMetaDataRepository> repositoryProvider;

  public final Provider<Application> applicationProvider;

  /**
   * The Gson provider is resolved alongside the others each time; this factory does no
   * serialisation itself.
   */
  public final Provider<Gson> gsonProvider;

  public final Provider<AppSettingsStore> configProvider;

  /**
   * Only stores the providers; nothing is resolved until get(), so constructing the factory does
   * nothing beyond these assignments.
   */
  public EpicAppointmentUseCaseFactory(AppointmentViewModelModule module,
      Provider<EpicAppointmentStore> localRepositoryProvider,
      Provider<AppointmentApi> remoteRepositoryProvider,
      Provider<EpicAppointmentMapper> mapperProvider,
      Provider<AppointmentEntitlements> killSwitchProvider,
      Provider<AppointmentAemSource> remoteAaProvider,
      Provider<AppointmentsRepository> domainUseCaseProvider,
      Provider<CacheMetaDataRepository> repositoryProvider,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider,
      Provider<AppSettingsStore> configProvider) {
    this.module = module;
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.killSwitchProvider = killSwitchProvider;
    this.remoteAaProvider = remoteAaProvider;
    this.domainUseCaseProvider = domainUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AppointmentListUseCase get() {
    // Resolves all ten providers on every call, in argument order, so per-call cost and instance
    // sharing depend entirely on how each provider is bound.
    return providesEpicAppointmentUseCase(module, localRepositoryProvider.get(), remoteRepositoryProvider.get(), mapperProvider.get(), killSwitchProvider.get(), remoteAaProvider.get(), domainUseCaseProvider.get(), repositoryProvider.get(), applicationProvider.get(), gsonProvider.get(), configProvider.get());
  }

  /**
   * Returns a fresh factory holding the given providers; no instance is cached.
   */
  public static EpicAppointmentUseCaseFactory create(AppointmentViewModelModule module,
      Provider<EpicAppointmentStore> localRepositoryProvider,
      Provider<AppointmentApi> remoteRepositoryProvider,
      Provider<EpicAppointmentMapper> mapperProvider,
      Provider<AppointmentEntitlements> killSwitchProvider,
      Provider<AppointmentAemSource> remoteAaProvider,
      Provider<AppointmentsRepository> domainUseCaseProvider,
      Provider<CacheMetaDataRepository> repositoryProvider,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider,
      Provider<AppSettingsStore> configProvider) {
    return new EpicAppointmentUseCaseFactory(module, localRepositoryProvider, remoteRepositoryProvider, mapperProvider, killSwitchProvider, remoteAaProvider, domainUseCaseProvider, repositoryProvider, applicationProvider, gsonProvider, configProvider);
  }

  public static AppointmentListUseCase providesEpicAppointmentUseCase(
      AppointmentViewModelModule module, EpicAppointmentStore localRepository,
      AppointmentApi remoteRepository, EpicAppointmentMapper mapper,
      AppointmentEntitlements killSwitch, AppointmentAemSource remoteAa,
      AppointmentsRepository domainUseCase, CacheMetaDataRepository repository,
      Application application, Gson gson, AppSettingsStore config) {
    // A null use case from the module makes checkNotNullFromProvides throw a NullPointerException,
    // so get() never returns null.
    return Preconditions.checkNotNullFromProvides(module.providesEpicAppointmentUseCase(localRepository, remoteRepository, mapper, killSwitch, remoteAa, domainUseCase, repository, application, gson, config));
  }
}
