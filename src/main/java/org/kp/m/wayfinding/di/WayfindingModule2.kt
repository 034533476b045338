/*
 * Dagger module supplying the wayfinding feature's collaborators: the PointrUtils object, two
 * entry view models, the view model factory, the kill-switch and entitlement repository, session
 * helpers, shared preferences and a location provider. Dagger resolves each provider's parameters
 * from the graph. The SessionManager provided here feeds the user session service, and the session
 * cleaner, PointrUtils and location provider feed WayfindingEntryViewModel. The factory is built
 * from whatever map of view model classes to providers the graph binds.
 */
package org.kp.m.wayfinding.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.m.commons.SessionUtilImpl
import org.kp.m.commons.util.FusedLocationTracker
import org.kp.m.commons.util.LocationProvider
import org.kp.m.commons.util.SessionCleaner
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.usersession.usecase.UserSessionService
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.dynatrace.TraceManager
import org.kp.m.qualtrics.QualtricsManager
import org.kp.m.wayfinding.PointrUtils
import org.kp.m.wayfinding.PointrUtilsImpl
import org.kp.m.wayfinding.killswitchentitlement.KillSwitchEntitlementRepositoryImpl
import org.kp.m.wayfinding.killswitchentitlement.WayfindingKillSwitchEntitlementRepository
import org.kp.m.wayfinding.usecase.WayfindingInteractor
import org.kp.m.wayfinding.viewmodel.WayfindingEntryViewModel
import org.kp.m.wayfinding.viewmodel.WayfindingEntryViewModel2
import org.kp.mdk.log.KaiserDeviceLog

@Module
abstract class WayfindingModule2 {

    companion object {
        @Provides
        fun providePointrUtils(): PointrUtils = PointrUtilsImpl

        /**
         * Despite its name, this builds WayfindingEntryViewModel2 and returns it as a plain
         * ViewModel, with the interactor, analytics and device log taken from the graph.
         */
        @Provides
        fun providesWayfindingFeedbackBottomSheetViewModel(
            useCase: WayfindingInteractor,
            analyticsManager: AnalyticsManager2,
            kaiserDeviceLog: KaiserDeviceLog
        ): ViewModel {
            return WayfindingEntryViewModel2(useCase,analyticsManager,kaiserDeviceLog)
        }

        @JvmStatic
        @Provides
        fun provideSharedPreference(context: Application): SharedPreferences {
            return context.getSharedPreferences("kp_pref_username",Context.MODE_PRIVATE)
        }

        /**
         * Builds WayfindingEntryViewModel from nine dependencies, including the PointrUtils,
         * session cleaner and location provider that providers in this companion supply.
         */
        @Provides
        fun providesPointRViewModel(
            useCase: WayfindingInteractor,
            logger: KaiserDeviceLog,
            analyticsManager: AnalyticsManager2,
            traceManager: TraceManager,
            arrivalNotificationsUseCase: ArrivalDetectionUseCase,
            pointrUtils: PointrUtils,
            qualtricsProvider: QualtricsManager,
            locationProvider: LocationProvider,
            applicationContextUtil: SessionCleaner
        )
                : ViewModel {
            return WayfindingEntryViewModel(
                useCase,
                logger,
                analyticsManager,
                traceManager,
                arrivalNotificationsUseCase,
                pointrUtils,
                qualtricsProvider,
                locationProvider,
                applicationContextUtil
            )
        }

        @Provides
        fun providesViewModelFactory(viewModels: MutableMap<Class<out ViewModel> , Provider<ViewModel>>)
        : ViewModelFactory2 {
            return ViewModelFactory2.create(viewModels)
        }

        /**
         * The repository is constructed around the EntitlementRepository taken from the graph.
         */
        @Provides
        fun providesWayfindingKillSwitchAndEntitlementRepository(
            entitlementsManager: EntitlementRepository
        ): WayfindingKillSwitchEntitlementRepository =
            KillSwitchEntitlementRepositoryImpl(entitlementsManager)

        @Provides
        fun provideSessionUtil(
            kpSessionManager: SessionManager, sessionManager: UserSessionManager,
            devLogger: KaiserDeviceLog
        ): UserSessionService {
            return SessionUtilImpl.create(
                kpSessionManager,
                sessionManager,
                devLogger
            )
        }


        @Provides
        fun providesKpSessionManager(): SessionManager = KpSessionManager.getInstance()

        @JvmStatic
        @Provides
        fun provideApplicationContextUtil(): SessionCleaner =
        SessionCleaner.getInstance()

        /**
         * Declared as a nullable LocationProvider, built by FusedLocationTracker.create from the
         * injected Context and logger.
         */
        @Provides
        fun providesLocationProvider(
            context: Context,
            logger: KaiserDeviceLog
        ): LocationProvider? = FusedLocationTracker.create(context, logger)



    }
}
