/*
 * Wires the app's Dagger object graph: each @Provides function turns its injected parameters into
 * one dependency, such as a ViewModel, use case, mapper, local or remote data source, DAO or Room
 * database. Most functions call a constructor, a create or getInstance factory, or hand back an
 * existing Kotlin object under an interface type. No function carries a scope annotation, so
 * Dagger calls a provider again on every injection unless the returned object is itself shared.
 * Dependencies flow downward through parameters: DAO providers build on database providers, and
 * repositories and use cases feed the ViewModel providers. The only state the module holds itself
 * is the geolocation Room database, kept in a volatile companion field and created once under a
 * lock.
 */
package org.kp.m.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.room.Room
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.appintro.viewmodel.AppIntroViewModel
import org.kp.m.appts.AppointmentChangeNotifier
import org.kp.m.appts.AppointmentsDataNotifier
import org.kp.m.appts.AppointmentsModule
import org.kp.m.appts.VideoVisitNavigationHandler
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements
import org.kp.m.appts.data.killswitchentitlement.AppointmentFeatureGateImpl
import org.kp.m.appts.data.local.AppointmentLocalStore
import org.kp.m.appts.epicappointmentconfirm.ConfirmAppointmentHelper
import org.kp.m.appts.util.AppointmentChangeNotifier as AppointmentUtilChangeNotifier
import org.kp.m.appts.util.AppointmentChangeNotifier2
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase
import org.kp.m.arrivalnotification.usecase.ArrivalPermissionExperienceUseCase
import org.kp.m.arrivalnotification.usecase.BeaconDetectionNotifier
import org.kp.m.auditlogging.usecase.AuditLoggerUseCase
import org.kp.m.billpay.BillPayEventHub
import org.kp.m.billpay.BillPayMarker
import org.kp.m.carecompanion.epicmychart.MyChartLibraryManager
import org.kp.m.carecompanion.epicmychart.MyChartWrapper
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.commons.Transformer2
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.data.user.ProxyUserInfo
import org.kp.m.commons.model.alerts.AlertManager
import org.kp.m.commons.provider.DatabaseAccess
import org.kp.m.commons.provider.KPDatabaseHelper
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.commons.util.FusedLocationTracker
import org.kp.m.commons.util.LocationProvider
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.core.access.AccessLevelProvider
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.m.core.util.getAppVersionNumber
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.dashboard.appointments.usecase.AppointmentsUseCase
import org.kp.m.dashboard.appointments.usecase.NcalDashboardAppointmentMapper
import org.kp.m.dashboard.billingandclaims.usecase.BillingAndClaimsUseCase
import org.kp.m.dashboard.caregaps.onprem.repository.local.OnPremCareGapsDao
import org.kp.m.dashboard.caregaps.repository.local.FluShotDismissedUserDao
import org.kp.m.dashboard.caregaps.usecase.CovidBoosterUseCase
import org.kp.m.dashboard.caregaps.usecase.DashboardCareGapsUseCase
import org.kp.m.dashboard.caregaps.usecase.InfluenzaUseCase
import org.kp.m.dashboard.caregaps.viewmodel.CareGapsListViewModel
import org.kp.m.dashboard.caregaps.viewmodel.CovidBoosterViewModel
import org.kp.m.dashboard.caregaps.viewmodel.InfluenzaDetailViewModel
import org.kp.m.dashboard.carecompanion.usecase.CareCompanionUseCase
import org.kp.m.dashboard.coverageandbenefits.usecase.CoverageAndBenefitsUseCase
import org.kp.m.dashboard.covidcare.usecase.CovidCareUseCase
import org.kp.m.dashboard.covidresource.viewmodel.CovidResourceViewModel
import org.kp.m.dashboard.digitalaccount.usecase.DigitalAccountUseCase
import org.kp.m.dashboard.dynamiccaregaps.repository.local.ArrivalPermissionDao
import org.kp.m.dashboard.dynamiccaregaps.repository.local.WaitTimeAppConfigSource
import org.kp.m.dashboard.dynamiccaregaps.repository.local.WaitTimeConfigLocalStore
import org.kp.m.dashboard.dynamiccaregaps.usecase.DynamicCareGapsUseCase
import org.kp.m.dashboard.dynamiccaregaps.usecase.ResurfaceOptInConfig
import org.kp.m.dashboard.dynamiccaregaps.usecase.ResurfaceOptInConfigImpl
import org.kp.m.dashboard.dynamiccaregaps.usecase.WaitTimeAemContentSource
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsDetailViewModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.WaitTimeDetailViewModel
import org.kp.m.dashboard.enterprisebookingcareteam.usecase.EnterpriseBookingCareTeamUseCase
import org.kp.m.dashboard.facilities.usecase.FacilitiesUseCase
import org.kp.m.dashboard.facilities.usecase.FavoriteFacilitiesMapper
import org.kp.m.dashboard.getcare.usecase.GetCareUseCase
import org.kp.m.dashboard.getcareoption.repository.local.GetCareAdviceLocalRepositoryImpl
import org.kp.m.dashboard.getcareoption.repository.local.GetCareOptionLocalRepository
import org.kp.m.dashboard.getcareoption.usecase.GetCareOptionEpicUseCase
import org.kp.m.dashboard.getcareoption.usecase.GetCareOptionMapper
import org.kp.m.dashboard.getcareoption.usecase.GetCareOptionUseCase
import org.kp.m.dashboard.getcareoption.viewmodel.GetCareViewModel
import org.kp.m.dashboard.gmw.usecase.GmwHubUseCase
import org.kp.m.dashboard.greeting.usecase.GreetingUseCase
import org.kp.m.dashboard.home.domain.dashboard.DashboardAlertRepository
import org.kp.m.dashboard.home.domain.dashboard.DashboardDataRepository
import org.kp.m.dashboard.hospitalstay.usecase.HospitalStayUseCase
import org.kp.m.dashboard.importantalert.usecase.ImportantAlertMapperImpl
import org.kp.m.dashboard.importantalert.usecase.ImportantAlertUseCase
import org.kp.m.dashboard.itinerary.usecase.ItineraryUseCase
import org.kp.m.dashboard.medicaid.usecase.MedicaidUseCase
import org.kp.m.dashboard.membertransition.usecase.MemberTransitionUseCase
import org.kp.m.dashboard.mycareteam.usecase.MyCareTeamDataMapper
import org.kp.m.dashboard.mycareteam.usecase.MyCareTeamUseCase
import org.kp.m.dashboard.notificationtakeover.usecase.NotificationTakeOverUseCase
import org.kp.m.dashboard.notificationtakeover.viewmodel.NotificationTakeOverViewModel
import org.kp.m.dashboard.pharmacy.usecase.PharmacyUseCase
import org.kp.m.dashboard.preventivecare.usecase.PreventiveCareFeatures
import org.kp.m.dashboard.preventivecare.usecase.PreventiveCareUseCase
import org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel
import org.kp.m.dashboard.profilesettings.aboutkp.usecase.AboutKpUseCase
import org.kp.m.dashboard.profilesettings.aboutkp.viewmodel.AboutKpViewModel
import org.kp.m.dashboard.profilesettings.landingpage.usecase.LandingPageUseCase
import org.kp.m.dashboard.profilesettings.landingpage.viewmodel.ProfileSettingsViewModel
import org.kp.m.dashboard.repository.local.DashboardDatabase
import org.kp.m.dashboard.repository.local.EntitlementChecker
import org.kp.m.dashboard.repository.local.GeoLocationDao
import org.kp.m.dashboard.repository.local.GeoLocationDatabase
import org.kp.m.dashboard.repository.local.PastAppointmentsTimestampDao
import org.kp.m.dashboard.repository.local.VisitedRegionDao
import org.kp.m.dashboard.repository.local.VisitedRegionDataSourceImpl
import org.kp.m.dashboard.repository.local.geolocaitonDb.OptInPromptDao
import org.kp.m.dashboard.repository.remote.VideoVisitConfigPopulator
import org.kp.m.dashboard.surgicalprocedure.viewmodel.SurgicalProcedureViewModel
import org.kp.m.dashboard.usecase.DashboardConfigHolder
import org.kp.m.dashboard.usecase.DashboardConfigSource
import org.kp.m.dashboard.usecase.DashboardDataMapper
import org.kp.m.dashboard.usecase.DashboardFeatureFlags
import org.kp.m.dashboard.usecase.DashboardOptInPromptUseCase
import org.kp.m.dashboard.usecase.DashboardUseCase
import org.kp.m.dashboard.viewmodel.DashboardViewModel
import org.kp.m.dashboard.viewmodel.HomeViewModel
import org.kp.m.dataprovider.data.persistence.PlatformConfigProvider
import org.kp.m.dataprovider.usecase.MessageConfigWriter
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.dynatrace.TraceManager
import org.kp.m.epicmychart.session.SessionManager as MyChartSessionManager
import org.kp.m.fcm.mychartdeeplink.AskAQuestionDeepLinkHandler
import org.kp.m.fcm.mychartdeeplink.MyChartDeepLinkActionHandler
import org.kp.m.fcm.mychartuniversallink.repository.local.MyChartDeepLinkMapRepository
import org.kp.m.fcm.mychartuniversallink.repository.local.MyChartLinkLocalSource
import org.kp.m.fcm.mychartuniversallink.usecase.MyChartDeepLinkConverter
import org.kp.m.fcm.mychartuniversallink.usecase.MyChartDeepLinkMapper
import org.kp.m.fcm.usecase.MyChartNotificationRelay
import org.kp.m.fcm.usecase.NotificationRelay
import org.kp.m.fcm.viewmodel.PushNotificationViewModel
import org.kp.m.findurgentcare.FindUrgentCareModule
import org.kp.m.linkaccount.repository.local.AocLocalDataSource
import org.kp.m.linkaccount.repository.local.LinkAccountCache
import org.kp.m.linkaccount.usecase.AccountLinkingDataNotifier
import org.kp.m.linkaccount.usecase.AccountLinkingUseCase
import org.kp.m.locationsprovider.arrivalnotification.local.OnPremDatabase
import org.kp.m.locationsprovider.locator.business.DefaultPickupPharmacyManager
import org.kp.m.locationsprovider.locator.business.DepartmentLocator
import org.kp.m.locationsprovider.usecase.LocationProviderUseCase
import org.kp.m.locationsprovider.wayfinding.local.WayfindingFacilityDao
import org.kp.m.locator.LocatorManager
import org.kp.m.locator.pharmacylocator.pharmacylist.repository.local.LocalPharmacyRepositoryImpl
import org.kp.m.locator.pharmacylocator.pharmacylist.repository.local.PharmacyListLocalStore
import org.kp.m.locator.pharmacylocator.pharmacylist.repository.remote.PharmacyRemoteDataSource
import org.kp.m.locator.pharmacylocator.pharmacylist.repository.remote.RemotePharmacyRepositoryImpl
import org.kp.m.locator.pharmacylocator.pharmacylist.usecase.PharmacyListUseCase
import org.kp.m.locator.pharmacylocator.pharmacylist.usecase.PharmacyLocatorUseCaseImpl
import org.kp.m.login.LoginModule
import org.kp.m.memberchatprovider.MemberChatProvider
import org.kp.app.messages.MessageStore
import org.kp.app.messages.MessagesModule
import org.kp.m.messages.usecase.MessagesUseCase
import org.kp.m.mmr.pastvisitinfo.repository.local.PastVisitInfoDao
import org.kp.mmr.pastvisitinfo.usecase.PastVisitInfoUseCase
import org.kp.m.mmr.recordlist.repository.local.MedicalRecordInfoDatabase
import org.kp.m.navigation.di.Navigator
import org.kp.m.network.KpNetworkConfig
import org.kp.m.network.NetworkConnectivity
import org.kp.m.network.RequestExecutor
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.m.pharmacy.observables.PharmacyApiStatusObservables
import org.kp.m.pharmacy.prescriptiondetails.usecase.PrescriptionDetailsUseCase
import org.kp.m.pharmacy.setreminder.usecase.SetReminderUseCase
import org.kp.m.pharmacy.usecase.PharmacyUseCases
import org.kp.m.qualtrics.QualtricsManager
import org.kp.m.remindertotakeprovider.repository.local.Cleanable
import org.kp.mobile.session.DefaultButtonConfigProvider
import org.kp.mobile.session.SessionButtonConfigProvider
import org.kp.mobile.session.SessionFacade
import org.kp.m.session.usecase.SessionUseCase
import org.kp.m.settings.accountsecurity.usecase.AccountSecurityUseCase
import org.kp.m.sharedfeatures.enterprisebooking.utils.AppointmentNotifierImpl
import org.kp.m.sharedfeatures.enterprisebooking.utils.MyChartDataChangePublisher
import org.kp.m.sharedfeatures.memberserviceschat.usecase.ActiveChatUseCase
import org.kp.m.sharedfeatures.permissionbanner.usecase.PermissionBannerUseCase
import org.kp.m.sharedfeatures.permissionbanner.viewmodel.PermissionBannerViewModel
import org.kp.m.sharedfeatures.pharmacylocator.usecase.UpdateDefaultPharmacyUseCase
import org.kp.m.splashscreen.usecase.SplashUseCase
import org.kp.m.splashscreen.viewmodel.SplashViewModel
import org.kp.m.virtualurgentcare.usecase.VirtualUrgentCareAlertUseCase
import org.kp.m.virtualurgentcare.viewmodel.VirtualUrgentCareViewModel
import org.kp.m.vucproxypicker.usecase.VucProxyPickerUseCase
import org.kp.m.vucproxypicker.viewmodel.ProxyPickerViewModel
import org.kp.m.wayfinding.PointrUtils
import org.kp.m.wayfinding.PointrUtilsImpl
import org.kp.m.wayfinding.killswitchentitlement.KillSwitchEntitlementRepositoryImpl
import org.kp.m.wayfinding.killswitchentitlement.WayfindingKillSwitchEntitlementRepository
import org.kp.m.wayfinding.local.WayfindingLocalDataSource
import org.kp.m.wayfinding.local.WayfindingLocalDataSourceImpl
import org.kp.m.wayfinding.usecase.WayfindingUseCase
import org.kp.m.whatsnew.usecase.WhatsNewUseCase
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.DataResult
import org.kp.m.commons.model.urgentalert.MobileUrgentAlerts
import org.kp.m.dashboard.view.AlertCountModel
import org.kp.m.dashboard.view.AlertUiModel
import org.kp.m.dashboard.view.Section
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.home.model.GetCareModel
import org.kp.m.getadvice.data.model.GetAdviceContentResponse
import org.kp.m.locationsprovider.locator.model.FavoriteFacility

