package org.kp.m.pharmacy.di

import android.app.Application
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import javax.inject.Provider
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.locationsprovider.locationdb.usecase.LocationDbDownloadService
import org.kp.m.network.RequestExecutor
import org.kp.m.pharmacy.landingscreen.usecase.LandingScreenRepository
import org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel
import org.kp.m.pharmacy.usecase.PharmacyUseCases
import org.kp.m.qualtrics.QualtricsManager
import org.kp.m.sharedfeatures.memberserviceschat.usecase.ActiveChatUseCase
import org.kp.m.pharmacy.addupdateaddress.repository.remote.AddUpdateAddressRemoteRepositoryImpl
import org.kp.m.pharmacy.addupdateaddress.repository.remote.AddressRemoteDataSource
import org.kp.m.pharmacy.data.model.PharmacyContentCache
import org.kp.m.pharmacy.data.model.PharmacyContentJsonResponse
import org.kp.m.pharmacy.data.model.PharmacyOrderSession
import org.kp.m.pharmacy.data.model.PharmacySelectionState
import org.kp.m.pharmacy.data.model.PrescriptionDataStoreImpl
import org.kp.m.pharmacy.data.model.ProfileDetailsItem
import org.kp.m.pharmacy.data.model.ShoppingCartState
import org.kp.m.pharmacy.findByRx.repository.remote.FindByRxRemoteRepository
import org.kp.m.pharmacy.findByRx.repository.remote.FindByRxRemoteRepositoryImpl
import org.kp.m.pharmacy.memberdetails.repository.remote.MemberDetailsRemoteDataSource
import org.kp.m.pharmacy.memberdetails.repository.remote.MemberDetailsRemoteRepositoryImpl
import org.kp.m.pharmacy.refillreminder.repository.local.RefillReminderLocalStore
import org.kp.m.pharmacy.refillreminder.repository.remote.RefillReminderRemoteDataSource
import org.kp.m.pharmacy.refillreminder.repository.remote.RefillReminderRemoteRepositoryImpl
import org.kp.m.pharmacy.repository.local.AutoRefillDatabase
import org.kp.m.pharmacy.repository.local.AutoRefillLocalDataSource
import org.kp.m.pharmacy.repository.local.AutoRefillStatusDao
import org.kp.m.pharmacy.repository.local.PharmacyLocalRepositoryImpl
import org.kp.m.pharmacy.repository.local.PharmacyRoomDatabase
import org.kp.m.pharmacy.repository.local.PrescriptionRepository
import org.kp.m.pharmacy.repository.local.RefillReminderLocalDataSource
import org.kp.m.pharmacy.repository.local.RxDetailDao
import org.kp.m.pharmacy.revieworder.repository.local.ReviewOrderLocalDataSource
import org.kp.m.pharmacy.revieworder.repository.local.ReviewOrderLocalStore
import org.kp.m.pharmacy.revieworder.repository.remote.ReviewOrderRemoteDataSource
import org.kp.m.pharmacy.revieworder.repository.remote.ReviewOrderRemoteRepositoryImpl
import org.kp.m.pharmacy.setreminder.repository.remote.RttScheduleRemoteRepository
import org.kp.m.pharmacy.setreminder.repository.remote.RttScheduleRemoteRepositoryImpl
import org.kp.m.pharmacy.setreminder.usecase.SetReminderUseCase
import org.kp.m.pharmacy.setreminder.usecase.SetReminderUseCaseImpl
import org.kp.m.remindertotakeprovider.repository.local.ReminderToTakeDao
import org.kp.m.remindertotakeprovider.usecase.ReminderToTakeUseCase
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import android.content.Context
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.util.LocationHelper
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.dataprovider.data.persistence.PlatformConfigProvider
import org.kp.m.dataprovider.data.persistence.PlatformConfigStore
import org.kp.m.locationsprovider.locator.business.DefaultPickupPharmacyManager
import org.kp.m.locationsprovider.locator.business.DepartmentLocator
import org.kp.m.locationsprovider.locator.business.LocatorPresenter
import org.kp.m.pharmacy.checkoutflow.repository.local.LocalDefaultPickupAddressDataSource
import org.kp.m.pharmacy.checkoutflow.repository.local.PickupAddressLocalSource
import org.kp.m.pharmacy.data.model.PharmacyCartState
import org.kp.m.pharmacy.observables.PharmacyApiStatusObservables
import org.kp.m.pharmacy.observables.PharmacyStatusSubjects
import org.kp.m.pharmacy.presentation.repository.local.LocalContactInfoRepository
import org.kp.m.pharmacy.presentation.repository.local.PharmacyContactInfoRepository
import org.kp.m.pharmacy.repository.local.PharmacyCache
import org.kp.m.pharmacy.repository.local.PharmacyCacheStore
import org.kp.m.pharmacy.setreminder.repository.local.PrescriptionLocalRepositoryImpl
import org.kp.m.pharmacy.setreminder.repository.local.SetReminderLocalDataSource
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The pharmacy bindings the generated factories of this package ask for, written from those
 * factories: each provider builds or looks up one store, repository or session from its
 * arguments (the pharmacy singletons through their getInstance) and keeps no state of its own.
 */
