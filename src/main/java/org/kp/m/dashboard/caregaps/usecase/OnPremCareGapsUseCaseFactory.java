/*
 * Supplies CareGapsUseCaseImpl by gathering twenty-one dependencies. These cover on-prem sources
 * and mappers, the Context, entitlement and access checks, feature config, session, arrival
 * detection, and local and remote care-gaps sources. They also cover network connectivity,
 * vaccination record sources, flu-shot helpers, logging, the dashboard opt-in prompt use case and
 * pharmacy use cases. Construction only stores providers; get resolves every one in declaration
 * order and forwards the values to newInstance, which calls the CareGapsUseCaseImpl constructor.
 * The constructor, create, newInstance and the call in get all list the dependencies in one fixed
 * order, which must match that constructor position by position.
 */
package org.kp.m.dashboard.caregaps.usecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.config.UserFeatureConfig;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.dashboard.caregaps.onprem.mapper.OnPremGreetingMapper;
import org.kp.m.dashboard.caregaps.onprem.mapper.OnPremItemStateMapper;
import org.kp.m.dashboard.caregaps.onprem.repository.local.OnPremCareGapsLocalSource;
import org.kp.m.dashboard.caregaps.repository.local.CareGapsContentSource;
import org.kp.m.dashboard.caregaps.repository.local.CareGapsLocalSource;
import org.kp.m.dashboard.caregaps.repository.local.FluShotDismissedUserSource;
import org.kp.m.dashboard.caregaps.repository.remote.CareGapsRemoteSource;
import org.kp.m.dashboard.caregaps.util.FluShotSeasonUtil;
import org.kp.m.dashboard.repository.local.EntitlementChecker;
import org.kp.m.dashboard.usecase.DashboardOptInPromptUseCase;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.mmr.vaccinationrecord.repository.local.ImmunizationLocalDataSource;
import org.kp.m.mmr.vaccinationrecord.repository.remote.RemoteDataSource;
import org.kp.m.network.NetworkConnectivity;
import org.kp.m.pharmacy.usecase.PharmacyUseCases;
import org.kp.mdk.log.KaiserDeviceLog;

public final class OnPremCareGapsUseCaseFactory implements Factory<CareGapsUseCaseImpl> {
  /**
   * Each field holds a Provider rather than a value, so building this factory resolves nothing,
   * and a dependency is only requested when get runs.
   */
  private final Provider<OnPremCareGapsLocalSource> onPremLocalSourceProvider;

  private final Provider<OnPremGreetingMapper> onPremMapperProvider;

  private final Provider<OnPremItemStateMapper> onPremStatusMapperProvider;

  /**
   * The Context comes from a provider like the others; this factory passes on whatever that
   * provider returns without choosing a kind of context itself.
   */
  private final Provider<Context> appContextProvider;

  /**
   * Typed EntitlementChecker although named as a dashboard local source; newInstance passes it on
   * as dashboardLocalSource.
   */
  private final Provider<EntitlementChecker> dashboardLocalSourceProvider;

  private final Provider<UserFeatureConfig> configSourceProvider;

  /**
   * Yields a CareGapsContentSource, the same type the influenza and COVID booster factories
   * inject, here passed on as careGapsLocalSource.
   */
  private final Provider<CareGapsContentSource> careGapsLocalSourceProvider;

  private final Provider<SessionManager> commonsSourceProvider;

  private final Provider<ArrivalDetectionUseCase> arrivalNotificationSourceProvider;

  /**
   * Yields a CareGapsLocalSource, a different type from the CareGapsContentSource above despite
   * the similar field name; it becomes careGapsLocalRepository.
   */
  private final Provider<CareGapsLocalSource> careGapsLocalRepositoryProvider;

  private final Provider<CareGapsRemoteSource> careGapsRemoteSourceProvider;

  private final Provider<NetworkConnectivity> networkSourceProvider;

  /**
   * The two vaccination providers come from the mmr vaccination record packages: RemoteDataSource
   * here and ImmunizationLocalDataSource below.
   */
  private final Provider<RemoteDataSource> vaccinationRemoteSourceProvider;

  private final Provider<ImmunizationLocalDataSource> vaccinationLocalSourceProvider;

  /**
   * FluShotSeasonUtil and, below, FluShotDismissedUserSource are also injected into
   * InfluenzaUseCaseImpl by CareGapsSummaryUseCaseFactory, so both use cases can get the same
   * objects if those providers are scoped.
   */
  private final Provider<FluShotSeasonUtil> careGapsUtilProvider;

