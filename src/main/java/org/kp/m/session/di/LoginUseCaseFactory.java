/*
 * Supplies a SessionUseCase and is the widest point of this package. Seven of its inputs are types
 * the sibling factories here produce: PaperlessPromptRemoteSource, UserFeatureConfig,
 * ProxyLocalSource, AemConfigurationTask, UrgentAlertRemoteSource, MobileAlertsLocalSource and
 * CommonsUtil. Data moves one way: create() or the constructor stores the providers, get()
 * resolves them, and the static provideLoginUseCase forwards the values to
 * SessionModule.SessionProviders. The parameter lists of the constructor, create() and
 * provideLoginUseCase, and the argument list in get(), must all keep the same order.
 */
package org.kp.m.session.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.config.MobileConfig;
import org.kp.m.commons.config.UserFeatureConfig;
import org.kp.m.commons.provider.ProxyObjectCreator;
import org.kp.m.commons.repository.AemContentRepository;
import org.kp.m.commons.util.CommonsUtil;
import org.kp.m.commons.util.aem.AemConfigurationTask;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.core.repository.local.CrossRegionRepository;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.FeatureStore;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.dynatrace.TraceManager;
import org.kp.m.network.KpNetworkConfig;
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase;
import org.kp.m.session.repository.local.MobileAlertsLocalSource;
import org.kp.m.session.repository.local.ProxyLocalSource;
import org.kp.m.session.repository.remote.AppConfigRemoteSource;
import org.kp.m.session.repository.remote.ContentConfigRemoteSource;
import org.kp.m.session.repository.remote.PaperlessPromptRemoteSource;
import org.kp.m.session.repository.remote.UrgentAlertRemoteSource;
import org.kp.m.session.repository.remote.UserRemoteSource;
import org.kp.m.session.usecase.SessionUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Builds SessionUseCase from 28 dependencies by passing them straight to
 * SessionModule.SessionProviders.provideLoginUseCase. This class keeps only the providers, never the
 * resolved values, so nothing is cached between calls.
 */
public final class LoginUseCaseFactory implements Factory<SessionUseCase> {
  /**
   * First argument: the PaperlessPromptRemoteSource, the type
   * PaperlessPromptRemoteRepositoryFactory supplies.
   */
  public final Provider<PaperlessPromptRemoteSource> remoteRepositoryProvider;

  /**
   * Second argument: the SessionManager, which the smaller factories here call commonsQualifier.
   */
  public final Provider<SessionManager> commonsHelperProvider;

  /**
   * Third argument: the UserFeatureConfig, the type CommonsConfigFactory supplies from its shared
   * no-input instance.
   */
  public final Provider<UserFeatureConfig> commonsConfigProvider;

  /**
   * Fourth argument: the KillSwitch; the FeatureStore is a separate input held in
   * killSwitchStatusProvider.
   */
  public final Provider<KillSwitch> killSwitchProvider;

  /**
   * Fifth argument: holds the UserRemoteSource, not a CommonsUtil; the CommonsUtil comes from
   * commonsUtilHelperProvider.
   */
  public final Provider<UserRemoteSource> commonsUtilProvider;

  /**
   * Sixth argument: the EntitlementRepository, a type RoleMappingUsecaseFactory also takes.
   */
  public final Provider<EntitlementRepository> entitlementsProvider;

  /**
   * Seventh argument: the ProxyLocalSource, the type
   * UserEntitlementsProxyInfoLocalRepositoryFactory builds from the Application.
   */
  public final Provider<ProxyLocalSource> localSessionRepositoryProvider;

  public final Provider<AccessLevelProvider> accessPolicyProvider;

  /**
   * Ninth argument: the CrossRegionRepository, also the first input of RoleMappingUsecaseFactory.
   */
  public final Provider<CrossRegionRepository> coreLocalRepositoryProvider;

