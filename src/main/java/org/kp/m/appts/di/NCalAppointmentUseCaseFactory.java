/*
 * Assembles the appointment list use case from the NCal appointment module. The constructor stores
 * one NCalAppointmentModule and one provider per dependency. get() resolves every provider and
 * routes the values through the static providesNCalAppointmentUseCase, which forwards them in the
 * same order to the module and rejects a null result. create() is an alias for the constructor,
 * and the static method can be called directly when the values are already at hand.
 */
package org.kp.m.appts.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.appts.AppointmentsModule;
import org.kp.m.appts.appointmentlist.repository.local.model.AppointmentsNotificationLocalStore;
import org.kp.m.appts.data.local.AppointmentLocalStore;
import org.kp.m.appts.data.local.NCALAppointmentStore;
import org.kp.m.appts.data.remote.AppointmentAemSource;
import org.kp.m.appts.data.remote.AppointmentReminderSource;
import org.kp.m.appts.domain.AppointmentListUseCase;
import org.kp.m.appts.domain.AppointmentsRepository;
import org.kp.m.appts.domain.mapper.AppointmentsMapper;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.repository.CacheMetaDataRepository;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase;

/**
 * Builds the AppointmentListUseCase by passing fifteen resolved dependencies to
 * NCalAppointmentModule.providesNCalAppointmentUseCase. The factory holds providers, not
 * instances, so nothing is resolved until get() runs.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NCalAppointmentUseCaseFactory implements Factory<AppointmentListUseCase> {
  // Holds an NCalAppointmentModule, rather than the AppointmentsDiModule held by the other
  // module-backed factories here.
  public final NCalAppointmentModule component;

  // localModelProvider yields the AppointmentsNotificationLocalStore, which the module receives
  // first, as localModel.
  public final Provider<AppointmentsNotificationLocalStore> localModelProvider;

  public final Provider<AppointmentsModule> appointmentsModuleProvider;

  public final Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider;

  // localDataProvider yields the NCALAppointmentStore, while localCacheProvider below yields the
  // separate AppointmentLocalStore; the module receives them as localData and localCache.
  public final Provider<NCALAppointmentStore> localDataProvider;

  // remoteDataProvider yields the AppointmentReminderSource and remoteApiProvider the
  // AppointmentAemSource, passed as remoteData and remoteApi respectively.
  public final Provider<AppointmentReminderSource> remoteDataProvider;

  public final Provider<AppointmentsMapper> mapperProvider;

  // Supplies AppointmentEntitlements. In the static method the same name denotes the resolved
  // value, not a Provider.
  public final Provider<org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements> killSwitchEntitlementProvider;

  public final Provider<AppointmentAemSource> remoteApiProvider;

  // repositoryProvider yields the AppointmentsRepository passed as appointmentsRepository; the
  // NCal detail data mapper factory also takes this repository type.
  public final Provider<AppointmentsRepository> repositoryProvider;

  // utilityProvider yields the AppSettingsStore (appSettings), and commonRepositoryProvider yields
  // the CacheMetaDataRepository (commonRepository).
  public final Provider<AppSettingsStore> utilityProvider;

  public final Provider<CacheMetaDataRepository> commonRepositoryProvider;

  public final Provider<AppointmentLocalStore> localCacheProvider;

  // preferencesProvider yields the SessionManager, which the static method names plma.
  public final Provider<SessionManager> preferencesProvider;

  public final Provider<Gson> gsonProvider;

  // entitlementsProvider yields the EntitlementRepository, passed last as entitlementRepository.
  // It is a different type from the AppointmentEntitlements supplied above.
  public final Provider<EntitlementRepository> entitlementsProvider;

  public NCalAppointmentUseCaseFactory(NCalAppointmentModule component,
      Provider<AppointmentsNotificationLocalStore> localModelProvider,
      Provider<AppointmentsModule> appointmentsModuleProvider,
      Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider,
      Provider<NCALAppointmentStore> localDataProvider,
      Provider<AppointmentReminderSource> remoteDataProvider, Provider<AppointmentsMapper> mapperProvider,
      Provider<org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements> killSwitchEntitlementProvider,
      Provider<AppointmentAemSource> remoteApiProvider, Provider<AppointmentsRepository> repositoryProvider,
      Provider<AppSettingsStore> utilityProvider, Provider<CacheMetaDataRepository> commonRepositoryProvider,
      Provider<AppointmentLocalStore> localCacheProvider, Provider<SessionManager> preferencesProvider,
      Provider<Gson> gsonProvider, Provider<EntitlementRepository> entitlementsProvider) {
    this.component = component;
    this.localModelProvider = localModelProvider;
    this.appointmentsModuleProvider = appointmentsModuleProvider;
    this.notificationSettingsProvider = notificationSettingsProvider;
    this.localDataProvider = localDataProvider;
    this.remoteDataProvider = remoteDataProvider;
    this.mapperProvider = mapperProvider;
    this.killSwitchEntitlementProvider = killSwitchEntitlementProvider;
    this.remoteApiProvider = remoteApiProvider;
    this.repositoryProvider = repositoryProvider;
    this.utilityProvider = utilityProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.localCacheProvider = localCacheProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
    this.entitlementsProvider = entitlementsProvider;
  }

  @Override
  public AppointmentListUseCase get() {
    // Every provider is queried on each call, so a failure in any one of them surfaces here.
    // Whether repeated calls return new or shared objects depends on each provider.
    return providesNCalAppointmentUseCase(component, localModelProvider.get(), appointmentsModuleProvider.get(), notificationSettingsProvider.get(), localDataProvider.get(), remoteDataProvider.get(), mapperProvider.get(), killSwitchEntitlementProvider.get(), remoteApiProvider.get(), repositoryProvider.get(), utilityProvider.get(), commonRepositoryProvider.get(), localCacheProvider.get(), preferencesProvider.get(), gsonProvider.get(), entitlementsProvider.get());
  }

  // create() adds nothing beyond the constructor and takes the same sixteen arguments in the same
  // order.
  public static NCalAppointmentUseCaseFactory create(NCalAppointmentModule component,
      Provider<AppointmentsNotificationLocalStore> localModelProvider,
      Provider<AppointmentsModule> appointmentsModuleProvider,
      Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider,
      Provider<NCALAppointmentStore> localDataProvider,
      Provider<AppointmentReminderSource> remoteDataProvider, Provider<AppointmentsMapper> mapperProvider,
      Provider<org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements> killSwitchEntitlementProvider,
      Provider<AppointmentAemSource> remoteApiProvider, Provider<AppointmentsRepository> repositoryProvider,
      Provider<AppSettingsStore> utilityProvider, Provider<CacheMetaDataRepository> commonRepositoryProvider,
      Provider<AppointmentLocalStore> localCacheProvider, Provider<SessionManager> preferencesProvider,
      Provider<Gson> gsonProvider, Provider<EntitlementRepository> entitlementsProvider) {
    return new NCalAppointmentUseCaseFactory(component, localModelProvider, appointmentsModuleProvider, notificationSettingsProvider, localDataProvider, remoteDataProvider, mapperProvider, killSwitchEntitlementProvider, remoteApiProvider, repositoryProvider, utilityProvider, commonRepositoryProvider, localCacheProvider, preferencesProvider, gsonProvider, entitlementsProvider);
  }

  // Takes the module first, then the resolved values in the same order that get() supplies them
  // and that the module method receives them.
  public static AppointmentListUseCase providesNCalAppointmentUseCase(NCalAppointmentModule component,
      AppointmentsNotificationLocalStore localModel, AppointmentsModule appointmentsModule,
      NotificationSettingsProviderUseCase notificationSettingsUseCase, NCALAppointmentStore localData,
      AppointmentReminderSource remoteData, AppointmentsMapper mapper,
      org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements killSwitchEntitlementProvider,
      AppointmentAemSource remoteApi, AppointmentsRepository appointmentsRepository,
      AppSettingsStore appSettings, CacheMetaDataRepository commonRepository,
      AppointmentLocalStore localCache, SessionManager plma, Gson gson,
      EntitlementRepository entitlementRepository) {
    // A null return from the module makes checkNotNullFromProvides throw a NullPointerException,
    // so the use case is never handed out as null.
    return Preconditions.checkNotNullFromProvides(component.providesNCalAppointmentUseCase(localModel, appointmentsModule, notificationSettingsUseCase, localData, remoteData, mapper, killSwitchEntitlementProvider, remoteApi, appointmentsRepository, appSettings, commonRepository, localCache, plma, gson, entitlementRepository));
  }
}