abstract class PharmacyModule {

    companion object {

        fun provideAddUpdateAddressRemoteRepository(
            requestExecutor: RequestExecutor,
            sessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            gson: Gson
        ): AddressRemoteDataSource = AddUpdateAddressRemoteRepositoryImpl(requestExecutor, sessionManager, buildConfiguration, gson)

        @JvmName("provideAutoRefillDatabase\$pharmacy_release")
        fun provideAutoRefillDatabase(application: Application): AutoRefillDatabase = AutoRefillDatabase.getInstance(application)

        @JvmName("provideAutoRefillConfigDao\$pharmacy_release")
        fun provideAutoRefillConfigDao(autoRefillDatabase: AutoRefillDatabase): AutoRefillStatusDao =
            autoRefillDatabase.autoRefillConfigDao()

        fun provideFindByRxRemoteRepository(
            requestExecutor: RequestExecutor,
            sessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            gson: Gson
        ): FindByRxRemoteRepository = FindByRxRemoteRepositoryImpl.create(requestExecutor, sessionManager, buildConfiguration, gson)

        fun provideHealthPaymentAccountLocalRepository(): ReviewOrderLocalDataSource = ReviewOrderLocalStore.INSTANCE

        fun provideHealthPaymentRepository(
            sessionManager: SessionManager,
            requestExecutor: RequestExecutor,
            gson: Gson,
            buildConfiguration: BuildConfiguration,
            kaiserDeviceLog: KaiserDeviceLog
        ): ReviewOrderRemoteDataSource =
            ReviewOrderRemoteRepositoryImpl.create(sessionManager, requestExecutor, gson, buildConfiguration, kaiserDeviceLog)

        fun provideMemberDetailsRemoteRepository(
            requestExecutor: RequestExecutor,
            sessionManager: SessionManager,
            buildConfiguration: BuildConfiguration
        ): MemberDetailsRemoteDataSource = MemberDetailsRemoteRepositoryImpl.create(requestExecutor, sessionManager, buildConfiguration)

        fun providePharmacyCacheImpl(): PrescriptionDataStoreImpl = PrescriptionDataStoreImpl()

        fun providePharmacyContent(): PharmacyContentCache = PharmacyContentCache.getInstance()

        fun providePharmacyContentJsonResponse(kaiserDeviceLog: KaiserDeviceLog): PharmacyContentJsonResponse =
            PharmacyContentJsonResponse(kaiserDeviceLog)

        @JvmName("providePharmacyDatabase\$pharmacy_release")
        fun providePharmacyDatabase(application: Application): PharmacyRoomDatabase = PharmacyRoomDatabase.getInstance(application)

        fun providePharmacyDetailLocalRepository(
            application: Application,
            prescriptionDataStoreImpl: PrescriptionDataStoreImpl,
            autoRefillStatusDao: AutoRefillStatusDao
        ): AutoRefillLocalDataSource = PharmacyLocalRepositoryImpl(application, prescriptionDataStoreImpl, autoRefillStatusDao)

        fun providesPharmacyOrder(): PharmacyOrderSession = PharmacyOrderSession.getInstance()

        fun provideProfileDetails(): PharmacySelectionState = PharmacySelectionState.getInstance()

        fun provideProfileDetailsItem(kaiserDeviceLog: KaiserDeviceLog): ProfileDetailsItem = ProfileDetailsItem(kaiserDeviceLog)

        fun provideRefillReminderRemoteRepository(
            requestExecutor: Provider<RequestExecutor>,
            sessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            gson: Gson,
            kaiserDeviceLog: KaiserDeviceLog
        ): RefillReminderRemoteDataSource =
            RefillReminderRemoteRepositoryImpl.create(requestExecutor, sessionManager, buildConfiguration, gson, kaiserDeviceLog)

        fun providesRefillReminderRepository(
            application: Application,
            prescriptionDataStoreImpl: PrescriptionDataStoreImpl
        ): RefillReminderLocalDataSource = PrescriptionRepository(application, prescriptionDataStoreImpl)

        @JvmName("provideRxDetailDao\$pharmacy_release")
        fun provideRxDetailDao(pharmacyRoomDatabase: PharmacyRoomDatabase): RxDetailDao = pharmacyRoomDatabase.rxDetailsDao()

        @JvmName("providesRxRefillReminderLocalRepository\$pharmacy_release")
        fun providesRxRefillReminderLocalRepository(
            application: Application
        ): org.kp.m.pharmacy.refillreminder.repository.local.RefillReminderLocalDataSource = RefillReminderLocalStore(application)

        fun provideSetReminderRepository(
            requestExecutor: Provider<RequestExecutor>,
            buildConfiguration: BuildConfiguration,
            sessionManager: SessionManager,
            appSettingsStore: AppSettingsStore,
            gson: Gson
        ): RttScheduleRemoteRepository =
            RttScheduleRemoteRepositoryImpl(requestExecutor, buildConfiguration, sessionManager, appSettingsStore, gson)

        fun provideSetReminderUseCase(
            reminderToTakeDao: ReminderToTakeDao,
            rttScheduleRemoteRepository: RttScheduleRemoteRepository,
            entitlementRepository: EntitlementRepository,
            reminderToTakeUseCase: ReminderToTakeUseCase,
            notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
            killSwitch: KillSwitch
        ): SetReminderUseCase = SetReminderUseCaseImpl(
            reminderToTakeDao, rttScheduleRemoteRepository, entitlementRepository, reminderToTakeUseCase,
            notificationSettingsProviderUseCase, killSwitch
        )

        fun provideShoppingCart(): ShoppingCartState = ShoppingCartState.getInstance()

        fun provideLandingScreenViewModel(
            landingScreenRepository: LandingScreenRepository,
            analyticsManager: AnalyticsManager2,
            sessionManager: SessionManager,
            qualtricsManager: QualtricsManager,
            logger: KaiserDeviceLog,
            pharmacyUseCases: PharmacyUseCases,
            activeChatUseCase: ActiveChatUseCase,
            kaiserDeviceLog: KaiserDeviceLog,
            locationDbDownloadService: LocationDbDownloadService
        ): ViewModel = LandingScreenViewModel(
            landingScreenRepository, analyticsManager, sessionManager, qualtricsManager, logger, pharmacyUseCases,
            activeChatUseCase, kaiserDeviceLog, locationDbDownloadService
        )

        fun provideCheckoutLocalRepository(defaultPickupPharmacyManager: DefaultPickupPharmacyManager): PickupAddressLocalSource =
            LocalDefaultPickupAddressDataSource(defaultPickupPharmacyManager)

        fun provideKPMobileConfig(kaiserDeviceLog: KaiserDeviceLog): MobileConfig = MobileConfig.getInstance(kaiserDeviceLog)

        fun provideLocationUtil(kaiserDeviceLog: KaiserDeviceLog): LocationHelper = LocationHelper.getInstance(kaiserDeviceLog)

        fun providePharmacyContactInfoRepository(pharmacyOrderSession: PharmacyOrderSession, sessionManager: SessionManager): LocalContactInfoRepository =
            PharmacyContactInfoRepository(pharmacyOrderSession, sessionManager)

        fun provideDefaultPharmacyDataAccess(kaiserDeviceLog: KaiserDeviceLog): DefaultPickupPharmacyManager = DefaultPickupPharmacyManager(kaiserDeviceLog)

        @JvmName("providesPharmacyLocalRepository\$pharmacy_release")
        fun providesPharmacyLocalRepository(): PharmacyCache = PharmacyCacheStore

        fun providePharmacyRefreshEventPublisher(): PharmacyApiStatusObservables = PharmacyStatusSubjects

        fun providesPlatformConfig(): PlatformConfigProvider = PlatformConfigStore.instance

        @JvmName("provideReminderToTakeLocalRepository\$pharmacy_release")
        fun provideReminderToTakeLocalRepository(
            prescriptionDataStoreImpl: PrescriptionDataStoreImpl,
            context: Context
        ): SetReminderLocalDataSource = PrescriptionLocalRepositoryImpl(prescriptionDataStoreImpl, context)

        fun provideSearchManager(kaiserDeviceLog: KaiserDeviceLog): DepartmentLocator = LocatorPresenter(kaiserDeviceLog)

        fun provideUserAddress(): PharmacyCartState = PharmacyCartState.getInstance()

        fun providesViewModelFactory(viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelFactory2 =
            ViewModelFactory2.create(viewModels)
    }
}
