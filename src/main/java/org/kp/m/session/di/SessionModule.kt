/*
 * Dependency providers for the session layer, written as plain functions in a companion object
 * that build remote sources, local stores, a content config loader and the session, role-mapping
 * and alert use cases. Providers feed one another. The AEMContentDelegate goes into the urgent
 * alert source, and the paperless prompt, urgent alert, local alert, config loader and CommonsUtil
 * results all become arguments of provideLoginUseCase. Some providers return Kotlin objects or
 * values read from MessageConfigStore.instance and AemConfigLoaderImpl.getInstance instead of
 * constructing anything, so their state is whatever those holders keep between calls.
 */
package org.kp.m.session.di

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.CommonConfig
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.config.UserFeatureConfig
import org.kp.m.commons.presenter.AEMContentDelegate
import org.kp.m.commons.provider.ProxyObjectCreator
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.commons.util.CommonsUtil
import org.kp.m.commons.util.aem.AemConfigLoaderImpl
import org.kp.m.commons.util.aem.AemConfigurationTask
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.access.AccessLevelProvider
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.m.core.repository.local.CrossRegionRepository
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.FeatureStore
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.dataprovider.data.persistence.MessageConfigProvider
import org.kp.m.dataprovider.data.persistence.MessageConfigStore
import org.kp.m.dynatrace.TraceManager
import org.kp.m.network.KpNetworkConfig
import org.kp.m.network.RequestExecutor
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.m.session.repository.local.MobileAlertsLocalRepository
import org.kp.m.session.repository.local.MobileAlertsLocalSource
import org.kp.m.session.repository.local.ProxyLocalSource
import org.kp.m.session.repository.local.UserProxyLocalRepository
import org.kp.m.session.repository.remote.AppConfigRemoteSource
import org.kp.m.session.repository.remote.ContentConfigRemoteSource
import org.kp.m.session.repository.remote.PaperlessPromptRemoteRepositoryImpl
import org.kp.m.session.repository.remote.PaperlessPromptRemoteSource
import org.kp.m.session.repository.remote.UrgentAlertRemoteRepository
import org.kp.m.session.repository.remote.UrgentAlertRemoteSource
import org.kp.m.session.repository.remote.UserRemoteSource
import org.kp.m.session.usecase.AlertsUseCase
import org.kp.m.session.usecase.ImportantAlertUseCaseImpl
import org.kp.m.session.usecase.RoleMappingUpdater
import org.kp.m.session.usecase.RoleMappingUseCase
import org.kp.m.session.usecase.SessionUseCase
import org.kp.m.session.usecase.LoginUseCaseImpl
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Being abstract, the class itself is never instantiated, and every provider is reached through
 * the SessionProviders companion.
 */
abstract class SessionModule {

