/*
 * Builds AppointmentUseCaseImpl objects for Dagger. The constructor stores twenty providers. get()
 * asks every provider for its current value and passes the twenty values, in one fixed order, to
 * newInstance, which calls the AppointmentUseCaseImpl constructor. create is a static shortcut for
 * the constructor, and newInstance can also be called directly with ready-made dependencies,
 * bypassing the providers. The only state kept is the provider references, so every get() call
 * produces a new use case object. Whether the dependencies inside it are shared depends on each
 * provider's own binding.
 */
package org.kp.m.dashboard.appointments.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.appflow.AppFlow;
import org.kp.m.appts.AppointmentsModule;
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements;
import org.kp.m.appts.data.local.AppointmentLocalStore;
import org.kp.m.appts.data.local.EpicAppointmentStore;
import org.kp.m.appts.data.local.NCALAppointmentStore;
import org.kp.m.appts.data.remote.AppointmentApi;
import org.kp.m.appts.data.remote.AppointmentReminderSource;
import org.kp.m.appts.surgicalprocedure.repository.remote.SurgicalProcedureRemoteApi;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.repository.CacheMetaDataRepository;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.dashboard.repository.local.AppointmentsTimestampDao;
import org.kp.m.dashboard.repository.local.EntitlementChecker;
import org.kp.m.dashboard.usecase.DashboardConfigSource;
import org.kp.m.dashboard.usecase.DashboardFeatureUseCase;
import org.kp.m.dashboard.util.DashboardPromptTiming;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Declared as a Factory of the concrete AppointmentUseCaseImpl class, so get() returns that class
 * and not the AppointmentsUseCase interface.
 */
public final class AppointmentsUseCaseFactory implements Factory<AppointmentUseCaseImpl> {
  /**
   * Field names do not follow their types: commonsHelperProvider supplies a SessionManager,
   * repositoryProvider an NcalDashboardAppointmentMapper and remoteServiceProvider an
   * EpicAppointmentStore. Match fields to parameters by type and position, not by name.
   */
  public final Provider<SessionManager> commonsHelperProvider;

  public final Provider<NCALAppointmentStore> localDataSourceProvider;

  public final Provider<AppointmentReminderSource> remoteDataSourceProvider;

  /**
   * NcalDashboardAppointmentMapper is used without an import, so the class has to live in this
   * same package.
   */
  public final Provider<NcalDashboardAppointmentMapper> repositoryProvider;

  public final Provider<EpicAppointmentStore> remoteServiceProvider;

  public final Provider<AppointmentApi> remoteRepositoryProvider;

  /**
   * EpicDashboardAppointmentMapper is also unimported and is built in this package by
   * EpicAppointmentsUseCaseFactory.
   */
  public final Provider<EpicDashboardAppointmentMapper> appointmentsRepositoryProvider;

  public final Provider<AppointmentEntitlements> killSwitchEntitlementProvider;

  public final Provider<CacheMetaDataRepository> repositoryCacheProvider;

  public final Provider<AppointmentsModule> appointmentsModuleProvider;

  public final Provider<LocalAemContentPreferenceRepo> aemContentProvider;

  public final Provider<AppointmentLocalStore> localCacheProvider;

  public final Provider<DashboardFeatureUseCase> dashboardUseCaseProvider;

  public final Provider<EntitlementChecker> dashboardLocalRepositoryProvider;

  public final Provider<SurgicalProcedureRemoteApi> surgicalProcedureRemoteProvider;

  public final Provider<DashboardPromptTiming> dashboardUtilProvider;

  public final Provider<AppointmentsTimestampDao> dashboardCacheProvider;

  public final Provider<DashboardConfigSource> dashboardFilterUseCaseProvider;

  public final Provider<KaiserDeviceLog> kaiserDeviceLogProvider;

  /**
   * All the provider fields are public and final: each is set once in the constructor and can then
   * be read by other code.
   */
  public final Provider<AppFlow> appFlowProvider;