  /**
   * Named as a cache source but typed FluShotDismissedUserSource; it is passed on as
   * careGapsCacheSource.
   */
  private final Provider<FluShotDismissedUserSource> careGapsCacheSourceProvider;

  private final Provider<AccessLevelProvider> accessSourceProvider;

  private final Provider<KaiserDeviceLog> deviceLogProvider;

  /**
   * Another use case, DashboardOptInPromptUseCase, is a dependency here, so building
   * CareGapsUseCaseImpl also builds or reuses that use case through its provider.
   */
  private final Provider<DashboardOptInPromptUseCase> dashboardUseCaseProvider;

  private final Provider<PharmacyUseCases> pharmacyUseCaseProvider;

  private final Provider<EntitlementRepository> entitlementsSourceProvider;

  /**
   * Stores the twenty-one providers in the same order as the fields; none is called and none is
   * checked for null here.
   */
  public OnPremCareGapsUseCaseFactory(Provider<OnPremCareGapsLocalSource> onPremLocalSourceProvider,
      Provider<OnPremGreetingMapper> onPremMapperProvider,
      Provider<OnPremItemStateMapper> onPremStatusMapperProvider,
      Provider<Context> appContextProvider,
      Provider<EntitlementChecker> dashboardLocalSourceProvider,
      Provider<UserFeatureConfig> configSourceProvider,
      Provider<CareGapsContentSource> careGapsLocalSourceProvider,
      Provider<SessionManager> commonsSourceProvider,
      Provider<ArrivalDetectionUseCase> arrivalNotificationSourceProvider,
      Provider<CareGapsLocalSource> careGapsLocalRepositoryProvider,
      Provider<CareGapsRemoteSource> careGapsRemoteSourceProvider,
      Provider<NetworkConnectivity> networkSourceProvider,
      Provider<RemoteDataSource> vaccinationRemoteSourceProvider,
      Provider<ImmunizationLocalDataSource> vaccinationLocalSourceProvider,
      Provider<FluShotSeasonUtil> careGapsUtilProvider,
      Provider<FluShotDismissedUserSource> careGapsCacheSourceProvider,
      Provider<AccessLevelProvider> accessSourceProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<DashboardOptInPromptUseCase> dashboardUseCaseProvider,
      Provider<PharmacyUseCases> pharmacyUseCaseProvider,
      Provider<EntitlementRepository> entitlementsSourceProvider) {
    this.onPremLocalSourceProvider = onPremLocalSourceProvider;
    this.onPremMapperProvider = onPremMapperProvider;
    this.onPremStatusMapperProvider = onPremStatusMapperProvider;
    this.appContextProvider = appContextProvider;
    this.dashboardLocalSourceProvider = dashboardLocalSourceProvider;
    this.configSourceProvider = configSourceProvider;
    this.careGapsLocalSourceProvider = careGapsLocalSourceProvider;
    this.commonsSourceProvider = commonsSourceProvider;
    this.arrivalNotificationSourceProvider = arrivalNotificationSourceProvider;
    this.careGapsLocalRepositoryProvider = careGapsLocalRepositoryProvider;
    this.careGapsRemoteSourceProvider = careGapsRemoteSourceProvider;
    this.networkSourceProvider = networkSourceProvider;
    this.vaccinationRemoteSourceProvider = vaccinationRemoteSourceProvider;
    this.vaccinationLocalSourceProvider = vaccinationLocalSourceProvider;
    this.careGapsUtilProvider = careGapsUtilProvider;
    this.careGapsCacheSourceProvider = careGapsCacheSourceProvider;
    this.accessSourceProvider = accessSourceProvider;
    this.deviceLogProvider = deviceLogProvider;
    this.dashboardUseCaseProvider = dashboardUseCaseProvider;
    this.pharmacyUseCaseProvider = pharmacyUseCaseProvider;
    this.entitlementsSourceProvider = entitlementsSourceProvider;
  }

  @Override
  public CareGapsUseCaseImpl get() {
    // Arguments are evaluated left to right, so the providers are asked in declaration order,
    // twenty-one calls per get. If one throws, the remaining ones are never asked and no use case
    // is built. Every successful call returns a new CareGapsUseCaseImpl.
    return newInstance(onPremLocalSourceProvider.get(), onPremMapperProvider.get(), onPremStatusMapperProvider.get(), appContextProvider.get(), dashboardLocalSourceProvider.get(), configSourceProvider.get(), careGapsLocalSourceProvider.get(), commonsSourceProvider.get(), arrivalNotificationSourceProvider.get(), careGapsLocalRepositoryProvider.get(), careGapsRemoteSourceProvider.get(), networkSourceProvider.get(), vaccinationRemoteSourceProvider.get(), vaccinationLocalSourceProvider.get(), careGapsUtilProvider.get(), careGapsCacheSourceProvider.get(), accessSourceProvider.get(), deviceLogProvider.get(), dashboardUseCaseProvider.get(), pharmacyUseCaseProvider.get(), entitlementsSourceProvider.get());
  }