/**
 * AppModule is abstract and declares nothing itself; every provider sits in its companion object.
 * The suppressions only silence static-analysis warnings about the module's size and API use.
 */
@Module
@Suppress("TooManyFunctions", "UnnecessaryAbstractClass", "LargeClass", "DeprecatedLocation")
abstract class AppModule {

    @Module
    companion object {

        /**
         * Returns the MyChartNotificationRelay object itself under the NotificationRelay
         * interface, so the push notification and dashboard view models built below receive the
         * same instance.
         */
        @Provides
        fun providesPushNotificationNotifier(): NotificationRelay = MyChartNotificationRelay

        /**
         * No AlertManager is built here; whatever AlertManager.getInstance() returns is handed on.
         */
        @Provides
        fun provideAlertManager(): AlertManager = AlertManager.getInstance()

        /**
         * Builds a new DefaultButtonConfigProvider from the Application on each call, so the
         * AppIntro and Splash view models that depend on SessionButtonConfigProvider each get
         * their own.
         */
        @Provides
        fun providesLoginButtonHandler(context: Application): SessionButtonConfigProvider =
            DefaultButtonConfigProvider(context)

        /**
         * Builds the wayfinding gate from the entitlement repository alone; no KillSwitch is
         * passed in.
         */
        @Provides
        fun providesWayfindingKillSwitchAndEntitlementRepository(
            entitlementsManager: EntitlementRepository,
        ): WayfindingKillSwitchEntitlementRepository =
            KillSwitchEntitlementRepositoryImpl(entitlementsManager)

        /**
         * Delegates to ImportantAlertMapperImpl.create; the mapper turns a possibly null
         * MobileUrgentAlerts into a DataResult holding a dashboard Section and its UI models.
         * Dagger tells this binding apart from the other Transformer2 bindings only by its type
         * arguments, so a consumer must request exactly this parameterization or it gets a
         * different mapper or a missing binding.
         */
        @Provides
        fun provideP1AlertDataMapper(
            entitlementsManager: EntitlementRepository,
            traceManager: TraceManager,
        ): Transformer2<MobileUrgentAlerts?, DataResult<Pair<Section, List<DashboardUiModel>>>> {
            return ImportantAlertMapperImpl.create(entitlementsManager, traceManager)
        }

        /**
         * Maps an AlertCountModel to DataResult<AlertUiModel>; it needs no dependencies, so
         * create() is simply called again on every injection.
         */
        @Provides
        fun providesDataMapper(): Transformer2<AlertCountModel, DataResult<AlertUiModel>> = DashboardDataMapper.create()

        /**
         * The mapper's input pairs a MyCareTeamDataMapper.FooterStatus with an untyped
         * DataResult<*>, and its output is a Section with dashboard UI models; the session
         * manager, proxy user info and build configuration go to create in the order they are
         * declared.
         */
        @Provides
        fun providesCareTeamDataMapper(
            kpSessionManager: SessionManager,
            userLocalRepository: ProxyUserInfo,
            buildConfiguration: BuildConfiguration,
        ): Transformer2<Pair<MyCareTeamDataMapper.FooterStatus, DataResult<*>>, DataResult<Pair<Section, List<DashboardUiModel>>>> = MyCareTeamDataMapper.create(kpSessionManager, userLocalRepository, buildConfiguration)

        /**
         * Its output list is List<Any> rather than List<DashboardUiModel>, so this Transformer2
         * type differs from the alert and care-team mappers and cannot be injected in their place.
         */
        @Provides
        fun providesFavoriteFacilitiesDataMapper(): Transformer2<List<FavoriteFacility>, DataResult<Pair<Section, List<Any>>>> = FavoriteFacilitiesMapper.create()

        /**
         * Input is a Triple of GetCareModel, a nullable Int and a nullable
         * GetAdviceContentResponse; output is an untyped DataResult<*>. Only the entitlement
         * repository is needed to build it.
         */
        @Provides
        fun provideGetActionDataMapper(
            entitlementsManager: EntitlementRepository,
        ): Transformer2<Triple<GetCareModel, Int?, GetAdviceContentResponse?>, DataResult<*>> = GetCareOptionMapper.create(entitlementsManager)

        /**
         * Bound by its concrete type rather than a Transformer2, so consumers ask for
         * NcalDashboardAppointmentMapper directly. It receives both the AppointmentEntitlements
         * built further down and the raw KillSwitch, and all seven dependencies are forwarded to
         * create in declaration order.
         */
        @Provides
        fun providesNcalAppointmentDataMapper(
            userLocalRepository: ProxyUserInfo,
            gson: Gson,
            confirmAppointmentDelegate: ConfirmAppointmentHelper,
            appointmentskillSwitchAndEntitlementRepository: AppointmentEntitlements,
            killSwitch: KillSwitch,
            appointmentsAEMLocalRepository: AppointmentLocalStore,
            kaiserDeviceLog: KaiserDeviceLog,
        ): NcalDashboardAppointmentMapper = NcalDashboardAppointmentMapper.create(
            userLocalRepository,
            gson,
            confirmAppointmentDelegate,
            appointmentskillSwitchAndEntitlementRepository,
            killSwitch,
            appointmentsAEMLocalRepository,
            kaiserDeviceLog,
        )

        /**
         * Declared as plain ViewModel, like every view-model provider here, so Dagger sees only
         * the ViewModel type and never CovidBoosterViewModel. The six dependencies are passed
         * positionally in the order of the parameter list.
         */
        @Provides
        fun provideCovidBoosterViewModel(
            covidBoosterUseCase: CovidBoosterUseCase,
            analyticsManager: AnalyticsManager2,
            buildConfiguration: BuildConfiguration,
            killSwitchAndEntitlementRepository: EntitlementChecker,
            kpSessionManager: SessionManager,
            logger: KaiserDeviceLog,
        ): ViewModel {
            return CovidBoosterViewModel(
                covidBoosterUseCase, analyticsManager, buildConfiguration,
                killSwitchAndEntitlementRepository, kpSessionManager, logger,
            )
        }

        /**
         * Builds an InfluenzaDetailViewModel from the influenza use case; the device log goes last
         * to match that constructor's order.
         */
        @Provides
        fun provideImmunisationsViewModel(
            influenzaDetailUseCase: InfluenzaUseCase,
            kpSessionManager: SessionManager,
            killSwitchAndEntitlementRepository: EntitlementChecker,
            analyticsManager: AnalyticsManager2,
            kaiserDeviceLog: KaiserDeviceLog,
        ): ViewModel {
            return InfluenzaDetailViewModel(
                influenzaDetailUseCase, kpSessionManager, killSwitchAndEntitlementRepository, analyticsManager,
                kaiserDeviceLog,
            )
        }

        /**
         * Builds a CareGapsListViewModel, giving it NetworkConnectivity and QualtricsManager
         * alongside the dashboard care-gaps use case and session.
         */
        @Provides
        fun provideTodoListViewModel(
            careGapsUsecase: DashboardCareGapsUseCase,
            analyticsManager: AnalyticsManager2,
            kpSessionManager: SessionManager,
            connectivityService: NetworkConnectivity,
            qualtricsProvider: QualtricsManager,
            logger: KaiserDeviceLog,
        ): ViewModel {
            return CareGapsListViewModel(
                careGapsUsecase, analyticsManager, kpSessionManager, connectivityService, qualtricsProvider, logger,
            )
        }

        /**
         * Returns the BillPayEventHub object itself, so every BillPayMarker consumer, including
         * HomeViewModel, shares that one instance.
         */
        @Provides
        fun providesBillPayDataChangeNotifier(): BillPayMarker = BillPayEventHub

        /**
         * The DashboardAlertRepository object is handed out as DashboardDataRepository;
         * DashboardViewModel and HomeViewModel both receive this same instance.
         */
        @Provides
        fun providesAlertDataChangeNotifier(): DashboardDataRepository = DashboardAlertRepository

        /**
         * Binds AccountLinkingUseCase to the AccountLinkingDataNotifier object, so the use-case
         * type resolves to one shared object and not a new instance per injection.
         */
        @Provides
        fun providesAccountLinkingDataChangeNotifier(): AccountLinkingUseCase =
            AccountLinkingDataNotifier

        /**
         * Builds ProfileSettingsViewModel with nine positional arguments in parameter order,
         * including the arrival detection use case and AppFlow.
         */
        @Provides
        fun provideProfileSettingsViewModel(
            profileSettingUseCase: LandingPageUseCase,
            analyticsManager: AnalyticsManager2,
            qualtricsProvider: QualtricsManager,
            killSwitch: KillSwitch,
            sessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            kaiserDeviceLog: KaiserDeviceLog,
            arrivalNotificationsUseCase: ArrivalDetectionUseCase,
            appFlow: AppFlow,
        ): ViewModel {
            return ProfileSettingsViewModel(
                profileSettingUseCase, analyticsManager, qualtricsProvider, killSwitch,
                sessionManager, buildConfiguration, kaiserDeviceLog, arrivalNotificationsUseCase, appFlow,
            )
        }

        /**
         * Builds AppIntroViewModel from the same login pieces SplashViewModel takes:
         * SessionFacade, the button provider from providesLoginButtonHandler, SessionUseCase,
         * Navigator and LoginModule. kpSessionManager and myChartSessionManager are different
         * types that share the simple name SessionManager; the second comes in through the
         * MyChartSessionManager import alias.
         */
        @Provides
        fun provideAppIntroViewModel(
            loginWrapper: SessionFacade,
            loginButtonHandler: SessionButtonConfigProvider,
            loginUseCase: SessionUseCase,
            navigator: Navigator,
            kpSessionManager: SessionManager,
            loginModule: LoginModule,
            logger: KaiserDeviceLog,
            traceManager: TraceManager,
            analyticsManager: AnalyticsManager2,
            appFlow: AppFlow,
            locationStatusUseCase: LocationProviderUseCase,
            myChartSessionManager: MyChartSessionManager,
        ): ViewModel {
            return AppIntroViewModel(
                loginWrapper, loginButtonHandler, loginUseCase, navigator,
                kpSessionManager, loginModule, logger, traceManager, analyticsManager, appFlow, locationStatusUseCase,
                myChartSessionManager,
            )
        }

        /**
         * Builds SplashViewModel with twenty-one positional arguments. Its ResurfaceOptInConfig
         * and WaitTimeAppConfigSource come from the object-returning providers further down, so
         * Splash writes to and reads from the same config objects any later consumer sees. Adding
         * a dependency means changing the parameter list and the argument list in the same order
         * as SplashViewModel's constructor.
         */
        @Provides
        fun provideSplashViewModel(
            splashUseCase: SplashUseCase,
            buildConfiguration: BuildConfiguration,
            loginWrapper: SessionFacade,
            loginButtonHandler: SessionButtonConfigProvider,
            analyticsManager: AnalyticsManager2,
            loginUseCase: SessionUseCase,
            navigator: Navigator,
            kpSessionManager: SessionManager,
            loginModule: LoginModule,
            kaiserDeviceLog: KaiserDeviceLog,
            traceManager: TraceManager,
            dynamicCareGapsGeolocationConfig: ResurfaceOptInConfig,
            wayfindingAppConfigUseCase: WayfindingUseCase,
            dashboardOptInPromptUseCase: DashboardOptInPromptUseCase,
            arrivalNotificationsUseCase: ArrivalDetectionUseCase,
            appFlow: AppFlow,
            platformConfigRepository: PlatformConfigProvider,
            messageAppConfigUseCase: MessageConfigWriter,
            locationStatusUseCase: LocationProviderUseCase,
            myChartSessionManager: MyChartSessionManager,
            waitTimeConfig: WaitTimeAppConfigSource,
        ): ViewModel {
            return SplashViewModel(
                splashUseCase,
                buildConfiguration,
                loginWrapper,
                loginButtonHandler,
                analyticsManager,
                loginUseCase,
                navigator,
                kpSessionManager,
                loginModule,
                kaiserDeviceLog,
                traceManager,
                dynamicCareGapsGeolocationConfig,
                wayfindingAppConfigUseCase,
                dashboardOptInPromptUseCase,
                arrivalNotificationsUseCase,
                appFlow,
                platformConfigRepository,
                messageAppConfigUseCase,
                locationStatusUseCase,
                myChartSessionManager,
                waitTimeConfig,
            )
        }

        /**
         * Constructs a CovidResourceViewModel; beyond build config, session and analytics, its
         * inputs are the dashboard feature flags and the get-care option use case.
         */
        @Provides
        fun provideGetCareItemListViewModel(
            buildConfiguration: BuildConfiguration,
            kpSessionManager: SessionManager,
            killSwitchAndEntitlementUseCase: DashboardFeatureFlags,
            getCareActionUseCase: GetCareOptionUseCase,
            analyticsManager: AnalyticsManager2,
        ): ViewModel {
            return CovidResourceViewModel(
                buildConfiguration, kpSessionManager, killSwitchAndEntitlementUseCase,
                getCareActionUseCase, analyticsManager,
            )
        }

        /**
         * Builds NotificationTakeOverViewModel with the audit logger use case, which none of the
         * other view models here receive.
         */
        @Provides
        fun provideNotificationTakeOverViewModel(
            notificationTakeOverUseCase: NotificationTakeOverUseCase,
            auditLoggerUseCase: AuditLoggerUseCase,
            analyticsManager: AnalyticsManager2,
        ): ViewModel {
            return NotificationTakeOverViewModel(notificationTakeOverUseCase, auditLoggerUseCase, analyticsManager)
        }

        /**
         * Builds PharmacyLocatorUseCaseImpl from eleven dependencies in declaration order. Its
         * local and remote stores come from providePharmacyLocatorLocalRepositoryImpl and
         * providePharmacyLocatorRemoteRepositoryImpl below, and LocatorManager from
         * provideLocatorModule. It takes the core UserSessionManager rather than the commons
         * SessionManager most view models use.
         */
        @Provides
        fun providePharmacyLocatorUseCase(
            sessionManager: UserSessionManager,
            entitlementsManager: EntitlementRepository,
            searchManager: DepartmentLocator,
            featureAccessManager: AccessLevelProvider,
            pharmacyLocatorLocalRepository: PharmacyListLocalStore,
            pharmacyLocatorRemoteRepository: PharmacyRemoteDataSource,
            defaultPharmacyDataAccess: DefaultPickupPharmacyManager,
            aemContentRepository: AemContentRepository,
            kaiserDeviceLog: KaiserDeviceLog,
            locatorModule: LocatorManager,
            defaultPharmacyUseCase: UpdateDefaultPharmacyUseCase,
        ): PharmacyListUseCase {
            return PharmacyLocatorUseCaseImpl(
                sessionManager,
                entitlementsManager,
                searchManager,
                featureAccessManager,
                pharmacyLocatorLocalRepository,
                pharmacyLocatorRemoteRepository,
                defaultPharmacyDataAccess,
                aemContentRepository,
                kaiserDeviceLog,
                locatorModule,
                defaultPharmacyUseCase,
            )
        }

        /**
         * Builds PushNotificationViewModel; its NotificationRelay is the MyChartNotificationRelay
         * object from providesPushNotificationNotifier, and the member chat provider supplies
         * unread-chat changes by type.
         */
        @Provides
        fun providePushNotificationReceiverViewModel(
            sessionManager: SessionManager,
            settingsManager: AppSettingsStore,
            analyticsManager: AnalyticsManager2,
            memberServicesChatUnreadChangeNotifier: MemberChatProvider,
            kaiserDeviceLog: KaiserDeviceLog,
            appFlow: AppFlow,
            pushNotificationNotifier: NotificationRelay,
        ): ViewModel {
            return PushNotificationViewModel(
                sessionManager, settingsManager, analyticsManager, memberServicesChatUnreadChangeNotifier,
                kaiserDeviceLog, appFlow, pushNotificationNotifier,
            )
        }

        /**
         * AppointmentNotifierImpl is returned as the object itself; HomeViewModel and
         * VirtualUrgentCareViewModel both take MyChartDataChangePublisher, so they share this
         * instance.
         */
        @Provides
        fun providesAppointmentListDataChangeNotifier(): MyChartDataChangePublisher = AppointmentNotifierImpl

        /**
         * Builds DashboardViewModel with seventeen positional arguments. Its
         * DashboardDataRepository and NotificationRelay are the shared DashboardAlertRepository
         * and MyChartNotificationRelay objects, and it takes both PharmacyUseCase and
         * PrescriptionDetailsUseCase.
         */
        @Provides
        fun provideDashboardViewModel(
            killSwitchAndEntitlementUseCase: DashboardFeatureFlags,
            alertManagerUseCase: DashboardUseCase,
            analyticsManager: AnalyticsManager2,
            kpSessionManager: SessionManager,
            settingsManager: AppSettingsStore,
            profileSettingUseCase: LandingPageUseCase,
            alertDataChangeNotifier: DashboardDataRepository,
            getCareUseCase: GetCareUseCase,
            prescriptionRefillsUseCase: PharmacyUseCase,
            hospitalStayUseCase: HospitalStayUseCase,
            prescriptionDetailUseCase: PrescriptionDetailsUseCase,
            kaiserDeviceLog: KaiserDeviceLog,
            traceManager: TraceManager,
            messagesUseCase: MessagesUseCase,
            activeChatUseCase: ActiveChatUseCase,
            appFlow: AppFlow,
            pushNotificationNotifier: NotificationRelay,
        ): ViewModel {
            return DashboardViewModel(
                killSwitchAndEntitlementUseCase,
                alertManagerUseCase,
                analyticsManager,
                kpSessionManager,
                settingsManager,
                profileSettingUseCase,
                alertDataChangeNotifier,
                getCareUseCase,
                prescriptionRefillsUseCase,
                hospitalStayUseCase,
                prescriptionDetailUseCase,
                kaiserDeviceLog,
                traceManager,
                messagesUseCase,
                activeChatUseCase,
                appFlow,
                pushNotificationNotifier,
            )
        }

        /**
         * The argument order differs from the parameter order: activeChatUseCase is declared sixth
         * but passed tenth, after kaiserDeviceLog and before messagesUseCase, to match
         * GetCareViewModel's constructor. Keep that mapping when adding or moving parameters.
         */
        @Provides
        fun provideGetCareViewModel(
            getCareActionUseCase: GetCareOptionUseCase,
            getCareUseCase: GetCareUseCase,
            killSwitchAndEntitlementUseCase: DashboardFeatureFlags,
            kpSessionManager: SessionManager,
            getEpicConfigUseCase: GetCareOptionEpicUseCase,
            activeChatUseCase: ActiveChatUseCase,
            analyticsManager: AnalyticsManager2,
            buildConfiguration: BuildConfiguration,
            appFlow: AppFlow,
            kaiserDeviceLog: KaiserDeviceLog,
            messagesUseCase: MessagesUseCase,
        ): ViewModel {
            return GetCareViewModel(
                getCareActionUseCase,
                getCareUseCase,
                killSwitchAndEntitlementUseCase,
                kpSessionManager,
                getEpicConfigUseCase,
                analyticsManager,
                buildConfiguration,
                appFlow,
                kaiserDeviceLog,
                activeChatUseCase,
                messagesUseCase,
            )
        }

        /**
         * AboutKpViewModel needs only its use case and the device log.
         */
        @Provides
        fun provideAboutKpViewModel(
            aboutKpUseCase: AboutKpUseCase,
            kaiserDeviceLog: KaiserDeviceLog,
        ): ViewModel {
            return AboutKpViewModel(aboutKpUseCase, kaiserDeviceLog)
        }

        /**
         * The SharedPreferences injected here is the kp_pref_username file from
         * provideSharedPreference, the only SharedPreferences binding in this module. The pharmacy
         * local store uses the same file.
         */
        @Provides
        fun providesWayfindingLocalAemRepository(
            gson: Gson,
            context: Context,
            localAemContentPreferenceRepo: LocalAemContentPreferenceRepo,
            sharedPreferences: SharedPreferences,
        ): WayfindingLocalDataSource {
            return WayfindingLocalDataSourceImpl(gson, context, localAemContentPreferenceRepo, sharedPreferences)
        }

        /**
         * Obtains AppointmentsModule through getInstance with the device log rather than
         * constructing it; provideAppointmentsKillSwitchAndEntitlementRepository receives the
         * result.
         */
        @Provides
        fun provideAppointmentModule(kaiserDeviceLog: KaiserDeviceLog): AppointmentsModule {
            return AppointmentsModule.getInstance(kaiserDeviceLog)
        }

        /**
         * Provider for Appointment Entitlements
         */
        @Provides
        fun provideAppointmentsKillSwitchAndEntitlementRepository(
            killSwitch: KillSwitch,
            entitlementsManager: EntitlementRepository,
            kpSessionManager: SessionManager,
            appointmentsModule: AppointmentsModule,
            featureAccessManager: AccessLevelProvider,
        ): AppointmentEntitlements {
            // VideoVisitNavigationHandler is passed as an object reference, not injected, so it
            // cannot be swapped through the graph. The other arguments, including the
            // AppointmentsModule from provideAppointmentModule, come from Dagger and are passed in
            // declaration order with that handler inserted fifth.
            return AppointmentFeatureGateImpl(
                killSwitch,
                entitlementsManager,
                kpSessionManager,
                appointmentsModule,
                VideoVisitNavigationHandler,
                featureAccessManager,
            )
        }

        /**
         * Binds org.kp.m.appts.AppointmentChangeNotifier to the AppointmentsDataNotifier object.
         * It is a different type from the util AppointmentChangeNotifier, imported as
         * AppointmentUtilChangeNotifier, which providesAppointmentDataChangePublisherObject binds
         * to AppointmentChangeNotifier2.
         */
        @Provides
        fun provideAppointmentChangeNotifier(): AppointmentChangeNotifier =
            AppointmentsDataNotifier

        /**
         * DatabaseAccess resolves to whatever KPDatabaseHelper.getInstance returns for the
         * Application.
         */
        @Provides
        fun providesKpDatabaseHelper(application: Application): DatabaseAccess =
            KPDatabaseHelper.getInstance(application)

        @Provides
        @JvmStatic
        fun provideSharedPreference(context: Application): SharedPreferences =
            context.getSharedPreferences("kp_pref_username", Context.MODE_PRIVATE)

        /**
         * Asks BuildConfiguration for the environment URLs on every injection, because the binding
         * is unscoped.
         */
        @Provides
        fun provideKpEnvConfig(buildConfiguration: BuildConfiguration): EnvironmentUrls =
            buildConfiguration.getEnvironmentConfiguration()

        /**
         * Binds the bare String type, so any unqualified String requested from this graph resolves
         * to the app version number. The logger is handed to getAppVersionNumber.
         */
        @Provides
        fun provideAppVersion(application: Application, logger: KaiserDeviceLog): String {
            return application.getAppVersionNumber(logger)
        }

        /**
         * DashboardConfigSource is the holder's single instance field, so all consumers share one
         * config object.
         */
        @Provides
        fun providesDashboardOptFlowResurfaceConfig(): DashboardConfigSource = DashboardConfigHolder.instance

        /**
         * Builds the LocationProvider through FusedLocationTracker.create with the context and
         * logger, calling it again on each injection.
         */
        @Provides
        fun providesLocationProvider(
            context: Context,
            logger: KaiserDeviceLog,
        ): LocationProvider =
            FusedLocationTracker.create(context, logger)

        /**
         * LinkAccountCache is returned as the object itself, so all AocLocalDataSource users share
         * its contents.
         */
        @Provides
        fun providesLinkAccountLocalRepository(): AocLocalDataSource =
            LinkAccountCache

        /**
         * GetCareAdviceLocalRepositoryImpl is an object reference here, so one instance serves all
         * GetCareOptionLocalRepository consumers.
         */
        @Provides
        fun providesGetCareAdviceLocalRepo(): GetCareOptionLocalRepository =
            GetCareAdviceLocalRepositoryImpl

        /**
         * MessagesModule is obtained through getInstance with the device log rather than
         * constructed.
         */
        @Provides
        fun providesMessageModule(kaiserDeviceLog: KaiserDeviceLog): MessagesModule {
            return MessagesModule.getInstance(kaiserDeviceLog)
        }

        /**
         * MessageStore comes from its getInstance accessor with no arguments.
         */
        @Provides
        fun providesMessagesSingleton(): MessageStore = MessageStore.getInstance()

        /**
         * Builds HomeViewModel, the widest view model here, from more than fifty dependencies.
         * Several are the shared objects bound above: BillPayEventHub, DashboardAlertRepository,
         * AccountLinkingDataNotifier, AppointmentChangeNotifier2 through the util alias,
         * MyChartWrapper and AppointmentNotifierImpl. PharmacyUseCase and PharmacyUseCases are
         * distinct types and are both passed, as are PreventiveCareUseCase and
         * PreventiveCareFeatures.
         */
        @Provides
        fun provideSelectorViewModel(
            application: Application,
            greetingUseCase: GreetingUseCase,
            getCareUseCase: GetCareUseCase,
            appointmentUseCase: AppointmentsUseCase,
            pharmacyLocatorUseCase: PharmacyListUseCase,
            preventiveCareUseCase: PreventiveCareUseCase,
            preventiveCareUserUseCase: PreventiveCareFeatures,
            prescriptionRefillsUseCase: PharmacyUseCase,
            billingAndClaimsUseCase: BillingAndClaimsUseCase,
            benefitsAndCoverageUseCase: CoverageAndBenefitsUseCase,
            myCareTeamUseCase: MyCareTeamUseCase,
            careCompanionUseCase: CareCompanionUseCase,
            myChartLibraryAPIAccess: MyChartLibraryManager,
            favoriteFacilitiesUseCase: FacilitiesUseCase,
            importantAlertUseCase: ImportantAlertUseCase,
            videoVisitConfigRepository: VideoVisitConfigPopulator,
            killSwitchAndEntitlementUseCase: DashboardFeatureFlags,
            kpSessionManager: SessionManager,
            appFlow: AppFlow,
            analyticsManager: AnalyticsManager2,
            appointmentDataChangeNotifier: AppointmentUtilChangeNotifier,
            billPayDataChangeNotifier: BillPayMarker,
            connectivityService: NetworkConnectivity,
            profileSettingUseCase: LandingPageUseCase,
            pharmacyRefreshEventPublisher: PharmacyApiStatusObservables,
            whatsNewUseCase: WhatsNewUseCase,
            careGapsUsecase: DashboardCareGapsUseCase,
            alertDataChangeNotifier: DashboardDataRepository,
            alertManagerUseCase: DashboardUseCase,
            gmwUseCase: GmwHubUseCase,
            medicareUseCase: MedicaidUseCase,
            itineraryUseCase: ItineraryUseCase,
            setReminderUseCase: SetReminderUseCase,
            remindersToTakeDatabaseCleaner: Cleanable,
            notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
            hospitalStayUseCase: HospitalStayUseCase,
            settingsManager: AppSettingsStore,
            unLinkedAccountUseCase: DigitalAccountUseCase,
            buildConfiguration: BuildConfiguration,
            accountLinkingDataChangeNotifier: AccountLinkingUseCase,
            enterpriseBookingCareTeamUseCase: EnterpriseBookingCareTeamUseCase,
            covid19CareUseCase: CovidCareUseCase,
            notificationTakeOverUseCase: NotificationTakeOverUseCase,
            pviUsecase: PastVisitInfoUseCase,
            deleteAccountUseCase: AccountSecurityUseCase,
            dynamicCareGapsListUseCase: DynamicCareGapsUseCase,
            memberTransitionUseCase: MemberTransitionUseCase,
            traceManager: TraceManager,
            arrivalPermissionsUseCase: ArrivalPermissionExperienceUseCase,
            logger: KaiserDeviceLog,
            dashboardOptInPromptUseCase: DashboardOptInPromptUseCase,
            arrivalNotificationsUseCase: ArrivalDetectionUseCase,
            beaconDetectedStateChangeNotifier: BeaconDetectionNotifier,
            pharmacyUseCase: PharmacyUseCases,
            myChartAppointmentNotifier: MyChartDataChangePublisher,
        ): ViewModel {
            // Arguments are positional and follow the parameter list exactly. Any change to
            // HomeViewModel's constructor has to be mirrored in both lists in the same order.
            return HomeViewModel(
                application, greetingUseCase, getCareUseCase, appointmentUseCase, pharmacyLocatorUseCase,
                preventiveCareUseCase, preventiveCareUserUseCase, prescriptionRefillsUseCase, billingAndClaimsUseCase,
                benefitsAndCoverageUseCase, myCareTeamUseCase, careCompanionUseCase, myChartLibraryAPIAccess,
                favoriteFacilitiesUseCase, importantAlertUseCase, videoVisitConfigRepository,
                killSwitchAndEntitlementUseCase, kpSessionManager, appFlow, analyticsManager,
                appointmentDataChangeNotifier, billPayDataChangeNotifier, connectivityService, profileSettingUseCase,
                pharmacyRefreshEventPublisher, whatsNewUseCase, careGapsUsecase, alertDataChangeNotifier,
                alertManagerUseCase, gmwUseCase, medicareUseCase, itineraryUseCase, setReminderUseCase,
                remindersToTakeDatabaseCleaner, notificationSettingsProviderUseCase, hospitalStayUseCase,
                settingsManager, unLinkedAccountUseCase, buildConfiguration, accountLinkingDataChangeNotifier,
                enterpriseBookingCareTeamUseCase, covid19CareUseCase, notificationTakeOverUseCase, pviUsecase,
                deleteAccountUseCase, dynamicCareGapsListUseCase, memberTransitionUseCase,
                traceManager, arrivalPermissionsUseCase, logger, dashboardOptInPromptUseCase,
                arrivalNotificationsUseCase, beaconDetectedStateChangeNotifier, pharmacyUseCase,
                myChartAppointmentNotifier,
            )
        }

        /**
         * ResurfaceOptInConfig is the INSTANCE field of ResurfaceOptInConfigImpl, so
         * SplashViewModel and any other consumer share one config.
         */
        @Provides
        fun providesDynamicCareGapsGeolocationConfig(): ResurfaceOptInConfig =
            ResurfaceOptInConfigImpl.INSTANCE

        /**
         * WaitTimeConfigLocalStore is returned as the object itself; SplashViewModel receives it
         * as WaitTimeAppConfigSource.
         */
        @Provides
        fun providesDynamicCareGapsWaitTimeConfig(): WaitTimeAppConfigSource =
            WaitTimeConfigLocalStore

        /**
         * WaitTimeDetailViewModel is built from the wait-time content source alone.
         */
        @Provides
        fun providesWaitTimeDetailViewModel(
            waitTimeDetailUseCase: WaitTimeAemContentSource,
        ): ViewModel {
            return WaitTimeDetailViewModel(waitTimeDetailUseCase)
        }

        @Volatile
        private var geoLocationDatabaseInstance: GeoLocationDatabase? = null

        /**
         * Double-checked locking: the first read skips the lock once the database exists, and the
         * second read inside synchronized(this) stops two racing first calls from both building
         * one. Example: threads A and B both read null; A takes the companion's lock, builds and
         * stores the database; B then enters, finds it set and returns A's instance.
         */
        @Provides
        fun provideGeoLocationDatabase(context: Context): GeoLocationDatabase {
            return geoLocationDatabaseInstance ?: synchronized(this) {
                // Uses the application context so the database does not hold an Activity.
                // fallbackToDestructiveMigration makes Room drop and recreate the tables when the
                // schema version changes without a migration, so stored geolocation rows are lost
                // instead of the build failing. The field is assigned inside also, before the lock
                // is released.
                geoLocationDatabaseInstance ?: Room.databaseBuilder(
                    context.applicationContext,
                    GeoLocationDatabase::class.java,
                    "geolocation_database.db",
                ).fallbackToDestructiveMigration().build().also { geoLocationDatabaseInstance = it }
            }
        }

        /**
         * The DAO comes from the single database above, so every GeoLocationDao shares that
         * connection.
         */
        @Provides
        fun providesGeoLocationDao(geoLocationDatabase: GeoLocationDatabase): GeoLocationDao {
            return geoLocationDatabase.geoLocationDao()
        }

        /**
         * Wraps the GeoLocationDao in VisitedRegionDataSourceImpl and exposes it as
         * VisitedRegionDao, so consumers of that type go through the data source and not the DAO
         * directly.
         */
        @Provides
        fun providesGeoLocationLocalRepository(geoLocationDao: GeoLocationDao): VisitedRegionDao {
            return VisitedRegionDataSourceImpl(geoLocationDao)
        }

        /**
         * The wayfinding DAO is read from OnPremDatabase.getDatabase on each injection.
         */
        @Provides
        fun providesWayfindingDao(context: Application): WayfindingFacilityDao =
            OnPremDatabase.getDatabase(context).getWayfindingDao()

        /**
         * The arguments are not passed in declaration order: remoteRequestConfig is passed fourth,
         * before gson and logger, to match RemotePharmacyRepositoryImpl's constructor.
         */
        @Provides
        fun providePharmacyLocatorRemoteRepositoryImpl(
            remoteApiExecutor: RequestExecutor,
            sessionManager: UserSessionManager,
            buildConfiguration: BuildConfiguration,
            logger: KaiserDeviceLog,
            gson: Gson,
            remoteRequestConfig: KpNetworkConfig,
        ): PharmacyRemoteDataSource {
            return RemotePharmacyRepositoryImpl(
                remoteApiExecutor, sessionManager, buildConfiguration, remoteRequestConfig, gson, logger,
            )
        }

        /**
         * The SharedPreferences here is the kp_pref_username file, which the wayfinding local
         * source also uses; the default pharmacy manager and session manager are passed first.
         */
        @Provides
        fun providePharmacyLocatorLocalRepositoryImpl(
            defaultPharmacyDataAccess: DefaultPickupPharmacyManager,
            sessionManager: UserSessionManager,
            sharedPreferences: SharedPreferences,
        ): PharmacyListLocalStore {
            return LocalPharmacyRepositoryImpl(defaultPharmacyDataAccess, sessionManager, sharedPreferences)
        }

        /**
         * Provider for Pointr instance
         */
        @Provides
        fun providePointrUtils(): PointrUtils = PointrUtilsImpl

        /**
         * FindUrgentCareModule comes from getInstance with the device log.
         */
        @Provides
        fun provideFindCareModule(kaiserDeviceLog: KaiserDeviceLog): FindUrgentCareModule {
            return FindUrgentCareModule.getInstance(kaiserDeviceLog)
        }

        /**
         * DashboardDatabase.getDatabase is called with the context and logger in every DAO
         * provider for that database, and the DAO accessor is called on whatever it returns.
         */
        @Provides
        fun provideFluShotDismissDao(context: Application, kaiserDeviceLog: KaiserDeviceLog): FluShotDismissedUserDao {
            return DashboardDatabase.getDatabase(context, kaiserDeviceLog).fluShotDismissDao()
        }

        /**
         * Same pattern as the flu-shot DAO: the arrival-permission DAO is read from
         * DashboardDatabase on each injection.
         */
        @Provides
        fun provideDynamicCareGapsArrivalPermissionDao(
            context: Application,
            kaiserDeviceLog: KaiserDeviceLog,
        ): ArrivalPermissionDao {
            return DashboardDatabase.getDatabase(context, kaiserDeviceLog).dynamicCareGapsArrivalPermissionDao()
        }

        /**
         * Builds DynamicCareGapsListViewModel; unlike the detail view model below, it also gets
         * arrival detection, connectivity and Qualtrics.
         */
        @Provides
        fun provideDynamicCareGapsListViewModel(
            dynamicCareGapsListUseCase: DynamicCareGapsUseCase,
            logger: KaiserDeviceLog,
            arrivalNotificationsUseCase: ArrivalDetectionUseCase,
            analyticsManager: AnalyticsManager2,
            kpSessionManager: SessionManager,
            connectivityService: NetworkConnectivity,
            qualtricsProvider: QualtricsManager,
        ): ViewModel {
            return DynamicCareGapsListViewModel(
                dynamicCareGapsListUseCase,
                logger,
                arrivalNotificationsUseCase,
                analyticsManager,
                kpSessionManager,
                connectivityService,
                qualtricsProvider,
            )
        }

        /**
         * Takes the same DynamicCareGapsUseCase type as the list view model, with logger, session
         * manager and analytics passed in that order.
         */
        @Provides
        fun provideDynamicCareGapsDetailViewModel(
            dynamicCareGapsListUseCase: DynamicCareGapsUseCase,
            logger: KaiserDeviceLog,
            kpSessionManager: SessionManager,
            analyticsManager: AnalyticsManager2,
        ): ViewModel {
            return DynamicCareGapsDetailViewModel(dynamicCareGapsListUseCase, logger, kpSessionManager, analyticsManager)
        }

        /**
         * Uses the core UserSessionManager, not the commons SessionManager, alongside both
         * preventive-care use case types and the dashboard feature flags.
         */
        @Provides
        fun providePreventiveCareViewModel(
            preventiveCareUseCase: PreventiveCareUseCase,
            preventiveCareUserUseCase: PreventiveCareFeatures,
            buildConfiguration: BuildConfiguration,
            sessionManager: UserSessionManager,
            analyticsManager: AnalyticsManager2,
            killSwitchAndEntitlementUseCase: DashboardFeatureFlags,
        ): ViewModel = PreventiveCareViewModel(
            preventiveCareUseCase,
            preventiveCareUserUseCase,
            buildConfiguration,
            sessionManager,
            analyticsManager,
            killSwitchAndEntitlementUseCase,
        )

        /**
         * SurgicalProcedureViewModel is built with the device log alone.
         */
        @Provides
        fun provideSurgicalProcedureViewModel(kaiserDeviceLog: KaiserDeviceLog): ViewModel {
            return SurgicalProcedureViewModel(kaiserDeviceLog)
        }

        /**
         * Binds the util AppointmentChangeNotifier (the AppointmentUtilChangeNotifier alias) to
         * the AppointmentChangeNotifier2 object; HomeViewModel receives it as its appointment data
         * change notifier.
         */
        @Provides
        fun providesAppointmentDataChangePublisherObject(): AppointmentUtilChangeNotifier {
            return AppointmentChangeNotifier2
        }

        /**
         * Default Repository Provider for MedicalRecordInfo
         */
        @Provides
        fun provideMedicalRecordInfoDatabase(context: Application): MedicalRecordInfoDatabase {
            // Passes the Application to MedicalRecordInfoDatabase.getInstance rather than building
            // the database here.
            return MedicalRecordInfoDatabase.getInstance(context)
        }

        /**
         * Provides Dao from [MedicalRecordInfoDatabase]
         */
        @Provides
        fun providePastVisitDao(database: MedicalRecordInfoDatabase): PastVisitInfoDao {
            // Calls pastVisitDao() again on every injection, on the database from the provider
            // above.
            return database.pastVisitDao()
        }

        /**
         * Builds VirtualUrgentCareViewModel; its MyChartDataChangePublisher is the
         * AppointmentNotifierImpl object shared with HomeViewModel.
         */
        @Provides
        fun provideVirtualUrgentCareViewModel(
            buildConfiguration: BuildConfiguration,
            killSwitchAndEntitlementUseCase: DashboardFeatureFlags,
            virtualUrgentCareUseCase: VirtualUrgentCareAlertUseCase,
            myChartAppointmentNotifier: MyChartDataChangePublisher,
            sessionManager: SessionManager,
            appFlow: AppFlow,
            logger: KaiserDeviceLog,
        ): ViewModel {
            return VirtualUrgentCareViewModel(
                buildConfiguration,
                killSwitchAndEntitlementUseCase,
                virtualUrgentCareUseCase,
                myChartAppointmentNotifier,
                sessionManager,
                appFlow,
                logger,
            )
        }

        /**
         * MyChartDeepLinkActionHandler resolves to the AskAQuestionDeepLinkHandler object.
         */
        @Provides
        fun providesKPMyChartDeepLinkActionHandler(): MyChartDeepLinkActionHandler {
            return AskAQuestionDeepLinkHandler
        }

        /**
         * MyChartLibraryManager is the MyChartWrapper object; HomeViewModel receives it.
         */
        @Provides
        fun provideMyChartLibraryInitializationCheck(): MyChartLibraryManager {
            return MyChartWrapper
        }

        /**
         * PermissionBannerViewModel takes only its use case and analytics.
         */
        @Provides
        fun providesPermissionBannerViewModel(
            permissionBannerUseCase: PermissionBannerUseCase,
            analyticsManager: AnalyticsManager2,
        ): ViewModel {
            return PermissionBannerViewModel(permissionBannerUseCase, analyticsManager)
        }

        /**
         * LocatorManager comes from getInstance with no arguments; the pharmacy locator use case
         * receives it.
         */
        @Provides
        fun provideLocatorModule(): LocatorManager {
            return LocatorManager.getInstance()
        }

        /**
         * LoginModule comes from its getInstance accessor; the AppIntro and Splash view models
         * receive it.
         */
        @Provides
        fun providesLoginModule(): LoginModule {
            return LoginModule.getInstance()
        }

        /**
         * Provide an instance of OnPremCareGapsDao
         */
        @Provides
        fun provideOnPremCareGapsModelDao(
            context: Application,
            kaiserDeviceLog: KaiserDeviceLog,
        ): OnPremCareGapsDao =
            DashboardDatabase.getDatabase(context, kaiserDeviceLog).onPremCareGapsModelDao()

        /**
         * The converter is obtained from MyChartDeepLinkMapper.getInstance using the local link
         * source that providesMyChartMapLinkProvider supplies.
         */
        @Provides
        fun providesMyChartUniversalLinkHandler(
            kaiserDeviceLog: KaiserDeviceLog,
            myChartMapLinkProvider: MyChartLinkLocalSource,
        ): MyChartDeepLinkConverter {
            return MyChartDeepLinkMapper.getInstance(kaiserDeviceLog, myChartMapLinkProvider)
        }

        @Provides
        fun providesMyChartMapLinkProvider(
            appContext: Application,
            kaiserDeviceLog: KaiserDeviceLog,
            gson: Gson,
        ): MyChartLinkLocalSource {
            // The link source comes from MyChartDeepLinkMapRepository.getInstance with the
            // Application, logger and Gson.
            return MyChartDeepLinkMapRepository.getInstance(
                appContext,
                kaiserDeviceLog,
                gson,
            )
        }

        /**
         * Another DashboardDatabase DAO, read through getDatabase with the logger on each
         * injection.
         */
        @Provides
        fun provideDashboardOptInPromptDismissModelDao(context: Application, kaiserDeviceLog: KaiserDeviceLog): OptInPromptDao =
            DashboardDatabase.getDatabase(context, kaiserDeviceLog).dashboardOptInPromptDismissModelDao()

        /**
         * Default Dao Provider for DashboardPastAppointmentsTimestampModel
         */
        @Provides
        fun provideDashboardPastAppointmentTimestampModelDao(context: Application, kaiserDeviceLog: KaiserDeviceLog): PastAppointmentsTimestampDao {
            // Follows the same getDatabase route as the other DashboardDatabase DAO providers, so
            // all of these DAOs come from whatever database that call returns.
            return DashboardDatabase.getDatabase(context, kaiserDeviceLog).dashboardPastAppointmentTimestampModelDao()
        }

        /**
         * Takes org.kp.m.analytics.AnalyticsManager, written fully qualified; it is a different
         * type from AnalyticsManager2, which the other view models receive. MobileConfig is also
         * injected only here.
         */
        @Provides
        fun provideVucProxyPickerViewModel(
            proxyPickerUseCase: VucProxyPickerUseCase,
            analyticsManager: org.kp.m.analytics.AnalyticsManager,
            mobileConfig: MobileConfig,
            buildConfiguration: BuildConfiguration,
            kpSessionManager: SessionManager,
        ): ViewModel {
            // The five dependencies are passed positionally in declaration order to
            // ProxyPickerViewModel.
            return ProxyPickerViewModel(
                proxyPickerUseCase,
                analyticsManager,
                mobileConfig,
                buildConfiguration,
                kpSessionManager,
            )
        }
    }
}