  /**
   * Only stores references and calls no provider, so no dependency is created until get() runs.
   */
  public AppointmentsUseCaseFactory(Provider<SessionManager> commonsHelperProvider,
      Provider<NCALAppointmentStore> localDataSourceProvider,
      Provider<AppointmentReminderSource> remoteDataSourceProvider,
      Provider<NcalDashboardAppointmentMapper> repositoryProvider,
      Provider<EpicAppointmentStore> remoteServiceProvider,
      Provider<AppointmentApi> remoteRepositoryProvider,
      Provider<EpicDashboardAppointmentMapper> appointmentsRepositoryProvider,
      Provider<AppointmentEntitlements> killSwitchEntitlementProvider,
      Provider<CacheMetaDataRepository> repositoryCacheProvider,
      Provider<AppointmentsModule> appointmentsModuleProvider,
      Provider<LocalAemContentPreferenceRepo> aemContentProvider,
      Provider<AppointmentLocalStore> localCacheProvider,
      Provider<DashboardFeatureUseCase> dashboardUseCaseProvider,
      Provider<EntitlementChecker> dashboardLocalRepositoryProvider,
      Provider<SurgicalProcedureRemoteApi> surgicalProcedureRemoteProvider,
      Provider<DashboardPromptTiming> dashboardUtilProvider,
      Provider<AppointmentsTimestampDao> dashboardCacheProvider,
      Provider<DashboardConfigSource> dashboardFilterUseCaseProvider,
      Provider<KaiserDeviceLog> kaiserDeviceLogProvider, Provider<AppFlow> appFlowProvider) {
    // No parameter is checked for null here. A null provider is stored as is, and the problem only
    // shows up later as a NullPointerException when get() calls it.
    this.commonsHelperProvider = commonsHelperProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.remoteServiceProvider = remoteServiceProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.appointmentsRepositoryProvider = appointmentsRepositoryProvider;
    this.killSwitchEntitlementProvider = killSwitchEntitlementProvider;
    this.repositoryCacheProvider = repositoryCacheProvider;
    this.appointmentsModuleProvider = appointmentsModuleProvider;
    this.aemContentProvider = aemContentProvider;
    this.localCacheProvider = localCacheProvider;
    this.dashboardUseCaseProvider = dashboardUseCaseProvider;
    this.dashboardLocalRepositoryProvider = dashboardLocalRepositoryProvider;
    this.surgicalProcedureRemoteProvider = surgicalProcedureRemoteProvider;
    this.dashboardUtilProvider = dashboardUtilProvider;
    this.dashboardCacheProvider = dashboardCacheProvider;
    this.dashboardFilterUseCaseProvider = dashboardFilterUseCaseProvider;
    this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
    this.appFlowProvider = appFlowProvider;
  }

  /**
   * Each call asks all twenty providers in turn, left to right as Java evaluates arguments, and
   * then builds one new AppointmentUseCaseImpl. If any provider throws, no use case is built and
   * the exception reaches the caller.
   */
  @Override
  public AppointmentUseCaseImpl get() {
    // The argument order must match newInstance's parameter list exactly. For example, the fourth
    // value, from repositoryProvider, fills the NcalDashboardAppointmentMapper slot, and the
    // eleventh, from aemContentProvider, fills the LocalAemContentPreferenceRepo slot.
    return newInstance(commonsHelperProvider.get(), localDataSourceProvider.get(), remoteDataSourceProvider.get(), repositoryProvider.get(), remoteServiceProvider.get(), remoteRepositoryProvider.get(), appointmentsRepositoryProvider.get(), killSwitchEntitlementProvider.get(), repositoryCacheProvider.get(), appointmentsModuleProvider.get(), aemContentProvider.get(), localCacheProvider.get(), dashboardUseCaseProvider.get(), dashboardLocalRepositoryProvider.get(), surgicalProcedureRemoteProvider.get(), dashboardUtilProvider.get(), dashboardCacheProvider.get(), dashboardFilterUseCaseProvider.get(), kaiserDeviceLogProvider.get(), appFlowProvider.get());
  }