    companion object SessionProviders {
        /**
         * Callers see only the MessageConfigProvider interface, so swapping the store behind
         * MessageConfigStore.instance needs no change here.
         */
        fun providesMessagesAppConfigRepository(): MessageConfigProvider {
            return MessageConfigStore.instance
        }

        fun providesAEMContentDelegate(
            buildConfiguration: BuildConfiguration,
            sessionManager: SessionManager,
            kaiserDeviceLog: KaiserDeviceLog
        ): AEMContentDelegate {
            // The constructor takes sessionManager before buildConfiguration, the reverse of this
            // function's parameter order, so keep the arguments in this order when editing.
            return AEMContentDelegate(sessionManager, buildConfiguration, kaiserDeviceLog)
        }

        fun providePaperlessPromptRemoteRepository(
            remoteApiExecutor: RequestExecutor,
            kpSessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            gson: Gson,
            logger: KaiserDeviceLog
        ): PaperlessPromptRemoteSource {
            // Arguments are passed positionally in the same order as this function's parameters,
            // so a change to the create signature must be mirrored here.
            return PaperlessPromptRemoteRepositoryImpl.create(
                remoteApiExecutor,
                kpSessionManager,
                buildConfiguration,
                gson,
                logger
            )
        }

        fun providesImportantAlertRepository(
            aemContentDelegate: AEMContentDelegate,
            logger: KaiserDeviceLog
        ): UrgentAlertRemoteSource {
            // Urgent alerts are fetched through the AEM content delegate, so this needs the
            // instance built by providesAEMContentDelegate.
            return UrgentAlertRemoteRepository.create(aemContentDelegate, logger)
        }

        fun provideLoadRawHTMLResource(): CommonsUtil {
            // Each call builds a fresh CommonsUtil, which provideLoginUseCase later receives as
            // htmlResource.
            return CommonsUtil()
        }

        fun providesImportantAlertLocalRepository(): MobileAlertsLocalSource {
            // The MobileAlertsLocalRepository object is returned itself, not a new instance, so
            // the login and important-alert use cases share one local alert store.
            return MobileAlertsLocalRepository
        }

        fun providesCommonsConfig(): UserFeatureConfig {
            // CommonConfig is a Kotlin object, so every caller receives the same UserFeatureConfig
            // instance.
            return CommonConfig
        }

        fun providesContentConfigLoader(
            contentPreferenceLocal: LocalAemContentPreferenceRepo,
            aemContentRepository: AemContentRepository,
            gson: Gson,
            logger: KaiserDeviceLog
        ): AemConfigurationTask {
            // getInstance takes gson before aemContentRepository, which differs from this
            // function's parameter order.
            return AemConfigLoaderImpl.getInstance(
                contentPreferenceLocal,
                gson,
                aemContentRepository,
                logger
            )
        }

        /**
         * Gathers 28 dependencies for the login flow, including two distinct session types:
         * SessionManager, passed as oldSessionManager, and UserSessionManager, passed as
         * sessionManager.
         */
        fun provideLoginUseCase(
            paperlessPromptRemoteRepository: PaperlessPromptRemoteSource,
            oldSessionManager: SessionManager,
            config: UserFeatureConfig,
            killSwitch: KillSwitch,
            userEntitlementsProxyInfoRemoteRepository: UserRemoteSource,
            entitlementsManager: EntitlementRepository,
            userEntitlementProxyInfoLocalRepository: ProxyLocalSource,
            featureAccessManager: AccessLevelProvider,
            coreDataLocalRepository: CrossRegionRepository,
            contentConfigRemoteRepository: ContentConfigRemoteSource,
            mobileConfig: MobileConfig,
            configLoader: AemConfigurationTask,
            importantAlertRepository: UrgentAlertRemoteSource,
            importantAlertLocalRepository: MobileAlertsLocalSource,
            settingsManager: AppSettingsStore,
            appContext: Context,
            proxyManager: ProxyObjectCreator,
            traceManager: TraceManager,
            killSwitchManager: FeatureStore,
            appUpgradeRemoteRepository: AppConfigRemoteSource,
            gson: Gson,
            sessionManager: UserSessionManager,
            notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
            aemContentRepository: AemContentRepository,
            remoteRequestConfig: KpNetworkConfig,
            htmlResource: CommonsUtil,
            logger: KaiserDeviceLog,
            appFlow: AppFlow
        ): SessionUseCase {
            // The argument order differs from the parameter list, for example sessionManager is
            // passed before appUpgradeRemoteRepository and gson, so it must follow
            // LoginUseCaseImpl.create's positional order and not the order declared above.
            return LoginUseCaseImpl.create(
                paperlessPromptRemoteRepository,
                oldSessionManager,
                config,
                killSwitch,
                userEntitlementsProxyInfoRemoteRepository,
                entitlementsManager,
                userEntitlementProxyInfoLocalRepository,
                featureAccessManager,
                coreDataLocalRepository,
                contentConfigRemoteRepository,
                mobileConfig,
                configLoader,
                importantAlertRepository,
                importantAlertLocalRepository,
                settingsManager,
                appContext,
                proxyManager,
                traceManager,
                killSwitchManager,
                sessionManager,
                appUpgradeRemoteRepository,
                gson,
                notificationSettingsProviderUseCase,
                aemContentRepository,
                remoteRequestConfig,
                htmlResource,
                logger,
                appFlow
            )
        }

        fun providesRoleMappingUsecase(
            coreDataLocalRepository: CrossRegionRepository,
            userEntitlementsProxyInfoRemoteRepository: UserRemoteSource,
            sessionManager: UserSessionManager,
            entitlementsManager: EntitlementRepository
        ): RoleMappingUseCase {
            // Built directly through its constructor instead of a factory, and it takes the same
            // CrossRegionRepository, UserRemoteSource, UserSessionManager and
            // EntitlementRepository types that the login use case receives.
            return RoleMappingUpdater(
                coreDataLocalRepository,
                userEntitlementsProxyInfoRemoteRepository,
                sessionManager,
                entitlementsManager
            )
        }

        fun providesImportantAlertUsecase(
            importantAlertLocalRepository: MobileAlertsLocalSource,
            kpSessionManager: SessionManager,
        ): AlertsUseCase {
            // This use case depends on the SessionManager type, not on UserSessionManager.
            return ImportantAlertUseCaseImpl.create(
                importantAlertLocalRepository,
                kpSessionManager
            )
        }

        fun providesUserEntitlementsProxyInfoLocalRepository(
            context: Application,
            logger: KaiserDeviceLog
        ): ProxyLocalSource {
            // This needs the Application instance, not an arbitrary Context like the one passed to
            // provideLoginUseCase.
            return UserProxyLocalRepository.create(context, logger)
        }
    }
}