  /**
   * Tenth argument: a ContentConfigRemoteSource, which is a different type from the
   * AemConfigurationTask in contentConfigLoaderProvider.
   */
  public final Provider<ContentConfigRemoteSource> remoteSessionRepositoryProvider;

  /**
   * Eleventh argument: the MobileConfig, kept apart from the UserFeatureConfig passed third.
   */
  public final Provider<MobileConfig> appConfigProvider;

  /**
   * Twelfth argument: the AemConfigurationTask, the type ContentConfigLoaderFactory supplies.
   */
  public final Provider<AemConfigurationTask> contentConfigLoaderProvider;

  /**
   * Thirteenth argument: the UrgentAlertRemoteSource, the type ImportantAlertRepositoryFactory
   * supplies.
   */
  public final Provider<UrgentAlertRemoteSource> importantAlertRepositoryProvider;

  /**
   * Fourteenth argument: the MobileAlertsLocalSource, the same type ImportantAlertUsecaseFactory
   * consumes.
   */
  public final Provider<MobileAlertsLocalSource> localAlertRepositoryProvider;

  public final Provider<AppSettingsStore> sessionPreferencesProvider;

  /**
   * Sixteenth argument: the Android Context, resolved on each get() like every other input.
   */
  public final Provider<Context> contextProvider;

  /**
   * Seventeenth argument: holds the ProxyObjectCreator; the parameter it feeds in
   * provideLoginUseCase is also named dataProvider.
   */
  public final Provider<ProxyObjectCreator> dataProvider;

  public final Provider<TraceManager> dynatraceTrackerProvider;

  /**
   * Nineteenth argument: the FeatureStore, kept apart from the KillSwitch passed fourth.
   */
  public final Provider<FeatureStore> killSwitchStatusProvider;

  public final Provider<AppConfigRemoteSource> remoteAuthRepositoryProvider;

  public final Provider<Gson> gsonProvider;

  /**
   * Twenty-second argument: the UserSessionManager, also an input of RoleMappingUsecaseFactory.
   */
  public final Provider<UserSessionManager> userSessionUsecaseProvider;

  public final Provider<NotificationSettingsProviderUseCase> notificationSettingsUsecaseProvider;

  /**
   * Twenty-fourth argument: the AemContentRepository, the same type ContentConfigLoaderFactory
   * takes.
   */
  public final Provider<AemContentRepository> commonsRepositoryProvider;

  public final Provider<KpNetworkConfig> networkHelperProvider;

  /**
   * Twenty-sixth argument: the CommonsUtil, the type LoadRawHtmlResourceFactory supplies.
   */
  public final Provider<CommonsUtil> commonsUtilHelperProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  /**
   * Twenty-eighth and last argument: the AppFlow.
   */
  public final Provider<AppFlow> appFlowProvider;

