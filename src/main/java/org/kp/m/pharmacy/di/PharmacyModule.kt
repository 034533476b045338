/*
 * Wires the pharmacy feature from the bottom up. Shared infrastructure (RequestExecutor,
 * SessionManager, BuildConfiguration, Gson, KaiserDeviceLog) goes into remote and local data
 * sources, those sources feed use cases such as PharmacyUseCases, PrescriptionDetailsUseCase and
 * MedicationListUseCase, and the use cases feed view models. Every view-model provider returns the
 * plain ViewModel type, and providesViewModelFactory turns the map of ViewModel classes to
 * Providers into one ViewModelFactory2. Cart, order-session and selection state
 * (ShoppingCartState, PharmacyCartState, PharmacyOrderSession, PharmacySelectionState) is fetched
 * through getInstance and handed to many use cases and view models at once. Build order follows
 * only the parameters: a database comes before its DAO, and PharmacyNotificationUseCase comes
 * before PharmacyUseCases, which comes before PrescriptionDetailsUseCase and
 * MedicationListUseCase.
 */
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
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.appflow.AppFlow
import org.kp.m.auditlogging.usecase.AuditLoggerUseCase
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.util.LocationHelper
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.config.DeveloperConfig
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.dataprovider.data.persistence.PlatformConfigProvider
import org.kp.m.dataprovider.data.persistence.PlatformConfigStore
import org.kp.m.locationsprovider.locator.business.DefaultPickupPharmacyManager
import org.kp.m.locationsprovider.locator.business.DepartmentLocator
import org.kp.m.locationsprovider.locator.business.LocatorPresenter
import org.kp.m.memberchatprovider.MemberChatProvider
import org.kp.m.pharmacy.addupdateaddress.usecase.AddressUseCase
import org.kp.m.pharmacy.addupdateaddress.viewmodel.AddUpdateAddressViewModel
import org.kp.m.pharmacy.business.GetUserAddressDelegate
import org.kp.m.pharmacy.business.GetUserAddressDelegateImpl
import org.kp.m.pharmacy.business.PrescriptionsDelegate
import org.kp.m.pharmacy.business.UserProfileManager
import org.kp.m.pharmacy.business.bff.PharmacyBffRequestBase
import org.kp.m.pharmacy.cart.repository.remote.CartMemberBenefitRemoteSource
import org.kp.m.pharmacy.cart.repository.remote.CartRemoteRepositoryImpl
import org.kp.m.pharmacy.checkoutflow.repository.local.LocalDefaultPickupAddressDataSource
import org.kp.m.pharmacy.checkoutflow.repository.local.PickupAddressLocalSource
import org.kp.m.pharmacy.checkoutflow.usecase.CheckoutUseCase
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel
import org.kp.m.pharmacy.copay.viewmodel.CopayCalculationDetailsViewModel
import org.kp.m.pharmacy.data.model.PharmacyCartState
import org.kp.m.pharmacy.deliveryaddresslist.usecase.AddressUseCaseImpl
import org.kp.m.pharmacy.deliveryaddresslist.usecase.DeliveryAddressUseCase
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.DeliveryAddressListViewModel
import org.kp.m.pharmacy.filterMedlist.viewmodel.FilterMedListViewModel
import org.kp.m.pharmacy.findByRx.repository.local.FindByRxLocalRepository
import org.kp.m.pharmacy.findByRx.repository.local.FindByRxLocalRepositoryImpl
import org.kp.m.pharmacy.findByRx.usecase.FindByRxUseCase
import org.kp.m.pharmacy.findByRx.usecase.OrderByRxUseCaseImpl
import org.kp.m.pharmacy.findByRx.viewmodel.OrderByRxViewModel
import org.kp.m.pharmacy.landingscreen.repository.remote.PharmacyLandingRemoteRepository
import org.kp.m.pharmacy.medicationlist.repository.local.MedicationListLocalDataSource
import org.kp.m.pharmacy.medicationlist.repository.local.PharmacyLocalRepository
import org.kp.m.pharmacy.medicationlist.repository.remote.MedicationListRepository
import org.kp.m.pharmacy.medicationlist.usecase.MedicationListUseCase
import org.kp.m.pharmacy.medicationlist.usecase.MedicationListUseCaseImpl
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewModel
import org.kp.m.pharmacy.medlistprescribedby.usecase.PrescribedByDoctorsUseCase
import org.kp.m.pharmacy.medlistprescribedby.viewmodel.MedListPrescribedByViewModel
import org.kp.m.pharmacy.newmobilenumber.usecase.NewMobileNumberUseCase
import org.kp.m.pharmacy.newmobilenumber.viewmodel.NewMobileNumberViewModel
import org.kp.m.pharmacy.observables.PharmacyApiStatusObservables
import org.kp.m.pharmacy.observables.PharmacyStatusSubjects
import org.kp.m.pharmacy.orderconfirmation.viewmodel.OrderConfirmationViewModel
import org.kp.m.pharmacy.orderdetails.repository.local.OrderDetailsLocalDataSource
import org.kp.m.pharmacy.orderdetails.repository.local.OrderDetailsLocalRepositoryImpl
import org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel
import org.kp.m.pharmacy.orderstatuslist.viewmodel.OrderStatusListViewModel
import org.kp.m.pharmacy.payment.viewmodel.PaymentViewModel
import org.kp.m.pharmacy.prescriptiondetails.usecase.PrescriptionDetailsUseCase
import org.kp.m.pharmacy.prescriptiondetails.usecase.PrescriptionDetailsUseCaseImpl
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel
import org.kp.m.pharmacy.prescriptionreadyforpickup.repository.local.PrescriptionReadyForPickupLocalDataSource
import org.kp.m.pharmacy.presentation.repository.local.LocalContactInfoRepository
import org.kp.m.pharmacy.presentation.repository.local.PharmacyContactInfoRepository
import org.kp.m.pharmacy.presentation.usecase.ContactInfoUseCase
import org.kp.m.pharmacy.presentation.usecase.ContactInfoUseCaseImpl
import org.kp.m.pharmacy.presentation.viewmodel.PharmacyContactInfoViewModel
import org.kp.m.pharmacy.proxylist.usecase.ProxyListUseCase
import org.kp.m.pharmacy.proxylist.viewmodel.ProxyListViewModel
import org.kp.m.pharmacy.refillreminder.viewmodel.RefillReminderViewModel
import org.kp.m.pharmacy.reminderfrequency.usecase.DayFrequencyUseCase
import org.kp.m.pharmacy.reminderfrequency.viewmodel.ReminderFrequencyViewModel
import org.kp.m.pharmacy.reminderfrequencyforday.viewmodel.DayFrequencyViewModel
import org.kp.m.pharmacy.reminderhistory.usecase.RemindersToTakeHistoryUseCase
import org.kp.m.pharmacy.reminderhistory.viewmodel.RemindersToTakeHistoryViewModel
import org.kp.m.pharmacy.remindertotake.usecase.ReminderToTakeUseCaseImpl
import org.kp.m.pharmacy.remindertotake.usecase.RemindersToTakeNotificationUseCase
import org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodViewModel
import org.kp.m.pharmacy.repository.local.PharmacyCache
import org.kp.m.pharmacy.repository.local.PharmacyCacheStore
import org.kp.m.pharmacy.repository.remote.AutoRefillEnrollmentRemoteDataSource
import org.kp.m.pharmacy.repository.remote.PharmacyRemoteRepositoryImpl
import org.kp.m.pharmacy.rxappearance.viewmodel.RxAppearanceViewModel
import org.kp.m.pharmacy.samedaydelivery.usecase.DeliveryWindowUseCaseImpl
import org.kp.m.pharmacy.samedaydelivery.usecase.SameDayDeliveryUseCase
import org.kp.m.pharmacy.setreminder.repository.local.PrescriptionLocalRepositoryImpl
import org.kp.m.pharmacy.setreminder.repository.local.SetReminderLocalDataSource
import org.kp.m.pharmacy.setreminder.viewmodel.SetReminderViewModel
import org.kp.m.pharmacy.setupautorefill.usecase.SetUpAutoRefillUseCase
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel
import org.kp.m.pharmacy.sortlist.viewmodel.SortListViewModel
import org.kp.m.pharmacy.specialinstructions.viewmodel.SpecialInstructionSDDViewModel
import org.kp.m.pharmacy.specialinstructions.viewmodel.SpecialInstructionViewModel
import org.kp.m.pharmacy.trialclaims.repository.remote.TrialClaimsRemoteDataSource
import org.kp.m.pharmacy.trialclaims.repository.remote.TrialClaimsRemoteRepositoryImpl
import org.kp.m.pharmacy.updatereminder.usecase.UpdateReminderUseCase
import org.kp.m.pharmacy.updatereminder.viewmodel.UpdateReminderViewModel
import org.kp.m.pharmacy.usecase.PharmacyNotificationPreferencesUseCaseImpl
import org.kp.m.pharmacy.usecase.PharmacyNotificationUseCase
import org.kp.m.pharmacy.usecase.PharmacyOrderFacade
import org.kp.m.pharmacy.usecase.PharmacyUseCaseImpl
import org.kp.m.pharmacy.usecase.bottomsheet.BottomSheetAemContent
import org.kp.m.pharmacy.usecase.bottomsheet.BottomSheetAemContentProvider
import org.kp.m.pharmacy.usecase.bottomsheet.DaysOfSupplyAemContentProvider
import org.kp.m.pharmacy.usecase.bottomsheet.SelectDaysOfSupplyAemContent
import org.kp.m.pharmacy.viewmodel.bottomsheet.PharmacyInstructionsBottomSheetViewModel
import org.kp.m.pharmacy.viewmodel.bottomsheet.PharmacySelectDaysOfSupplyViewModel
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.m.pharmacy.checkoutflow.repository.remote.CheckoutRemoteSource
import org.kp.m.pharmacy.checkoutflow.usecase.CheckoutUseCase2
import org.kp.m.pharmacy.setupautorefill.usecase.SetUpAutoRefillUseCaseImpl
import org.kp.m.sharedfeatures.pharmacylocator.usecase.UpdateDefaultPharmacyUseCase
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The pharmacy bindings the generated factories of this package ask for, written from those
 * factories: each provider builds or looks up one store, repository or session from its
 * arguments (the pharmacy singletons through their getInstance) and keeps no state of its own.
 */
