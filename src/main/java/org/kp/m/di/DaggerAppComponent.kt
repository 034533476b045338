/*
 * Builds and holds the app's object graph by hand. Each dependency is a private property created
 * by lazy, and the inject methods copy the needed properties into activities, fragments, a
 * service, receivers and the application. Five outside components supply base services through the
 * Builder. The first read of a property builds it and anything it takes that does not exist yet.
 * Kotlin's default lazy is synchronized, so two threads reading at once still get one instance.
 * View models are reached only through the ViewModelFactory2 made from the viewModels map.
 */
package org.kp.m.di

import androidx.lifecycle.ViewModel
import javax.inject.Provider
import org.kp.m.core.di.CoreComponent
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.MyChartComponent
import org.kp.m.memberchatprovider.di.UnreadNotifierComponentInterface
import org.kp.m.navigation.di.NavigationComponent
import org.kp.m.qualtrics.di.QualtricsComponent

/**
 * The app component behind [AppComponent], in the form the Dagger compiler gives it (this build runs
 * no annotation processing): the bindings of [AppModule] and the app's other modules, the
 * constructor factories of the classes they use, and what the core, chart, navigation, member-chat
 * and survey components provide. Each binding is made once per component, when first needed; a
 * view model is made new each time its screen asks.
 */