  /**
   * Does nothing beyond calling the constructor with the same twenty providers in the same order:
   * it keeps the providers and builds nothing yet.
   */
  public static AppointmentsUseCaseFactory create(
      Provider<SessionManager> commonsHelperProvider,
      Provider<NCALAppointmentStore> localDataSourceProvider,
      Provider<AppointmentReminderSource> remoteDataSourceProvider,
      Provider<NcalDashboardAppointmentMapper> repositoryProvider,
      Provider<EpicAppointmentStore> remoteServiceProvider,
      Provider<AppointmentApi> remoteRepositoryProvider,
      Provider<EpicDashboardAppointmentMapper> appointmentsRepositoryProvider,
      Provider<AppointmentEntitlements> killSwitchEntitlementProvider,
      Provider<CacheMetaDataRepository> repositoryCacheProvider,
      Provider<AppointmentsModule> appointmentsModuleProvider,
      Provider<LocalAemContentPreferenceRepo> aemContentProvider,
      Provider<AppointmentLocalStore> localCacheProvider,
      Provider<DashboardFeatureUseCase> dashboardUseCaseProvider,
      Provider<EntitlementChecker> dashboardLocalRepositoryProvider,
      Provider<SurgicalProcedureRemoteApi> surgicalProcedureRemoteProvider,
      Provider<DashboardPromptTiming> dashboardUtilProvider,
      Provider<AppointmentsTimestampDao> dashboardCacheProvider,
      Provider<DashboardConfigSource> dashboardFilterUseCaseProvider,
      Provider<KaiserDeviceLog> kaiserDeviceLogProvider, Provider<AppFlow> appFlowProvider) {
    return new AppointmentsUseCaseFactory(commonsHelperProvider, localDataSourceProvider, remoteDataSourceProvider, repositoryProvider, remoteServiceProvider, remoteRepositoryProvider, appointmentsRepositoryProvider, killSwitchEntitlementProvider, repositoryCacheProvider, appointmentsModuleProvider, aemContentProvider, localCacheProvider, dashboardUseCaseProvider, dashboardLocalRepositoryProvider, surgicalProcedureRemoteProvider, dashboardUtilProvider, dashboardCacheProvider, dashboardFilterUseCaseProvider, kaiserDeviceLogProvider, appFlowProvider);
  }

  /**
   * get() routes through this method, so a change to how the use case is constructed is made here
   * in one place. Callers that already hold the twenty values can call it directly without any
   * providers.
   */
  public static AppointmentUseCaseImpl newInstance(SessionManager commonsHelper,
      NCALAppointmentStore localDataSource, AppointmentReminderSource remoteDataSource,
      NcalDashboardAppointmentMapper repository, EpicAppointmentStore remoteService,
      AppointmentApi remoteRepository, EpicDashboardAppointmentMapper appointmentsRepository,
      AppointmentEntitlements killSwitchEntitlement, CacheMetaDataRepository repositoryCache,
      AppointmentsModule appointmentsModule, LocalAemContentPreferenceRepo aemContent,
      AppointmentLocalStore localCache, DashboardFeatureUseCase dashboardUseCase,
      EntitlementChecker dashboardLocalRepository,
      SurgicalProcedureRemoteApi surgicalProcedureRemote, DashboardPromptTiming dashboardUtil,
      AppointmentsTimestampDao dashboardCache, DashboardConfigSource dashboardFilterUseCase,
      KaiserDeviceLog kaiserDeviceLog, AppFlow appFlow) {
    // Passes the values on positionally in the order received, so the AppointmentUseCaseImpl
    // constructor must take them in this same order.
    return new AppointmentUseCaseImpl(commonsHelper, localDataSource, remoteDataSource, repository, remoteService, remoteRepository, appointmentsRepository, killSwitchEntitlement, repositoryCache, appointmentsModule, aemContent, localCache, dashboardUseCase, dashboardLocalRepository, surgicalProcedureRemote, dashboardUtil, dashboardCache, dashboardFilterUseCase, kaiserDeviceLog, appFlow);
  }
}