  /**
   * Static entry point that only forwards its providers to the constructor; it adds no caching of
   * its own.
   */
  public static OnPremCareGapsUseCaseFactory create(
      Provider<OnPremCareGapsLocalSource> onPremLocalSourceProvider,
      Provider<OnPremGreetingMapper> onPremMapperProvider,
      Provider<OnPremItemStateMapper> onPremStatusMapperProvider,
      Provider<Context> appContextProvider,
      Provider<EntitlementChecker> dashboardLocalSourceProvider,
      Provider<UserFeatureConfig> configSourceProvider,
      Provider<CareGapsContentSource> careGapsLocalSourceProvider,
      Provider<SessionManager> commonsSourceProvider,
      Provider<ArrivalDetectionUseCase> arrivalNotificationSourceProvider,
      Provider<CareGapsLocalSource> careGapsLocalRepositoryProvider,
      Provider<CareGapsRemoteSource> careGapsRemoteSourceProvider,
      Provider<NetworkConnectivity> networkSourceProvider,
      Provider<RemoteDataSource> vaccinationRemoteSourceProvider,
      Provider<ImmunizationLocalDataSource> vaccinationLocalSourceProvider,
      Provider<FluShotSeasonUtil> careGapsUtilProvider,
      Provider<FluShotDismissedUserSource> careGapsCacheSourceProvider,
      Provider<AccessLevelProvider> accessSourceProvider, Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<DashboardOptInPromptUseCase> dashboardUseCaseProvider,
      Provider<PharmacyUseCases> pharmacyUseCaseProvider,
      Provider<EntitlementRepository> entitlementsSourceProvider) {
    return new OnPremCareGapsUseCaseFactory(onPremLocalSourceProvider, onPremMapperProvider, onPremStatusMapperProvider, appContextProvider, dashboardLocalSourceProvider, configSourceProvider, careGapsLocalSourceProvider, commonsSourceProvider, arrivalNotificationSourceProvider, careGapsLocalRepositoryProvider, careGapsRemoteSourceProvider, networkSourceProvider, vaccinationRemoteSourceProvider, vaccinationLocalSourceProvider, careGapsUtilProvider, careGapsCacheSourceProvider, accessSourceProvider, deviceLogProvider, dashboardUseCaseProvider, pharmacyUseCaseProvider, entitlementsSourceProvider);
  }

  /**
   * Builds the use case directly from resolved dependencies, so callers that hold ready objects
   * can skip providers entirely; no argument is validated.
   */
  public static CareGapsUseCaseImpl newInstance(OnPremCareGapsLocalSource onPremLocalSource,
      OnPremGreetingMapper onPremMapper, OnPremItemStateMapper onPremStatusMapper,
      Context appContext, EntitlementChecker dashboardLocalSource,
      UserFeatureConfig configSource, CareGapsContentSource careGapsLocalSource,
      SessionManager commonsSource, ArrivalDetectionUseCase arrivalNotificationSource,
      CareGapsLocalSource careGapsLocalRepository, CareGapsRemoteSource careGapsRemoteSource,
      NetworkConnectivity networkSource, RemoteDataSource vaccinationRemoteSource,
      ImmunizationLocalDataSource vaccinationLocalSource, FluShotSeasonUtil careGapsUtil,
      FluShotDismissedUserSource careGapsCacheSource, AccessLevelProvider accessSource,
      KaiserDeviceLog deviceLog, DashboardOptInPromptUseCase dashboardUseCase,
      PharmacyUseCases pharmacyUseCase, EntitlementRepository entitlementsSource) {
    // A dependency added to CareGapsUseCaseImpl needs a matching field, constructor parameter,
    // create parameter, newInstance parameter and get argument, all at the same position.
    return new CareGapsUseCaseImpl(onPremLocalSource, onPremMapper, onPremStatusMapper, appContext, dashboardLocalSource, configSource, careGapsLocalSource, commonsSource, arrivalNotificationSource, careGapsLocalRepository, careGapsRemoteSource, networkSource, vaccinationRemoteSource, vaccinationLocalSource, careGapsUtil, careGapsCacheSource, accessSource, deviceLog, dashboardUseCase, pharmacyUseCase, entitlementsSource);
  }
}