abstract class PharmacyModule {

    companion object {

        /**
         * Builds a new address data source on each call from the four request inputs. Callers see
         * only the AddressRemoteDataSource interface, not AddUpdateAddressRemoteRepositoryImpl.
         */
        fun provideAddUpdateAddressRemoteRepository(
            requestExecutor: RequestExecutor,
            sessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            gson: Gson
        ): AddressRemoteDataSource = AddUpdateAddressRemoteRepositoryImpl(requestExecutor, sessionManager, buildConfiguration, gson)

        @JvmName("provideAutoRefillDatabase\$pharmacy_release")
        fun provideAutoRefillDatabase(application: Application): AutoRefillDatabase = AutoRefillDatabase.getInstance(application)

        /**
         * Needs the database from provideAutoRefillDatabase first and reads the DAO off it. This
         * DAO then feeds providePharmacyDetailLocalRepository, so the chain runs database, then
         * DAO, then local repository.
         */
        @JvmName("provideAutoRefillConfigDao\$pharmacy_release")
        fun provideAutoRefillConfigDao(autoRefillDatabase: AutoRefillDatabase): AutoRefillStatusDao =
            autoRefillDatabase.autoRefillConfigDao()

        /**
         * Built through create rather than a constructor, from the same four inputs as the address
         * repository and in the same order. Both provideOrderByRxUseCase and
         * providePharmacyUseCase take the result.
         */
        fun provideFindByRxRemoteRepository(
            requestExecutor: RequestExecutor,
            sessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            gson: Gson
        ): FindByRxRemoteRepository = FindByRxRemoteRepositoryImpl.create(requestExecutor, sessionManager, buildConfiguration, gson)

        /**
         * Returns the INSTANCE field instead of building a store. providePharmacyUseCase and
         * providePharmacyCheckoutFlowViewModel both take this ReviewOrderLocalDataSource.
         */
        fun provideHealthPaymentAccountLocalRepository(): ReviewOrderLocalDataSource = ReviewOrderLocalStore.INSTANCE

        /**
         * Unlike the address and find-by-Rx sources, the session manager comes before the executor
         * here and a KaiserDeviceLog is added. create receives the five inputs in exactly this
         * order.
         */
        fun provideHealthPaymentRepository(
            sessionManager: SessionManager,
            requestExecutor: RequestExecutor,
            gson: Gson,
            buildConfiguration: BuildConfiguration,
            kaiserDeviceLog: KaiserDeviceLog
        ): ReviewOrderRemoteDataSource =
            ReviewOrderRemoteRepositoryImpl.create(sessionManager, requestExecutor, gson, buildConfiguration, kaiserDeviceLog)

        /**
         * Takes three inputs and no Gson. The result reaches providePharmacyUseCase as
         * memberDetailsRemoteDataSource.
         */
        fun provideMemberDetailsRemoteRepository(
            requestExecutor: RequestExecutor,
            sessionManager: SessionManager,
            buildConfiguration: BuildConfiguration
        ): MemberDetailsRemoteDataSource = MemberDetailsRemoteRepositoryImpl.create(requestExecutor, sessionManager, buildConfiguration)

        /**
         * Constructs a fresh PrescriptionDataStoreImpl on every call, so whether its consumers
         * share one store depends on how the graph scopes this binding. Five providers here take
         * it: providePharmacyDetailLocalRepository, providesRefillReminderRepository,
         * provideMedicationListLocalRepository, provideOrderStatusLocalRepository and
         * provideReminderToTakeLocalRepository.
         */
        fun providePharmacyCacheImpl(): PrescriptionDataStoreImpl = PrescriptionDataStoreImpl()

        /**
         * Returned from getInstance, not built here. provideMedicationUseCase and
         * provideOrderByRxUseCase both take this PharmacyContentCache.
         */
        fun providePharmacyContent(): PharmacyContentCache = PharmacyContentCache.getInstance()

        /**
         * Creates a new response holder on each call, carrying the device log it is given.
         */
        fun providePharmacyContentJsonResponse(kaiserDeviceLog: KaiserDeviceLog): PharmacyContentJsonResponse =
            PharmacyContentJsonResponse(kaiserDeviceLog)

        @JvmName("providePharmacyDatabase\$pharmacy_release")
        fun providePharmacyDatabase(application: Application): PharmacyRoomDatabase = PharmacyRoomDatabase.getInstance(application)

        /**
         * The AutoRefillLocalDataSource handed out is a PharmacyLocalRepositoryImpl over the
         * application, the prescription store and the auto-refill DAO, so it depends on
         * provideAutoRefillConfigDao and, through that, on the auto-refill database.
         */
        fun providePharmacyDetailLocalRepository(
            application: Application,
            prescriptionDataStoreImpl: PrescriptionDataStoreImpl,
            autoRefillStatusDao: AutoRefillStatusDao
        ): AutoRefillLocalDataSource = PharmacyLocalRepositoryImpl(application, prescriptionDataStoreImpl, autoRefillStatusDao)

        /**
         * The order session comes from getInstance. The same type is passed into the checkout,
         * medication-list, auto-refill and pharmacy use cases, into PharmacyContactInfoRepository
         * and into the checkout view model, so all of them work through whatever getInstance
         * returns.
         */
        fun providesPharmacyOrder(): PharmacyOrderSession = PharmacyOrderSession.getInstance()

        /**
         * Supplies PharmacySelectionState from getInstance. The separate ProfileDetailsItem comes
         * from provideProfileDetailsItem below.
         */
        fun provideProfileDetails(): PharmacySelectionState = PharmacySelectionState.getInstance()

        /**
         * Creates a new ProfileDetailsItem on each call, built with the device log.
         * providePharmacyUseCase is its consumer here.
         */
        fun provideProfileDetailsItem(kaiserDeviceLog: KaiserDeviceLog): ProfileDetailsItem = ProfileDetailsItem(kaiserDeviceLog)

        /**
         * Takes Provider<RequestExecutor> instead of the executor itself, so the repository
         * obtains an executor only when it calls get on the provider. The other four inputs are
         * passed directly.
         */
        fun provideRefillReminderRemoteRepository(
            requestExecutor: Provider<RequestExecutor>,
            sessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            gson: Gson,
            kaiserDeviceLog: KaiserDeviceLog
        ): RefillReminderRemoteDataSource =
            RefillReminderRemoteRepositoryImpl.create(requestExecutor, sessionManager, buildConfiguration, gson, kaiserDeviceLog)

        /**
         * Returns the RefillReminderLocalDataSource imported from
         * org.kp.m.pharmacy.repository.local, backed by PrescriptionRepository. This is a
         * different type from the refillreminder.repository.local interface supplied by
         * providesRxRefillReminderLocalRepository. Several providers below ask for both types side
         * by side, so the two must not be confused when adding parameters.
         */
        fun providesRefillReminderRepository(
            application: Application,
            prescriptionDataStoreImpl: PrescriptionDataStoreImpl
        ): RefillReminderLocalDataSource = PrescriptionRepository(application, prescriptionDataStoreImpl)

        /**
         * Reads the DAO from the database returned by providePharmacyDatabase. Only
         * provideMedicationListLocalRepository asks for it in this class.
         */
        @JvmName("provideRxDetailDao\$pharmacy_release")
        fun provideRxDetailDao(pharmacyRoomDatabase: PharmacyRoomDatabase): RxDetailDao = pharmacyRoomDatabase.rxDetailsDao()

        /**
         * Spelled with its full package because the imported RefillReminderLocalDataSource is a
         * different interface. This one is a RefillReminderLocalStore over the application.
         * provideMedicationUseCase, providePharmacyUseCase,
         * providePharmacyNotificationPreferencesUseCase and providePrescriptionDetailUseCase all
         * take it.
         */
        @JvmName("providesRxRefillReminderLocalRepository\$pharmacy_release")
        fun providesRxRefillReminderLocalRepository(
            application: Application
        ): org.kp.m.pharmacy.refillreminder.repository.local.RefillReminderLocalDataSource = RefillReminderLocalStore(application)

        /**
         * Also takes the executor through a Provider, so the executor is fetched lazily. The
         * parameter order (executor, build configuration, session, settings store, Gson) differs
         * from the other remote repositories and reaches the constructor unchanged.
         */
        fun provideSetReminderRepository(
            requestExecutor: Provider<RequestExecutor>,
            buildConfiguration: BuildConfiguration,
            sessionManager: SessionManager,
            appSettingsStore: AppSettingsStore,
            gson: Gson
        ): RttScheduleRemoteRepository =
            RttScheduleRemoteRepositoryImpl(requestExecutor, buildConfiguration, sessionManager, appSettingsStore, gson)

        /**
         * Combines the local reminder DAO with the RttScheduleRemoteRepository from
         * provideSetReminderRepository, so that repository is built first. The result feeds
         * providePrescriptionDetailUseCase and provideSetReminderViewModel.
         */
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

        /**
         * The shopping cart comes from getInstance. It goes to the cart remote repository, to the
         * checkout, medication-list, prescription-detail and pharmacy use cases, and to the
         * order-by-Rx and checkout view models, so all of them operate on whatever instance
         * getInstance returns.
         */
        fun provideShoppingCart(): ShoppingCartState = ShoppingCartState.getInstance()

        /**
         * The nine arguments are passed positionally in declared order. logger and kaiserDeviceLog
         * are both KaiserDeviceLog, so swapping them would still compile.
         */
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

        /**
         * Built directly with its constructor from the address use case and analytics.
         */
        fun providesAddUpdateAddressViewModel(addressUseCase: AddressUseCase, analyticsManager: AnalyticsManager2): ViewModel =
            AddUpdateAddressViewModel(addressUseCase, analyticsManager)

        /**
         * The cart remote source receives the shared ShoppingCartState along with the request
         * inputs. It is the cartMemberBenefitRemoteSource that provideCheckoutUseCase needs.
         */
        fun provideCartRemoteRepository(
            requestExecutor: RequestExecutor,
            sessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            shoppingCartState: ShoppingCartState,
            gson: Gson
        ): CartMemberBenefitRemoteSource = CartRemoteRepositoryImpl(requestExecutor, sessionManager, buildConfiguration, shoppingCartState, gson)

        /**
         * Pickup addresses come from the DefaultPickupPharmacyManager built by
         * provideDefaultPharmacyDataAccess, and this local source wraps it.
         */
        fun provideCheckoutLocalRepository(defaultPickupPharmacyManager: DefaultPickupPharmacyManager): PickupAddressLocalSource =
            LocalDefaultPickupAddressDataSource(defaultPickupPharmacyManager)

        /**
         * Callers asking for CheckoutUseCase receive a CheckoutUseCase2, which is given all
         * seventeen parameters in declared order. pharmacyModule here is
         * org.kp.m.pharmacy.PharmacyModule from providesPharmacyModule, not this class.
         * PharmacyUseCases and SameDayDeliveryUseCase must both be buildable before this.
         */
        fun provideCheckoutUseCase(
            cartMemberBenefitRemoteSource: CartMemberBenefitRemoteSource,
            pharmacyCache: PharmacyCache,
            entitlementRepository: EntitlementRepository,
            accessLevelProvider: AccessLevelProvider,
            pharmacyUseCases: PharmacyUseCases,
            sameDayDeliveryUseCase: SameDayDeliveryUseCase,
            shoppingCartState: ShoppingCartState,
            pharmacyCartState: PharmacyCartState,
            pharmacyOrderSession: PharmacyOrderSession,
            sessionManager: SessionManager,
            pharmacySelectionState: PharmacySelectionState,
            logger: KaiserDeviceLog,
            pharmacyModule: org.kp.m.pharmacy.PharmacyModule,
            pickupAddressLocalSource: PickupAddressLocalSource,
            checkoutRemoteSource: CheckoutRemoteSource,
            appFlow: AppFlow,
            updateDefaultPharmacyUseCase: UpdateDefaultPharmacyUseCase
        ): CheckoutUseCase = CheckoutUseCase2(
            cartMemberBenefitRemoteSource, pharmacyCache, entitlementRepository, accessLevelProvider, pharmacyUseCases,
            sameDayDeliveryUseCase, shoppingCartState, pharmacyCartState, pharmacyOrderSession, sessionManager, pharmacySelectionState,
            logger, pharmacyModule, pickupAddressLocalSource, checkoutRemoteSource, appFlow, updateDefaultPharmacyUseCase
        )

        /**
         * All six inputs are shared state or the pharmacy use cases, handed over in order. The
         * result feeds provideSetUpAutoRefillViewModel.
         */
        fun provideSetUpAutoRefillUseCase(
            pharmacyUseCases: PharmacyUseCases,
            pharmacyCache: PharmacyCache,
            pharmacySelectionState: PharmacySelectionState,
            pharmacyOrderSession: PharmacyOrderSession,
            pharmacyCartState: PharmacyCartState,
            pharmacyModule: org.kp.m.pharmacy.PharmacyModule
        ): SetUpAutoRefillUseCase = SetUpAutoRefillUseCaseImpl(
            pharmacyUseCases, pharmacyCache, pharmacySelectionState, pharmacyOrderSession, pharmacyCartState, pharmacyModule
        )

        /**
         * Has no dependencies, so each call creates a new DayFrequencyViewModel.
         */
        fun provideDayFrequencyViewModel(): ViewModel = DayFrequencyViewModel()

        /**
         * Built through create from the address delegate, the pharmacy use cases and the cache.
         * Its only consumer here is provideDeliveryAddressViewModel, which is also built through
         * create.
         */
        fun provideDeliveryAddressUseCase(
            getUserAddressDelegate: GetUserAddressDelegate,
            pharmacyUseCases: PharmacyUseCases,
            pharmacyCache: PharmacyCache
        ): DeliveryAddressUseCase = AddressUseCaseImpl.create(getUserAddressDelegate, pharmacyUseCases, pharmacyCache)

        fun provideDeliveryAddressViewModel(deliveryAddressUseCase: DeliveryAddressUseCase, analyticsManager: AnalyticsManager2): ViewModel =
            DeliveryAddressListViewModel.create(deliveryAddressUseCase, analyticsManager)

        fun provideFilterMedListViewModel(analyticsManager: AnalyticsManager2, medicationListUseCase: MedicationListUseCase): ViewModel =
            FilterMedListViewModel(AnalyticsManager, medicationListUseCase)

        /**
         * The local find-by-Rx store is built through create over the application.
         * provideOrderByRxUseCase takes it next to the remote find-by-Rx repository.
         */
        fun providesFindByRxLocalRepository(application: Application): FindByRxLocalRepository = FindByRxLocalRepositoryImpl.create(application)

        /**
         * The copay-details view model needs analytics and nothing else.
         */
        fun provideHowCopayCalculatedViewModel(analyticsManager: AnalyticsManager2): ViewModel = CopayCalculationDetailsViewModel(analyticsManager)

        /**
         * MobileConfig here, and LocationHelper in the next provider, both come from getInstance
         * with the device log as the argument rather than being constructed.
         */
        fun provideKPMobileConfig(kaiserDeviceLog: KaiserDeviceLog): MobileConfig = MobileConfig.getInstance(kaiserDeviceLog)

        fun provideLocationUtil(kaiserDeviceLog: KaiserDeviceLog): LocationHelper = LocationHelper.getInstance(kaiserDeviceLog)

        fun provideMedListPrescribedByViewModel(analyticsManager: AnalyticsManager2, useCase: PrescribedByDoctorsUseCase): ViewModel =
            MedListPrescribedByViewModel(analyticsManager, useCase)

        /**
         * The medication-list local source is a PharmacyLocalRepository over the prescription
         * store and the RxDetailDao, so it needs providePharmacyDatabase and then
         * provideRxDetailDao first. provideMedicationUseCase and provideOrderByRxUseCase both take
         * it.
         */
        fun provideMedicationListLocalRepository(
            prescriptionDataStoreImpl: PrescriptionDataStoreImpl,
            application: Application,
            kaiserDeviceLog: KaiserDeviceLog,
            rxDetailDao: RxDetailDao
        ): MedicationListLocalDataSource = PharmacyLocalRepository(prescriptionDataStoreImpl, application, kaiserDeviceLog, rxDetailDao)

        fun provideMedicationListViewModel(
            medicationListUseCase: MedicationListUseCase,
            analyticsManager: AnalyticsManager2,
            observables: PharmacyApiStatusObservables,
            logger: KaiserDeviceLog,
            entitlementRepository: EntitlementRepository,
            accessLevelProvider: AccessLevelProvider,
            pharmacyUseCases: PharmacyUseCases
        ): ViewModel = MedicationListViewModel(
            medicationListUseCase, AnalyticsManager, observables, logger, entitlementRepository, accessLevelProvider, pharmacyUseCases
        )

        /**
         * This is the largest constructor here: twenty-six arguments in declared order, several of
         * them the shared cart, cache and session objects. It needs PrescriptionDetailsUseCase, so
         * that use case and everything beneath it, including PharmacyUseCases and
         * PharmacyNotificationUseCase, must be buildable first. It asks for Context rather than
         * Application, and its refillReminderLocalDataSource is the refillreminder-package type.
         */
        fun provideMedicationUseCase(
            sessionManager: SessionManager,
            entitlementRepository: EntitlementRepository,
            localRepository: MedicationListLocalDataSource,
            shoppingCartState: ShoppingCartState,
            pharmacyCache: PharmacyCache,
            remoteRepository: MedicationListRepository,
            prescriptionDetailsUseCase: PrescriptionDetailsUseCase,
            context: Context,
            departmentLocator: DepartmentLocator,
            pharmacyContentCache: PharmacyContentCache,
            reminderToTakeDao: ReminderToTakeDao,
            refillReminderLocalDataSource: org.kp.m.pharmacy.refillreminder.repository.local.RefillReminderLocalDataSource,
            killSwitch: KillSwitch,
            pharmacyNotificationUseCase: PharmacyNotificationUseCase,
            localAemContentPreferenceRepo: LocalAemContentPreferenceRepo,
            pharmacyModule: org.kp.m.pharmacy.PharmacyModule,
            appSettingsStore: AppSettingsStore,
            observables: PharmacyApiStatusObservables,
            readyForPickupLocalDataSource: PrescriptionReadyForPickupLocalDataSource,
            pharmacyUseCases: PharmacyUseCases,
            pharmacyOrderFacade: PharmacyOrderFacade,
            accessLevelProvider: AccessLevelProvider,
            logger: KaiserDeviceLog,
            pharmacyCartState: PharmacyCartState,
            pharmacyOrderSession: PharmacyOrderSession,
            appFlow: AppFlow
        ): MedicationListUseCase = MedicationListUseCaseImpl(
            sessionManager, entitlementRepository, localRepository, shoppingCartState, pharmacyCache, remoteRepository,
            prescriptionDetailsUseCase, context, departmentLocator, pharmacyContentCache, reminderToTakeDao,
            refillReminderLocalDataSource, killSwitch, pharmacyNotificationUseCase, localAemContentPreferenceRepo, pharmacyModule,
            appSettingsStore, observables, readyForPickupLocalDataSource, pharmacyUseCases, pharmacyOrderFacade,
            accessLevelProvider, logger, pharmacyCartState, pharmacyOrderSession, appFlow
        )

        /**
         * Built directly from the new-mobile-number use case, with no analytics.
         */
        fun provideNewMobileScreenViewModel(newMobileNumberUseCase: NewMobileNumberUseCase): ViewModel =
            NewMobileNumberViewModel(newMobileNumberUseCase)

        /**
         * Passes all eight inputs in declared order. It shares ShoppingCartState with the
         * cart-related use cases.
         */
        fun provideOrderByRxNumberViewModel(
            sessionManager: SessionManager,
            analyticsManager: AnalyticsManager2,
            findByRxUseCase: FindByRxUseCase,
            shoppingCartState: ShoppingCartState,
            logger: KaiserDeviceLog,
            entitlementRepository: EntitlementRepository,
            accessLevelProvider: AccessLevelProvider,
            pharmacyUseCases: PharmacyUseCases
        ): ViewModel = OrderByRxViewModel(
            sessionManager, analyticsManager, findByRxUseCase, shoppingCartState, logger, entitlementRepository, accessLevelProvider,
            pharmacyUseCases
        )

        /**
         * Thirteen positional arguments. The two medication sources have the same types
         * provideMedicationUseCase takes, and the local and remote find-by-Rx repositories come
         * from providesFindByRxLocalRepository and provideFindByRxRemoteRepository.
         */
        fun provideOrderByRxUseCase(
            pharmacyUseCases: PharmacyUseCases,
            sessionManager: SessionManager,
            medicationListRepository: MedicationListRepository,
            medicationListLocalDataSource: MedicationListLocalDataSource,
            findByRxLocalRepository: FindByRxLocalRepository,
            pharmacyCache: PharmacyCache,
            prescriptionDetailsUseCase: PrescriptionDetailsUseCase,
            logger: KaiserDeviceLog,
            pharmacyContentCache: PharmacyContentCache,
            departmentLocator: DepartmentLocator,
            findByRxRemoteRepository: FindByRxRemoteRepository,
            entitlementRepository: EntitlementRepository,
            accessLevelProvider: AccessLevelProvider
        ): FindByRxUseCase = OrderByRxUseCaseImpl(
            pharmacyUseCases, sessionManager, medicationListRepository, medicationListLocalDataSource, findByRxLocalRepository,
            pharmacyCache, prescriptionDetailsUseCase, logger, pharmacyContentCache, departmentLocator, findByRxRemoteRepository,
            entitlementRepository, accessLevelProvider
        )

        /**
         * Built through create. It needs both PharmacyNotificationUseCase and PharmacyOrderFacade
         * alongside the pharmacy use cases.
         */
        fun providesOrderConfirmationViewModel(
            pharmacyNotificationUseCase: PharmacyNotificationUseCase,
            pharmacyOrderFacade: PharmacyOrderFacade,
            analyticsManager: AnalyticsManager2,
            logger: KaiserDeviceLog,
            pharmacyUseCases: PharmacyUseCases
        ): ViewModel = OrderConfirmationViewModel.create(pharmacyNotificationUseCase, pharmacyOrderFacade, analyticsManager, logger, pharmacyUseCases)

        /**
         * The only view model in this class that receives AuditLoggerUseCase.
         */
        fun provideOrderDetailsViewModel(
            pharmacyOrderFacade: PharmacyOrderFacade,
            auditLoggerUseCase: AuditLoggerUseCase,
            analyticsManager: AnalyticsManager2,
            logger: KaiserDeviceLog
        ): ViewModel = OrderDetailsViewModel(pharmacyOrderFacade, auditLoggerUseCase, analyticsManager, logger)

        fun provideOrderStatusListViewModel(pharmacyOrderFacade: PharmacyOrderFacade, analyticsManager: AnalyticsManager2): ViewModel =
            OrderStatusListViewModel(pharmacyOrderFacade, analyticsManager)

        /**
         * The order-details local source is built from the PharmacyBffRequestBase returned by
         * providePrescriptionBffDelegate (application plus build configuration), not from the
         * PharmacyBffRequestBase that serves as PrescriptionsDelegate.
         */
        fun provideOrderStatusLocalRepository(
            application: Application,
            pharmacyBffRequestBase: PharmacyBffRequestBase,
            prescriptionDataStoreImpl: PrescriptionDataStoreImpl,
            sessionManager: SessionManager,
            departmentLocator: DepartmentLocator,
            logger: KaiserDeviceLog
        ): OrderDetailsLocalDataSource = OrderDetailsLocalRepositoryImpl(
            application, pharmacyBffRequestBase, prescriptionDataStoreImpl, sessionManager, departmentLocator, logger
        )

        /**
         * The payment view model is built through create and needs only PharmacyUseCases.
         */
        fun providePaymentMethodViewModel(pharmacyUseCases: PharmacyUseCases): ViewModel = PaymentViewModel.create(pharmacyUseCases)

        /**
         * ContactInfoUseCaseImpl wraps the LocalContactInfoRepository from
         * providePharmacyContactInfoRepository.
         */
        fun providePharmacyAddUpdateContactInfoUseCase(localContactInfoRepository: LocalContactInfoRepository): ContactInfoUseCase =
            ContactInfoUseCaseImpl(localContactInfoRepository)

        /**
         * Eleven positional arguments. It pulls in both CheckoutUseCase and MedicationListUseCase,
         * so building it requires the whole checkout and medication-list chains beneath them.
         */
        fun providePharmacyCheckoutFlowViewModel(
            analyticsManager: AnalyticsManager2,
            checkoutUseCase: CheckoutUseCase,
            pharmacyCartState: PharmacyCartState,
            shoppingCartState: ShoppingCartState,
            pharmacyOrderSession: PharmacyOrderSession,
            pharmacyUseCases: PharmacyUseCases,
            medicationListUseCase: MedicationListUseCase,
            reviewOrderLocalDataSource: ReviewOrderLocalDataSource,
            pharmacySelectionState: PharmacySelectionState,
            logger: KaiserDeviceLog,
            sessionManager: SessionManager
        ): ViewModel = CheckoutFlowViewModel(
            analyticsManager, checkoutUseCase, pharmacyCartState, shoppingCartState, pharmacyOrderSession, pharmacyUseCases,
            medicationListUseCase, reviewOrderLocalDataSource, pharmacySelectionState, logger, sessionManager
        )

        /**
         * Contact details are read through the shared order session and the session manager.
         */
        fun providePharmacyContactInfoRepository(pharmacyOrderSession: PharmacyOrderSession, sessionManager: SessionManager): LocalContactInfoRepository =
            PharmacyContactInfoRepository(pharmacyOrderSession, sessionManager)

        fun providePharmacyContactInformationViewModel(contactInfoUseCase: ContactInfoUseCase, analyticsManager: AnalyticsManager2): ViewModel =
            PharmacyContactInfoViewModel(contactInfoUseCase, analyticsManager)

        /**
         * Creates a new DefaultPickupPharmacyManager on each call, built with the device log. The
         * checkout pickup-address source wraps it.
         */
        fun provideDefaultPharmacyDataAccess(kaiserDeviceLog: KaiserDeviceLog): DefaultPickupPharmacyManager = DefaultPickupPharmacyManager(kaiserDeviceLog)

        /**
         * Built with no arguments and no shared state. providePharmacySelectDaysOfSupplyUseCase
         * follows the same pattern for days-of-supply content.
         */
        fun providePharmacyInstructionBottomSheetUseCase(): BottomSheetAemContent = BottomSheetAemContentProvider()

        fun providePharmacyInstructionsBottomSheetViewModel(
            bottomSheetAemContent: BottomSheetAemContent,
            logger: KaiserDeviceLog,
            analyticsManager: AnalyticsManager2
        ): ViewModel = PharmacyInstructionsBottomSheetViewModel(bottomSheetAemContent, logger, analyticsManager)

        @JvmName("providesPharmacyLocalRepository\$pharmacy_release")
        fun providesPharmacyLocalRepository(): PharmacyCache = PharmacyCacheStore

        /**
         * Supplies org.kp.m.pharmacy.PharmacyModule through getInstance. That class differs from
         * this one despite the shared simple name, which is why every parameter taking it spells
         * out the package.
         */
        fun providesPharmacyModule(): org.kp.m.pharmacy.PharmacyModule = org.kp.m.pharmacy.PharmacyModule.getInstance()

        /**
         * Passes thirteen inputs to create in declared order. It takes both
         * RefillReminderLocalDataSource types: refillReminderLocalDataSource from
         * providesRefillReminderRepository and rxRefillReminderLocalDataSource from
         * providesRxRefillReminderLocalRepository. PharmacyUseCases and PrescriptionDetailsUseCase
         * both need this use case, so it is built before either of them.
         */
        fun providePharmacyNotificationPreferencesUseCase(
            notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
            appSettingsStore: AppSettingsStore,
            sessionManager: SessionManager,
            entitlementRepository: EntitlementRepository,
            refillReminderLocalDataSource: RefillReminderLocalDataSource,
            refillReminderRemoteDataSource: RefillReminderRemoteDataSource,
            rxRefillReminderLocalDataSource: org.kp.m.pharmacy.refillreminder.repository.local.RefillReminderLocalDataSource,
            memberChatProvider: MemberChatProvider,
            application: Application,
            buildConfiguration: BuildConfiguration,
            developerConfig: DeveloperConfig,
            logger: KaiserDeviceLog,
            autoRefillLocalDataSource: AutoRefillLocalDataSource
        ): PharmacyNotificationUseCase = PharmacyNotificationPreferencesUseCaseImpl.create(
            notificationSettingsProviderUseCase, appSettingsStore, sessionManager, entitlementRepository, refillReminderLocalDataSource,
            refillReminderRemoteDataSource, rxRefillReminderLocalDataSource, memberChatProvider, application, buildConfiguration,
            developerConfig, logger, autoRefillLocalDataSource
        )

        /**
         * PrescriptionsDelegate is a PharmacyBffRequestBase built from the build configuration
         * alone. providePrescriptionBffDelegate builds another one from the application and build
         * configuration, so the two bindings are separate objects.
         */
        fun providePharmacyPrescriptionDelegate(buildConfiguration: BuildConfiguration): PrescriptionsDelegate =
            PharmacyBffRequestBase(buildConfiguration)

        /**
         * PharmacyStatusSubjects is returned as an object value, so every holder of
         * PharmacyApiStatusObservables shares that one instance. The medication-list and
         * prescription-detail use cases and view models take it.
         */
        fun providePharmacyRefreshEventPublisher(): PharmacyApiStatusObservables = PharmacyStatusSubjects

        fun providePharmacyReminderMethodViewModel(
            remindersToTakeNotificationUseCase: RemindersToTakeNotificationUseCase,
            analyticsManager: AnalyticsManager2
        ): ViewModel = ReminderMethodViewModel(remindersToTakeNotificationUseCase, analyticsManager)

        /**
         * The auto-refill enrollment source is created with the shared PharmacyCartState and the
         * PrescriptionsDelegate from providePharmacyPrescriptionDelegate. providePharmacyUseCase
         * and provideSameDayDeliveryUseCase both take it.
         */
        fun providePharmacyRemoteRepository(
            requestExecutor: RequestExecutor,
            sessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            gson: Gson,
            pharmacyCartState: PharmacyCartState,
            prescriptionsDelegate: PrescriptionsDelegate,
            logger: KaiserDeviceLog
        ): AutoRefillEnrollmentRemoteDataSource = PharmacyRemoteRepositoryImpl.create(
            requestExecutor, sessionManager, buildConfiguration, gson, pharmacyCartState, prescriptionsDelegate, logger
        )

        /**
         * This is the hub of the graph: twenty-five inputs passed to create in declared order,
         * including the auto-refill, member-details, trial-claims, find-by-Rx and review-order
         * sources, the shared state objects and PharmacyNotificationUseCase. Many use cases and
         * view models take PharmacyUseCases, so anything added here is built before all of them.
         * Nothing it needs may itself require PharmacyUseCases, or the graph would form a cycle.
         */
        fun providePharmacyUseCase(
            autoRefillEnrollmentRemoteDataSource: AutoRefillEnrollmentRemoteDataSource,
            memberDetailsRemoteDataSource: MemberDetailsRemoteDataSource,
            pharmacyCache: PharmacyCache,
            trialClaimsRemoteDataSource: TrialClaimsRemoteDataSource,
            findByRxRemoteRepository: FindByRxRemoteRepository,
            shoppingCartState: ShoppingCartState,
            pharmacyCartState: PharmacyCartState,
            pharmacyModule: org.kp.m.pharmacy.PharmacyModule,
            entitlementRepository: EntitlementRepository,
            pharmacySelectionState: PharmacySelectionState,
            profileDetailsItem: ProfileDetailsItem,
            sessionManager: SessionManager,
            prescriptionsDelegate: PrescriptionsDelegate,
            pharmacyOrderSession: PharmacyOrderSession,
            accessLevelProvider: AccessLevelProvider,
            reviewOrderRemoteDataSource: ReviewOrderRemoteDataSource,
            reviewOrderLocalDataSource: ReviewOrderLocalDataSource,
            userProfileManager: UserProfileManager,
            autoRefillLocalDataSource: AutoRefillLocalDataSource,
            refillReminderLocalDataSource: org.kp.m.pharmacy.refillreminder.repository.local.RefillReminderLocalDataSource,
            addressUseCase: AddressUseCase,
            pharmacyNotificationUseCase: PharmacyNotificationUseCase,
            notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
            logger: KaiserDeviceLog,
            appFlow: AppFlow
        ): PharmacyUseCases = PharmacyUseCaseImpl.create(
            autoRefillEnrollmentRemoteDataSource, memberDetailsRemoteDataSource, pharmacyCache, trialClaimsRemoteDataSource,
            findByRxRemoteRepository, shoppingCartState, pharmacyCartState, pharmacyModule, entitlementRepository, pharmacySelectionState,
            profileDetailsItem, sessionManager, prescriptionsDelegate, pharmacyOrderSession, accessLevelProvider,
            reviewOrderRemoteDataSource, reviewOrderLocalDataSource, userProfileManager, autoRefillLocalDataSource,
            refillReminderLocalDataSource, addressUseCase, pharmacyNotificationUseCase, notificationSettingsProviderUseCase, logger, appFlow
        )

        /**
         * The address delegate here and the profile manager in the next provider are each built
         * from the build configuration alone.
         */
        fun providePharmacyUserAddressDelegate(buildConfiguration: BuildConfiguration): GetUserAddressDelegate =
            GetUserAddressDelegateImpl(buildConfiguration)

        fun providePharmacyUserProfileDelegate(buildConfiguration: BuildConfiguration): UserProfileManager = UserProfileManager(buildConfiguration)

        /**
         * Returns PlatformConfigStore.instance rather than constructing a store.
         */
        fun providesPlatformConfig(): PlatformConfigProvider = PlatformConfigStore.instance

        /**
         * This PharmacyBffRequestBase is the one provideOrderStatusLocalRepository receives.
         */
        fun providePrescriptionBffDelegate(application: Application, buildConfiguration: BuildConfiguration): PharmacyBffRequestBase =
            PharmacyBffRequestBase(application, buildConfiguration)

        /**
         * create receives the arguments in its own order, which differs from this parameter list:
         * shoppingCartState comes before buildConfiguration, and pharmacyNotificationUseCase comes
         * before autoRefillLocalDataSource. The swapped pairs have different types, so the
         * compiler checks each position. This use case needs PharmacyUseCases, SetReminderUseCase
         * and both RefillReminderLocalDataSource types.
         */
        fun providePrescriptionDetailUseCase(
            sessionManager: SessionManager,
            appSettingsStore: AppSettingsStore,
            buildConfiguration: BuildConfiguration,
            shoppingCartState: ShoppingCartState,
            pharmacyCache: PharmacyCache,
            refillReminderLocalDataSource: RefillReminderLocalDataSource,
            autoRefillLocalDataSource: AutoRefillLocalDataSource,
            pharmacyNotificationUseCase: PharmacyNotificationUseCase,
            reminderToTakeDao: ReminderToTakeDao,
            setReminderUseCase: SetReminderUseCase,
            rxRefillReminderLocalDataSource: org.kp.m.pharmacy.refillreminder.repository.local.RefillReminderLocalDataSource,
            killSwitch: KillSwitch,
            application: Application,
            pharmacyUseCases: PharmacyUseCases,
            landingRemoteRepository: PharmacyLandingRemoteRepository,
            entitlementRepository: EntitlementRepository,
            observables: PharmacyApiStatusObservables,
            logger: KaiserDeviceLog,
            accessLevelProvider: AccessLevelProvider,
            appFlow: AppFlow
        ): PrescriptionDetailsUseCase = PrescriptionDetailsUseCaseImpl.create(
            sessionManager, appSettingsStore, shoppingCartState, buildConfiguration, pharmacyCache, refillReminderLocalDataSource,
            pharmacyNotificationUseCase, autoRefillLocalDataSource, reminderToTakeDao, setReminderUseCase, rxRefillReminderLocalDataSource,
            killSwitch, application, pharmacyUseCases, landingRemoteRepository, entitlementRepository, observables, logger,
            accessLevelProvider, appFlow
        )

        /**
         * Six arguments in declared order. It depends on both the prescription-detail and the
         * medication-list use cases, and the medication-list use case is itself built on the
         * prescription-detail one.
         */
        fun providesPrescriptionDetailViewModel(
            prescriptionDetailsUseCase: PrescriptionDetailsUseCase,
            analyticsManager: AnalyticsManager2,
            pharmacyApiStatusObservables: PharmacyApiStatusObservables,
            logger: KaiserDeviceLog,
            medicationListUseCase: MedicationListUseCase,
            pharmacyUseCases: PharmacyUseCases
        ): ViewModel = PrescriptionDetailViewModel(
            prescriptionDetailsUseCase, analyticsManager, pharmacyApiStatusObservables, logger, medicationListUseCase, pharmacyUseCases
        )

        fun provideProxyListViewMode(proxyListUseCase: ProxyListUseCase, analyticsManager: AnalyticsManager2): ViewModel =
            ProxyListViewModel(proxyListUseCase, analyticsManager)

        /**
         * Built through create. It reaches refill-reminder preferences through
         * PharmacyNotificationUseCase.
         */
        fun providesRefillReminderViewModel(
            pharmacyNotificationUseCase: PharmacyNotificationUseCase,
            analyticsManager: AnalyticsManager2,
            pharmacyUseCases: PharmacyUseCases,
            logger: KaiserDeviceLog
        ): ViewModel = RefillReminderViewModel.create(pharmacyNotificationUseCase, analyticsManager, pharmacyUseCases, logger)

        /**
         * Binds RemindersToTakeNotificationUseCase to ReminderToTakeUseCaseImpl, which wraps
         * ReminderToTakeUseCase. provideSetReminderUseCase takes that same ReminderToTakeUseCase
         * type.
         */
        fun provideReminderMethodUseCase(
            appSettingsStore: AppSettingsStore,
            application: Application,
            notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
            reminderToTakeUseCase: ReminderToTakeUseCase
        ): RemindersToTakeNotificationUseCase =
            ReminderToTakeUseCaseImpl(appSettingsStore, application, notificationSettingsProviderUseCase, reminderToTakeUseCase)

        fun provideReminderToTakeHistoryViewModel(historyUseCase: RemindersToTakeHistoryUseCase): ViewModel =
            RemindersToTakeHistoryViewModel(historyUseCase)

        @JvmName("provideReminderToTakeLocalRepository\$pharmacy_release")
        fun provideReminderToTakeLocalRepository(
            prescriptionDataStoreImpl: PrescriptionDataStoreImpl,
            context: Context
        ): SetReminderLocalDataSource = PrescriptionLocalRepositoryImpl(prescriptionDataStoreImpl, context)

        /**
         * RxAppearanceViewModel is the type RxAppearanceBaseBinding.setViewModel accepts. Here it
         * is built from analytics alone.
         */
        fun providesRxAppearanceViewModel(analyticsManager: AnalyticsManager2): ViewModel = RxAppearanceViewModel(analyticsManager)

        /**
         * Built through create. It reuses the auto-refill enrollment source and the address
         * delegate, and it feeds provideCheckoutUseCase and provideSpecialInstructionSDDViewModel.
         */
        fun provideSameDayDeliveryUseCase(
            pharmacyCache: PharmacyCache,
            getUserAddressDelegate: GetUserAddressDelegate,
            autoRefillEnrollmentRemoteDataSource: AutoRefillEnrollmentRemoteDataSource,
            logger: KaiserDeviceLog
        ): SameDayDeliveryUseCase =
            DeliveryWindowUseCaseImpl.create(pharmacyCache, getUserAddressDelegate, autoRefillEnrollmentRemoteDataSource, logger)

        /**
         * The DepartmentLocator handed out is a LocatorPresenter built with the device log.
         * provideMedicationUseCase, provideOrderByRxUseCase and provideOrderStatusLocalRepository
         * take it.
         */
        fun provideSearchManager(kaiserDeviceLog: KaiserDeviceLog): DepartmentLocator = LocatorPresenter(kaiserDeviceLog)

        fun providePharmacySelectDaysOfSupplyUseCase(): SelectDaysOfSupplyAemContent = DaysOfSupplyAemContentProvider()

        fun providePharmacySelectDaysOfSupplyViewModel(
            selectDaysOfSupplyAemContent: SelectDaysOfSupplyAemContent,
            medicationListUseCase: MedicationListUseCase,
            logger: KaiserDeviceLog,
            analyticsManager: AnalyticsManager2
        ): ViewModel = PharmacySelectDaysOfSupplyViewModel(selectDaysOfSupplyAemContent, medicationListUseCase, logger, analyticsManager)

        fun provideSetReminderFrequencyViewModel(dayFrequencyUseCase: DayFrequencyUseCase): ViewModel =
            ReminderFrequencyViewModel(dayFrequencyUseCase)

        fun provideSetReminderViewModel(
            setReminderUseCase: SetReminderUseCase,
            analyticsManager: AnalyticsManager2,
            logger: KaiserDeviceLog
        ): ViewModel = SetReminderViewModel(setReminderUseCase, analyticsManager, logger)

        /**
         * Nine arguments in declared order. Besides its own SetUpAutoRefillUseCase, it takes
         * PrescriptionDetailsUseCase and PharmacyNotificationUseCase, so both chains must build
         * first.
         */
        fun provideSetUpAutoRefillViewModel(
            analyticsManager: AnalyticsManager2,
            setUpAutoRefillUseCase: SetUpAutoRefillUseCase,
            pharmacyCartState: PharmacyCartState,
            pharmacySelectionState: PharmacySelectionState,
            pharmacyNotificationUseCase: PharmacyNotificationUseCase,
            sessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            prescriptionDetailsUseCase: PrescriptionDetailsUseCase,
            logger: KaiserDeviceLog
        ): ViewModel = SetUpAutoRefillViewModel(
            analyticsManager, setUpAutoRefillUseCase, pharmacyCartState, pharmacySelectionState, pharmacyNotificationUseCase,
            sessionManager, buildConfiguration, prescriptionDetailsUseCase, logger
        )

        fun provideSortListViewModel(analyticsManager: AnalyticsManager2, medicationListUseCase: MedicationListUseCase): ViewModel =
            SortListViewModel(AnalyticsManager, medicationListUseCase)

        /**
         * SpecialInstructionViewModel works through PharmacyUseCases, while the SDD variant below
         * works through SameDayDeliveryUseCase.
         */
        fun provideSpecialInstructionNDDViewModel(pharmacyUseCases: PharmacyUseCases, analyticsManager: AnalyticsManager2): ViewModel =
            SpecialInstructionViewModel(pharmacyUseCases, analyticsManager)

        fun provideSpecialInstructionSDDViewModel(sameDayDeliveryUseCase: SameDayDeliveryUseCase, analyticsManager: AnalyticsManager2): ViewModel =
            SpecialInstructionSDDViewModel(sameDayDeliveryUseCase, analyticsManager)

        /**
         * Like providePharmacyRemoteRepository, this takes the shared PharmacyCartState and the
         * PrescriptionsDelegate, plus PharmacyCache and no Gson. providePharmacyUseCase consumes
         * the result.
         */
        fun provideTrialClaimsRemoteRepository(
            requestExecutor: RequestExecutor,
            sessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            pharmacyCartState: PharmacyCartState,
            prescriptionsDelegate: PrescriptionsDelegate,
            pharmacyCache: PharmacyCache
        ): TrialClaimsRemoteDataSource = TrialClaimsRemoteRepositoryImpl(
            requestExecutor, sessionManager, buildConfiguration, pharmacyCartState, prescriptionsDelegate, pharmacyCache
        )

        fun provideUpdateReminderViewModel(updateReminderUseCase: UpdateReminderUseCase, analyticsManager: AnalyticsManager2): ViewModel =
            UpdateReminderViewModel(updateReminderUseCase, AnalyticsManager)

        /**
         * Supplies PharmacyCartState from getInstance. This is the cart state shared by the
         * checkout, auto-refill, medication-list and pharmacy use cases, the remote repositories
         * and two view models.
         */
        fun provideUserAddress(): PharmacyCartState = PharmacyCartState.getInstance()

        fun providesViewModelFactory(viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelFactory2 =
            ViewModelFactory2.create(viewModels)
    }
}
