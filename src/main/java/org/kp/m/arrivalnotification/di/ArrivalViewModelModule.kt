/*
 * Dagger module that builds the arrival-notification view models and the location, beacon and
 * preference-backed collaborators they depend on. Every binding lives in the companion object, so
 * Dagger calls these as static factory methods. Each of the five view model providers declares the
 * base ViewModel type as its return, so consumers ask for ViewModel rather than the concrete
 * class. None of the methods carries a scope annotation, so Dagger calls them again for each
 * injection unless they return a shared object.
 */
package org.kp.m.arrivalnotification.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionStream
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase
import org.kp.m.arrivalnotification.usecase.ArrivalPermissionExperienceUseCase
import org.kp.m.arrivalnotification.usecase.ArrivalToggleStatusNotifier
import org.kp.m.arrivalnotification.usecase.BeaconDetectionNotifier
import org.kp.m.arrivalnotification.usecase.BeaconStateHolder
import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationClickViewModel
import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationSetupCompleteViewModel
import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationsSetupViewModel
import org.kp.m.arrivalnotification.viewmodel.ArrivalPermissionCompletedViewModel
import org.kp.m.arrivalnotification.viewmodel.ArrivalPermissionsViewModel
import org.kp.mobile.core.OsVersionUtils
import org.kp.m.locationsprovider.locationdb.repository.local.BeaconDao
import org.kp.m.locationsprovider.locationdb.repository.local.FacilityLocationDatabase
import org.kp.mcoe.kplocationawareness.AwarenessManager
import org.kp.mdk.log.KaiserDeviceLog

@Module
abstract class ArrivalViewModelModule {

    companion object {
        /**
         * Builds the setup-complete view model from analytics, the detection use case and the
         * device logger.
         */
        @Provides
        @JvmStatic
        fun provideSetupCompleteVm(
            analyticsManager: AnalyticsManager2,
            arrivalNotificationsUseCase: ArrivalDetectionUseCase,
            logger: KaiserDeviceLog
        ): ViewModel =
            ArrivalNotificationSetupCompleteViewModel(
                analyticsManager,
                arrivalNotificationsUseCase,
                logger
            )

        /**
         * Permissions screen model; it takes both the detection use case and the
         * permission-experience use case.
         */
        @Provides
        @JvmStatic
        fun providePermissionsViewModel(
            analyticsManager: AnalyticsManager2,
            arrivalNotificationsUseCase: ArrivalDetectionUseCase,
            arrivalPermissionsUseCase: ArrivalPermissionExperienceUseCase,
            kaiserLog: KaiserDeviceLog
        ): ViewModel =
            ArrivalPermissionsViewModel(
                analyticsManager,
                arrivalNotificationsUseCase,
                arrivalPermissionsUseCase,
                kaiserLog
            )

        /**
         * Setup screen model; needs only analytics and the detection use case.
         */
        @Provides
        @JvmStatic
        fun provideVm(
            analyticsManager: AnalyticsManager2,
            arrivalNotificationsUseCase: ArrivalDetectionUseCase
        ): ViewModel =
            ArrivalNotificationsSetupViewModel(analyticsManager, arrivalNotificationsUseCase)

        /**
         * Uses the same three dependencies as the setup-complete model, in the same order.
         */
        @Provides
        @JvmStatic
        fun provideArrivalPermissionCompletedViewModel(
            analyticsManager: AnalyticsManager2,
            arrivalNotificationsUseCase: ArrivalDetectionUseCase,
            kaiserLog: KaiserDeviceLog
        ): ViewModel =
            ArrivalPermissionCompletedViewModel(
                analyticsManager,
                arrivalNotificationsUseCase,
                kaiserLog
            )

        /**
         * View model for notification clicks; its only dependency is the detection use case.
         */
        @Provides
        @JvmStatic
        fun provideArrivalLocalNotificationsViewModel(
            arrivalNotificationsUseCase: ArrivalDetectionUseCase
        ): ViewModel = ArrivalNotificationClickViewModel(arrivalNotificationsUseCase)

        /**
         * Unscoped, so every injection point gets a fresh AwarenessManager bound to the
         * Application context.
         */
        @Provides
        fun provideAwarenessManager(
            context: Application
        ): AwarenessManager =
            AwarenessManager(context)

        /**
         * The notifier is built from whatever SharedPreferences the graph binds and is exposed
         * only through the ArrivalDetectionStream interface.
         */
        @Provides
        fun provideOnPremNotifier(sharedPreferences: SharedPreferences): ArrivalDetectionStream =
            ArrivalToggleStatusNotifier.build(sharedPreferences)

        /**
         * Takes a plain Context, not Application, so the graph must also bind Context.
         */
        @Provides
        fun provideBeaconDao(context: Context): BeaconDao {
            // Each call asks FacilityLocationDatabase.getDatabase for the database and hands out
            // its beaconDao.
            return FacilityLocationDatabase.getDatabase(context).beaconDao
        }

        /**
         * Returns the OsVersionUtils object itself, so every consumer shares the same instance.
         */
        @Provides
        fun provideOsVersionUtil(): OsVersionUtils = OsVersionUtils

        /**
         * BeaconStateHolder is a single object, so every consumer of BeaconDetectionNotifier
         * shares its state.
         */
        @Provides
        fun provideBeaconDetectedStateChangeNotifier(): BeaconDetectionNotifier = BeaconStateHolder
    }
}