class DaggerAppComponent private constructor(
    private val coreComponent: CoreComponent,
    private val myChartComponent: MyChartComponent,
    private val navigationComponent: NavigationComponent,
    private val memberChatProviderComponent: UnreadNotifierComponentInterface,
    private val qualtricsComponent: QualtricsComponent
) : AppComponent {

    /**
     * Collects the five outside components. Each setter returns this Builder through apply, so
     * calls chain, and setting the same component twice keeps the last value.
     */
    class Builder {
        private var coreComponent: CoreComponent? = null
        private var myChartComponent: MyChartComponent? = null
        private var navigationComponent: NavigationComponent? = null
        private var memberChatProviderComponent: UnreadNotifierComponentInterface? = null
        private var qualtricsComponent: QualtricsComponent? = null

        fun coreComponent(component: CoreComponent) = apply { coreComponent = component }
        fun myChartComponent(component: MyChartComponent) = apply { myChartComponent = component }
        fun navigationComponent(component: NavigationComponent) = apply { navigationComponent = component }
        fun memberChatProviderComponent(component: UnreadNotifierComponentInterface) = apply { memberChatProviderComponent = component }
        fun qualtricsComponent(component: QualtricsComponent) = apply { qualtricsComponent = component }

        /**
         * checkNotNull throws IllegalStateException with its message for the first unset
         * component, in parameter order. For example, a builder with only coreComponent set fails
         * with the MyChartComponent message. No property is built here, so a successful build
         * costs only the constructor.
         */
        fun build(): AppComponent = DaggerAppComponent(
            checkNotNull(coreComponent) { "CoreComponent must be set" },
            checkNotNull(myChartComponent) { "MyChartComponent must be set" },
            checkNotNull(navigationComponent) { "NavigationComponent must be set" },
            checkNotNull(memberChatProviderComponent) { "UnreadNotifierComponentInterface must be set" },
            checkNotNull(qualtricsComponent) { "QualtricsComponent must be set" }
        )
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }

    /**
     * The one Gson instance of this component. Content sources, remote repositories, the pharmacy
     * and GMW stores, and the Firebase messaging service all receive this same object.
     */
    private val p0_Gson: com.google.gson.Gson by lazy { coreComponent.provideGson() }

    /**
     * p1_Context and p16_Application come from two different core calls and are cached separately.
     * Which one a factory takes follows its parameter type.
     */
    private val p1_Context: android.content.Context by lazy { coreComponent.provideContext() }

    /**
     * The local AEM content preference store, shared by the care gaps, arrival, wayfinding,
     * pharmacy, permission banner and many dashboard use cases.
     */
    private val p2_LocalAemContentPreferenceRepo: org.kp.mobile.core.aem.LocalAemContentPreferenceRepo by lazy { coreComponent.providesAemContentPreference() }

    /**
     * First link of the booster chain. p12 takes this content source and the p11 mapper, and p11
     * needs p5 and p10, so the booster view model's first request builds all of them.
     */
    private val p3_CareGapsContentSource: org.kp.m.dashboard.caregaps.repository.local.CareGapsContentSource by lazy { org.kp.m.dashboard.caregaps.repository.local.CareGapsRepositoryFactory.newInstance(p0_Gson, p1_Context, p2_LocalAemContentPreferenceRepo) }

    /**
     * Constructed directly and read by p5 and by the session util p319, so both are made from the
     * same module instance.
     */
    private val p4_SessionModule: org.kp.m.commons.di.SessionModule by lazy { org.kp.m.commons.di.SessionModule() }

    /**
     * p5 differs in type from p79_UserSessionManager and from the MyChart p121_SessionManager. The
     * inject methods hand each to its own setter; SplashActivity, for one, receives all three.
     */
    private val p5_SessionManager: org.kp.m.commons.SessionManager by lazy { org.kp.m.commons.di.ProvideSessionManagerFactory.providesKpSessionManager(p4_SessionModule) }

    private val p6_KillSwitch: org.kp.m.domain.killswitch.KillSwitch by lazy { coreComponent.provideKillSwitch() }

    private val p7_EntitlementRepository: org.kp.m.domain.entitlements.EntitlementRepository by lazy { coreComponent.providesEntitlementManager() }

    /**
     * Constructed directly. The same instance goes to p10, p134, p201, p212 and p216.
     */
    private val p8_AppointmentsModule: org.kp.m.appts.AppointmentsModule by lazy { org.kp.m.appts.AppointmentsModule() }

    private val p9_UserFeatureConfig: org.kp.m.commons.config.UserFeatureConfig by lazy { org.kp.m.session.di.CommonsConfigFactory.providesCommonsConfig() }

    /**
     * Combines kill switch, entitlements, the appointments module, user feature config and
     * session. Many use cases below read it, so any one of their first reads builds it.
     */
    private val p10_EntitlementChecker: org.kp.m.dashboard.repository.local.EntitlementChecker by lazy { org.kp.m.dashboard.repository.local.FeatureRepositoryFactory.newInstance(p6_KillSwitch, p7_EntitlementRepository, p8_AppointmentsModule, p9_UserFeatureConfig, p5_SessionManager) }

    /**
     * p11 and p19 come from different factories with the same two inputs, p5 and p10, and are
     * separate objects.
     */
    private val p11_Covid19CareGapsMapper: org.kp.m.dashboard.caregaps.mapper.Covid19CareGapsMapper by lazy { org.kp.m.dashboard.caregaps.mapper.CareGapsMapperFactory.newInstance(p5_SessionManager, p10_EntitlementChecker) }

    private val p12_CovidBoosterUseCase: org.kp.m.dashboard.caregaps.usecase.CovidBoosterUseCase by lazy { org.kp.m.dashboard.caregaps.usecase.CareGapsDataUseCaseFactory.newInstance(p3_CareGapsContentSource, p11_Covid19CareGapsMapper) }

    private val p13_AnalyticsManager2: org.kp.m.analytics.AnalyticsManager2 by lazy { coreComponent.providesAnalyticsManager() }

    private val p14_BuildConfiguration: org.kp.m.configuration.BuildConfiguration by lazy { coreComponent.providesBuildConfiguration() }

    /**
     * The device logger, passed as the same instance to many repositories, use cases, view models
     * and injected screens.
     */
    private val p15_KaiserDeviceLog: org.kp.mdk.log.KaiserDeviceLog by lazy { coreComponent.provideLogger() }

    private val p16_Application: android.app.Application by lazy { coreComponent.providesApplicationContext() }

    /**
     * AppModule builds each of its DAOs (p17, p22, p47, p214, p289) from the application and the
     * logger.
     */
    private val p17_FluShotDismissedUserDao: org.kp.m.dashboard.caregaps.repository.local.FluShotDismissedUserDao by lazy { AppModule.provideFluShotDismissDao(p16_Application, p15_KaiserDeviceLog) }

    private val p18_FluShotDismissedUserSource: org.kp.m.dashboard.caregaps.repository.local.FluShotDismissedUserSource by lazy { org.kp.m.dashboard.caregaps.repository.local.FluShotDismissedUserRepositoryFactory.newInstance(p17_FluShotDismissedUserDao) }

    private val p19_FluCareGapsMapper: org.kp.m.dashboard.caregaps.mapper.FluCareGapsMapper by lazy { org.kp.m.dashboard.caregaps.mapper.CareGapsSummaryMapperFactory.newInstance(p5_SessionManager, p10_EntitlementChecker) }

    /**
     * p21 (influenza) and p93 (dashboard care gaps) share this one season util.
     */
    private val p20_FluShotSeasonUtil: org.kp.m.dashboard.caregaps.util.FluShotSeasonUtil by lazy { HealthSummaryModule.provideCareGapZonedDateTimeUtil() }

    /**
     * The influenza use case takes the content source, dismissed-user source, session, mapper and
     * season util. Only the InfluenzaDetail view model reads it.
     */
    private val p21_InfluenzaUseCase: org.kp.m.dashboard.caregaps.usecase.InfluenzaUseCase by lazy { org.kp.m.dashboard.caregaps.usecase.CareGapsSummaryUseCaseFactory.newInstance(p3_CareGapsContentSource, p18_FluShotDismissedUserSource, p5_SessionManager, p19_FluCareGapsMapper, p20_FluShotSeasonUtil) }

    private val p22_OnPremCareGapsDao: org.kp.m.dashboard.caregaps.onprem.repository.local.OnPremCareGapsDao by lazy { AppModule.provideOnPremCareGapsModelDao(p16_Application, p15_KaiserDeviceLog) }

    /**
     * p22's DAO wrapped as the on-prem local source; p93 is its only reader.
     */
    private val p23_OnPremCareGapsLocalSource: org.kp.m.dashboard.caregaps.onprem.repository.local.OnPremCareGapsLocalSource by lazy { org.kp.m.dashboard.caregaps.onprem.repository.local.OnPremCareGapsLocalFactory.newInstance(p22_OnPremCareGapsDao) }

    private val p24_OnPremGreetingMapper: org.kp.m.dashboard.caregaps.onprem.mapper.OnPremGreetingMapper by lazy { org.kp.m.dashboard.caregaps.onprem.mapper.OnPremCareGapsMapperFactory.newInstance() }

    /**
     * The on-prem item state mapper reads entitlements, session, build configuration and feature
     * config, and only p93 takes it.
     */
    private val p25_OnPremItemStateMapper: org.kp.m.dashboard.caregaps.onprem.mapper.OnPremItemStateMapper by lazy { org.kp.m.dashboard.caregaps.onprem.mapper.OnPremCareGapsUseCaseFactory.newInstance(p10_EntitlementChecker, p5_SessionManager, p14_BuildConfiguration, p9_UserFeatureConfig) }

    /**
     * One SharedPreferences for the whole component. It goes to arrival, content, GMW, wayfinding
     * and appointment stores, and p205 receives it for three separate parameters.
     */
    private val p26_SharedPreferences: android.content.SharedPreferences by lazy { AppModule.provideSharedPreference(p16_Application) }

    private val p27_OnPremPayloadDao: org.kp.m.locationsprovider.arrivalnotification.local.OnPremPayloadDao by lazy { org.kp.m.locationsprovider.di.OnPremPayloadDaoFactory.provideOnPremPayload(p1_Context) }

    private val p28_FacilityDao: org.kp.m.locationsprovider.locationdb.repository.local.FacilityDao by lazy { org.kp.m.locationsprovider.di.FacilityDaoFactory.provideFacilityDao(p1_Context) }

    /**
     * p30, p38 and p312 take these beacon settings and the application is injected with them, so
     * all four share one object.
     */
    private val p29_OnPremBeaconSettings: org.kp.m.locationsprovider.arrivalnotification.local.OnPremBeaconSettings by lazy { org.kp.m.locationsprovider.di.OnPremBeaconRepoFactory.providesOnPremBeaconNotificationLocalRepo() }

    /**
     * Built with a direct constructor and typed as the Impl class. p38, p95 and p267 each take
     * this same instance.
     */
    private val p30_ArrivalNotificationLocalDataSource: org.kp.m.locationsprovider.arrivalnotification.local.ArrivalNotificationLocalDataSourceImpl by lazy { org.kp.m.locationsprovider.arrivalnotification.local.ArrivalNotificationLocalDataSourceImpl(p26_SharedPreferences, p1_Context, p27_OnPremPayloadDao, p28_FacilityDao, p15_KaiserDeviceLog, p29_OnPremBeaconSettings) }

    /**
     * Caches one executor from the core component. p87 below wraps the same core call in a
     * Provider that asks again on every get().
     */
    private val p31_RequestExecutor: org.kp.m.network.RequestExecutor by lazy { coreComponent.provideRemoteApiExecutor() }

    private val p32_CareGapsApi: org.kp.m.arrivalnotification.caregapsbff.repository.remote.CareGapsApi by lazy { org.kp.m.arrivalnotification.caregapsbff.repository.remote.CareGapsRemoteFactory.newInstance(p31_RequestExecutor, p5_SessionManager, p14_BuildConfiguration) }

    /**
     * The arrival detection use case p38 takes this manager, and the application and HomeFragment
     * are injected with it, so all share one instance.
     */
    private val p33_AwarenessManager: org.kp.mcoe.kplocationawareness.AwarenessManager by lazy { org.kp.m.arrivalnotification.di.AwarenessManagerFactory.provideAwarenessManager(p16_Application) }

    /**
     * The application's on-prem event observer and p38 share this stream, built from p26.
     */
    private val p34_ArrivalDetectionStream: org.kp.m.arrivalnotification.usecase.ArrivalDetectionStream by lazy { org.kp.m.arrivalnotification.di.OnPremNotifierFactory.provideOnPremNotifier(p26_SharedPreferences) }

    private val p35_ArrivalAemLocalSource: org.kp.m.arrivalnotification.repository.local.ArrivalAemLocalSource by lazy { org.kp.m.arrivalnotification.repository.local.ArrivalAemLocalSourceFactory.newInstance(p0_Gson, p1_Context, p2_LocalAemContentPreferenceRepo, p26_SharedPreferences) }

    private val p36_OsVersionUtils: org.kp.mobile.core.OsVersionUtils by lazy { org.kp.m.arrivalnotification.di.OsVersionUtilFactory.provideOsVersionUtil() }

    /**
     * The access level provider. Many screens receive it as FeatureAccessManager, and many use
     * cases read it to gate features.
     */
    private val p37_AccessLevelProvider: org.kp.m.core.access.AccessLevelProvider by lazy { coreComponent.provideFeatureAccessManager() }

    /**
     * Takes thirteen inputs, so its first read also builds p30, p32, p33, p34 and p35 if they do
     * not exist yet. p93, p99, p271 and p312 share this one instance with the ProfileSettings,
     * Splash, Home and DynamicCareGapsList view models.
     */
    private val p38_ArrivalDetectionUseCase: org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase by lazy { org.kp.m.arrivalnotification.usecase.ArrivalNotificationUseCaseFactory.newInstance(p30_ArrivalNotificationLocalDataSource, p32_CareGapsApi, p5_SessionManager, p33_AwarenessManager, p34_ArrivalDetectionStream, p35_ArrivalAemLocalSource, p36_OsVersionUtils, p6_KillSwitch, p7_EntitlementRepository, p13_AnalyticsManager2, p37_AccessLevelProvider, p15_KaiserDeviceLog, p29_OnPremBeaconSettings) }

    private val p39_PharmacyBffRequestBase: org.kp.m.pharmacy.business.bff.PharmacyBffRequestBase by lazy { org.kp.m.pharmacy.di.PrescriptionBffDelegateFactory.providePrescriptionBffDelegate(p16_Application, p14_BuildConfiguration) }

    /**
     * One DatabaseAccess for pharmacy care gaps, immunizations, NCal and Epic appointment
     * repositories, cache metadata and Epic appointment details.
     */
    private val p40_DatabaseAccess: org.kp.m.commons.provider.DatabaseAccess by lazy { AppModule.providesKpDatabaseHelper(p16_Application) }

    private val p41_CareGapsLocalSource: org.kp.m.dashboard.caregaps.repository.local.CareGapsLocalSource by lazy { org.kp.m.dashboard.caregaps.repository.local.PharmacyCareGapsRepositoryFactory.newInstance(p1_Context, p5_SessionManager, p39_PharmacyBffRequestBase, p40_DatabaseAccess, p15_KaiserDeviceLog) }

    private val p42_CareGapsRemoteSource: org.kp.m.dashboard.caregaps.repository.remote.CareGapsRemoteSource by lazy { org.kp.m.dashboard.caregaps.repository.remote.CareGapsRemoteRepositoryFactory.newInstance(p5_SessionManager, p31_RequestExecutor, p14_BuildConfiguration, p15_KaiserDeviceLog) }

    private val p43_NetworkConnectivity: org.kp.m.network.NetworkConnectivity by lazy { coreComponent.provideConnectivityService() }

    /**
     * Feeds the immunization remote source p45 only.
     */
    private val p44_MedicalRecordBusiness: org.kp.m.mmr.business.MedicalRecordBusiness by lazy { HealthSummaryModule.provideAbstractHealthSummaryDelegate(p1_Context, p14_BuildConfiguration, p15_KaiserDeviceLog) }

    private val p45_RemoteDataSource: org.kp.m.mmr.vaccinationrecord.repository.remote.RemoteDataSource by lazy { org.kp.m.mmr.vaccinationrecord.repository.remote.RemoteDataSourceFactory.newInstance(p5_SessionManager, p44_MedicalRecordBusiness) }

    private val p46_ImmunizationLocalDataSource: org.kp.m.mmr.vaccinationrecord.repository.local.ImmunizationLocalDataSource by lazy { org.kp.m.mmr.vaccinationrecord.repository.local.LocalDataSourceFactory.newInstance(p40_DatabaseAccess, p15_KaiserDeviceLog) }

    private val p47_OptInPromptDao: org.kp.m.dashboard.repository.local.geolocaitonDb.OptInPromptDao by lazy { AppModule.provideDashboardOptInPromptDismissModelDao(p16_Application, p15_KaiserDeviceLog) }

    private val p48_DashboardConfigSource: org.kp.m.dashboard.usecase.DashboardConfigSource by lazy { AppModule.providesDashboardOptFlowResurfaceConfig() }

    private val p49_DashboardPromptTiming: org.kp.m.dashboard.util.DashboardPromptTiming by lazy { DashboardDateTimeModule.provideDashboardDateTimeUtil() }

    /**
     * The opt-in prompt use case, built from the prompt DAO, config source, timing util and
     * preferences. p93 and the Splash and Home view models take this same instance.
     */
    private val p50_DashboardOptInPromptUseCase: org.kp.m.dashboard.usecase.DashboardOptInPromptUseCase by lazy { org.kp.m.dashboard.usecase.DashboardSharedPrefsUseCaseFactory.newInstance(p47_OptInPromptDao, p48_DashboardConfigSource, p49_DashboardPromptTiming, p26_SharedPreferences) }

    /**
     * The pharmacy cart state, from a provider in the rxtransfer package. p53, p56, p71, p92, p176
     * and p177 all receive this one object.
     */
    private val p51_PharmacyCartState: org.kp.m.pharmacy.data.model.PharmacyCartState by lazy { org.kp.m.rxtransfer.di.UserAddressProvider.provideUserAddress() }

    private val p52_PrescriptionsDelegate: org.kp.m.pharmacy.business.PrescriptionsDelegate by lazy { org.kp.m.pharmacy.di.PharmacyPrescriptionDelegateFactory.providePharmacyPrescriptionDelegate(p14_BuildConfiguration) }

    private val p53_AutoRefillEnrollmentRemoteDataSource: org.kp.m.pharmacy.repository.remote.AutoRefillEnrollmentRemoteDataSource by lazy { org.kp.m.pharmacy.di.PharmacyRemoteRepositoryFactory.providePharmacyRemoteRepository(p31_RequestExecutor, p5_SessionManager, p14_BuildConfiguration, p0_Gson, p51_PharmacyCartState, p52_PrescriptionsDelegate, p15_KaiserDeviceLog) }

    private val p54_MemberDetailsRemoteDataSource: org.kp.m.pharmacy.memberdetails.repository.remote.MemberDetailsRemoteDataSource by lazy { org.kp.m.pharmacy.di.MemberDetailsRemoteRepositoryFactory.provideMemberDetailsRemoteRepository(p31_RequestExecutor, p5_SessionManager, p14_BuildConfiguration) }

    /**
     * The pharmacy cache, shared by trial claims, pharmacy use cases, prescription details,
     * medication list, order facade and landing repository.
     */
    private val p55_PharmacyCache: org.kp.m.pharmacy.repository.local.PharmacyCache by lazy { org.kp.m.rxtransfer.di.PharmacyLocalRepositoryProvider.providesPharmacyLocalRepository() }

    private val p56_TrialClaimsRemoteDataSource: org.kp.m.pharmacy.trialclaims.repository.remote.TrialClaimsRemoteDataSource by lazy { org.kp.m.pharmacy.di.TrialClaimsRemoteRepositoryFactory.provideTrialClaimsRemoteRepository(p31_RequestExecutor, p5_SessionManager, p14_BuildConfiguration, p51_PharmacyCartState, p52_PrescriptionsDelegate, p55_PharmacyCache) }

    private val p57_FindByRxRemoteRepository: org.kp.m.pharmacy.findByRx.repository.remote.FindByRxRemoteRepository by lazy { org.kp.m.pharmacy.di.FindByRxRemoteRepositoryFactory.provideFindByRxRemoteRepository(p31_RequestExecutor, p5_SessionManager, p14_BuildConfiguration, p0_Gson) }

    private val p58_ShoppingCartState: org.kp.m.pharmacy.data.model.ShoppingCartState by lazy { org.kp.m.pharmacy.di.ShoppingCartFactory.provideShoppingCart() }

    private val p59_PharmacySelectionState: org.kp.m.pharmacy.data.model.PharmacySelectionState by lazy { org.kp.m.pharmacy.di.ProfileDetailsFactory.provideProfileDetails() }

    /**
     * Only p92 takes this item, built from the logger alone.
     */
    private val p60_ProfileDetailsItem: org.kp.m.pharmacy.data.model.ProfileDetailsItem by lazy { org.kp.m.pharmacy.di.ProfileDetailsItemFactory.provideProfileDetailsItem(p15_KaiserDeviceLog) }

    private val p61_PharmacyOrderSession: org.kp.m.pharmacy.data.model.PharmacyOrderSession by lazy { org.kp.m.pharmacy.di.PharmacyOrderFactory.providesPharmacyOrder() }

    private val p62_ReviewOrderRemoteDataSource: org.kp.m.pharmacy.revieworder.repository.remote.ReviewOrderRemoteDataSource by lazy { org.kp.m.pharmacy.di.HealthPaymentRepositoryFactory.provideHealthPaymentRepository(p5_SessionManager, p31_RequestExecutor, p0_Gson, p14_BuildConfiguration, p15_KaiserDeviceLog) }

    private val p63_ReviewOrderLocalDataSource: org.kp.m.pharmacy.revieworder.repository.local.ReviewOrderLocalDataSource by lazy { org.kp.m.pharmacy.di.HealthPaymentAccountLocalRepositoryFactory.provideHealthPaymentAccountLocalRepository() }

    private val p64_UserProfileManager: org.kp.m.pharmacy.business.UserProfileManager by lazy { org.kp.m.pharmacy.di.PharmacyUserProfileDelegateFactory.providePharmacyUserProfileDelegate(p14_BuildConfiguration) }

    /**
     * The prescription data store, read by the auto refill and medication list local sources, the
     * refill reminder repository p160, and the order status store built inside p177a.
     */
    private val p65_PrescriptionDataStoreImpl: org.kp.m.pharmacy.data.model.PrescriptionDataStoreImpl by lazy { org.kp.m.pharmacy.di.PharmacyCacheImplFactory.providePharmacyCacheImpl() }

    private val p66_AutoRefillDatabase: org.kp.m.pharmacy.repository.local.AutoRefillDatabase by lazy { org.kp.m.pharmacy.di.AutoRefillDatabaseFactory.`provideAutoRefillDatabase$pharmacy_release`(p16_Application) }

    /**
     * The auto refill status DAO comes from p66's database and is used only by p68.
     */
    private val p67_AutoRefillStatusDao: org.kp.m.pharmacy.repository.local.AutoRefillStatusDao by lazy { org.kp.m.pharmacy.di.AutoRefillConfigDaoFactory.`provideAutoRefillConfigDao$pharmacy_release`(p66_AutoRefillDatabase) }

    private val p68_AutoRefillLocalDataSource: org.kp.m.pharmacy.repository.local.AutoRefillLocalDataSource by lazy { org.kp.m.pharmacy.di.PharmacyDetailLocalRepositoryFactory.providePharmacyDetailLocalRepository(p16_Application, p65_PrescriptionDataStoreImpl, p67_AutoRefillStatusDao) }

    /**
     * This type shares its simple name with p160's but sits in another package, so the two are
     * different types and cannot stand in for each other.
     */
    private val p69_RefillReminderLocalDataSource: org.kp.m.pharmacy.refillreminder.repository.local.RefillReminderLocalDataSource by lazy { org.kp.m.pharmacy.di.RxRefillReminderLocalRepositoryFactory.`providesRxRefillReminderLocalRepository$pharmacy_release`(p16_Application) }

    private val p70_AddressRemoteDataSource: org.kp.m.pharmacy.addupdateaddress.repository.remote.AddressRemoteDataSource by lazy { org.kp.m.pharmacy.di.AddUpdateAddressRemoteRepositoryFactory.provideAddUpdateAddressRemoteRepository(p31_RequestExecutor, p5_SessionManager, p14_BuildConfiguration, p0_Gson) }

    /**
     * The address use case takes the remote source and the cart state p51, and only p92 reads it.
     */
    private val p71_AddressUseCase: org.kp.m.pharmacy.addupdateaddress.usecase.AddressUseCase by lazy { org.kp.m.pharmacy.addupdateaddress.usecase.AddressUseCaseFactory.newInstance(p70_AddressRemoteDataSource, p51_PharmacyCartState) }

    private val p72_PreferencesLocalStore: org.kp.m.notificationsettingsprovider.repository.local.PreferencesLocalStore by lazy { org.kp.m.notificationsettingsprovider.di.NotificationLocalRepositoryFactory.provideNotificationLocalRepository() }

    private val p73_CommonsSettingsModule: org.kp.m.commons.di.CommonsSettingsModule by lazy { org.kp.m.commons.di.CommonsSettingsModule() }

    /**
     * The settings store, built from the settings module p73, the application and the logger. Many
     * use cases read it, and several screens receive it as their settings manager.
     */
    private val p74_AppSettingsStore: org.kp.m.commons.AppSettingsStore by lazy { org.kp.m.commons.di.SettingsManagerFactory.provideSettingsManager(p73_CommonsSettingsModule, p16_Application, p15_KaiserDeviceLog) }

    private val p75_PreferencesRemoteService: org.kp.m.notificationsettingsprovider.repository.remote.PreferencesRemoteService by lazy { org.kp.m.notificationsettingsprovider.di.PreferencesRemoteRepositoryFactory.providePreferencesRemoteRepository(p16_Application, p31_RequestExecutor, p5_SessionManager, p14_BuildConfiguration, p74_AppSettingsStore, p0_Gson, p15_KaiserDeviceLog) }

    private val p76_ProfileRemoteService: org.kp.m.notificationsettingsprovider.repository.remote.ProfileRemoteService by lazy { org.kp.m.notificationsettingsprovider.di.ProfileRemoteRepositoryFactory.provideProfileRemoteRepository(p31_RequestExecutor, p5_SessionManager, p14_BuildConfiguration, p0_Gson) }

    private val p77_ProfileLocalStore: org.kp.m.notificationsettingsprovider.repository.local.ProfileLocalStore by lazy { org.kp.m.notificationsettingsprovider.di.ProfileLocalRepositoryFactory.provideProfileLocalRepository() }

    private val p78_CommonsModule: org.kp.m.commons.di.CommonsModule by lazy { org.kp.m.commons.di.CommonsModule() }

    private val p79_UserSessionManager: org.kp.m.core.usersession.usecase.UserSessionManager by lazy { coreComponent.provideSessionManager() }

    private val p80_MobileConfig: org.kp.m.commons.config.MobileConfig by lazy { org.kp.m.commons.di.MobileConfigFactory.provideKPMobileConfig(p78_CommonsModule, p15_KaiserDeviceLog) }

    /**
     * The AEM content repository, built from the commons module p78, the executor, user session,
     * build configuration, mobile config and logger. Many use cases read it.
     */
    private val p81_AemContentRepository: org.kp.m.commons.repository.AemContentRepository by lazy { org.kp.m.commons.di.AemContentRepositoryFactory.provideAemContentRepository(p78_CommonsModule, p31_RequestExecutor, p79_UserSessionManager, p14_BuildConfiguration, p80_MobileConfig, p15_KaiserDeviceLog) }

    private val p82_PlayServicesChecker: org.kp.m.notificationsettingsprovider.notifications.PlayServicesChecker by lazy { org.kp.m.notificationsettingsprovider.di.NotificationManagerFactory.provideNotificationManager(p16_Application) }

    private val p83_DeveloperConfig: org.kp.m.core.config.DeveloperConfig by lazy { coreComponent.provideDeveloperConfig() }

    private val p84_AuditLoggerRepository: org.kp.m.auditlogging.repository.AuditLoggerRepository by lazy { org.kp.m.auditlogging.di.AuditLoggerRepositoryFactory.provideAuditLoggerRepository(p31_RequestExecutor, p15_KaiserDeviceLog, p79_UserSessionManager, p14_BuildConfiguration) }

    private val p85_AuditLoggerUseCase: org.kp.m.auditlogging.usecase.AuditLoggerUseCase by lazy { org.kp.m.auditlogging.di.AuditLoggerUseCaseFactory.provideAuditLoggerUseCase(p84_AuditLoggerRepository, p79_UserSessionManager) }

    /**
     * Sixteen inputs. p90, p92, p114, p139, p170, p177 and the Home view model share this
     * instance, so notification preferences come from one place.
     */
    private val p86_NotificationSettingsProviderUseCase: org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase by lazy { org.kp.m.notificationsettingsprovider.di.NotificationSettingsProviderUseCaseFactory.provideNotificationSettingsProviderUseCase(p72_PreferencesLocalStore, p75_PreferencesRemoteService, p76_ProfileRemoteService, p77_ProfileLocalStore, p74_AppSettingsStore, p81_AemContentRepository, p0_Gson, p5_SessionManager, p7_EntitlementRepository, p6_KillSwitch, p82_PlayServicesChecker, p14_BuildConfiguration, p83_DeveloperConfig, p16_Application, p85_AuditLoggerUseCase, p15_KaiserDeviceLog) }

    /**
     * lazy caches only the Provider wrapper. Each get() calls coreComponent again, and whether
     * that returns a new executor is up to the core component. p88, p159, p168, p187, p202, p264,
     * p273 and p309 take this Provider rather than p31.
     */
    private val p87_Provider: javax.inject.Provider<org.kp.m.network.RequestExecutor> by lazy { Provider { coreComponent.provideRemoteApiExecutor() } }

    private val p88_RefillReminderRemoteDataSource: org.kp.m.pharmacy.refillreminder.repository.remote.RefillReminderRemoteDataSource by lazy { org.kp.m.pharmacy.di.RefillReminderRemoteRepositoryFactory.provideRefillReminderRemoteRepository(p87_Provider, p5_SessionManager, p14_BuildConfiguration, p0_Gson, p15_KaiserDeviceLog) }

    /**
     * Member chat unread notifier from the member-chat component. Several use cases, the push
     * notification view model and MainBroadcastReceiver share it.
     */
    private val p89_MemberChatProvider: org.kp.m.memberchatprovider.MemberChatProvider by lazy { memberChatProviderComponent.providesMemberServicesChatUnreadChangeNotifier() }

    /**
     * Reads p160, which is declared further down. The lazy body runs only on first read, after
     * construction has created every delegate, so this is allowed. The same holds for the other
     * forward reads here, such as p135d to p226, p151 to p194, p176 to p177a and p317 to
     * viewModels. No property may be read while the component is still being constructed.
     */
    private val p90_PharmacyNotificationUseCase: org.kp.m.pharmacy.usecase.PharmacyNotificationUseCase by lazy { org.kp.m.pharmacy.di.PharmacyNotificationPreferencesUseCaseFactory.providePharmacyNotificationPreferencesUseCase(p86_NotificationSettingsProviderUseCase, p74_AppSettingsStore, p5_SessionManager, p7_EntitlementRepository, p160_RefillReminderLocalDataSource, p88_RefillReminderRemoteDataSource, p69_RefillReminderLocalDataSource, p89_MemberChatProvider, p16_Application, p14_BuildConfiguration, p83_DeveloperConfig, p15_KaiserDeviceLog, p68_AutoRefillLocalDataSource) }

    /**
     * App flow from the core. Injected into the application and many screens, and passed to many
     * use cases.
     */
    private val p91_AppFlow: org.kp.m.appflow.AppFlow by lazy { coreComponent.providesAppFlow() }

    /**
     * Twenty-five inputs. PharmacyModule.getInstance() is called in place rather than read from a
     * cached property; p176 and p177a do the same.
     */
    private val p92_PharmacyUseCases: org.kp.m.pharmacy.usecase.PharmacyUseCases by lazy { org.kp.m.pharmacy.di.PharmacyUseCaseFactory.providePharmacyUseCase(p53_AutoRefillEnrollmentRemoteDataSource, p54_MemberDetailsRemoteDataSource, p55_PharmacyCache, p56_TrialClaimsRemoteDataSource, p57_FindByRxRemoteRepository, p58_ShoppingCartState, p51_PharmacyCartState, org.kp.m.pharmacy.PharmacyModule.getInstance(), p7_EntitlementRepository, p59_PharmacySelectionState, p60_ProfileDetailsItem, p5_SessionManager, p52_PrescriptionsDelegate, p61_PharmacyOrderSession, p37_AccessLevelProvider, p62_ReviewOrderRemoteDataSource, p63_ReviewOrderLocalDataSource, p64_UserProfileManager, p68_AutoRefillLocalDataSource, p69_RefillReminderLocalDataSource, p71_AddressUseCase, p90_PharmacyNotificationUseCase, p86_NotificationSettingsProviderUseCase, p15_KaiserDeviceLog, p91_AppFlow) }

    /**
     * Twenty-one inputs, joining on-prem, flu, pharmacy care gaps, immunization and opt-in sources
     * with p38 and p92. p271 shares this instance with the CareGapsList and Home view models.
     */
    private val p93_DashboardCareGapsUseCase: org.kp.m.dashboard.caregaps.usecase.DashboardCareGapsUseCase by lazy { org.kp.m.dashboard.caregaps.usecase.OnPremCareGapsUseCaseFactory.newInstance(p23_OnPremCareGapsLocalSource, p24_OnPremGreetingMapper, p25_OnPremItemStateMapper, p1_Context, p10_EntitlementChecker, p9_UserFeatureConfig, p3_CareGapsContentSource, p5_SessionManager, p38_ArrivalDetectionUseCase, p41_CareGapsLocalSource, p42_CareGapsRemoteSource, p43_NetworkConnectivity, p45_RemoteDataSource, p46_ImmunizationLocalDataSource, p20_FluShotSeasonUtil, p18_FluShotDismissedUserSource, p37_AccessLevelProvider, p15_KaiserDeviceLog, p50_DashboardOptInPromptUseCase, p92_PharmacyUseCases, p7_EntitlementRepository) }

    /**
     * Survey manager from the survey component. Passed to three view models and injected into
     * DashboardActivity.
     */
    private val p94_QualtricsManager: org.kp.m.qualtrics.QualtricsManager by lazy { qualtricsComponent.providesQualtrics() }

    private val p95_ProfileSettingsRepository: org.kp.m.dashboard.profilesettings.landingpage.repository.ProfileSettingsRepository by lazy { org.kp.m.dashboard.profilesettings.landingpage.repository.ProfileSettingsRepositoryFactory.newInstance(p16_Application, p5_SessionManager, p74_AppSettingsStore, p7_EntitlementRepository, p14_BuildConfiguration, p9_UserFeatureConfig, p37_AccessLevelProvider, p10_EntitlementChecker, p30_ArrivalNotificationLocalDataSource, p15_KaiserDeviceLog, p6_KillSwitch) }

    /**
     * App version string from AppModule, given only to the settings remote source p97.
     */
    private val p96_String: kotlin.String by lazy { AppModule.provideAppVersion(p16_Application, p15_KaiserDeviceLog) }

    private val p97_SettingsRemoteDataSource: org.kp.m.settings.repository.remote.SettingsRemoteDataSource by lazy { org.kp.m.settings.repository.remote.SettingsRemoteDataSourceFactory.newInstance(p31_RequestExecutor, p5_SessionManager, p14_BuildConfiguration, p0_Gson, p96_String, p15_KaiserDeviceLog) }

    private val p98_CrossRegionRepository: org.kp.m.core.repository.local.CrossRegionRepository by lazy { coreComponent.provideCoreDataLocalRepository() }

    /**
     * The landing page use case, shared by p292 and the ProfileSettings, Dashboard and Home view
     * models.
     */
    private val p99_LandingPageUseCase: org.kp.m.dashboard.profilesettings.landingpage.usecase.LandingPageUseCase by lazy { org.kp.m.dashboard.profilesettings.landingpage.usecase.LandingPageUseCaseFactory.newInstance(p86_NotificationSettingsProviderUseCase, p95_ProfileSettingsRepository, p97_SettingsRemoteDataSource, p74_AppSettingsStore, p5_SessionManager, p89_MemberChatProvider, p38_ArrivalDetectionUseCase, p98_CrossRegionRepository, p37_AccessLevelProvider, p15_KaiserDeviceLog) }

    private val p100_PaperlessPromptRemoteSource: org.kp.m.session.repository.remote.PaperlessPromptRemoteSource by lazy { org.kp.m.session.di.PaperlessPromptRemoteRepositoryFactory.providePaperlessPromptRemoteRepository(p31_RequestExecutor, p5_SessionManager, p14_BuildConfiguration, p0_Gson, p15_KaiserDeviceLog) }

    private val p101_UserRemoteSource: org.kp.m.session.repository.remote.UserRemoteSource by lazy { org.kp.m.session.repository.remote.AppConfigRemoteFactory.newInstance(p5_SessionManager, p31_RequestExecutor, p14_BuildConfiguration) }

    private val p102_ProxyLocalSource: org.kp.m.session.repository.local.ProxyLocalSource by lazy { org.kp.m.session.di.UserEntitlementsProxyInfoLocalRepositoryFactory.providesUserEntitlementsProxyInfoLocalRepository(p16_Application, p15_KaiserDeviceLog) }

    private val p103_ContentConfigRemoteSource: org.kp.m.session.repository.remote.ContentConfigRemoteSource by lazy { org.kp.m.session.repository.remote.DeviceLogRemoteFactory.newInstance(p31_RequestExecutor, p14_BuildConfiguration, p5_SessionManager, p15_KaiserDeviceLog) }

    /**
     * The AEM content config loader, built from p2, p81, Gson and the logger. Only p114 takes it.
     */
    private val p104_AemConfigurationTask: org.kp.m.commons.util.aem.AemConfigurationTask by lazy { org.kp.m.session.di.ContentConfigLoaderFactory.providesContentConfigLoader(p2_LocalAemContentPreferenceRepo, p81_AemContentRepository, p0_Gson, p15_KaiserDeviceLog) }

    private val p105_AEMContentDelegate: org.kp.m.commons.presenter.AEMContentDelegate by lazy { org.kp.m.session.di.AemContentDelegateFactory.providesAEMContentDelegate(p14_BuildConfiguration, p5_SessionManager, p15_KaiserDeviceLog) }

    /**
     * The urgent alert source sits on the AEM content delegate p105. p114 and the COVID care use
     * case p280 share it.
     */
    private val p106_UrgentAlertRemoteSource: org.kp.m.session.repository.remote.UrgentAlertRemoteSource by lazy { org.kp.m.session.di.ImportantAlertRepositoryFactory.providesImportantAlertRepository(p105_AEMContentDelegate, p15_KaiserDeviceLog) }

    /**
     * Mobile alerts local store, read by p114 and by the important alert use case p238.
     */
    private val p107_MobileAlertsLocalSource: org.kp.m.session.repository.local.MobileAlertsLocalSource by lazy { org.kp.m.session.di.ImportantAlertLocalRepositoryFactory.providesImportantAlertLocalRepository() }

    private val p108_ProxyObjectCreator: org.kp.m.commons.provider.ProxyObjectCreator by lazy { org.kp.m.commons.provider.ProxyManagerFactory.newInstance(p15_KaiserDeviceLog) }

    private val p109_TraceManager: org.kp.m.dynatrace.TraceManager by lazy { coreComponent.providesTraceManager() }

    private val p110_FeatureStore: org.kp.m.domain.killswitch.FeatureStore by lazy { coreComponent.provideKillSwitchManager() }

    private val p111_AppConfigRemoteSource: org.kp.m.session.repository.remote.AppConfigRemoteSource by lazy { org.kp.m.session.repository.remote.ConfigRemoteFactory.newInstance(p31_RequestExecutor, p14_BuildConfiguration, p5_SessionManager) }

    private val p112_KpNetworkConfig: org.kp.m.network.KpNetworkConfig by lazy { coreComponent.provideRemoteRequestConfig() }

    private val p113_CommonsUtil: org.kp.m.commons.util.CommonsUtil by lazy { org.kp.m.commons.di.HtmlResourceFactory.provideHtmlResource(p78_CommonsModule) }

    /**
     * Twenty-eight inputs. Its first read, through p116 or the AppIntro or Splash view model,
     * builds any of p100 to p113 that do not exist yet.
     */
    private val p114_SessionUseCase: org.kp.m.session.usecase.SessionUseCase by lazy { org.kp.m.session.di.LoginUseCaseFactory.provideLoginUseCase(p100_PaperlessPromptRemoteSource, p5_SessionManager, p9_UserFeatureConfig, p6_KillSwitch, p101_UserRemoteSource, p7_EntitlementRepository, p102_ProxyLocalSource, p37_AccessLevelProvider, p98_CrossRegionRepository, p103_ContentConfigRemoteSource, p80_MobileConfig, p104_AemConfigurationTask, p106_UrgentAlertRemoteSource, p107_MobileAlertsLocalSource, p74_AppSettingsStore, p1_Context, p108_ProxyObjectCreator, p109_TraceManager, p110_FeatureStore, p111_AppConfigRemoteSource, p0_Gson, p79_UserSessionManager, p86_NotificationSettingsProviderUseCase, p81_AemContentRepository, p112_KpNetworkConfig, p113_CommonsUtil, p15_KaiserDeviceLog, p91_AppFlow) }

    /**
     * Made from the same settings module instance p73 as the settings store p74. The fingerprint
     * local source p281 reads it too.
     */
    private val p115_FingerprintAvailability: org.kp.m.commons.FingerprintAvailability by lazy { org.kp.m.commons.di.SecurityFactory.providesSecurity(p73_CommonsSettingsModule, p16_Application) }

    /**
     * The session facade. AppIntroActivity and MainBroadcastReceiver receive it as their login
     * wrapper, and p282 and the AppIntro and Splash view models take it, so all share one facade.
     */
    private val p116_SessionFacade: org.kp.mobile.session.SessionFacade by lazy { org.kp.mobile.session.SessionManagerFactory.newInstance(p16_Application, p14_BuildConfiguration, p114_SessionUseCase, p5_SessionManager, p79_UserSessionManager, p74_AppSettingsStore, p115_FingerprintAvailability, p13_AnalyticsManager2, p37_AccessLevelProvider, p15_KaiserDeviceLog, p109_TraceManager, p91_AppFlow) }

    private val p117_SessionButtonConfigProvider: org.kp.mobile.session.SessionButtonConfigProvider by lazy { AppModule.providesLoginButtonHandler(p16_Application) }

    /**
     * The navigation component's navigator, injected into many screens here as the same instance.
     */
    private val p118_Navigator: org.kp.m.navigation.di.Navigator by lazy { navigationComponent.providesNavigator() }

    private val p119_LoginModule: org.kp.m.login.LoginModule by lazy { org.kp.m.login.LoginModule() }

    /**
     * Builds the location database helper, the local location store and the location database use
     * case inline. None of them is kept in a property of its own, so they are reachable only
     * through p120.
     */
    private val p120_LocationProviderUseCase: org.kp.m.locationsprovider.usecase.LocationProviderUseCase by lazy { org.kp.m.locationsprovider.usecase.LocationProviderFactory.newInstance(p16_Application, org.kp.m.locationsprovider.locationdb.usecase.LocationDbUseCaseFactory.newInstance(org.kp.m.locationsprovider.locationdb.repository.local.LocalLocationDbStoreFactory.newInstance(p16_Application, org.kp.m.locationsprovider.di.LocationDatabaseHelperFactory.providesLocationDatabaseHelper(p16_Application, p15_KaiserDeviceLog), p15_KaiserDeviceLog))) }

    /**
     * The MyChart session manager, a different type from p5 despite the shared simple name.
     */
    private val p121_SessionManager: org.kp.m.epicmychart.session.SessionManager by lazy { myChartComponent.provideMyChartSessionManager() }

    private val p122_SplashUseCase: org.kp.m.splashscreen.usecase.SplashUseCase by lazy { org.kp.m.splashscreen.usecase.SplashUseCaseFactory.newInstance(p16_Application, p14_BuildConfiguration, p74_AppSettingsStore, p5_SessionManager, p9_UserFeatureConfig, p37_AccessLevelProvider, p15_KaiserDeviceLog, p91_AppFlow) }

    private val p123_ResurfaceOptInConfig: org.kp.m.dashboard.dynamiccaregaps.usecase.ResurfaceOptInConfig by lazy { AppModule.providesDynamicCareGapsGeolocationConfig() }

    private val p124_WayfindingFacilityDao: org.kp.m.locationsprovider.wayfinding.local.WayfindingFacilityDao by lazy { AppModule.providesWayfindingDao(p16_Application) }

    /**
     * This wayfinding source (locationsprovider package) differs in type from p254's
     * WayfindingLocalDataSource in the wayfinding package. p128 and p267 take this one.
     */
    private val p125_WayfindingLocalDataSource: org.kp.m.locationsprovider.wayfinding.local.WayfindingLocalDataSource by lazy { org.kp.m.locationsprovider.wayfinding.local.WayfindingLocalDataSourceFactory.newInstance(p124_WayfindingFacilityDao) }

    private val p126_AppointmentDetailModule: org.kp.m.appts.di.AppointmentDetailModule by lazy { org.kp.m.appts.di.AppointmentDetailModule() }

    /**
     * Locator config from the appointment detail module p126, which also feeds p262 and p263.
     */
    private val p127_LocationsProviderConfig: org.kp.m.locationsprovider.config.LocationsProviderConfig by lazy { org.kp.m.appts.di.LocatorConfigFactory.provideLocatorConfig(p126_AppointmentDetailModule) }

    private val p128_WayfindingUseCase: org.kp.m.wayfinding.usecase.WayfindingUseCase by lazy { org.kp.m.wayfinding.usecase.WayfindingUseCaseFactory.newInstance(p125_WayfindingLocalDataSource, p127_LocationsProviderConfig) }

    private val p129_MmrModule: org.kp.m.mmr.di.MmrModule by lazy { org.kp.m.mmr.di.MmrModule() }

    /**
     * Platform config from the MMR module p129. Only the Splash view model reads it, together with
     * p131.
     */
    private val p130_PlatformConfigProvider: org.kp.m.dataprovider.data.persistence.PlatformConfigProvider by lazy { org.kp.m.mmr.di.PlatformConfigFactory.providesPlatformConfig(p129_MmrModule) }

    private val p131_MessageConfigWriter: org.kp.m.dataprovider.usecase.MessageConfigWriter by lazy { org.kp.m.dataprovider.usecase.MessageConfigUpdaterFactory.newInstance() }

    private val p132_WaitTimeAppConfigSource: org.kp.m.dashboard.dynamiccaregaps.repository.local.WaitTimeAppConfigSource by lazy { AppModule.providesDynamicCareGapsWaitTimeConfig() }

    private val p133_FindUrgentCareModule: org.kp.m.findurgentcare.FindUrgentCareModule by lazy { org.kp.m.findurgentcare.FindUrgentCareModule() }

    /**
     * p134 and p212 come from the same factory with the same eight arguments but are separate
     * lazies, so the component holds two instances. p134 goes to view models and
     * MainBroadcastReceiver.
     */
    private val p134_DashboardFeatureFlags: org.kp.m.dashboard.usecase.DashboardFeatureFlags by lazy { org.kp.m.dashboard.usecase.DashboardFeatureUseCaseFactory.newInstance(p6_KillSwitch, p5_SessionManager, p7_EntitlementRepository, p8_AppointmentsModule, p133_FindUrgentCareModule, p74_AppSettingsStore, p37_AccessLevelProvider, p15_KaiserDeviceLog) }

    /**
     * p135 to p135e and p194 all have the star-projected Transformer2 type, so the compiler cannot
     * tell them apart. Each consumer must get the one made for it: p135 goes to p238, p135a to
     * p138, p135b to p147, p135c to p195, p135d to p225, p135e to p232 and p194 to p151.
     */
    private val p135_Transformer2: org.kp.m.commons.Transformer2<*, *> by lazy { AppModule.provideP1AlertDataMapper(p7_EntitlementRepository, p109_TraceManager) }

    private val p135a_Transformer2: org.kp.m.commons.Transformer2<*, *> by lazy { AppModule.provideGetActionDataMapper(p7_EntitlementRepository) }

    private val p135b_Transformer2: org.kp.m.commons.Transformer2<*, *> by lazy { AppModule.providesDataMapper() }

    private val p135c_Transformer2: org.kp.m.commons.Transformer2<*, *> by lazy { GreetingModule.providesGreetingDataMapper() }

    /**
     * Constructs a new PreventiveCareModule on first read, separate from the one p224 constructs.
     */
    private val p135d_Transformer2: org.kp.m.commons.Transformer2<*, *> by lazy { PreventiveCareModule().providesPreventiveListDataMapper(p226_PreventiveCareFeatures, p5_SessionManager) }

    /**
     * Reads p203 and p14, so the care team mapper shares the proxy user info with the two
     * appointment mappers.
     */
    private val p135e_Transformer2: org.kp.m.commons.Transformer2<*, *> by lazy { AppModule.providesCareTeamDataMapper(p5_SessionManager, p203_ProxyUserInfo, p14_BuildConfiguration) }

    /**
     * Built with a direct constructor from the executor, session, build configuration and mobile
     * config.
     */
    private val p136_GetCareOptionRemoteRepository: org.kp.m.dashboard.getcareoption.repository.remote.GetCareOptionRemoteRepository by lazy { org.kp.m.dashboard.getcareoption.repository.remote.GetCareAdviceRemoteRepositoryImpl(p31_RequestExecutor, p5_SessionManager, p14_BuildConfiguration, p80_MobileConfig) }

    private val p137_GetCareOptionLocalRepository: org.kp.m.dashboard.getcareoption.repository.local.GetCareOptionLocalRepository by lazy { AppModule.providesGetCareAdviceLocalRepo() }

    /**
     * The get care option use case, shared by the CovidResource and GetCare view models.
     */
    private val p138_GetCareOptionUseCase: org.kp.m.dashboard.getcareoption.usecase.GetCareOptionUseCase by lazy { org.kp.m.dashboard.getcareoption.usecase.GetCareOptionUseCaseFactory.newInstance(p135a_Transformer2, p10_EntitlementChecker, p89_MemberChatProvider, p9_UserFeatureConfig, p7_EntitlementRepository, p5_SessionManager, p136_GetCareOptionRemoteRepository, p137_GetCareOptionLocalRepository, p91_AppFlow) }

    /**
     * The notification takeover use case, shared by its own view model and the Home view model.
     */
    private val p139_NotificationTakeOverUseCase: org.kp.m.dashboard.notificationtakeover.usecase.NotificationTakeOverUseCase by lazy { org.kp.m.dashboard.notificationtakeover.usecase.NotificationTakeOverUseCaseFactory.newInstance(p74_AppSettingsStore, p86_NotificationSettingsProviderUseCase, p7_EntitlementRepository, p16_Application, p14_BuildConfiguration, p83_DeveloperConfig) }

    /**
     * The push notification relay, shared by the PushNotification and Dashboard view models.
     */
    private val p140_NotificationRelay: org.kp.m.fcm.usecase.NotificationRelay by lazy { AppModule.providesPushNotificationNotifier() }

    private val p141_AlertManager: org.kp.m.commons.model.alerts.AlertManager by lazy { AppModule.provideAlertManager() }

    private val p142_EnvironmentUrls: org.kp.m.configuration.environment.EnvironmentUrls by lazy { AppModule.provideKpEnvConfig(p14_BuildConfiguration) }

    /**
     * The dashboard remote service reads the alert manager p141 and the environment URLs p142;
     * p230 reads those URLs too.
     */
    private val p143_DashboardRemoteService: org.kp.m.dashboard.repository.remote.DashboardRemoteService by lazy { org.kp.m.dashboard.repository.remote.DashboardRepositoryFactory.newInstance(p7_EntitlementRepository, p141_AlertManager, p6_KillSwitch, p5_SessionManager, p31_RequestExecutor, p142_EnvironmentUrls, p79_UserSessionManager) }

    private val p144_GeoLocationDatabase: org.kp.m.dashboard.repository.local.GeoLocationDatabase by lazy { AppModule.provideGeoLocationDatabase(p1_Context) }

    private val p145_GeoLocationDao: org.kp.m.dashboard.repository.local.GeoLocationDao by lazy { AppModule.providesGeoLocationDao(p144_GeoLocationDatabase) }

    /**
     * Three steps in order: the database p144, then its DAO p145, then the visited region DAO.
     * Each step needs the previous one.
     */
    private val p146_VisitedRegionDao: org.kp.m.dashboard.repository.local.VisitedRegionDao by lazy { AppModule.providesGeoLocationLocalRepository(p145_GeoLocationDao) }

    /**
     * The dashboard use case, shared by the Dashboard and Home view models.
     */
    private val p147_DashboardUseCase: org.kp.m.dashboard.usecase.DashboardUseCase by lazy { org.kp.m.dashboard.usecase.DashboardUseCaseFactory.newInstance(p143_DashboardRemoteService, p146_VisitedRegionDao, p98_CrossRegionRepository, p135b_Transformer2) }

    private val p148_DashboardDataRepository: org.kp.m.dashboard.home.domain.dashboard.DashboardDataRepository by lazy { AppModule.providesAlertDataChangeNotifier() }

    private val p149_GetCareRemoteRepository: org.kp.m.dashboard.getcare.repository.remote.GetCareRemoteRepository by lazy { org.kp.m.dashboard.getcare.repository.remote.GetCareRemoteRepositoryFactory.newInstance(p5_SessionManager, p31_RequestExecutor, p14_BuildConfiguration) }

    private val p150_GetCareLocalRepository: org.kp.m.dashboard.getcare.repository.local.GetCareLocalRepository by lazy { GetCareModule.providesGetCareLocalRepo() }

    /**
     * Reads p194, declared further down, as its mapper. The Dashboard, GetCare and Home view
     * models share this use case.
     */
    private val p151_GetCareUseCase: org.kp.m.dashboard.getcare.usecase.GetCareUseCase by lazy { org.kp.m.dashboard.getcare.usecase.GetCareUseCaseFactory.newInstance(p81_AemContentRepository, p149_GetCareRemoteRepository, p10_EntitlementChecker, p194_Transformer, p2_LocalAemContentPreferenceRepo, p150_GetCareLocalRepository, p80_MobileConfig, p91_AppFlow, p14_BuildConfiguration, p5_SessionManager, p89_MemberChatProvider, p37_AccessLevelProvider) }

    /**
     * Pharmacy API call policy from the core. Only the dashboard pharmacy use case p178 reads it.
     */
    private val p152_PharmacyApiCallPolicy: org.kp.m.core.refresh.PharmacyApiCallPolicy by lazy { coreComponent.providesAppRefreshAccess() }

    private val p153_PharmacyLandingRemoteRepository: org.kp.m.pharmacy.landingscreen.repository.remote.PharmacyLandingRemoteRepository by lazy { org.kp.m.pharmacy.landingscreen.repository.remote.LandingScreenRemoteRepositoryImpl(p31_RequestExecutor, p5_SessionManager, p80_MobileConfig, p14_BuildConfiguration, p15_KaiserDeviceLog) }

    private val p154_PharmacyContentCache: org.kp.m.pharmacy.data.model.PharmacyContentCache by lazy { org.kp.m.pharmacy.di.PharmacyContentFactory.providePharmacyContent() }

    private val p155_PharmacyContentJsonResponse: org.kp.m.pharmacy.data.model.PharmacyContentJsonResponse by lazy { org.kp.m.pharmacy.di.PharmacyContentJsonResponseFactory.providePharmacyContentJsonResponse(p15_KaiserDeviceLog) }

    private val p156_PharmacyRoomDatabase: org.kp.m.pharmacy.repository.local.PharmacyRoomDatabase by lazy { org.kp.m.pharmacy.di.PharmacyDatabaseFactory.`providePharmacyDatabase$pharmacy_release`(p16_Application) }

    /**
     * The prescription detail DAO comes from p156's database. Only the medication list local
     * source p158 reads it.
     */
    private val p157_RxDetailDao: org.kp.m.pharmacy.repository.local.RxDetailDao by lazy { org.kp.m.pharmacy.di.RxDetailDaoFactory.`provideRxDetailDao$pharmacy_release`(p156_PharmacyRoomDatabase) }

    private val p158_MedicationListLocalDataSource: org.kp.m.pharmacy.medicationlist.repository.local.MedicationListLocalDataSource by lazy { org.kp.m.pharmacy.di.MedicationListLocalRepositoryFactory.provideMedicationListLocalRepository(p65_PrescriptionDataStoreImpl, p16_Application, p15_KaiserDeviceLog, p157_RxDetailDao) }

    /**
     * Built with a direct constructor. It takes the executor Provider p87, not the cached p31.
     */
    private val p159_MedicationListRepository: org.kp.m.pharmacy.medicationlist.repository.remote.MedicationListRepository by lazy { org.kp.m.pharmacy.medicationlist.repository.remote.MedicationListRemoteRepositoryImpl(p87_Provider, p5_SessionManager, p79_UserSessionManager, p14_BuildConfiguration, p0_Gson) }

    /**
     * Reads p65 and goes to p90 and p172. This type differs from p69's despite the shared simple
     * name.
     */
    private val p160_RefillReminderLocalDataSource: org.kp.m.pharmacy.repository.local.RefillReminderLocalDataSource by lazy { org.kp.m.pharmacy.di.RefillReminderRepositoryFactory.providesRefillReminderRepository(p16_Application, p65_PrescriptionDataStoreImpl) }

    private val p161_RemindersToTakeInfoDatabase: org.kp.m.remindertotakeprovider.repository.local.RemindersToTakeInfoDatabase by lazy { org.kp.m.remindertotakeprovider.di.RemindersToTakeInfoDatabaseFactory.`provideRemindersToTakeInfoDatabase$reminderstotakeprovider_release`(p16_Application) }

    private val p162_ScheduleDao: org.kp.m.remindertotakeprovider.repository.local.ScheduleDao by lazy { org.kp.m.remindertotakeprovider.di.ScheduleConfigDaoFactory.`provideScheduleConfigDao$reminderstotakeprovider_release`(p161_RemindersToTakeInfoDatabase) }

    private val p163_ReminderDao: org.kp.m.remindertotakeprovider.repository.local.ReminderDao by lazy { org.kp.m.remindertotakeprovider.di.ReminderConfigDaoFactory.`provideReminderConfigDao$reminderstotakeprovider_release`(p161_RemindersToTakeInfoDatabase) }

    private val p164_ReminderMappingDao: org.kp.m.remindertotakeprovider.repository.local.ReminderMappingDao by lazy { org.kp.m.remindertotakeprovider.di.RxDetailMappingDaoFactory.`provideRxDetailMappingDao$reminderstotakeprovider_release`(p161_RemindersToTakeInfoDatabase) }

    private val p165_DayFrequencyDao: org.kp.m.remindertotakeprovider.repository.local.DayFrequencyDao by lazy { org.kp.m.remindertotakeprovider.di.DayFrequencyDaoFactory.`provideDayFrequencyDao$reminderstotakeprovider_release`(p161_RemindersToTakeInfoDatabase) }

    private val p166_UserActionDao: org.kp.m.remindertotakeprovider.repository.local.UserActionDao by lazy { org.kp.m.remindertotakeprovider.di.UserActionDaoFactory.`provideUserActionDao$reminderstotakeprovider_release`(p161_RemindersToTakeInfoDatabase) }

    /**
     * The reminders database p161 yields five DAOs, which this store combines. p169, p170, p172,
     * p176, p177 and p272 read the result.
     */
    private val p167_ReminderToTakeDao: org.kp.m.remindertotakeprovider.repository.local.ReminderToTakeDao by lazy { org.kp.m.remindertotakeprovider.di.LocalRepositoryFactory.`provideRemindersToTakeProviderLocalRepository$reminderstotakeprovider_release`(p162_ScheduleDao, p163_ReminderDao, p164_ReminderMappingDao, p165_DayFrequencyDao, p166_UserActionDao) }

    private val p168_RttScheduleRemoteRepository: org.kp.m.pharmacy.setreminder.repository.remote.RttScheduleRemoteRepository by lazy { org.kp.m.pharmacy.di.SetReminderRepositoryFactory.provideSetReminderRepository(p87_Provider, p14_BuildConfiguration, p5_SessionManager, p74_AppSettingsStore, p0_Gson) }

    private val p169_ReminderToTakeUseCase: org.kp.m.remindertotakeprovider.usecase.ReminderToTakeUseCase by lazy { org.kp.m.remindertotakeprovider.di.UseCaseFactory.provideRemindersToTakeProviderUseCase(p167_ReminderToTakeDao) }

    private val p170_SetReminderUseCase: org.kp.m.pharmacy.setreminder.usecase.SetReminderUseCase by lazy { org.kp.m.pharmacy.di.SetReminderUseCaseFactory.provideSetReminderUseCase(p167_ReminderToTakeDao, p168_RttScheduleRemoteRepository, p7_EntitlementRepository, p169_ReminderToTakeUseCase, p86_NotificationSettingsProviderUseCase, p6_KillSwitch) }

    private val p171_PharmacyApiStatusObservables: org.kp.m.pharmacy.observables.PharmacyApiStatusObservables by lazy { org.kp.m.rxtransfer.di.PharmacyRefreshEventPublisherProvider.providePharmacyRefreshEventPublisher() }

    /**
     * Twenty inputs, including p92 and p90, so its first read can build the whole pharmacy use
     * case chain. p176 and the Dashboard view model take it.
     */
    private val p172_PrescriptionDetailsUseCase: org.kp.m.pharmacy.prescriptiondetails.usecase.PrescriptionDetailsUseCase by lazy { org.kp.m.pharmacy.di.PrescriptionDetailUseCaseFactory.providePrescriptionDetailUseCase(p5_SessionManager, p74_AppSettingsStore, p14_BuildConfiguration, p58_ShoppingCartState, p55_PharmacyCache, p160_RefillReminderLocalDataSource, p68_AutoRefillLocalDataSource, p90_PharmacyNotificationUseCase, p167_ReminderToTakeDao, p170_SetReminderUseCase, p69_RefillReminderLocalDataSource, p6_KillSwitch, p16_Application, p92_PharmacyUseCases, p153_PharmacyLandingRemoteRepository, p7_EntitlementRepository, p171_PharmacyApiStatusObservables, p15_KaiserDeviceLog, p37_AccessLevelProvider, p91_AppFlow) }

    private val p173_LocatorDiModule: org.kp.m.locator.di.LocatorDiModule by lazy { org.kp.m.locator.di.LocatorDiModule() }

    /**
     * The department locator from the locator module p173. p176, p177a, p223 and p286 share it.
     */
    private val p174_DepartmentLocator: org.kp.m.locationsprovider.locator.business.DepartmentLocator by lazy { org.kp.m.locator.di.SearchManagerFactory.provideSearchManager(p173_LocatorDiModule, p15_KaiserDeviceLog) }

    private val p175_PrescriptionReadyForPickupLocalDataSource: org.kp.m.pharmacy.prescriptionreadyforpickup.repository.local.PrescriptionReadyForPickupLocalDataSource by lazy { org.kp.m.pharmacy.prescriptionreadyforpickup.repository.local.PrescriptionReadyForPickupLocalDataSourceFactory.newInstance(p1_Context) }

    /**
     * Twenty-six inputs. Reads p177a, declared after it; this works because each lazy body runs
     * only on first read.
     */
    private val p176_MedicationListUseCase: org.kp.m.pharmacy.medicationlist.usecase.MedicationListUseCase by lazy { org.kp.m.pharmacy.di.MedicationUseCaseFactory.provideMedicationUseCase(p5_SessionManager, p7_EntitlementRepository, p158_MedicationListLocalDataSource, p58_ShoppingCartState, p55_PharmacyCache, p159_MedicationListRepository, p172_PrescriptionDetailsUseCase, p1_Context, p174_DepartmentLocator, p154_PharmacyContentCache, p167_ReminderToTakeDao, p69_RefillReminderLocalDataSource, p6_KillSwitch, p90_PharmacyNotificationUseCase, p2_LocalAemContentPreferenceRepo, org.kp.m.pharmacy.PharmacyModule.getInstance(), p74_AppSettingsStore, p171_PharmacyApiStatusObservables, p175_PrescriptionReadyForPickupLocalDataSource, p92_PharmacyUseCases, p177a_PharmacyOrderFacade, p37_AccessLevelProvider, p15_KaiserDeviceLog, p51_PharmacyCartState, p61_PharmacyOrderSession, p91_AppFlow) }

    /**
     * Builds the order details remote source and the order status local store inline, so they are
     * reachable only through this facade. It reads p285, declared further down.
     */
    private val p177a_PharmacyOrderFacade: org.kp.m.pharmacy.usecase.PharmacyOrderFacade by lazy { org.kp.m.pharmacy.usecase.PharmacyUseCaseFactory.newInstance(org.kp.m.pharmacy.orderdetails.repository.remote.OrderDetailsRemoteDataSourceFactory.newInstance(p5_SessionManager, p31_RequestExecutor, p14_BuildConfiguration, p61_PharmacyOrderSession, p0_Gson), org.kp.m.pharmacy.di.OrderStatusLocalRepositoryFactory.provideOrderStatusLocalRepository(p16_Application, p39_PharmacyBffRequestBase, p65_PrescriptionDataStoreImpl, p5_SessionManager, p174_DepartmentLocator, p15_KaiserDeviceLog), p55_PharmacyCache, p7_EntitlementRepository, p5_SessionManager, p285_LocationHelper, org.kp.m.pharmacy.PharmacyModule.getInstance(), p1_Context, p92_PharmacyUseCases, p15_KaiserDeviceLog, p86_NotificationSettingsProviderUseCase, p0_Gson, p61_PharmacyOrderSession, p37_AccessLevelProvider) }

    /**
     * Landing screen repository over p176 and p177a. The dashboard pharmacy use case p178 and the
     * GMW hub p247 take it.
     */
    private val p177_LandingScreenRepository: org.kp.m.pharmacy.landingscreen.usecase.LandingScreenRepository by lazy { org.kp.m.pharmacy.landingscreen.usecase.PharmacyLandingUseCaseFactory.newInstance(p153_PharmacyLandingRemoteRepository, p154_PharmacyContentCache, p155_PharmacyContentJsonResponse, p55_PharmacyCache, p176_MedicationListUseCase, p177a_PharmacyOrderFacade, p170_SetReminderUseCase, p7_EntitlementRepository, p90_PharmacyNotificationUseCase, p5_SessionManager, p6_KillSwitch, p92_PharmacyUseCases, p89_MemberChatProvider, p171_PharmacyApiStatusObservables, p167_ReminderToTakeDao, p14_BuildConfiguration, p74_AppSettingsStore, p83_DeveloperConfig, p86_NotificationSettingsProviderUseCase, p51_PharmacyCartState, p15_KaiserDeviceLog, p0_Gson) }

    /**
     * Not the same type as p92's PharmacyUseCases. This is the dashboard package's
     * PharmacyUseCase, shared by the Dashboard and Home view models.
     */
    private val p178_PharmacyUseCase: org.kp.m.dashboard.pharmacy.usecase.PharmacyUseCase by lazy { org.kp.m.dashboard.pharmacy.usecase.PharmacyUseCaseFactory.newInstance(p10_EntitlementChecker, p152_PharmacyApiCallPolicy, p2_LocalAemContentPreferenceRepo, p89_MemberChatProvider, p177_LandingScreenRepository, p158_MedicationListLocalDataSource, p79_UserSessionManager, p55_PharmacyCache) }

    /**
     * Hospital stay use case, shared by p271 and the Dashboard and Home view models.
     */
    private val p179_HospitalStayUseCase: org.kp.m.dashboard.hospitalstay.usecase.HospitalStayUseCase by lazy { org.kp.m.dashboard.hospitalstay.usecase.HospitalStayUseCaseFactory.newInstance(p5_SessionManager, p7_EntitlementRepository, p10_EntitlementChecker, p37_AccessLevelProvider) }

    private val p180_FeatureOverrides: org.kp.m.core.access.FeatureOverrides by lazy { coreComponent.provideFeatureToggleManager() }

    private val p181_InboxCountRemoteSource: org.kp.m.messages.repository.remote.InboxCountRemoteSource by lazy { org.kp.m.messages.repository.remote.MessagesRemoteFactory.newInstance(p31_RequestExecutor, p79_UserSessionManager, p14_BuildConfiguration, p15_KaiserDeviceLog) }

    private val p182_MessagesModule: org.kp.app.messages.MessagesModule by lazy { org.kp.app.messages.MessagesModule() }

    private val p183_MessageRemoteSource: org.kp.m.messages.repository.remote.MessageRemoteSource by lazy { org.kp.m.messages.repository.remote.MessageRemoteRepositoryFactory.newInstance(p31_RequestExecutor, p79_UserSessionManager, p14_BuildConfiguration, p15_KaiserDeviceLog, p0_Gson, p5_SessionManager, p182_MessagesModule) }

    private val p184_MessageConfigProvider: org.kp.m.dataprovider.data.persistence.MessageConfigProvider by lazy { org.kp.m.session.di.MessagesAppConfigRepositoryFactory.providesMessagesAppConfigRepository() }

    private val p185_MessageStore: org.kp.app.messages.MessageStore by lazy { AppModule.providesMessagesSingleton() }

    /**
     * The messages use case, built from feature overrides, the inbox count and message sources,
     * the message config and the message store. It is shared by the Dashboard and GetCare view
     * models.
     */
    private val p186_MessagesUseCase: org.kp.m.messages.usecase.MessagesUseCase by lazy { org.kp.m.messages.usecase.MessagesUseCaseFactory.newInstance(p7_EntitlementRepository, p180_FeatureOverrides, p181_InboxCountRemoteSource, p15_KaiserDeviceLog, p183_MessageRemoteSource, p184_MessageConfigProvider, p185_MessageStore, p5_SessionManager) }

    private val p187_ActiveChatRemoteApi: org.kp.m.sharedfeatures.memberserviceschat.repository.remote.ActiveChatRemoteApi by lazy { org.kp.m.sharedfeatures.memberserviceschat.repository.remote.ActiveChatRemoteRepositoryFactory.newInstance(p87_Provider, p79_UserSessionManager, p14_BuildConfiguration, p15_KaiserDeviceLog) }

    private val p188_ActiveChatLocalRepository: org.kp.m.sharedfeatures.memberserviceschat.repository.local.ActiveChatLocalRepository by lazy { org.kp.m.sharedfeatures.di.ActiveChatLocalRepositoryFactory.providesActiveChatLocalRepository() }

    /**
     * The active chat use case sits on a remote API that uses the Provider p87. The Dashboard and
     * GetCare view models share it.
     */
    private val p189_ActiveChatUseCase: org.kp.m.sharedfeatures.memberserviceschat.usecase.ActiveChatUseCase by lazy { org.kp.m.sharedfeatures.memberserviceschat.usecase.ActiveChatUseCaseFactory.newInstance(p187_ActiveChatRemoteApi, p188_ActiveChatLocalRepository, p79_UserSessionManager, p37_AccessLevelProvider) }

    private val p190_GetCareOptionEpicRepository: org.kp.m.dashboard.getcareoption.repository.remote.GetCareOptionEpicRepository by lazy { org.kp.m.dashboard.getcareoption.repository.remote.GetCareEpicRepositoryImpl(p31_RequestExecutor, p79_UserSessionManager, p14_BuildConfiguration) }

    private val p191_GetCareOptionEpicUseCase: org.kp.m.dashboard.getcareoption.usecase.GetCareOptionEpicUseCase by lazy { org.kp.m.dashboard.getcareoption.usecase.GetCareOptionEpicUseCaseFactory.newInstance(p190_GetCareOptionEpicRepository) }

    private val p192_AboutKpRepository: org.kp.m.dashboard.profilesettings.aboutkp.repository.AboutKpRepository by lazy { org.kp.m.dashboard.profilesettings.aboutkp.repository.AboutKpRepositoryImpl_Factory.newInstance() }

    private val p193_AboutKpUseCase: org.kp.m.dashboard.profilesettings.aboutkp.usecase.AboutKpUseCase by lazy { org.kp.m.dashboard.profilesettings.aboutkp.usecase.AboutKpUseCaseFactory.newInstance(p192_AboutKpRepository) }

    private val p194_Transformer: org.kp.m.commons.Transformer2<*, *> by lazy { GetCareModule.providesGetCareDataMapper(p14_BuildConfiguration) }

    /**
     * Greeting use case with the greeting mapper p135c. p271 and the Home view model share it.
     */
    private val p195_GreetingUseCase: org.kp.m.dashboard.greeting.usecase.GreetingUseCase by lazy { org.kp.m.dashboard.greeting.usecase.GreetingUseCaseImplFactory.newInstance(p5_SessionManager, p135c_Transformer2) }

    private val p196_AppointmentsDiModule: org.kp.m.appts.di.AppointmentsDiModule by lazy { org.kp.m.appts.di.AppointmentsDiModule() }

    private val p197_AppointmentChangeNotifier: org.kp.m.appts.AppointmentChangeNotifier by lazy { AppModule.provideAppointmentChangeNotifier() }

    /**
     * The NCal appointment repository from the appointments DI module p196, which p199, p200,
     * p202, p203, p211, p261 and p267 also use.
     */
    private val p198_NCalAppointmentsRepository: org.kp.m.appts.base.ncal.NCalAppointmentsRepository by lazy { org.kp.m.appts.di.NcalAppointmentLocalDbCoordinatorFactory.providesNcalAppointmentLocalDbCoordinator(p196_AppointmentsDiModule, p40_DatabaseAccess, p5_SessionManager, p197_AppointmentChangeNotifier, p16_Application, p15_KaiserDeviceLog) }

    private val p199_NCALAppointmentStore: org.kp.m.appts.data.local.NCALAppointmentStore by lazy { org.kp.m.appts.di.NcalAppointmentLocalRepositoryFactory.providesNcalAppointmentLocalRepository(p196_AppointmentsDiModule, p198_NCalAppointmentsRepository) }

    private val p200_NCalAppointmentsFetchCallbacks: org.kp.m.appts.base.ncal.NCalAppointmentsFetchCallbacks by lazy { org.kp.m.appts.di.NcalAppointmentFetchCoordinatorFactory.providesNcalAppointmentFetchCoordinator(p196_AppointmentsDiModule, p16_Application, p5_SessionManager, p14_BuildConfiguration, p81_AemContentRepository, p31_RequestExecutor, p0_Gson, p15_KaiserDeviceLog) }

    /**
     * Appointment entitlements, shared by p202, p206, p210, p216, p267 and p279.
     */
    private val p201_AppointmentEntitlements: org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements by lazy { AppModule.provideAppointmentsKillSwitchAndEntitlementRepository(p6_KillSwitch, p7_EntitlementRepository, p5_SessionManager, p8_AppointmentsModule, p37_AccessLevelProvider) }

    private val p202_AppointmentReminderSource: org.kp.m.appts.data.remote.AppointmentReminderSource by lazy { org.kp.m.appts.di.NcalAppointmentRepositoryFactory.providesNcalAppointmentRepository(p196_AppointmentsDiModule, p200_NCalAppointmentsFetchCallbacks, p201_AppointmentEntitlements, p5_SessionManager, p14_BuildConfiguration, p87_Provider, p80_MobileConfig) }

    /**
     * Proxy user info, read by the care team mapper p135e and by both dashboard appointment
     * mappers.
     */
    private val p203_ProxyUserInfo: org.kp.m.commons.data.user.ProxyUserInfo by lazy { org.kp.m.appts.di.UserLocalRepositoryFactory.providesUserLocalRepository(p196_AppointmentsDiModule, p5_SessionManager, p15_KaiserDeviceLog) }

    private val p204_ConfirmAppointmentHelper: org.kp.m.appts.epicappointmentconfirm.ConfirmAppointmentHelper by lazy { org.kp.m.appts.epicappointmentconfirm.ConfirmAppointmentHelperFactory.newInstance(p1_Context) }

    /**
     * The same SharedPreferences instance p26 goes to all three preference parameters.
     */
    private val p205_AppointmentLocalStore: org.kp.m.appts.data.local.AppointmentLocalStore by lazy { org.kp.m.appts.data.local.AppointmentLocalStoreFactory.newInstance(p1_Context, p0_Gson, p26_SharedPreferences, p26_SharedPreferences, p26_SharedPreferences, p2_LocalAemContentPreferenceRepo) }

    /**
     * p206 comes from AppModule and p210 from a direct constructor, with the same seven arguments
     * in the same order. The two mappers are separate objects.
     */
    private val p206_NcalDashboardAppointmentMapper: org.kp.m.dashboard.appointments.usecase.NcalDashboardAppointmentMapper by lazy { AppModule.providesNcalAppointmentDataMapper(p203_ProxyUserInfo, p0_Gson, p204_ConfirmAppointmentHelper, p201_AppointmentEntitlements, p6_KillSwitch, p205_AppointmentLocalStore, p15_KaiserDeviceLog) }

    private val p207_EpicAppointmentsRepository: org.kp.m.appts.base.epic.EpicAppointmentsRepository by lazy { org.kp.m.appts.base.epic.EpicViewModelFactory.newInstance(p40_DatabaseAccess, p5_SessionManager, p197_AppointmentChangeNotifier, p15_KaiserDeviceLog) }

    /**
     * Epic appointment store over p207, shared by p216 and p267.
     */
    private val p208_EpicAppointmentStore: org.kp.m.appts.data.local.EpicAppointmentStore by lazy { org.kp.m.appts.data.local.EpicAppointmentStoreFactory.newInstance(p207_EpicAppointmentsRepository) }

    /**
     * The appointment API, shared by p216 and the Epic detail use case p267.
     */
    private val p209_AppointmentApi: org.kp.m.appts.data.remote.AppointmentApi by lazy { org.kp.m.appts.data.remote.AppointmentsServiceFactory.newInstance(p5_SessionManager, p79_UserSessionManager, p91_AppFlow, p31_RequestExecutor, p14_BuildConfiguration, p0_Gson, p80_MobileConfig, p15_KaiserDeviceLog) }

    private val p210_EpicDashboardAppointmentMapper: org.kp.m.dashboard.appointments.usecase.EpicDashboardAppointmentMapper by lazy { org.kp.m.dashboard.appointments.usecase.EpicDashboardAppointmentMapper(p203_ProxyUserInfo, p0_Gson, p204_ConfirmAppointmentHelper, p201_AppointmentEntitlements, p6_KillSwitch, p205_AppointmentLocalStore, p15_KaiserDeviceLog) }

    private val p211_CacheMetaDataRepository: org.kp.m.commons.repository.CacheMetaDataRepository by lazy { org.kp.m.appts.di.CacheMetaRepositoryFactory.providesCacheMetaRepository(p196_AppointmentsDiModule, p40_DatabaseAccess, p15_KaiserDeviceLog) }

    /**
     * The second instance from the same factory as p134 (see there). Only p216 reads this one.
     */
    private val p212_DashboardFeatureUseCase: org.kp.m.dashboard.usecase.DashboardFeatureUseCase by lazy { org.kp.m.dashboard.usecase.DashboardFeatureUseCaseFactory.newInstance(p6_KillSwitch, p5_SessionManager, p7_EntitlementRepository, p8_AppointmentsModule, p133_FindUrgentCareModule, p74_AppSettingsStore, p37_AccessLevelProvider, p15_KaiserDeviceLog) }

    private val p213_SurgicalProcedureRemoteApi: org.kp.m.appts.surgicalprocedure.repository.remote.SurgicalProcedureRemoteApi by lazy { org.kp.m.appts.surgicalprocedure.repository.remote.SurgicalProcedureRemoteRepositoryFactory.newInstance(p81_AemContentRepository, p15_KaiserDeviceLog) }

    private val p214_PastAppointmentsTimestampDao: org.kp.m.dashboard.repository.local.PastAppointmentsTimestampDao by lazy { AppModule.provideDashboardPastAppointmentTimestampModelDao(p16_Application, p15_KaiserDeviceLog) }

    /**
     * p214's DAO wrapped as the appointments timestamp DAO, shared by p216 and p271.
     */
    private val p215_AppointmentsTimestampDao: org.kp.m.dashboard.repository.local.AppointmentsTimestampDao by lazy { org.kp.m.dashboard.repository.local.PastAppointmentsTimestampRepositoryFactory.newInstance(p214_PastAppointmentsTimestampDao) }

    /**
     * Twenty inputs. Its first read builds most of the appointments graph, p196 to p215, that does
     * not exist yet. p271 and the Home view model share the result.
     */
    private val p216_AppointmentsUseCase: org.kp.m.dashboard.appointments.usecase.AppointmentsUseCase by lazy { org.kp.m.dashboard.appointments.usecase.AppointmentsUseCaseFactory.newInstance(p5_SessionManager, p199_NCALAppointmentStore, p202_AppointmentReminderSource, p206_NcalDashboardAppointmentMapper, p208_EpicAppointmentStore, p209_AppointmentApi, p210_EpicDashboardAppointmentMapper, p201_AppointmentEntitlements, p211_CacheMetaDataRepository, p8_AppointmentsModule, p2_LocalAemContentPreferenceRepo, p205_AppointmentLocalStore, p212_DashboardFeatureUseCase, p10_EntitlementChecker, p213_SurgicalProcedureRemoteApi, p49_DashboardPromptTiming, p215_AppointmentsTimestampDao, p48_DashboardConfigSource, p15_KaiserDeviceLog, p91_AppFlow) }

    private val p217_DefaultPickupPharmacyManager: org.kp.m.locationsprovider.locator.business.DefaultPickupPharmacyManager by lazy { org.kp.m.locator.di.DefaultPharmacyDataAccessFactory.provideDefaultPharmacyDataAccess(p173_LocatorDiModule, p15_KaiserDeviceLog) }

    private val p218_PharmacyListLocalStore: org.kp.m.locator.pharmacylocator.pharmacylist.repository.local.PharmacyListLocalStore by lazy { AppModule.providePharmacyLocatorLocalRepositoryImpl(p217_DefaultPickupPharmacyManager, p79_UserSessionManager, p26_SharedPreferences) }

    private val p219_PharmacyRemoteDataSource: org.kp.m.locator.pharmacylocator.pharmacylist.repository.remote.PharmacyRemoteDataSource by lazy { AppModule.providePharmacyLocatorRemoteRepositoryImpl(p31_RequestExecutor, p79_UserSessionManager, p14_BuildConfiguration, p15_KaiserDeviceLog, p0_Gson, p112_KpNetworkConfig) }

    private val p220_LocatorManager: org.kp.m.locator.LocatorManager by lazy { AppModule.provideLocatorModule() }

    private val p221_PharmacyRemoteRepository: org.kp.m.sharedfeatures.pharmacylocator.repository.remote.PharmacyRemoteRepository by lazy { org.kp.m.sharedfeatures.pharmacylocator.repository.remote.PharmacyRemoteRepositoryFactory.newInstance(p31_RequestExecutor, p79_UserSessionManager, p14_BuildConfiguration, p112_KpNetworkConfig, p0_Gson, p15_KaiserDeviceLog) }

    private val p222_UpdateDefaultPharmacyUseCase: org.kp.m.sharedfeatures.pharmacylocator.usecase.UpdateDefaultPharmacyUseCase by lazy { org.kp.m.sharedfeatures.pharmacylocator.usecase.UpdateDefaultPharmacyUseCaseFactory.newInstance(p221_PharmacyRemoteRepository) }

    /**
     * Eleven inputs from the pharmacy locator pieces p217 to p222. Only the Home view model reads
     * it.
     */
    private val p223_PharmacyListUseCase: org.kp.m.locator.pharmacylocator.pharmacylist.usecase.PharmacyListUseCase by lazy { AppModule.providePharmacyLocatorUseCase(p79_UserSessionManager, p7_EntitlementRepository, p174_DepartmentLocator, p37_AccessLevelProvider, p218_PharmacyListLocalStore, p219_PharmacyRemoteDataSource, p217_DefaultPickupPharmacyManager, p81_AemContentRepository, p15_KaiserDeviceLog, p220_LocatorManager, p222_UpdateDefaultPharmacyUseCase) }

    /**
     * A second new PreventiveCareModule, separate from the one in p135d.
     */
    private val p224_PreventiveCareGapRemoteApi: org.kp.m.dashboard.preventivecare.repository.remote.request.PreventiveCareGapRemoteApi by lazy { PreventiveCareModule().providesPreventiveCareGapsRepository(p31_RequestExecutor, p5_SessionManager, p14_BuildConfiguration, p112_KpNetworkConfig, p0_Gson) }

    private val p225_PreventiveCareUseCase: org.kp.m.dashboard.preventivecare.usecase.PreventiveCareUseCase by lazy { org.kp.m.dashboard.preventivecare.usecase.PreventiveCareUseCaseFactory.newInstance(p135d_Transformer2, p81_AemContentRepository, p37_AccessLevelProvider, p15_KaiserDeviceLog, p10_EntitlementChecker, p224_PreventiveCareGapRemoteApi, p2_LocalAemContentPreferenceRepo, p79_UserSessionManager) }

    /**
     * Declared after p135d, which reads it, and also given to the PreventiveCare and Home view
     * models.
     */
    private val p226_PreventiveCareFeatures: org.kp.m.dashboard.preventivecare.usecase.PreventiveCareFeatures by lazy { org.kp.m.dashboard.preventivecare.usecase.PreventiveCareDependencyFactory.newInstance(p5_SessionManager, p10_EntitlementChecker, p37_AccessLevelProvider) }

    /**
     * Page split flags from p37 and p10, shared by the billing and coverage use cases p228 and
     * p229.
     */
    private val p227_PageSplitFeatureFlags: org.kp.m.dashboard.usecase.PageSplitFeatureFlags by lazy { org.kp.m.dashboard.usecase.DashboardAccessUseCaseFactory.newInstance(p37_AccessLevelProvider, p10_EntitlementChecker) }

    private val p228_BillingAndClaimsUseCase: org.kp.m.dashboard.billingandclaims.usecase.BillingAndClaimsUseCase by lazy { org.kp.m.dashboard.billingandclaims.usecase.BillingAndClaimsUseCaseFactory.newInstance(p2_LocalAemContentPreferenceRepo, p15_KaiserDeviceLog, p227_PageSplitFeatureFlags, p79_UserSessionManager) }

    private val p229_CoverageAndBenefitsUseCase: org.kp.m.dashboard.coverageandbenefits.usecase.CoverageAndBenefitsUseCase by lazy { org.kp.m.dashboard.coverageandbenefits.usecase.CoverageAndBenefitsUseCaseFactory.newInstance(p2_LocalAemContentPreferenceRepo, p15_KaiserDeviceLog, p227_PageSplitFeatureFlags, p79_UserSessionManager) }

    private val p230_MyCareTeamRequest: org.kp.m.dashboard.mycareteam.repository.remote.requestmodel.MyCareTeamRequest by lazy { org.kp.m.dashboard.mycareteam.repository.remote.requestmodel.MyCareTeamRequestFactory.newInstance(p5_SessionManager, p142_EnvironmentUrls) }

    private val p231_MyCareTeamRemoteDataSource: org.kp.m.dashboard.mycareteam.repository.remote.MyCareTeamRemoteDataSource by lazy { org.kp.m.dashboard.mycareteam.repository.remote.MyCareTeamRemoteDataSourceFactory.newInstance(p5_SessionManager, p31_RequestExecutor, p230_MyCareTeamRequest) }

    private val p232_MyCareTeamUseCase: org.kp.m.dashboard.mycareteam.usecase.MyCareTeamUseCase by lazy { org.kp.m.dashboard.mycareteam.usecase.MyCareTeamUseCaseFactory.newInstance(p231_MyCareTeamRemoteDataSource, p135e_Transformer2, p10_EntitlementChecker, p2_LocalAemContentPreferenceRepo, p5_SessionManager) }

    private val p233_CareCompanionUseCase: org.kp.m.dashboard.carecompanion.usecase.CareCompanionUseCase by lazy { org.kp.m.dashboard.carecompanion.usecase.CareCompanionUseCaseFactory.newInstance(p10_EntitlementChecker, p5_SessionManager) }

    private val p234_MyChartLibraryManager: org.kp.m.carecompanion.epicmychart.MyChartLibraryManager by lazy { AppModule.provideMyChartLibraryInitializationCheck() }

    private val p235_FavoriteFacilitiesRepository: org.kp.m.locator.data.local.FavoriteFacilitiesRepository by lazy { org.kp.m.locator.data.local.LocatorLocalDataSourceFactory.newInstance(p1_Context, p15_KaiserDeviceLog) }

    private val p236_LocationsHelper: org.kp.m.locationsprovider.locator.business.LocationsHelper by lazy { org.kp.m.locationsprovider.locator.business.LocationsHelperFactory.newInstance() }

    /**
     * Built with a direct constructor of FavoriteFacilitiesUseCase. The favorite facilities mapper
     * is made inline from AppModule, so it is kept nowhere else.
     */
    private val p237_FacilitiesUseCase: org.kp.m.dashboard.facilities.usecase.FacilitiesUseCase by lazy { org.kp.m.dashboard.facilities.usecase.FavoriteFacilitiesUseCase(p235_FavoriteFacilitiesRepository, p1_Context, AppModule.providesFavoriteFacilitiesDataMapper(), p5_SessionManager, p236_LocationsHelper, p15_KaiserDeviceLog) }

    private val p238_ImportantAlertUseCase: org.kp.m.dashboard.importantalert.usecase.ImportantAlertUseCase by lazy { org.kp.m.dashboard.importantalert.usecase.ImportantAlertUseCaseImplFactory.newInstance(p135_Transformer2, p107_MobileAlertsLocalSource) }

    private val p239_VideoVisitConfigPopulator: org.kp.m.dashboard.repository.remote.VideoVisitConfigPopulator by lazy { org.kp.m.dashboard.repository.remote.DashboardConfigRepositoryFactory.newInstance(p1_Context, p5_SessionManager, p14_BuildConfiguration, p15_KaiserDeviceLog) }

    /**
     * This AppointmentChangeNotifier, in the appts.util package, differs in type from p197's in
     * the appts package. Only the Home view model takes this one.
     */
    private val p240_AppointmentChangeNotifier: org.kp.m.appts.util.AppointmentChangeNotifier by lazy { AppModule.providesAppointmentDataChangePublisherObject() }

    private val p241_BillPayMarker: org.kp.m.billpay.BillPayMarker by lazy { AppModule.providesBillPayDataChangeNotifier() }

    private val p242_WhatsNewRemoteDataSource: org.kp.m.whatsnew.repository.remote.WhatsNewRemoteDataSource by lazy { org.kp.m.whatsnew.repository.remote.WhatsNewRemoteRepositoryImpl_Factory.newInstance(p81_AemContentRepository, p15_KaiserDeviceLog) }

    private val p243_WhatsNewUseCase: org.kp.m.whatsnew.usecase.WhatsNewUseCase by lazy { org.kp.m.whatsnew.usecase.WhatsNewUseCaseImpl_Factory.newInstance(p242_WhatsNewRemoteDataSource, p26_SharedPreferences) }

    private val p244_GMWRemoteRepo: org.kp.m.gmw.repository.remote.GMWRemoteRepo by lazy { org.kp.m.gmw.repository.remote.RemoteRepoFactory.newInstance(p31_RequestExecutor, p14_BuildConfiguration, p112_KpNetworkConfig, p5_SessionManager, p0_Gson, p91_AppFlow, p15_KaiserDeviceLog) }

    private val p244a_GmwTaskContentStore: org.kp.m.gmw.repository.local.GmwTaskContentStore by lazy { org.kp.m.gmw.repository.local.GmwLocalRepoImplFactory.newInstance(p0_Gson, p26_SharedPreferences) }

    private val p244b_GmwRemoteDataSource: org.kp.m.gmw.repository.remote.GmwRemoteDataSource by lazy { org.kp.m.gmw.repository.remote.RemoteDataSourceFactory.newInstance(p5_SessionManager, p31_RequestExecutor, p14_BuildConfiguration, p80_MobileConfig, p91_AppFlow) }

    private val p244c_GmwLocalDataSource: org.kp.m.gmw.repository.local.GmwLocalDataSource by lazy { org.kp.m.gmw.repository.local.LocalDataSourceFactory.newInstance(p0_Gson, p1_Context, p26_SharedPreferences, p5_SessionManager) }

    private val p245_GmwTaskUseCase2: org.kp.m.gmw.usecase.GmwTaskUseCase2 by lazy { org.kp.m.gmw.usecase.TransferUseCaseFactory.newInstance(p244_GMWRemoteRepo, p244a_GmwTaskContentStore, p15_KaiserDeviceLog, p5_SessionManager) }

    private val p246_GmwTaskUseCase: org.kp.m.gmw.usecase.GmwTaskUseCase by lazy { org.kp.m.gmw.usecase.ContentUseCaseFactory.newInstance(p244_GMWRemoteRepo, p244a_GmwTaskContentStore, p15_KaiserDeviceLog) }

    /**
     * Makes a BenefitUseCase inline from p244c, p6, p5, p7, p245 and p74. So p245 reaches the hub
     * twice, directly and inside that use case, as the same instance.
     */
    private val p247_GmwHubUseCase: org.kp.m.dashboard.gmw.usecase.GmwHubUseCase by lazy { org.kp.m.dashboard.gmw.usecase.GmwHubUseCaseImplFactory.newInstance(p10_EntitlementChecker, p244b_GmwRemoteDataSource, p244c_GmwLocalDataSource, p245_GmwTaskUseCase2, p246_GmwTaskUseCase, p244_GMWRemoteRepo, p244a_GmwTaskContentStore, p74_AppSettingsStore, p177_LandingScreenRepository, p7_EntitlementRepository, p5_SessionManager, p15_KaiserDeviceLog, org.kp.m.gmw.usecase.BenefitUseCaseFactory.newInstance(p244c_GmwLocalDataSource, p6_KillSwitch, p5_SessionManager, p7_EntitlementRepository, p245_GmwTaskUseCase2, p74_AppSettingsStore), p37_AccessLevelProvider) }

    private val p248_MedicaidUseCase: org.kp.m.dashboard.medicaid.usecase.MedicaidUseCase by lazy { org.kp.m.dashboard.medicaid.usecase.MedicaidUseCaseFactory.newInstance(p6_KillSwitch, p5_SessionManager, p2_LocalAemContentPreferenceRepo, p14_BuildConfiguration) }

    private val p249_PastVisitInfoRemoteSource: org.kp.m.mmr.pastvisitinfo.repository.remote.PastVisitInfoRemoteSource by lazy { org.kp.m.mmr.pastvisitinfo.repository.PastVisitInfoRepositoryFactory.newInstance(p5_SessionManager, p31_RequestExecutor, p14_BuildConfiguration) }

    private val p250_MedicalRecordInfoDatabase: org.kp.m.mmr.recordlist.repository.local.MedicalRecordInfoDatabase by lazy { AppModule.provideMedicalRecordInfoDatabase(p16_Application) }

    private val p251_PastVisitInfoDao: org.kp.m.mmr.pastvisitinfo.repository.local.PastVisitInfoDao by lazy { AppModule.providePastVisitDao(p250_MedicalRecordInfoDatabase) }

    private val p252_PastVisitInfoLocalSource: org.kp.m.mmr.pastvisitinfo.repository.local.PastVisitInfoLocalSource by lazy { org.kp.m.mmr.pastvisitinfo.repository.local.PastVisitInfoLocalFactory.newInstance(p251_PastVisitInfoDao) }

    /**
     * The past visit use case joins the remote source p249 and the local source p252, which rests
     * on p250's database. p271 and the Home view model share it.
     */
    private val p253_PastVisitInfoUseCase: org.kp.mmr.pastvisitinfo.usecase.PastVisitInfoUseCase by lazy { org.kp.mmr.pastvisitinfo.usecase.PastVisitInfoUseCaseFactory.newInstance(p249_PastVisitInfoRemoteSource, p252_PastVisitInfoLocalSource, p2_LocalAemContentPreferenceRepo, p79_UserSessionManager) }

    private val p254_WayfindingLocalDataSource: org.kp.m.wayfinding.local.WayfindingLocalDataSource by lazy { AppModule.providesWayfindingLocalAemRepository(p0_Gson, p1_Context, p2_LocalAemContentPreferenceRepo, p26_SharedPreferences) }

    private val p255_WayfindingKillSwitchEntitlementRepository: org.kp.m.wayfinding.killswitchentitlement.WayfindingKillSwitchEntitlementRepository by lazy { AppModule.providesWayfindingKillSwitchAndEntitlementRepository(p7_EntitlementRepository) }

    /**
     * The Pointr manager is injected as the Pointr wrapper into DashboardActivity and
     * ProfileSettingsActivity, and is passed to the interactor below. The two p256 properties
     * share a prefix but are different objects.
     */
    private val p256_PointrManager: org.kp.m.wayfinding.PointrManager by lazy { org.kp.m.wayfinding.WayfindingFactory.newInstance(p1_Context, p14_BuildConfiguration, p15_KaiserDeviceLog, p109_TraceManager, AppModule.providePointrUtils()) }
    /**
     * Takes p254's wayfinding source, not p125's, along with the developer config and the
     * wayfinding entitlements.
     */
    private val p256_WayfindingInteractor: org.kp.m.wayfinding.usecase.WayfindingInteractor by lazy { org.kp.m.wayfinding.usecase.WayfindingInteractorFactory.newInstance(p256_PointrManager, p83_DeveloperConfig, p254_WayfindingLocalDataSource, p255_WayfindingKillSwitchEntitlementRepository) }

    private val p257_CareGapsPresenceRemoteApi: org.kp.m.dashboard.dynamiccaregaps.repository.remote.CareGapsPresenceRemoteApi by lazy { org.kp.m.dashboard.dynamiccaregaps.repository.remote.DynamicCareGapsRemoteRepositoryFactory.newInstance(p79_UserSessionManager, p31_RequestExecutor, p5_SessionManager, p14_BuildConfiguration) }

    private val p258_CareGapsPresenceUseCase: org.kp.m.dashboard.dynamiccaregaps.usecase.CareGapsPresenceUseCase by lazy { org.kp.m.dashboard.dynamiccaregaps.usecase.CareGapsPresenceUseCaseFactory.newInstance(p257_CareGapsPresenceRemoteApi) }

    /**
     * Built with a direct constructor of PexipEnvironmentLocalRepository2 and used only by p260.
     */
    private val p259_PexipEnvironmentLocalRepository: org.kp.m.appts.enviorment.repository.local.PexipEnvironmentLocalRepository by lazy { org.kp.m.appts.enviorment.repository.local.PexipEnvironmentLocalRepository2(p26_SharedPreferences, p14_BuildConfiguration) }

    private val p260_PexipEnvironmentUseCase: org.kp.m.appts.enviorment.usecase.PexipEnvironmentUseCase by lazy { org.kp.m.appts.enviorment.usecase.PexipEnvironmentUseCaseFactory.newInstance(p259_PexipEnvironmentLocalRepository, p14_BuildConfiguration) }

    private val p261_AppointmentDetailsRemoteRepository: org.kp.m.appts.appointmentdetail.epic.repository.remote.AppointmentDetailsRemoteRepository by lazy { org.kp.m.appts.di.EpicAppointmentDetailsRemoteRepositoryFactory.providesEpicAppointmentDetailsRemoteRepository(p196_AppointmentsDiModule, p5_SessionManager, p79_UserSessionManager, p31_RequestExecutor, p260_PexipEnvironmentUseCase, p14_BuildConfiguration, p0_Gson, p15_KaiserDeviceLog) }

    private val p262_EpicAppointmentDetailLocalRepository: org.kp.m.appts.appointmentdetail.epic.repository.local.EpicAppointmentDetailLocalRepository by lazy { org.kp.m.appts.di.EpicAppointmentDetailLocalRepositoryFactory2.providesEpicAppointmentDetailLocalRepository(p126_AppointmentDetailModule, p40_DatabaseAccess, p5_SessionManager, p0_Gson, p205_AppointmentLocalStore, p15_KaiserDeviceLog) }

    private val p263_EpicNetworkStrengthRepository: org.kp.m.appts.appointmentdetail.epic.repository.networkStrength.EpicNetworkStrengthRepository by lazy { org.kp.m.appts.di.NetworkStrengthRepositoryFactory.providesNetworkStrengthRepository(p126_AppointmentDetailModule, p5_SessionManager, p14_BuildConfiguration, p16_Application, p15_KaiserDeviceLog) }

    private val p264_EpicAppointmentDetailRemoteRepository: org.kp.m.appts.appointmentdetail.epic.repository.remote.EpicAppointmentDetailRemoteRepository by lazy { org.kp.m.appts.appointmentdetail.epic.repository.remote.EpicRemoteRepositoryFactory.newInstance(p5_SessionManager, p14_BuildConfiguration, p87_Provider) }

    private val p265_AppointmentsNotificationLocalStore: org.kp.m.appts.appointmentlist.repository.local.model.AppointmentsNotificationLocalStore by lazy { org.kp.m.appts.appointmentlist.repository.local.model.AppointmentsNotificationStoreFactory.newInstance(p0_Gson, p26_SharedPreferences) }

    private val p266_CareTeamMembersRepository: org.kp.m.sharedfeatures.enterprisebooking.repository.remote.CareTeamMembersRepository by lazy { org.kp.m.sharedfeatures.enterprisebooking.repository.remote.EnterpriseRemoteRepositoryFactory.newInstance(p5_SessionManager, p31_RequestExecutor, p14_BuildConfiguration, p0_Gson) }

    /**
     * Sixteen inputs, shared by p271 only. Through p266 it shares the care team members repository
     * with p279.
     */
    private val p267_EpicAppointmentDetailUseCase: org.kp.m.appts.appointmentdetail.epic.usecase.EpicAppointmentDetailUseCase by lazy { org.kp.m.appts.di.EpicAppointmentDetailsUseCaseFactory.`providesEpicAppointmentDetailsUseCase$appointments_release`(p196_AppointmentsDiModule, p37_AccessLevelProvider, p261_AppointmentDetailsRemoteRepository, p262_EpicAppointmentDetailLocalRepository, p263_EpicNetworkStrengthRepository, p201_AppointmentEntitlements, p209_AppointmentApi, p208_EpicAppointmentStore, p211_CacheMetaDataRepository, p264_EpicAppointmentDetailRemoteRepository, p81_AemContentRepository, p265_AppointmentsNotificationLocalStore, p15_KaiserDeviceLog, p125_WayfindingLocalDataSource, p30_ArrivalNotificationLocalDataSource, p266_CareTeamMembersRepository) }

    private val p268_LocationProvider: org.kp.m.commons.util.LocationProvider by lazy { AppModule.providesLocationProvider(p1_Context, p15_KaiserDeviceLog) }

    private val p269_PermissionBannerRepository: org.kp.m.sharedfeatures.permissionbanner.repository.PermissionBannerRepository by lazy { org.kp.m.sharedfeatures.permissionbanner.repository.PermissionBannerRepositoryFactory.newInstance(p26_SharedPreferences, p0_Gson, p2_LocalAemContentPreferenceRepo) }

    /**
     * The permission banner use case, shared by p271 and the PermissionBanner view model.
     */
    private val p270_PermissionBannerUseCase: org.kp.m.sharedfeatures.permissionbanner.usecase.PermissionBannerUseCase by lazy { org.kp.m.sharedfeatures.permissionbanner.usecase.PermissionBannerUseCaseFactory.newInstance(p268_LocationProvider, p1_Context, p36_OsVersionUtils, p269_PermissionBannerRepository, p7_EntitlementRepository) }

    /**
     * Twenty-one inputs, including p93, p216 and p267. Reading it is one of the costliest first
     * reads in this class, and only the Home view model takes it.
     */
    private val p271_ItineraryUseCase: org.kp.m.dashboard.itinerary.usecase.ItineraryUseCase by lazy { org.kp.m.dashboard.itinerary.usecase.ItineraryUseCaseFactory.newInstance(p93_DashboardCareGapsUseCase, p38_ArrivalDetectionUseCase, p216_AppointmentsUseCase, p195_GreetingUseCase, p5_SessionManager, p91_AppFlow, p10_EntitlementChecker, p37_AccessLevelProvider, p179_HospitalStayUseCase, p253_PastVisitInfoUseCase, p128_WayfindingUseCase, p256_WayfindingInteractor, p258_CareGapsPresenceUseCase, p15_KaiserDeviceLog, p109_TraceManager, p267_EpicAppointmentDetailUseCase, p215_AppointmentsTimestampDao, p49_DashboardPromptTiming, p205_AppointmentLocalStore, p16_Application, p270_PermissionBannerUseCase) }

    /**
     * The reminders cleaner over p167, read only by the Home view model.
     */
    private val p272_Cleanable: org.kp.m.remindertotakeprovider.repository.local.Cleanable by lazy { org.kp.m.remindertotakeprovider.di.CleanerFactory.provideRemindersToTakeCleaner(p167_ReminderToTakeDao, p15_KaiserDeviceLog) }

    private val p273_UnlinkedAccountRemoteSource: org.kp.m.linkaccount.repository.remote.UnlinkedAccountRemoteSource by lazy { org.kp.m.linkaccount.repository.remote.AccountLinkingRemoteSourceFactory.newInstance(p87_Provider, p5_SessionManager, p14_BuildConfiguration) }

    private val p274_AocLocalDataSource: org.kp.m.linkaccount.repository.local.AocLocalDataSource by lazy { AppModule.providesLinkAccountLocalRepository() }

    /**
     * Shared by p276 and the Home view model.
     */
    private val p275_AccountLinkingUseCase: org.kp.m.linkaccount.usecase.AccountLinkingUseCase by lazy { AppModule.providesAccountLinkingDataChangeNotifier() }

    private val p276_DigitalAccountUseCase: org.kp.m.dashboard.digitalaccount.usecase.DigitalAccountUseCase by lazy { org.kp.m.dashboard.digitalaccount.usecase.DigitalAccountUseCaseFactory.newInstance(p273_UnlinkedAccountRemoteSource, p274_AocLocalDataSource, p275_AccountLinkingUseCase, p10_EntitlementChecker) }

    private val p277_TargetManager: org.kp.m.analytics.TargetManager by lazy { coreComponent.providesTargetManager() }

    private val p278_AdobeTargetEnterpriseBookingSource: org.kp.m.arrivalnotification.repository.remote.AdobeTargetEnterpriseBookingSource by lazy { org.kp.m.arrivalnotification.repository.remote.EnterpriseBookingSourceFactory.newInstance(p277_TargetManager, p14_BuildConfiguration, p5_SessionManager, p0_Gson, p15_KaiserDeviceLog) }

    /**
     * Builds a finddoctor MyCareTeamUseCase and its local source inline. It is a different type
     * from the dashboard p232_MyCareTeamUseCase and is reachable only through this use case.
     */
    private val p279_EnterpriseBookingCareTeamUseCase: org.kp.m.dashboard.enterprisebookingcareteam.usecase.EnterpriseBookingCareTeamUseCase by lazy { org.kp.m.dashboard.enterprisebookingcareteam.usecase.EnterpriseBookingCareTeamUseCaseFactory.newInstance(p37_AccessLevelProvider, org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCaseFactory.newInstance(p5_SessionManager, org.kp.m.finddoctor.mycareteam.repository.local.MyCareTeamLocalSourceFactory.newInstance(p1_Context, p0_Gson, p26_SharedPreferences, p2_LocalAemContentPreferenceRepo)), p266_CareTeamMembersRepository, p5_SessionManager, p201_AppointmentEntitlements, p278_AdobeTargetEnterpriseBookingSource, p74_AppSettingsStore, p15_KaiserDeviceLog) }

    private val p280_CovidCareUseCase: org.kp.m.dashboard.covidcare.usecase.CovidCareUseCase by lazy { org.kp.m.dashboard.covidcare.usecase.CovidCareUseCaseFactory.newInstance(p37_AccessLevelProvider, p106_UrgentAlertRemoteSource, p5_SessionManager, p10_EntitlementChecker) }

    private val p281_FingerprintLocalSource: org.kp.m.settings.accountsecurity.repository.local.FingerprintLocalSource by lazy { org.kp.m.settings.accountsecurity.repository.local.FingerprintLocalSourceFactory.newInstance(p74_AppSettingsStore, p5_SessionManager, p115_FingerprintAvailability, p15_KaiserDeviceLog) }

    /**
     * The account security use case takes the session facade p116, the same instance
     * AppIntroActivity and MainBroadcastReceiver receive.
     */
    private val p282_AccountSecurityUseCase: org.kp.m.settings.accountsecurity.usecase.AccountSecurityUseCase by lazy { org.kp.m.settings.accountsecurity.usecase.AccountSecurityUseCaseFactory.newInstance(p37_AccessLevelProvider, p281_FingerprintLocalSource, p116_SessionFacade, p15_KaiserDeviceLog) }

    private val p283_CareGapsRemoteApi: org.kp.m.dashboard.dynamiccaregaps.repository.remote.CareGapsRemoteApi by lazy { org.kp.m.dashboard.dynamiccaregaps.repository.remote.WaitTimeRemoteRepositoryFactory.newInstance(p79_UserSessionManager, p31_RequestExecutor, p14_BuildConfiguration, p0_Gson) }

    private val p284_DynamicCareGapsContentSource: org.kp.m.dashboard.dynamiccaregaps.repository.local.DynamicCareGapsContentSource by lazy { org.kp.m.dashboard.dynamiccaregaps.repository.local.DynamicCareGapsLocalSourceFactory.newInstance(p0_Gson, p1_Context, p2_LocalAemContentPreferenceRepo) }

    private val p285_LocationHelper: org.kp.m.commons.util.LocationHelper by lazy { org.kp.m.locator.di.LocationUtilFactory.provideLocationUtil(p173_LocatorDiModule, p15_KaiserDeviceLog) }

    private val p286_DepartmentLocalSource: org.kp.m.dashboard.dynamiccaregaps.repository.local.DepartmentLocalSource by lazy { org.kp.m.dashboard.dynamiccaregaps.repository.local.DynamicCareGapsLocationFactory.newInstance(p1_Context, p5_SessionManager, p285_LocationHelper, p174_DepartmentLocator) }

    private val p287_AdobeTargetPermissionFlowSource: org.kp.m.arrivalnotification.repository.remote.AdobeTargetPermissionFlowSource by lazy { org.kp.m.arrivalnotification.repository.remote.PermissionFlowSourceFactory.newInstance(p277_TargetManager, p14_BuildConfiguration, p5_SessionManager, p0_Gson, p15_KaiserDeviceLog) }

    private val p288_ArrivalPermissionExperienceUseCase: org.kp.m.arrivalnotification.usecase.ArrivalPermissionExperienceUseCase by lazy { org.kp.m.arrivalnotification.usecase.PermissionExperienceUseCaseFactory.newInstance(p287_AdobeTargetPermissionFlowSource, p74_AppSettingsStore, p36_OsVersionUtils) }

    private val p289_ArrivalPermissionDao: org.kp.m.dashboard.dynamiccaregaps.repository.local.ArrivalPermissionDao by lazy { AppModule.provideDynamicCareGapsArrivalPermissionDao(p16_Application, p15_KaiserDeviceLog) }

    private val p290_ArrivalPermissionLocalSource: org.kp.m.dashboard.dynamiccaregaps.repository.local.ArrivalPermissionLocalSource by lazy { org.kp.m.dashboard.dynamiccaregaps.repository.local.ArrivalPermissionLocalSourceFactory.newInstance(p289_ArrivalPermissionDao) }

    private val p291_ResurfaceTimingChecker: org.kp.m.dashboard.dynamiccaregaps.usecase.ResurfaceTimingChecker by lazy { DynamicCareGapModule.provideDynamicCareGapDateTimeUtil() }

    /**
     * Fifteen inputs. The Home, DynamicCareGapsList and DynamicCareGapsDetail view models share
     * this instance, and so their care gap state.
     */
    private val p292_DynamicCareGapsUseCase: org.kp.m.dashboard.dynamiccaregaps.usecase.DynamicCareGapsUseCase by lazy { org.kp.m.dashboard.dynamiccaregaps.usecase.DynamicCareGapsUseCaseFactory.newInstance(p283_CareGapsRemoteApi, p15_KaiserDeviceLog, p37_AccessLevelProvider, p10_EntitlementChecker, p6_KillSwitch, p284_DynamicCareGapsContentSource, p14_BuildConfiguration, p286_DepartmentLocalSource, p79_UserSessionManager, p99_LandingPageUseCase, p288_ArrivalPermissionExperienceUseCase, p290_ArrivalPermissionLocalSource, p291_ResurfaceTimingChecker, p123_ResurfaceOptInConfig, p132_WaitTimeAppConfigSource) }

    private val p293_CoverageBillingApi: org.kp.m.coverageandcosts.repository.remote.CoverageBillingApi by lazy { CoverageAndCostsModule.provideBillDetailsRepository(p31_RequestExecutor, p5_SessionManager, p14_BuildConfiguration, p15_KaiserDeviceLog, p91_AppFlow) }

    private val p294_MemberTransitionApi: org.kp.m.coverageandcosts.repository.remote.MemberTransitionApi by lazy { CoverageAndCostsModule.provideMemberTransitionRepository(p31_RequestExecutor, p5_SessionManager, p14_BuildConfiguration, p15_KaiserDeviceLog, p91_AppFlow) }

    private val p295_YourPlanInformationApi: org.kp.m.coverageandcosts.repository.remote.YourPlanInformationApi by lazy { CoverageAndCostsModule.provideYourPlanInformationRepository(p31_RequestExecutor, p5_SessionManager, p14_BuildConfiguration, p15_KaiserDeviceLog, p91_AppFlow) }

    private val p296_PendingClaimsApi: org.kp.m.coverageandcosts.pendingclaims.repositories.remote.PendingClaimsApi by lazy { CoverageAndCostsModule.providePendingClaimsRepository(p31_RequestExecutor, p5_SessionManager, p14_BuildConfiguration, p0_Gson, p15_KaiserDeviceLog, p91_AppFlow) }

    private val p297_CoverageAndCostsContract: org.kp.m.coverageandcosts.CoverageAndCostsContract by lazy { CoverageAndCostsModule.providesCoverageAndCostsModuleImpl() }

    private val p298_PaperlessDocumentsApi: org.kp.m.coverageandcosts.repository.remote.PaperlessDocumentsApi by lazy { CoverageAndCostsModule.providePaperlessRepository(p31_RequestExecutor, p5_SessionManager, p14_BuildConfiguration, p15_KaiserDeviceLog, p91_AppFlow) }

    private val p299_HealthPaymentApi: org.kp.m.coverageandcosts.repository.remote.HealthPaymentApi by lazy { CoverageAndCostsModule.provideHealthPaymentAccountRepository(p5_SessionManager, p31_RequestExecutor, p14_BuildConfiguration, p15_KaiserDeviceLog, p91_AppFlow) }

    private val p300_AccumulatorApi: org.kp.m.coverageandcosts.repository.remote.AccumulatorApi by lazy { CoverageAndCostsModule.provideHowYourPlanWorksRepository(p31_RequestExecutor, p5_SessionManager, p14_BuildConfiguration, p15_KaiserDeviceLog, p91_AppFlow) }

    private val p301_CoverageLocalStore: org.kp.m.coverageandcosts.repository.local.CoverageLocalStore by lazy { CoverageAndCostsModule.providesCoverageAndCostLocalRepository() }

    /**
     * Seventeen inputs from the coverage pieces p293 to p301. Only the member transition use case
     * p303 reads it.
     */
    private val p302_CoverageAndCostsUseCase: org.kp.m.coverageandcosts.usecase.CoverageAndCostsUseCase by lazy { org.kp.m.coverageandcosts.usecase.CoverageAndCostsUseCaseImplFactory.newInstance(p81_AemContentRepository, p293_CoverageBillingApi, p294_MemberTransitionApi, p295_YourPlanInformationApi, p296_PendingClaimsApi, p0_Gson, p297_CoverageAndCostsContract, p2_LocalAemContentPreferenceRepo, p7_EntitlementRepository, p5_SessionManager, p298_PaperlessDocumentsApi, p299_HealthPaymentApi, p300_AccumulatorApi, p74_AppSettingsStore, p301_CoverageLocalStore, p37_AccessLevelProvider, p15_KaiserDeviceLog) }

    private val p303_MemberTransitionUseCase: org.kp.m.dashboard.membertransition.usecase.MemberTransitionUseCase by lazy { org.kp.m.dashboard.membertransition.usecase.MemberTransitionUseCaseFactory.newInstance(p10_EntitlementChecker, p302_CoverageAndCostsUseCase) }

    /**
     * The beacon notifier, shared by the arrival handler p312 and the Home view model.
     */
    private val p304_BeaconDetectionNotifier: org.kp.m.arrivalnotification.usecase.BeaconDetectionNotifier by lazy { org.kp.m.arrivalnotification.di.BeaconDetectedNotifierFactory.provideBeaconDetectedStateChangeNotifier() }

    private val p305_MyChartDataChangePublisher: org.kp.m.sharedfeatures.enterprisebooking.utils.MyChartDataChangePublisher by lazy { AppModule.providesAppointmentListDataChangeNotifier() }

    private val p306_WaitTimeAemContentSource: org.kp.m.dashboard.dynamiccaregaps.usecase.WaitTimeAemContentSource by lazy { org.kp.m.dashboard.dynamiccaregaps.usecase.WaitTimeUseCaseFactory.newInstance(p284_DynamicCareGapsContentSource) }

    private val p307_VirtualUrgentCareAlertUseCase: org.kp.m.virtualurgentcare.usecase.VirtualUrgentCareAlertUseCase by lazy { org.kp.m.virtualurgentcare.usecase.VirtualUrgentCareUseCaseFactory.newInstance(p81_AemContentRepository, p150_GetCareLocalRepository, p91_AppFlow, p37_AccessLevelProvider) }

    private val p308_VucProxyPickerLocalRepository: org.kp.m.vucproxypicker.repository.local.VucProxyPickerLocalRepository by lazy { org.kp.m.vucproxypicker.repository.local.VucProxyPickerLocalRepositoryFactory.newInstance(p5_SessionManager) }

    private val p309_SymptomAssessmentRemoteRepository: org.kp.m.symptomassessment.repository.remote.SymptomAssessmentRemoteRepository by lazy { org.kp.m.symptomassessment.repository.remote.SymptomAssessmentRemoteRepositoryFactory.newInstance(p5_SessionManager, p14_BuildConfiguration, p87_Provider) }

    private val p310_VucProxyPickerUseCase: org.kp.m.vucproxypicker.usecase.VucProxyPickerUseCase by lazy { org.kp.m.vucproxypicker.usecase.VucProxyPickerUseCaseFactory.newInstance(p308_VucProxyPickerLocalRepository, p309_SymptomAssessmentRemoteRepository) }

    private val p311_BeaconDao: org.kp.m.locationsprovider.locationdb.repository.local.BeaconDao by lazy { org.kp.m.arrivalnotification.di.BeaconDaoModule.provideBeaconDao(p1_Context) }

    /**
     * Twelve inputs, including p38 and p120. The application is injected with it, and only there.
     */
    private val p312_ArrivalDetectionHandler: org.kp.m.arrivalnotification.usecase.ArrivalDetectionHandler by lazy { org.kp.m.arrivalnotification.usecase.ArrivalUseCaseModule.newInstance(p1_Context, p28_FacilityDao, p311_BeaconDao, p38_ArrivalDetectionUseCase, p9_UserFeatureConfig, p15_KaiserDeviceLog, p109_TraceManager, p13_AnalyticsManager2, p5_SessionManager, p304_BeaconDetectionNotifier, p29_OnPremBeaconSettings, p120_LocationProviderUseCase) }

    private val p313_MyChartDeepLinkActionHandler: org.kp.m.fcm.mychartdeeplink.MyChartDeepLinkActionHandler by lazy { AppModule.providesKPMyChartDeepLinkActionHandler() }

    private val p314_NotificationProcessor: org.kp.m.epicmychart.notification.NotificationProcessor by lazy { myChartComponent.provideMyChartNotificationManager() }

    private val p315_MyChartLinkLocalSource: org.kp.m.fcm.mychartuniversallink.repository.local.MyChartLinkLocalSource by lazy { AppModule.providesMyChartMapLinkProvider(p16_Application, p15_KaiserDeviceLog, p0_Gson) }

    private val p316_MyChartDeepLinkConverter: org.kp.m.fcm.mychartuniversallink.usecase.MyChartDeepLinkConverter by lazy { AppModule.providesMyChartUniversalLinkHandler(p15_KaiserDeviceLog, p315_MyChartLinkLocalSource) }

    /**
     * Building the factory reads viewModels, which only makes the map of Provider lambdas. No view
     * model or use case is built until a screen asks for one. The factory is made once and handed
     * to many screens.
     */
    private val p317_ViewModelFactory2: ViewModelFactory2 by lazy { ViewModelFactory2.create(viewModels) }

    private val p318_FeatureLoader: org.kp.m.epicmychart.feature.FeatureLoader by lazy { myChartComponent.provideMyChartFeatureManager() }

    private val p319_UserSessionService: org.kp.m.core.usersession.usecase.UserSessionService by lazy { org.kp.m.commons.di.SessionUtilFactory.provideSessionUtil(p4_SessionModule, p5_SessionManager, p79_UserSessionManager, p15_KaiserDeviceLog) }

    private val p320_ConfigurationChangeListener: org.kp.m.receiver.ConfigurationChangeListener by lazy { org.kp.m.receiver.DeviceConfigurationWatcher(p16_Application, p5_SessionManager, p79_UserSessionManager, p319_UserSessionService) }

    private val p321_QuantumMetricManager: org.kp.m.analytics.quantum.QuantumMetricManager by lazy { coreComponent.provideQuantumMetricManager() }

    private val p322_ProxyManager: org.kp.m.epicmychart.proxy.ProxyManager by lazy { myChartComponent.provideMyChartProxyManager() }

    /**
     * Keys are view model classes. mapOf keeps the last value for a repeated key, so a second
     * entry for the same class would replace the first without error. Each Provider reads cached
     * properties, so every new view model shares the same use cases.
     */
    private val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> by lazy {
        // Twenty-one entries. The Home view model's provider alone reads fifty-five properties, so
        // the first HomeViewModel request builds much of the dashboard graph.
        mapOf(
            org.kp.m.dashboard.caregaps.viewmodel.CovidBoosterViewModel::class.java to Provider<ViewModel> { AppModule.provideCovidBoosterViewModel(p12_CovidBoosterUseCase, p13_AnalyticsManager2, p14_BuildConfiguration, p10_EntitlementChecker, p5_SessionManager, p15_KaiserDeviceLog) },
            org.kp.m.dashboard.caregaps.viewmodel.InfluenzaDetailViewModel::class.java to Provider<ViewModel> { AppModule.provideImmunisationsViewModel(p21_InfluenzaUseCase, p5_SessionManager, p10_EntitlementChecker, p13_AnalyticsManager2, p15_KaiserDeviceLog) },
            org.kp.m.dashboard.caregaps.viewmodel.CareGapsListViewModel::class.java to Provider<ViewModel> { AppModule.provideTodoListViewModel(p93_DashboardCareGapsUseCase, p13_AnalyticsManager2, p5_SessionManager, p43_NetworkConnectivity, p94_QualtricsManager, p15_KaiserDeviceLog) },
            org.kp.m.dashboard.profilesettings.landingpage.viewmodel.ProfileSettingsViewModel::class.java to Provider<ViewModel> { AppModule.provideProfileSettingsViewModel(p99_LandingPageUseCase, p13_AnalyticsManager2, p94_QualtricsManager, p6_KillSwitch, p5_SessionManager, p14_BuildConfiguration, p15_KaiserDeviceLog, p38_ArrivalDetectionUseCase, p91_AppFlow) },
            org.kp.m.appintro.viewmodel.AppIntroViewModel::class.java to Provider<ViewModel> { AppModule.provideAppIntroViewModel(p116_SessionFacade, p117_SessionButtonConfigProvider, p114_SessionUseCase, p118_Navigator, p5_SessionManager, p119_LoginModule, p15_KaiserDeviceLog, p109_TraceManager, p13_AnalyticsManager2, p91_AppFlow, p120_LocationProviderUseCase, p121_SessionManager) },
            org.kp.m.splashscreen.viewmodel.SplashViewModel::class.java to Provider<ViewModel> { AppModule.provideSplashViewModel(p122_SplashUseCase, p14_BuildConfiguration, p116_SessionFacade, p117_SessionButtonConfigProvider, p13_AnalyticsManager2, p114_SessionUseCase, p118_Navigator, p5_SessionManager, p119_LoginModule, p15_KaiserDeviceLog, p109_TraceManager, p123_ResurfaceOptInConfig, p128_WayfindingUseCase, p50_DashboardOptInPromptUseCase, p38_ArrivalDetectionUseCase, p91_AppFlow, p130_PlatformConfigProvider, p131_MessageConfigWriter, p120_LocationProviderUseCase, p121_SessionManager, p132_WaitTimeAppConfigSource) },
            org.kp.m.dashboard.covidresource.viewmodel.CovidResourceViewModel::class.java to Provider<ViewModel> { AppModule.provideGetCareItemListViewModel(p14_BuildConfiguration, p5_SessionManager, p134_DashboardFeatureFlags, p138_GetCareOptionUseCase, p13_AnalyticsManager2) },
            org.kp.m.dashboard.notificationtakeover.viewmodel.NotificationTakeOverViewModel::class.java to Provider<ViewModel> { AppModule.provideNotificationTakeOverViewModel(p139_NotificationTakeOverUseCase, p85_AuditLoggerUseCase, p13_AnalyticsManager2) },
            org.kp.m.fcm.viewmodel.PushNotificationViewModel::class.java to Provider<ViewModel> { AppModule.providePushNotificationReceiverViewModel(p5_SessionManager, p74_AppSettingsStore, p13_AnalyticsManager2, p89_MemberChatProvider, p15_KaiserDeviceLog, p91_AppFlow, p140_NotificationRelay) },
            org.kp.m.dashboard.viewmodel.DashboardViewModel::class.java to Provider<ViewModel> { AppModule.provideDashboardViewModel(p134_DashboardFeatureFlags, p147_DashboardUseCase, p13_AnalyticsManager2, p5_SessionManager, p74_AppSettingsStore, p99_LandingPageUseCase, p148_DashboardDataRepository, p151_GetCareUseCase, p178_PharmacyUseCase, p179_HospitalStayUseCase, p172_PrescriptionDetailsUseCase, p15_KaiserDeviceLog, p109_TraceManager, p186_MessagesUseCase, p189_ActiveChatUseCase, p91_AppFlow, p140_NotificationRelay) },
            org.kp.m.dashboard.getcareoption.viewmodel.GetCareViewModel::class.java to Provider<ViewModel> { AppModule.provideGetCareViewModel(p138_GetCareOptionUseCase, p151_GetCareUseCase, p134_DashboardFeatureFlags, p5_SessionManager, p191_GetCareOptionEpicUseCase, p189_ActiveChatUseCase, p13_AnalyticsManager2, p14_BuildConfiguration, p91_AppFlow, p15_KaiserDeviceLog, p186_MessagesUseCase) },
            org.kp.m.dashboard.profilesettings.aboutkp.viewmodel.AboutKpViewModel::class.java to Provider<ViewModel> { AppModule.provideAboutKpViewModel(p193_AboutKpUseCase, p15_KaiserDeviceLog) },
            org.kp.m.dashboard.viewmodel.HomeViewModel::class.java to Provider<ViewModel> { AppModule.provideSelectorViewModel(p16_Application, p195_GreetingUseCase, p151_GetCareUseCase, p216_AppointmentsUseCase, p223_PharmacyListUseCase, p225_PreventiveCareUseCase, p226_PreventiveCareFeatures, p178_PharmacyUseCase, p228_BillingAndClaimsUseCase, p229_CoverageAndBenefitsUseCase, p232_MyCareTeamUseCase, p233_CareCompanionUseCase, p234_MyChartLibraryManager, p237_FacilitiesUseCase, p238_ImportantAlertUseCase, p239_VideoVisitConfigPopulator, p134_DashboardFeatureFlags, p5_SessionManager, p91_AppFlow, p13_AnalyticsManager2, p240_AppointmentChangeNotifier, p241_BillPayMarker, p43_NetworkConnectivity, p99_LandingPageUseCase, p171_PharmacyApiStatusObservables, p243_WhatsNewUseCase, p93_DashboardCareGapsUseCase, p148_DashboardDataRepository, p147_DashboardUseCase, p247_GmwHubUseCase, p248_MedicaidUseCase, p271_ItineraryUseCase, p170_SetReminderUseCase, p272_Cleanable, p86_NotificationSettingsProviderUseCase, p179_HospitalStayUseCase, p74_AppSettingsStore, p276_DigitalAccountUseCase, p14_BuildConfiguration, p275_AccountLinkingUseCase, p279_EnterpriseBookingCareTeamUseCase, p280_CovidCareUseCase, p139_NotificationTakeOverUseCase, p253_PastVisitInfoUseCase, p282_AccountSecurityUseCase, p292_DynamicCareGapsUseCase, p303_MemberTransitionUseCase, p109_TraceManager, p288_ArrivalPermissionExperienceUseCase, p15_KaiserDeviceLog, p50_DashboardOptInPromptUseCase, p38_ArrivalDetectionUseCase, p304_BeaconDetectionNotifier, p92_PharmacyUseCases, p305_MyChartDataChangePublisher) },
            org.kp.m.dashboard.dynamiccaregaps.viewmodel.WaitTimeDetailViewModel::class.java to Provider<ViewModel> { AppModule.providesWaitTimeDetailViewModel(p306_WaitTimeAemContentSource) },
            org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel::class.java to Provider<ViewModel> { AppModule.provideDynamicCareGapsListViewModel(p292_DynamicCareGapsUseCase, p15_KaiserDeviceLog, p38_ArrivalDetectionUseCase, p13_AnalyticsManager2, p5_SessionManager, p43_NetworkConnectivity, p94_QualtricsManager) },
            org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsDetailViewModel::class.java to Provider<ViewModel> { AppModule.provideDynamicCareGapsDetailViewModel(p292_DynamicCareGapsUseCase, p15_KaiserDeviceLog, p5_SessionManager, p13_AnalyticsManager2) },
            org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel::class.java to Provider<ViewModel> { AppModule.providePreventiveCareViewModel(p225_PreventiveCareUseCase, p226_PreventiveCareFeatures, p14_BuildConfiguration, p79_UserSessionManager, p13_AnalyticsManager2, p134_DashboardFeatureFlags) },
            org.kp.m.dashboard.surgicalprocedure.viewmodel.SurgicalProcedureViewModel::class.java to Provider<ViewModel> { AppModule.provideSurgicalProcedureViewModel(p15_KaiserDeviceLog) },
            org.kp.m.virtualurgentcare.viewmodel.VirtualUrgentCareViewModel::class.java to Provider<ViewModel> { AppModule.provideVirtualUrgentCareViewModel(p14_BuildConfiguration, p134_DashboardFeatureFlags, p307_VirtualUrgentCareAlertUseCase, p305_MyChartDataChangePublisher, p5_SessionManager, p91_AppFlow, p15_KaiserDeviceLog) },
            org.kp.m.sharedfeatures.permissionbanner.viewmodel.PermissionBannerViewModel::class.java to Provider<ViewModel> { AppModule.providesPermissionBannerViewModel(p270_PermissionBannerUseCase, p13_AnalyticsManager2) },
            org.kp.m.vucproxypicker.viewmodel.ProxyPickerViewModel::class.java to Provider<ViewModel> { AppModule.provideVucProxyPickerViewModel(p310_VucProxyPickerUseCase, org.kp.m.analytics.AnalyticsManager, p80_MobileConfig, p14_BuildConfiguration, p5_SessionManager) }
        )
    }

    /**
     * Reading p312 here builds the arrival detection handler and, through it, p38 and p120 if they
     * do not exist yet.
     */
    override fun inject(kaiserApplication: org.kp.app.KaiserApplication) {
        org.kp.app.ApplicationInjector.injectAnalyticsManager(kaiserApplication, p13_AnalyticsManager2)
        org.kp.app.ApplicationInjector.injectAppFlow(kaiserApplication, p91_AppFlow)
        org.kp.app.ApplicationInjector.injectArrivalDetectionServiceUseCase(kaiserApplication, p312_ArrivalDetectionHandler)
        org.kp.app.ApplicationInjector.injectAwarenessManager(kaiserApplication, p33_AwarenessManager)
        org.kp.app.ApplicationInjector.injectBuildConfiguration(kaiserApplication, p14_BuildConfiguration)
        org.kp.app.ApplicationInjector.injectEntitlementManager(kaiserApplication, p7_EntitlementRepository)
        org.kp.app.ApplicationInjector.injectFeatureAccessManager(kaiserApplication, p37_AccessLevelProvider)
        org.kp.app.ApplicationInjector.injectOnPremBeaconNotificationLocalRepo(kaiserApplication, p29_OnPremBeaconSettings)
        org.kp.app.ApplicationInjector.injectOnPremEventObserver(kaiserApplication, p34_ArrivalDetectionStream)
        org.kp.app.ApplicationInjector.injectRemoteRequestConfig(kaiserApplication, p112_KpNetworkConfig)
    }

    /**
     * Uses both the activity's own injector and the base activity's injector. The base one sets
     * the Pointr wrapper, shared with ProfileSettingsActivity.
     */
    override fun inject(dashboardActivity: org.kp.m.dashboard.view.DashboardActivity) {
        org.kp.m.dashboard.view.DashboardActivityInjector.injectAppFlow(dashboardActivity, p91_AppFlow)
        org.kp.m.dashboard.view.DashboardActivityInjector.injectConfig(dashboardActivity, p9_UserFeatureConfig)
        org.kp.m.dashboard.view.DashboardActivityInjector.injectKaiserDeviceLog(dashboardActivity, p15_KaiserDeviceLog)
        org.kp.m.dashboard.view.DashboardActivityInjector.injectKpSessionManager(dashboardActivity, p5_SessionManager)
        org.kp.m.dashboard.view.DashboardActivityInjector.injectMyChartDeepLinkActionHandler(dashboardActivity, p313_MyChartDeepLinkActionHandler)
        org.kp.m.dashboard.view.DashboardActivityInjector.injectMyChartNotificationManager(dashboardActivity, p314_NotificationProcessor)
        org.kp.m.dashboard.view.DashboardActivityInjector.injectMyChartUniversalLinkHandler(dashboardActivity, p316_MyChartDeepLinkConverter)
        org.kp.m.dashboard.view.DashboardActivityInjector.injectNavigator(dashboardActivity, p118_Navigator)
        org.kp.m.dashboard.view.DashboardActivityInjector.injectQualtricsProvider(dashboardActivity, p94_QualtricsManager)
        org.kp.m.dashboard.view.DashboardActivityInjector.injectSettingsManager(dashboardActivity, p74_AppSettingsStore)
        org.kp.m.dashboard.view.DashboardActivityInjector.injectTraceManager(dashboardActivity, p109_TraceManager)
        org.kp.m.dashboard.view.DashboardActivityInjector.injectViewModelFactory(dashboardActivity, p317_ViewModelFactory2)
        org.kp.m.dashboard.view.DashboardBaseActivityInjector.injectPointrWrapper(dashboardActivity, p256_PointrManager)
    }

    /**
     * The MyChart deep link handler and notification processor given here are the same instances
     * DashboardActivity receives.
     */
    override fun inject(pushNotificationReceiverActivity: org.kp.m.fcm.view.PushNotificationReceiverActivity) {
        org.kp.m.fcm.view.PushNotificationReceiverMembersInjector.injectNavigator(pushNotificationReceiverActivity, p118_Navigator)
        org.kp.m.fcm.view.PushNotificationReceiverMembersInjector.injectViewModelFactory(pushNotificationReceiverActivity, p317_ViewModelFactory2)
        org.kp.m.fcm.view.PushNotificationReceiverMembersInjector.injectDeviceLog(pushNotificationReceiverActivity, p15_KaiserDeviceLog)
        org.kp.m.fcm.view.PushNotificationReceiverMembersInjector.injectMyChartNotificationManager(pushNotificationReceiverActivity, p314_NotificationProcessor)
        org.kp.m.fcm.view.PushNotificationReceiverMembersInjector.injectMyChartDeepLinkActionHandler(pushNotificationReceiverActivity, p313_MyChartDeepLinkActionHandler)
    }

    /**
     * Receives the MyChart session manager p121, not p5, as its MyChart session manager.
     */
    override fun inject(profileSettingsActivity: org.kp.m.dashboard.profilesettings.landingpage.ProfileSettingsActivity) {
        org.kp.m.dashboard.profilesettings.landingpage.ProfileSettingsActivityMembersInjector.injectViewModelFactory(profileSettingsActivity, p317_ViewModelFactory2)
        org.kp.m.dashboard.profilesettings.landingpage.ProfileSettingsActivityMembersInjector.injectNavigator(profileSettingsActivity, p118_Navigator)
        org.kp.m.dashboard.profilesettings.landingpage.ProfileSettingsActivityMembersInjector.injectAppFlow(profileSettingsActivity, p91_AppFlow)
        org.kp.m.dashboard.profilesettings.landingpage.ProfileSettingsActivityMembersInjector.injectMyChartSessionManager(profileSettingsActivity, p121_SessionManager)
        org.kp.m.dashboard.profilesettings.landingpage.ProfileSettingsActivityMembersInjector.injectKaiserDeviceLog(profileSettingsActivity, p15_KaiserDeviceLog)
        org.kp.m.dashboard.view.DashboardBaseActivityInjector.injectPointrWrapper(profileSettingsActivity, p256_PointrManager)
    }

    /**
     * Assigns the fragment's properties directly rather than through an injector class.
     * sessionManager gets p79, not p5.
     */
    override fun inject(getCareBottomSheetFragment: org.kp.m.dashboard.getcareoption.view.GetCareBottomSheetFragment) {
        getCareBottomSheetFragment.viewModelFactory = p317_ViewModelFactory2
        getCareBottomSheetFragment.navigator = p118_Navigator
        getCareBottomSheetFragment.buildConfiguration = p14_BuildConfiguration
        getCareBottomSheetFragment.sessionManager = p79_UserSessionManager
        getCareBottomSheetFragment.appFlow = p91_AppFlow
        getCareBottomSheetFragment.kaiserDeviceLog = p15_KaiserDeviceLog
        getCareBottomSheetFragment.kpMyChartFeatureManager = p318_FeatureLoader
        getCareBottomSheetFragment.kpMyChartProxyManager = p322_ProxyManager
    }

    /**
     * Both the application and this fragment receive the awareness manager p33.
     */
    override fun inject(homeFragment: org.kp.m.dashboard.view.HomeFragment) {
        org.kp.m.dashboard.view.HomeFragmentInjector.injectAppFlow(homeFragment, p91_AppFlow)
        org.kp.m.dashboard.view.HomeFragmentInjector.injectAwarenessManager(homeFragment, p33_AwarenessManager)
        org.kp.m.dashboard.view.HomeFragmentInjector.injectBuildConfiguration(homeFragment, p14_BuildConfiguration)
        org.kp.m.dashboard.view.HomeFragmentInjector.injectFeatureAccessManager(homeFragment, p37_AccessLevelProvider)
        org.kp.m.dashboard.view.HomeFragmentInjector.injectKpMyChartFeatureManager(homeFragment, p318_FeatureLoader)
        org.kp.m.dashboard.view.HomeFragmentInjector.injectLogger(homeFragment, p15_KaiserDeviceLog)
        org.kp.m.dashboard.view.HomeFragmentInjector.injectNavigator(homeFragment, p118_Navigator)
        org.kp.m.dashboard.view.HomeFragmentInjector.injectViewModelFactory(homeFragment, p317_ViewModelFactory2)
    }

    override fun inject(vucProxyPickerActivity: org.kp.m.vucproxypicker.view.VucProxyPickerActivity) {
        org.kp.m.vucproxypicker.view.VucProxyPickerActivityMembersInjector.injectNavigator(vucProxyPickerActivity, p118_Navigator)
        org.kp.m.vucproxypicker.view.VucProxyPickerActivityMembersInjector.injectViewModelFactory(vucProxyPickerActivity, p317_ViewModelFactory2)
    }

    override fun inject(vUCVideoVisitWebview: org.kp.m.vucproxypicker.view.VUCVideoVisitWebview) {
        // Its screen has no injected members.
    }

    /**
     * The last two members belong to the web view base activity and are set through that class's
     * own injector.
     */
    override fun inject(virtualUrgentCareWebViewActivity: org.kp.m.virtualurgentcare.view.VirtualUrgentCareWebViewActivity) {
        org.kp.m.virtualurgentcare.view.VirtualUrgentCareWebViewActivityMembersInjector.injectLogger(virtualUrgentCareWebViewActivity, p15_KaiserDeviceLog)
        org.kp.m.virtualurgentcare.view.VirtualUrgentCareWebViewActivityMembersInjector.injectViewModelFactory(virtualUrgentCareWebViewActivity, p317_ViewModelFactory2)
        org.kp.m.virtualurgentcare.view.VirtualUrgentCareWebViewActivityMembersInjector.injectAppFlow(virtualUrgentCareWebViewActivity, p91_AppFlow)
        org.kp.m.virtualurgentcare.view.VirtualUrgentCareWebViewActivityMembersInjector.injectNavigator(virtualUrgentCareWebViewActivity, p118_Navigator)
        org.kp.m.commons.activity.KpWebViewActivityInjector.injectMFeatureAccessManager(virtualUrgentCareWebViewActivity, p37_AccessLevelProvider)
        org.kp.m.commons.activity.KpWebViewActivityInjector.injectMKaiserDeviceLog(virtualUrgentCareWebViewActivity, p15_KaiserDeviceLog)
    }

    /**
     * The view model factory is set through injectModelFactory here, and the login wrapper is the
     * shared facade p116.
     */
    override fun inject(appIntroActivity: org.kp.m.appintro.view.AppIntroActivity) {
        org.kp.m.appintro.view.AppIntroInjector.injectAppFlow(appIntroActivity, p91_AppFlow)
        org.kp.m.appintro.view.AppIntroInjector.injectBuildConfiguration(appIntroActivity, p14_BuildConfiguration)
        org.kp.m.appintro.view.AppIntroInjector.injectFeatureAccessManager(appIntroActivity, p37_AccessLevelProvider)
        org.kp.m.appintro.view.AppIntroInjector.injectKaiserDeviceLog(appIntroActivity, p15_KaiserDeviceLog)
        org.kp.m.appintro.view.AppIntroInjector.injectKillSwitch(appIntroActivity, p6_KillSwitch)
        org.kp.m.appintro.view.AppIntroInjector.injectLoginWrapper(appIntroActivity, p116_SessionFacade)
        org.kp.m.appintro.view.AppIntroInjector.injectModelFactory(appIntroActivity, p317_ViewModelFactory2)
        org.kp.m.appintro.view.AppIntroInjector.injectSessionManager(appIntroActivity, p79_UserSessionManager)
        org.kp.m.appintro.view.AppIntroInjector.injectSettingsManager(appIntroActivity, p74_AppSettingsStore)
        org.kp.m.appintro.view.AppIntroInjector.injectTraceManager(appIntroActivity, p109_TraceManager)
    }

    /**
     * The service receives the same Gson p0 as the rest of the component.
     */
    override fun inject(kpFirebaseMessagingService: org.kp.m.fcm.KpFirebaseMessagingService) {
        org.kp.m.fcm.KpFirebaseMessagingServiceInjector.injectMSettingsManager(kpFirebaseMessagingService, p74_AppSettingsStore)
        org.kp.m.fcm.KpFirebaseMessagingServiceInjector.injectMDeviceLog(kpFirebaseMessagingService, p15_KaiserDeviceLog)
        org.kp.m.fcm.KpFirebaseMessagingServiceInjector.injectAppFlow(kpFirebaseMessagingService, p91_AppFlow)
        org.kp.m.fcm.KpFirebaseMessagingServiceInjector.injectMGson(kpFirebaseMessagingService, p0_Gson)
    }

    override fun inject(aboutAppActivity: org.kp.m.dashboard.profilesettings.aboutkp.view.AboutAppActivity) {
        org.kp.m.dashboard.profilesettings.aboutkp.view.AboutAppActivityMembersInjector.injectViewModelFactory(aboutAppActivity, p317_ViewModelFactory2)
        org.kp.m.dashboard.profilesettings.aboutkp.view.AboutAppActivityMembersInjector.injectAppFlow(aboutAppActivity, p91_AppFlow)
    }

    override fun inject(notificationTakeOverActivity: org.kp.m.dashboard.notificationtakeover.view.NotificationTakeOverActivity) {
        org.kp.m.dashboard.notificationtakeover.view.NotificationTakeOverActivityInjector.injectNavigator(notificationTakeOverActivity, p118_Navigator)
        org.kp.m.dashboard.notificationtakeover.view.NotificationTakeOverActivityInjector.injectViewModelFactory(notificationTakeOverActivity, p317_ViewModelFactory2)
    }

    /**
     * The first read of p320 also builds the session util p319 from p4, p5 and p79.
     */
    override fun inject(deviceConfigurationChangedReceiver: org.kp.m.receiver.DeviceConfigurationChangedReceiver) {
        org.kp.m.receiver.DeviceConfigurationChangedReceiverInjector.injectConfigurationChangeWatcher(deviceConfigurationChangedReceiver, p320_ConfigurationChangeListener)
    }

    /**
     * Receives all three session managers, p79, p5 and the MyChart p121, each through its own
     * setter.
     */
    override fun inject(splashActivity: org.kp.m.splashscreen.view.SplashActivity) {
        org.kp.m.splashscreen.view.SplashActivityMembersInjector.injectNavigator(splashActivity, p118_Navigator)
        org.kp.m.splashscreen.view.SplashActivityMembersInjector.injectQuantumMetricManager(splashActivity, p321_QuantumMetricManager)
        org.kp.m.splashscreen.view.SplashActivityMembersInjector.injectAppFlow(splashActivity, p91_AppFlow)
        org.kp.m.splashscreen.view.SplashActivityMembersInjector.injectTraceManager(splashActivity, p109_TraceManager)
        org.kp.m.splashscreen.view.SplashActivityMembersInjector.injectSessionManager(splashActivity, p79_UserSessionManager)
        org.kp.m.splashscreen.view.SplashActivityMembersInjector.injectKpSessionManager(splashActivity, p5_SessionManager)
        org.kp.m.splashscreen.view.SplashActivityMembersInjector.injectMyChartSessionManager(splashActivity, p121_SessionManager)
        org.kp.m.splashscreen.view.SplashActivityMembersInjector.injectKaiserDeviceLog(splashActivity, p15_KaiserDeviceLog)
        org.kp.m.splashscreen.view.SplashActivityMembersInjector.injectViewModelFactory(splashActivity, p317_ViewModelFactory2)
        org.kp.m.splashscreen.view.SplashActivityMembersInjector.injectBuildConfiguration(splashActivity, p14_BuildConfiguration)
        org.kp.m.splashscreen.view.SplashActivityMembersInjector.injectSettingsManager(splashActivity, p74_AppSettingsStore)
    }

    override fun inject(preventiveCareListActivity: org.kp.m.dashboard.preventivecare.view.PreventiveCareListActivity) {
        org.kp.m.dashboard.preventivecare.view.PreventiveCareListActivityMembersInjector.injectViewModelFactory(preventiveCareListActivity, p317_ViewModelFactory2)
        org.kp.m.dashboard.preventivecare.view.PreventiveCareListActivityMembersInjector.injectNavigator(preventiveCareListActivity, p118_Navigator)
    }

    /**
     * The view model factory and navigator go in through the base activity's injector; only the
     * access provider uses the list activity's own.
     */
    override fun inject(dynamicCareGapsListActivity: org.kp.m.dashboard.dynamiccaregaps.view.DynamicCareGapsListActivity) {
        org.kp.m.dashboard.dynamiccaregaps.view.DynamicCareGapsBaseActivityMembersInjector.injectViewModelFactory(dynamicCareGapsListActivity, p317_ViewModelFactory2)
        org.kp.m.dashboard.dynamiccaregaps.view.DynamicCareGapsBaseActivityMembersInjector.injectNavigator(dynamicCareGapsListActivity, p118_Navigator)
        org.kp.m.dashboard.dynamiccaregaps.view.DynamicCareGapsListActivityMembersInjector.injectFeatureAccessManager(dynamicCareGapsListActivity, p37_AccessLevelProvider)
    }

    override fun inject(influenzaDetailActivity: org.kp.m.dashboard.caregaps.view.InfluenzaDetailActivity) {
        org.kp.m.dashboard.caregaps.view.InfluenzaDetailActivityMembersInjector.injectKaiserDeviceLog(influenzaDetailActivity, p15_KaiserDeviceLog)
        org.kp.m.dashboard.caregaps.view.InfluenzaDetailActivityMembersInjector.injectViewModelFactory(influenzaDetailActivity, p317_ViewModelFactory2)
        org.kp.m.dashboard.caregaps.view.InfluenzaDetailActivityMembersInjector.injectNavigator(influenzaDetailActivity, p118_Navigator)
    }

    override fun inject(covidBoosterActivity: org.kp.m.dashboard.caregaps.view.CovidBoosterActivity) {
        org.kp.m.dashboard.caregaps.view.CovidBoosterActivityMembersInjector.injectKaiserDeviceLog(covidBoosterActivity, p15_KaiserDeviceLog)
        org.kp.m.dashboard.caregaps.view.CovidBoosterActivityMembersInjector.injectViewModelFactory(covidBoosterActivity, p317_ViewModelFactory2)
        org.kp.m.dashboard.caregaps.view.CovidBoosterActivityMembersInjector.injectNavigator(covidBoosterActivity, p118_Navigator)
    }

    override fun inject(covidResourceListActivity: org.kp.m.dashboard.covidresource.view.CovidResourceListActivity) {
        org.kp.m.dashboard.covidresource.view.CovidResourceListMembersInjector.injectKpMyChartFeatureManager(covidResourceListActivity, p318_FeatureLoader)
        org.kp.m.dashboard.covidresource.view.CovidResourceListMembersInjector.injectKpMyChartProxyManager(covidResourceListActivity, p322_ProxyManager)
        org.kp.m.dashboard.covidresource.view.CovidResourceListMembersInjector.injectLogger(covidResourceListActivity, p15_KaiserDeviceLog)
        org.kp.m.dashboard.covidresource.view.CovidResourceListMembersInjector.injectNavigator(covidResourceListActivity, p118_Navigator)
        org.kp.m.dashboard.covidresource.view.CovidResourceListMembersInjector.injectViewModelFactory(covidResourceListActivity, p317_ViewModelFactory2)
    }

    /**
     * Only the view model factory is set. The WaitTimeDetail view model needs nothing else from
     * this component.
     */
    override fun inject(waitTimeDetailActivity: org.kp.m.dashboard.dynamiccaregaps.view.WaitTimeDetailActivity) {
        org.kp.m.dashboard.dynamiccaregaps.view.WaitTimeDetailActivityMembersInjector.injectViewModelFactory(waitTimeDetailActivity, p317_ViewModelFactory2)
    }

    /**
     * The receiver takes p134 under the name KillSwitchAndEntitlementUseCase, the same instance
     * the view models get.
     */
    override fun inject(mainBroadcastReceiver: org.kp.m.receiver.MainBroadcastReceiver) {
        org.kp.m.receiver.MainBroadcastReceiverInjector.injectMLoginWrapper(mainBroadcastReceiver, p116_SessionFacade)
        org.kp.m.receiver.MainBroadcastReceiverInjector.injectMSessionManager(mainBroadcastReceiver, p79_UserSessionManager)
        org.kp.m.receiver.MainBroadcastReceiverInjector.injectMKpSessionManager(mainBroadcastReceiver, p5_SessionManager)
        org.kp.m.receiver.MainBroadcastReceiverInjector.injectMemberServicesChatUnreadChangeNotifier(mainBroadcastReceiver, p89_MemberChatProvider)
        org.kp.m.receiver.MainBroadcastReceiverInjector.injectMFeatureAccessManager(mainBroadcastReceiver, p37_AccessLevelProvider)
        org.kp.m.receiver.MainBroadcastReceiverInjector.injectMBuildConfiguration(mainBroadcastReceiver, p14_BuildConfiguration)
        org.kp.m.receiver.MainBroadcastReceiverInjector.injectMKillSwitchAndEntitlementUseCase(mainBroadcastReceiver, p134_DashboardFeatureFlags)
    }

    /**
     * Assigns the activity's two properties directly, as the GetCare fragment's injection does.
     */
    override fun inject(dynamicCareGapsDetailActivity: org.kp.m.dashboard.dynamiccaregaps.view.DynamicCareGapsDetailActivity) {
        dynamicCareGapsDetailActivity.viewModelFactory = p317_ViewModelFactory2
        dynamicCareGapsDetailActivity.navigator = p118_Navigator
    }

}
