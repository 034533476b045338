/*
 * Dagger module whose companion object supplies the care companion feature's bindings: two view
 * models exposed only as ViewModel, the bedside proxy use case, the session and configuration
 * singletons, a session utility and the MyChartWrapper object bound to three of its interfaces.
 * Parameters are resolved from the module's own providers where it has them; for instance, every
 * SessionManager parameter is served by providesKpSessionManager. The view model factory wraps
 * whatever map of ViewModel class to provider Dagger hands it.
 */
package org.kp.m.carecompanion.di

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.carecompanion.bedsideproxypicker.usecase.BedsideProxyContentUseCase
import org.kp.m.carecompanion.bedsideproxypicker.usecase.BedsideProxyUseCaseImpl
import org.kp.m.carecompanion.bedsideproxypicker.viewmodel.BedsideProxyPickerViewModel
import org.kp.m.carecompanion.epicmychart.MyChartDeepLinkHandler
import org.kp.m.carecompanion.epicmychart.MyChartFeatureAccess
import org.kp.m.carecompanion.epicmychart.MyChartLibraryManager
import org.kp.m.carecompanion.epicmychart.MyChartWrapper
import org.kp.m.carecompanion.usecase.CareCompanionContentUseCase
import org.kp.m.carecompanion.viewmodel.CareCompanionViewModel
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.m.commons.SessionUtilImpl
import org.kp.m.commons.config.MobileConfig
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.usersession.usecase.UserSessionService
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.mdk.log.KaiserDeviceLog

@Module
abstract class CareCompanionModule {

    @Module
    companion object {
        @Provides
        fun provideBedsideProxyPickerViewModel(bedsideProxyPickerUseCase: BedsideProxyContentUseCase,
                                                        analyticsManager: AnalyticsManager2, appFlow: AppFlow)
                : ViewModel {
            // The concrete view model is returned under the ViewModel supertype, so consumers
            // obtain it through the factory map rather than by its own class.
            return BedsideProxyPickerViewModel(bedsideProxyPickerUseCase, analyticsManager, appFlow)
        }

        @Provides
        fun provideBedsideProxyPickerUseCase(kpSessionManager: SessionManager,
                                                      entitleManager: EntitlementRepository,
                                                      localAemContentPreferenceRepo: LocalAemContentPreferenceRepo)
                : BedsideProxyContentUseCase {
            // The SessionManager passed here is the shared instance returned by
            // providesKpSessionManager below, not a new session object.
            return BedsideProxyUseCaseImpl(kpSessionManager, entitleManager, localAemContentPreferenceRepo)
        }

        @Provides
        fun provideCareCompanionViewModel(careCompanionUseCase: CareCompanionContentUseCase, myChartFeatureAccessPermission: MyChartFeatureAccess,
                                          analyticsManager: AnalyticsManager2, libraryAPIAccess: MyChartLibraryManager, kaiserDeviceLog: KaiserDeviceLog,
                                          appFlow: AppFlow)
                : ViewModel {
            // All six dependencies are resolved from this module or the wider graph at each
            // request, because the method has no scope annotation.
            return CareCompanionViewModel(careCompanionUseCase, myChartFeatureAccessPermission, analyticsManager, libraryAPIAccess, kaiserDeviceLog, appFlow)
        }

        @Provides
        fun provideMyChartFeatureAccessPermission(): MyChartFeatureAccess {
            // MyChartWrapper is a Kotlin object, so this provider and the two like it below always
            // hand out the same singleton and need no scope.
            return MyChartWrapper
        }

        @Provides
        fun providesKpSessionManager(): SessionManager {
            // Unscoped, so each injection calls getInstance again, and sharing depends on that
            // method returning one instance.
            return KpSessionManager.getInstance()
        }

        @Provides
        fun providesViewModelFactory(viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards javax.inject.Provider<ViewModel>>): ViewModelFactory2 {
            return ViewModelFactory2.create(viewModels)
        }

        @Provides
        fun provideMyChartLoginAccess(): MyChartLibraryManager {
            return MyChartWrapper
        }

        @Provides
        fun provideMyChartNotificationDeepLinkAccess(): MyChartDeepLinkHandler {
            return MyChartWrapper
        }

        @Provides
        fun provideSessionUtil(
            kpSessionManager: SessionManager,
            sessionManager: UserSessionManager,
            logger: KaiserDeviceLog
        ): UserSessionService {
            // Combines the shared SessionManager with the newer UserSessionManager and a logger
            // into one UserSessionService.
            return SessionUtilImpl.create(kpSessionManager, sessionManager, logger)
        }

        @Provides
        fun provideKPMobileConfig(kaiserDeviceLog: KaiserDeviceLog): MobileConfig {
            // The configuration comes from the class's own getInstance, which takes the logger,
            // instead of being constructed here.
            return MobileConfig.getInstance(kaiserDeviceLog)
        }
    }
}
