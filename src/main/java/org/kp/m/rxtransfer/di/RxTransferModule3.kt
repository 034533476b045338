/*
 * Builds the rx transfer feature's dependencies through plain factory functions in a companion
 * object: the facility database, a geocoder, mobile config, shared pharmacy state, the transfer
 * manager and one function for each screen ViewModel. Several functions hand back process-wide
 * instances (getInstance calls or objects) typed as their interfaces, so every consumer shares the
 * same cart state, session, status subjects and cache. Each ViewModel function is declared with
 * the base ViewModel return type, which matches the value type of the class-keyed Provider map
 * that providesViewModelFactory turns into a ViewModelFactory2.
 */
package org.kp.m.rxtransfer.di

import android.app.Application
import android.content.Context
import android.location.Geocoder
import androidx.lifecycle.ViewModel
import javax.inject.Provider
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.config.MobileConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.locationsprovider.locationdb.repository.local.FacilityLocationDatabase
import org.kp.m.pharmacy.data.model.PharmacyCartState
import org.kp.m.pharmacy.observables.PharmacyApiStatusObservables
import org.kp.m.pharmacy.observables.PharmacyStatusSubjects
import org.kp.m.pharmacy.repository.local.PharmacyCache
import org.kp.m.pharmacy.repository.local.PharmacyCacheStore
import org.kp.m.rxtransfer.RxTransferFeature
import org.kp.m.rxtransfer.bottomsheet.usecase.TransferPrescriptionContentUseCase
import org.kp.m.rxtransfer.bottomsheet.viewmodel.RxTransferBottomSheetViewModel
import org.kp.m.rxtransfer.business.RxTransferManager
import org.kp.m.rxtransfer.data.RxTransferSession
import org.kp.m.rxtransfer.landingscreen.usecase.RxTransferLandingUseCase
import org.kp.m.rxtransfer.landingscreen.viewmodel.RxTransferLandingViewModel
import org.kp.m.rxtransfer.rxconfirmation.usecase.RxConfirmationUseCase
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.RxConfirmationViewModel
import org.kp.m.rxtransfer.rxform.usecase.RxFormUseCase
import org.kp.m.rxtransfer.rxform.viewmodel.RxFormViewModel
import org.kp.m.rxtransfer.rxtransfersteps.usecase.RxTransferStepsUseCase
import org.kp.m.rxtransfer.rxtransfersteps.viewmodel.RxTransferStepsViewModel
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Everything lives in the companion, so the class itself is never instantiated and the functions
 * are called through the companion.
 */
abstract class RxTransferModule {

    companion object {

        fun provideDepartmentDb(context: Context): FacilityLocationDatabase =
            FacilityLocationDatabase.getDatabase(context)

        /**
         * A new Geocoder is created on each call, bound to the Application context and using the
         * device's default locale.
         */
        fun provideGeocoder(application: Application): Geocoder = Geocoder(application)

        fun provideKPMobileConfig(kaiserDeviceLog: KaiserDeviceLog): MobileConfig =
            MobileConfig.getInstance(kaiserDeviceLog)

        /**
         * Returns the PharmacyStatusSubjects object itself rather than a new instance, so anything
         * given this interface publishes to or observes the same status streams.
         */
        fun providePharmacyRefreshEventPublisher(): PharmacyApiStatusObservables = PharmacyStatusSubjects

        fun provideRxConfirmationScreenViewModel(
            rxConfirmationScreenUseCase: RxConfirmationUseCase,
            analyticsManager: AnalyticsManager2,
            appFlow: AppFlow
        ): ViewModel = RxConfirmationViewModel(rxConfirmationScreenUseCase, analyticsManager, appFlow)

        fun provideRxFormViewModel(rxFormUseCase: RxFormUseCase): ViewModel = RxFormViewModel(rxFormUseCase)

        /**
         * The parameter is named for progress, but it is the steps use case and it builds the
         * steps ViewModel.
         */
        fun provideRxProgressViewModel(rxProgressUseCase: RxTransferStepsUseCase): ViewModel =
            RxTransferStepsViewModel(rxProgressUseCase)

        fun provideRxTransferBottomSheetViewModel(
            rxTransferBottomSheetUseCase: TransferPrescriptionContentUseCase,
            logger: KaiserDeviceLog
        ): ViewModel = RxTransferBottomSheetViewModel(rxTransferBottomSheetUseCase, logger)

        /**
         * Builds a new RxTransferManager on every call; only the arguments passed in are shared.
         */
        fun provideRxTransferDelegate(
            context: Context,
            buildConfiguration: BuildConfiguration,
            entitlementsManager: EntitlementRepository,
            kaiserDeviceLog: KaiserDeviceLog
        ): RxTransferManager = RxTransferManager(context, buildConfiguration, entitlementsManager, kaiserDeviceLog)

        /**
         * Returns the RxTransferSession from getInstance, so all callers read and write the same
         * session rather than a per-screen copy.
         */
        fun provideRxTransferFormSingleton(): RxTransferSession = RxTransferSession.getInstance()

        fun provideRxTransferLandingViewModel(
            rxTransferLandingScreenUsecase: RxTransferLandingUseCase,
            analyticsManager: AnalyticsManager2,
            appFlow: AppFlow
        ): ViewModel = RxTransferLandingViewModel(rxTransferLandingScreenUsecase, analyticsManager, appFlow)

        fun provideRxTransferModule(): RxTransferFeature = RxTransferFeature.instance

        /**
         * Returns the shared PharmacyCartState instance, so changes made through it are seen by
         * every other holder of that instance.
         */
        fun provideUserAddress(): PharmacyCartState = PharmacyCartState.getInstance()

        fun providesPharmacyLocalRepository(): PharmacyCache = PharmacyCacheStore

        /**
         * JvmSuppressWildcards keeps the Java signature as Provider<ViewModel> instead of a
         * wildcard type, so the map type matches the declared Provider<ViewModel> values exactly.
         */
        fun providesViewModelFactory(
            viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
        ): ViewModelFactory2 = ViewModelFactory2.create(viewModels)
    }
}
