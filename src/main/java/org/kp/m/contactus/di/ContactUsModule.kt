/*
 * Dagger module that wires the contact-us feature. It exposes process-wide managers through their
 * getInstance singletons, hands out the shared ContactUsConfigImpl object as the configuration,
 * and builds the use case, remote source and view model from those pieces. Data flows from the
 * remote source and the configuration into ContactUsUseCaseImpl, which the view model then
 * consumes alongside session, analytics, chat and location services.
 */
package org.kp.m.contactus.di

import android.app.Application
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import javax.inject.Singleton
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SettingsManagerImpl
import org.kp.m.commons.config.MobileConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.contactus.ContactUsConfigImpl
import org.kp.m.contactus.ContactUsConfiguration
import org.kp.m.contactus.info.repository.remote.ContactUsRemoteSource
import org.kp.m.contactus.info.repository.remote.MemberServiceContactUsRemoteRepositoryImpl
import org.kp.m.contactus.info.usecase.ContactUsUseCase
import org.kp.m.contactus.info.usecase.ContactUsUseCaseImpl
import org.kp.m.contactus.info.viewmodel.ContactUsViewModel
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.locationsprovider.locationdb.usecase.LocationDbDownloadService
import org.kp.m.memberchatprovider.MemberChatProvider
import org.kp.m.network.RequestExecutor
import org.kp.m.sharedfeatures.memberserviceschat.usecase.ActiveChatUseCase
import org.kp.mdk.log.KaiserDeviceLog

@Module
object ContactUsModule {

    /**
     * Delegates to getInstance, and the singleton scope caches the result for the component's
     * lifetime.
     */
    @Provides
    @Singleton
    fun providesSettingsManager(appContext: Application, logger: KaiserDeviceLog): AppSettingsStore =
        SettingsManagerImpl.getInstance(appContext, logger)

    @Provides
    @Singleton
    fun provideKpSessionManager(): SessionManager = KpSessionManager.getInstance()

    /**
     * This binding is unscoped, so each request builds a new view model through
     * ContactUsViewModel.create.
     */
    @Provides
    fun provideContactUsViewModel(
        contactUsUseCase: ContactUsUseCase,
        settingsManager: AppSettingsStore,
        analyticsManager: AnalyticsManager2,
        kpSessionManager: SessionManager,
        appFlow: AppFlow,
        activeChatUseCase: ActiveChatUseCase,
        kaiserDeviceLog: KaiserDeviceLog,
        remoteLocationDbUseCase: LocationDbDownloadService
    ): ViewModel =
        ContactUsViewModel.create(
            contactUsUseCase,
            settingsManager,
            analyticsManager,
            kpSessionManager,
            appFlow,
            activeChatUseCase,
            kaiserDeviceLog,
            remoteLocationDbUseCase
        )

    @Provides
    fun providesViewModelFactory(viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelFactory2 {
        return ViewModelFactory2.create(viewModels)
    }

    /**
     * Returns the ContactUsConfigImpl object itself, so the plans that loadConfig stores there are
     * visible through the configuration injected into the use case.
     */
    @Provides
    @Singleton
    fun providesKPContactUsConfig(): ContactUsConfiguration {
        return ContactUsConfigImpl
    }

    /**
     * The configuration, remote source and MobileConfig that this use case needs come from this
     * module.
     */
    @Provides
    @Singleton
    fun provideContactUsUseCase(
        contactUsConfig: ContactUsConfiguration,
        entitlementsManager: EntitlementRepository,
        kpSessionManager: SessionManager,
        killSwitch: KillSwitch,
        buildConfiguration: BuildConfiguration,
        mobileConfig: MobileConfig,
        memberServiceContactUsAemContentRemoteRepository: ContactUsRemoteSource,
        memberServiceDataChangeNotifier: MemberChatProvider
    ): ContactUsUseCase {
        return ContactUsUseCaseImpl.create(
            contactUsConfig,
            entitlementsManager,
            kpSessionManager,
            killSwitch,
            buildConfiguration,
            mobileConfig,
            memberServiceContactUsAemContentRemoteRepository,
            memberServiceDataChangeNotifier
        )
    }

    @Provides
    @Singleton
    fun provideMobileConfig(
        kaiserDeviceLog: KaiserDeviceLog
    ): MobileConfig = MobileConfig.getInstance(kaiserDeviceLog)

    /**
     * Builds the remote source over the shared request executor, Gson and session manager; the
     * singleton scope means one instance per component.
     */
    @Provides
    @Singleton
    fun provideAemContentRepoForMemberServiceContactUs(
        kpSessionManager: SessionManager,
        remoteApiExecutor: RequestExecutor,
        gson: Gson,
        kaiserDeviceLog: KaiserDeviceLog
    ): ContactUsRemoteSource {
        return MemberServiceContactUsRemoteRepositoryImpl.create(
            kpSessionManager,
            remoteApiExecutor,
            gson,
            kaiserDeviceLog
        )
    }

}