  public LoginUseCaseFactory(Provider<PaperlessPromptRemoteSource> remoteRepositoryProvider,
      Provider<SessionManager> commonsHelperProvider,
      Provider<UserFeatureConfig> commonsConfigProvider, Provider<KillSwitch> killSwitchProvider,
      Provider<UserRemoteSource> commonsUtilProvider,
      Provider<EntitlementRepository> entitlementsProvider,
      Provider<ProxyLocalSource> localSessionRepositoryProvider,
      Provider<AccessLevelProvider> accessPolicyProvider,
      Provider<CrossRegionRepository> coreLocalRepositoryProvider,
      Provider<ContentConfigRemoteSource> remoteSessionRepositoryProvider,
      Provider<MobileConfig> appConfigProvider,
      Provider<AemConfigurationTask> contentConfigLoaderProvider,
      Provider<UrgentAlertRemoteSource> importantAlertRepositoryProvider,
      Provider<MobileAlertsLocalSource> localAlertRepositoryProvider,
      Provider<AppSettingsStore> sessionPreferencesProvider, Provider<Context> contextProvider,
      Provider<ProxyObjectCreator> dataProvider,
      Provider<TraceManager> dynatraceTrackerProvider,
      Provider<FeatureStore> killSwitchStatusProvider,
      Provider<AppConfigRemoteSource> remoteAuthRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<UserSessionManager> userSessionUsecaseProvider,
      Provider<NotificationSettingsProviderUseCase> notificationSettingsUsecaseProvider,
      Provider<AemContentRepository> commonsRepositoryProvider,
      Provider<KpNetworkConfig> networkHelperProvider,
      Provider<CommonsUtil> commonsUtilHelperProvider, Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<AppFlow> appFlowProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.commonsHelperProvider = commonsHelperProvider;
    this.commonsConfigProvider = commonsConfigProvider;
    this.killSwitchProvider = killSwitchProvider;
    this.commonsUtilProvider = commonsUtilProvider;
    this.entitlementsProvider = entitlementsProvider;
    this.localSessionRepositoryProvider = localSessionRepositoryProvider;
    this.accessPolicyProvider = accessPolicyProvider;
    this.coreLocalRepositoryProvider = coreLocalRepositoryProvider;
    this.remoteSessionRepositoryProvider = remoteSessionRepositoryProvider;
    this.appConfigProvider = appConfigProvider;
    this.contentConfigLoaderProvider = contentConfigLoaderProvider;
    this.importantAlertRepositoryProvider = importantAlertRepositoryProvider;
    this.localAlertRepositoryProvider = localAlertRepositoryProvider;
    this.sessionPreferencesProvider = sessionPreferencesProvider;
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
    this.dynatraceTrackerProvider = dynatraceTrackerProvider;
    this.killSwitchStatusProvider = killSwitchStatusProvider;
    this.remoteAuthRepositoryProvider = remoteAuthRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.userSessionUsecaseProvider = userSessionUsecaseProvider;
    this.notificationSettingsUsecaseProvider = notificationSettingsUsecaseProvider;
    this.commonsRepositoryProvider = commonsRepositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.commonsUtilHelperProvider = commonsUtilHelperProvider;
    this.deviceLogProvider = deviceLogProvider;
    this.appFlowProvider = appFlowProvider;
  }

  @Override
  public SessionUseCase get() {
    // Resolves the 28 providers left to right in constructor order; if one throws, the later ones
    // are not asked and no SessionUseCase is built.
    return provideLoginUseCase(remoteRepositoryProvider.get(), commonsHelperProvider.get(), commonsConfigProvider.get(), killSwitchProvider.get(), commonsUtilProvider.get(), entitlementsProvider.get(), localSessionRepositoryProvider.get(), accessPolicyProvider.get(), coreLocalRepositoryProvider.get(), remoteSessionRepositoryProvider.get(), appConfigProvider.get(), contentConfigLoaderProvider.get(), importantAlertRepositoryProvider.get(), localAlertRepositoryProvider.get(), sessionPreferencesProvider.get(), contextProvider.get(), dataProvider.get(), dynatraceTrackerProvider.get(), killSwitchStatusProvider.get(), remoteAuthRepositoryProvider.get(), gsonProvider.get(), userSessionUsecaseProvider.get(), notificationSettingsUsecaseProvider.get(), commonsRepositoryProvider.get(), networkHelperProvider.get(), commonsUtilHelperProvider.get(), deviceLogProvider.get(), appFlowProvider.get());
  }

