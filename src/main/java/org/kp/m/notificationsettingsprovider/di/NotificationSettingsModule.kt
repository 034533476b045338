/*
 * Wires the notification settings feature by hand: each provider builds one dependency, and the
 * use case provider takes the outputs of the others as parameters, so callers must obtain the
 * stores, remote services, AEM repository and Play Services checker first. The two local stores
 * are Kotlin objects, so every call returns the same instance and all consumers share their cached
 * state. The remote services are built fresh on each call from the shared executor, session, build
 * configuration and Gson.
 */
package org.kp.m.notificationsettingsprovider.di

import android.app.Application
import com.google.gson.Gson
import org.kp.m.auditlogging.usecase.AuditLoggerUseCase
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.commons.repository.AemContentRepositoryImpl
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.network.RequestExecutor
import org.kp.m.notificationsettingsprovider.notifications.NotificationManagerImpl
import org.kp.m.notificationsettingsprovider.notifications.PlayServicesChecker
import org.kp.m.notificationsettingsprovider.repository.local.PreferencesLocalRepositoryImpl
import org.kp.m.notificationsettingsprovider.repository.local.PreferencesLocalStore
import org.kp.m.notificationsettingsprovider.repository.local.ProfileLocalRepositoryImpl
import org.kp.m.notificationsettingsprovider.repository.local.ProfileLocalStore
import org.kp.m.notificationsettingsprovider.repository.remote.PreferencesRemoteRepositoryImpl
import org.kp.m.notificationsettingsprovider.repository.remote.PreferencesRemoteService
import org.kp.m.notificationsettingsprovider.repository.remote.ProfileRemoteRepositoryImpl
import org.kp.m.notificationsettingsprovider.repository.remote.ProfileRemoteService
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCaseImpl
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.core.config.DeveloperConfig
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.util.getAppVersionNumber

/**
 * Being an object, this module holds no state of its own; each provider only builds or returns
 * dependencies.
 */
object NotificationSettingsModule {

    /**
     * Builds a new checker on every call; it only holds the application used for the Play Services
     * query.
     */
    fun provideNotificationManager(application: Application): PlayServicesChecker =
        NotificationManagerImpl.create(application)

    /**
     * Returns the singleton store itself, so data cached through one consumer is visible to all
     * others until clearAll is called on it.
     */
    fun provideNotificationLocalRepository(): PreferencesLocalStore =
        PreferencesLocalRepositoryImpl

    /**
     * The parameter order differs from the create call, where settingsManager comes before
     * kpSessionManager. The app version is resolved here from the application, with the logger
     * passed in, once per call.
     */
    fun providePreferencesRemoteRepository(
        application: Application,
        remoteApiExecutor: RequestExecutor,
        kpSessionManager: SessionManager,
        buildConfiguration: BuildConfiguration,
        settingsManager: AppSettingsStore,
        gson: Gson,
        logger: KaiserDeviceLog
    ): PreferencesRemoteService =
        PreferencesRemoteRepositoryImpl.create(
            remoteApiExecutor,
            settingsManager,
            kpSessionManager,
            buildConfiguration,
            gson,
            application.getAppVersionNumber(logger),
            logger
        )

    /**
     * Same singleton pattern as the preferences store: all callers share one profile cache.
     */
    fun provideProfileLocalRepository() : ProfileLocalStore = ProfileLocalRepositoryImpl

    /**
     * Unlike the preferences service, this one receives no settings store, app version or logger.
     */
    fun provideProfileRemoteRepository(remoteApiExecutor: RequestExecutor,
                                        kpSessionManager: SessionManager,
                                        buildConfiguration: BuildConfiguration,
                                        gson: Gson) : ProfileRemoteService =
        ProfileRemoteRepositoryImpl.create(
            remoteApiExecutor,
            kpSessionManager,
            buildConfiguration,
            gson
        )


    /**
     * Play Services availability is passed as the Boolean result of checkPlayServices, evaluated
     * once when this provider runs. If the device state changes later, the use case still holds
     * the value from creation time.
     */
    fun provideNotificationSettingsProviderUseCase(
        preferencesLocalRepository: PreferencesLocalStore,
        preferencesRemoteRepository: PreferencesRemoteService,
        profileRemoteRepository: ProfileRemoteService,
        profileLocalRepository: ProfileLocalStore,
        settingsManager: AppSettingsStore,
        aemContentRepository: AemContentRepository,
        gson: Gson,
        sessionManager: SessionManager,
        entitlementsManager: EntitlementRepository,
        killSwitch: KillSwitch,
        notificationManager: PlayServicesChecker,
        buildConfiguration: BuildConfiguration,
        developerConfig: DeveloperConfig,
        application: Application,
        auditLoggerUseCase: AuditLoggerUseCase,
        logger: KaiserDeviceLog
    ): NotificationSettingsProviderUseCase =
        NotificationSettingsProviderUseCaseImpl.create(
            preferencesLocalRepository,
            preferencesRemoteRepository,
            profileRemoteRepository,
            profileLocalRepository,
            settingsManager,
            aemContentRepository,
            gson,
            sessionManager,
            entitlementsManager,
            killSwitch,
            notificationManager.checkPlayServices(),
            buildConfiguration,
            developerConfig,
            application,
            auditLoggerUseCase,
            logger
        )

    /**
     * Takes a UserSessionManager rather than the SessionManager used by the other providers; its
     * result is the AemContentRepository expected by the use case provider.
     */
    fun provideAemContentRepository(
        remoteApiExecutor: RequestExecutor,
        sessionManager: UserSessionManager,
        buildConfiguration: BuildConfiguration,
        mobileConfig: MobileConfig,
        kaiserDeviceLog: KaiserDeviceLog
    ): AemContentRepository {
        return AemContentRepositoryImpl.create(
            remoteApiExecutor,
            sessionManager,
            buildConfiguration,
            mobileConfig,
            kaiserDeviceLog
        )
    }
}