  public static LoginUseCaseFactory create(
      Provider<PaperlessPromptRemoteSource> remoteRepositoryProvider,
      Provider<SessionManager> commonsHelperProvider,
      Provider<UserFeatureConfig> commonsConfigProvider, Provider<KillSwitch> killSwitchProvider,
      Provider<UserRemoteSource> commonsUtilProvider,
      Provider<EntitlementRepository> entitlementsProvider,
      Provider<ProxyLocalSource> localSessionRepositoryProvider,
      Provider<AccessLevelProvider> accessPolicyProvider,
      Provider<CrossRegionRepository> coreLocalRepositoryProvider,
      Provider<ContentConfigRemoteSource> remoteSessionRepositoryProvider,
      Provider<MobileConfig> appConfigProvider,
      Provider<AemConfigurationTask> contentConfigLoaderProvider,
      Provider<UrgentAlertRemoteSource> importantAlertRepositoryProvider,
      Provider<MobileAlertsLocalSource> localAlertRepositoryProvider,
      Provider<AppSettingsStore> sessionPreferencesProvider, Provider<Context> contextProvider,
      Provider<ProxyObjectCreator> dataProvider,
      Provider<TraceManager> dynatraceTrackerProvider,
      Provider<FeatureStore> killSwitchStatusProvider,
      Provider<AppConfigRemoteSource> remoteAuthRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<UserSessionManager> userSessionUsecaseProvider,
      Provider<NotificationSettingsProviderUseCase> notificationSettingsUsecaseProvider,
      Provider<AemContentRepository> commonsRepositoryProvider,
      Provider<KpNetworkConfig> networkHelperProvider,
      Provider<CommonsUtil> commonsUtilHelperProvider, Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<AppFlow> appFlowProvider) {
    // Passes the providers through unchanged, so create() and the constructor can be used in place
    // of each other.
    return new LoginUseCaseFactory(remoteRepositoryProvider, commonsHelperProvider, commonsConfigProvider, killSwitchProvider, commonsUtilProvider, entitlementsProvider, localSessionRepositoryProvider, accessPolicyProvider, coreLocalRepositoryProvider, remoteSessionRepositoryProvider, appConfigProvider, contentConfigLoaderProvider, importantAlertRepositoryProvider, localAlertRepositoryProvider, sessionPreferencesProvider, contextProvider, dataProvider, dynatraceTrackerProvider, killSwitchStatusProvider, remoteAuthRepositoryProvider, gsonProvider, userSessionUsecaseProvider, notificationSettingsUsecaseProvider, commonsRepositoryProvider, networkHelperProvider, commonsUtilHelperProvider, deviceLogProvider, appFlowProvider);
  }

  public static SessionUseCase provideLoginUseCase(
      PaperlessPromptRemoteSource remoteRepository, SessionManager commonsHelper,
      UserFeatureConfig commonsConfig, KillSwitch killSwitch, UserRemoteSource commonsUtil,
      EntitlementRepository entitlements, ProxyLocalSource localSessionRepository,
      AccessLevelProvider accessPolicy, CrossRegionRepository coreLocalRepository,
      ContentConfigRemoteSource remoteSessionRepository, MobileConfig appConfig,
      AemConfigurationTask contentConfigLoader,
      UrgentAlertRemoteSource importantAlertRepository,
      MobileAlertsLocalSource localAlertRepository, AppSettingsStore sessionPreferences,
      Context context, ProxyObjectCreator dataProvider, TraceManager dynatraceTracker,
      FeatureStore killSwitchStatus, AppConfigRemoteSource remoteAuthRepository, Gson gson,
      UserSessionManager userSessionUsecase,
      NotificationSettingsProviderUseCase notificationSettingsUsecase,
      AemContentRepository commonsRepository, KpNetworkConfig networkHelper,
      CommonsUtil commonsUtilHelper, KaiserDeviceLog deviceLog, AppFlow appFlow) {
    // A null from the module method becomes a NullPointerException here, so get() never returns
    // null.
    return Preconditions.checkNotNullFromProvides(SessionModule.SessionProviders.provideLoginUseCase(remoteRepository, commonsHelper, commonsConfig, killSwitch, commonsUtil, entitlements, localSessionRepository, accessPolicy, coreLocalRepository, remoteSessionRepository, appConfig, contentConfigLoader, importantAlertRepository, localAlertRepository, sessionPreferences, context, dataProvider, dynatraceTracker, killSwitchStatus, remoteAuthRepository, gson, userSessionUsecase, notificationSettingsUsecase, commonsRepository, networkHelper, commonsUtilHelper, deviceLog, appFlow));
  }
}
