/*
 * Wires the find-doctor feature into Dagger. The companion's provider functions hand out shared
 * caches, preference stores, content and location helpers, session adapters, and the ViewModels
 * for doctor search, doctor details, reviews, care-team booking, appointment slotting,
 * confirmation and the Kana screens. Lower providers feed higher ones by type: FindDoctorCache,
 * the two session types, MyCareTeamUseCase and ServiceRegion reach several ViewModel constructors,
 * and AemContentRepository feeds the AEM config loader. No binding carries a scope annotation, so
 * Dagger calls a provider again on every request, and any sharing comes from what the provider
 * returns, such as an object reference or a getInstance result.
 */
package org.kp.m.finddoctor.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.m.commons.SessionUtilImpl
import org.kp.m.commons.SettingsManagerImpl
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.presenter.AEMContentDelegate
import org.kp.m.commons.provider.locations.LocationDatabaseHelper
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.commons.repository.AemContentRepositoryImpl
import org.kp.m.commons.util.FusedLocationTracker
import org.kp.m.commons.util.LocationProvider
import org.kp.m.commons.util.aem.AemConfigLoaderImpl
import org.kp.m.commons.util.aem.AemConfigurationTask
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.getCurrentLocale
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.finddoctor.FindDoctorCache
import org.kp.m.finddoctor.ServiceRegion
import org.kp.m.finddoctor.data.local.FindDoctorLocationPrefs
import org.kp.m.finddoctor.doctordetail.usecase.DoctorDetailUseCase
import org.kp.m.finddoctor.doctordetail.viewmodel.DoctorDetailViewModel
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel
import org.kp.m.finddoctor.doctorsearch.usecase.DoctorSearchUseCase
import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.usecase.ConfirmationViewTypesUseCase
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationViewModel
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.usecase.AppointmentSlottingUseCase
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlottingPageViewModel
import org.kp.m.finddoctor.enterprisebooking.buildreasons.viewmodel.ScheduleAppointmentsViewModel
import org.kp.m.finddoctor.enterprisebooking.careteam.usecase.CareTeamUseCase
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.EnterpriseBookingViewModel
import org.kp.m.finddoctor.enterprisebooking.clinician.viewmodel.ClinicianInfoViewModel
import org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel.ConfidentialAppointmentsViewModel
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.usecase.ReviewAndBookUseCase
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookBasicViewModel
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookCostEstimateViewModel
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.SlottingPageFilterViewModel
import org.kp.m.finddoctor.kanaempanelement.viewmodel.KanaEmpanelmentViewModel
import org.kp.m.finddoctor.kanasummary.viewmodel.KanaSummaryViewModel
import org.kp.m.finddoctor.model.FindDoctorContentStore
import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase
import org.kp.m.finddoctor.observables.DoctorDetailsPublisher
import org.kp.m.finddoctor.observables.FindDoctorEventBus
import org.kp.m.finddoctor.presentation.activity.ratings.AboutReviewViewModel
import org.kp.m.finddoctor.presentation.activity.ratings.DoctorReviewsViewModel
import org.kp.m.finddoctor.presentation.view.viewmodel.MessageCenterViewModel
import org.kp.m.finddoctor.repository.local.DoctorDetailsCache
import org.kp.m.finddoctor.repository.local.DoctorDetailsCache2
import org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewModel
import org.kp.m.finddoctor.searchoption.viewmodel.SearchOptionViewModel
import org.kp.m.finddoctor.switchdoctor.viewmodel.SwitchDoctorViewModel
import org.kp.m.finddoctor.usecase.KanaEmpanelmentInitialStateUseCase
import org.kp.m.finddoctor.usecase.ZipCodeLatLongUseCase
import org.kp.m.network.RequestExecutor
import org.kp.m.sharedfeatures.enterprisebooking.utils.AppointmentDataChangePublisher
import org.kp.m.sharedfeatures.enterprisebooking.utils.AppointmentListDataPublisher
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.createEncryptedSharedPreferences
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.FeatureOverrides
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.usersession.usecase.UserSessionService

/**
 * Declared abstract so Dagger never needs an instance of it; every binding is a provider function
 * in the companion below.
 */
@Module
abstract class FindDoctorModule {

    /**
     * Dagger treats provider functions in a Kotlin companion as static-style providers, which an
     * abstract module needs because it has no instance to call them on.
     */
    companion object {
        /**
         * The JvmName pins this internal function's JVM name to the module-suffixed form Kotlin
         * gives internal members, so the name that Java-side callers see stays fixed.
         */
        @Provides
        @JvmName("provideFindDoctorLocalRepository\$finddoctor_release")
        internal fun provideFindDoctorLocalRepository(): DoctorDetailsCache {
            // Returns an object reference, not a new instance, so every injection of
            // DoctorDetailsCache gets that same DoctorDetailsCache2.
            return DoctorDetailsCache2
        }

        /**
         * Delegates to FindDoctorCache.getInstance(), so the lifetime of the cache is set by that
         * factory method and not by any Dagger scope.
         */
        @Provides
        fun provideFindDoctorSingleton(): FindDoctorCache {
            return FindDoctorCache.getInstance()
        }

        /**
         * Opens the private preferences file named kp_pref_username from the Application context.
         * Android returns the same SharedPreferences object for the same name within a process, so
         * repeated calls do not open a second copy.
         */
        @Provides
        fun provideSharePreferences(context: Application): SharedPreferences {
            return context.getSharedPreferences("kp_pref_username", Context.MODE_PRIVATE)
        }

        /**
         * MobileConfig comes from its own getInstance with the injected device log, so Dagger only
         * forwards the logger and does not control how many instances exist.
         */
        @Provides
        fun provideKPMobileConfig(kaiserDeviceLog: KaiserDeviceLog): MobileConfig {
            return MobileConfig.getInstance(kaiserDeviceLog)
        }

        /**
         * AppSettingsStore is bound to whatever SettingsManagerImpl.getInstance returns for this
         * application and logger.
         */
        @Provides
        fun providesSettingsManager(app: Application, logger: KaiserDeviceLog): AppSettingsStore {
            return SettingsManagerImpl.getInstance(app, logger)
        }

        /**
         * Binds the legacy SessionManager type. UserSessionManager, used by other providers below,
         * is a separate type, and both are adapted together in provideSessionUtil.
         */
        @Provides
        fun providesKpSessionManager(): SessionManager {
            return KpSessionManager.getInstance()
        }

        /**
         * Builds the AEM content repository from the network executor, the UserSessionManager,
         * build settings, mobile config and logger. Its result feeds providesContentConfigLoader.
         */
        @Provides
        fun provideAemContentRepository(
            mobileConfig: MobileConfig,
            sessionManager: UserSessionManager,
            remoteApiExecutor: RequestExecutor,
            buildConfiguration: BuildConfiguration,
            kaiserDeviceLog: KaiserDeviceLog
        ): AemContentRepository {
            // Arguments are passed by name, so the factory's parameter order does not matter here.
            return AemContentRepositoryImpl.create(
                remoteApiExecutor = remoteApiExecutor,
                sessionManager = sessionManager,
                buildConfiguration = buildConfiguration,
                mobileConfig = mobileConfig,
                kaiserDeviceLog = kaiserDeviceLog
            )
        }

        /**
         * Returns the FindDoctorContentStore object reference itself, the same value that
         * SearchDoctorViewModel receives as its first argument.
         */
        @Provides
        fun provideFindDoctorAEMContentManager(): FindDoctorContentStore {
            return FindDoctorContentStore
        }

        /**
         * Unlike most providers here, this one calls a constructor, so each injection site gets a
         * fresh LocationDatabaseHelper.
         */
        @Provides
        fun providesLocationDatabaseHelper(
            application: Application,
            kaiserDeviceLog: KaiserDeviceLog
        ): LocationDatabaseHelper {
            return LocationDatabaseHelper(application, kaiserDeviceLog)
        }

        /**
         * A second SharedPreferences source, encrypted and stored under the name
         * finddoctor.locationservices, kept apart from the plain username preferences above.
         */
        @Provides
        fun provideFindDoctorLocationServicesPreferences(application: Application): SharedPreferences {
            return createEncryptedSharedPreferences(
                application, "finddoctor.locationservices"
            )
        }

        /**
         * Combines the locally cached AEM preferences, the remote AEM repository, Gson and the
         * logger into the configuration loader that SearchDoctorViewModel uses.
         */
        @Provides
        fun providesContentConfigLoader(
            localAemContentPreferenceRepo: LocalAemContentPreferenceRepo,
            aemContentRepository: AemContentRepository,
            gson: Gson,
            logger: KaiserDeviceLog
        ): AemConfigurationTask {
            // Positional arguments in the order repo, gson, repository, logger, which differs from
            // this provider's own parameter order; keep the factory's order when editing.
            return AemConfigLoaderImpl.getInstance(
                localAemContentPreferenceRepo, gson, aemContentRepository, logger
            )
        }

        /**
         * LocationProvider is backed by FusedLocationTracker and built from a plain Context, not
         * the Application, so a Context binding must be reachable from the component.
         */
        @Provides
        fun providesLocationProvider(context: Context, logger: KaiserDeviceLog): LocationProvider {
            return FusedLocationTracker.create(context, logger)
        }

        /**
         * Returns the FindDoctorEventBus object reference, so every consumer observes the same
         * bus.
         */
        @Provides
        fun provideFindDoctorDataChangeNotifier(): FindDoctorEventBus {
            return FindDoctorEventBus
        }

        /**
         * Builds a new AEMContentDelegate on each call from the legacy SessionManager, build
         * configuration and logger. AboutReviewViewModel is its consumer in this module.
         */
        @Provides
        fun providesAEMContentDelegate(
            sessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            kaiserDeviceLog: KaiserDeviceLog,
        ): AEMContentDelegate =
            AEMContentDelegate(
                sessionManager, buildConfiguration, kaiserDeviceLog
            )


        /**
         * Gathers nine dependencies for doctor search and adds one more that it fetches itself, so
         * SearchDoctorViewModel.create receives ten values in total.
         */
        @Provides
        fun providesSearchDoctorViewModel(
            findDoctorAEMContentManager: FindDoctorContentStore,
            kpSessionManager: SessionManager,
            aemConfigLoader: AemConfigurationTask,
            settingsManager: AppSettingsStore,
            analyticsManager: AnalyticsManager2,
            searchDoctorUseCase: ZipCodeLatLongUseCase,
            kaiserDeviceLog: KaiserDeviceLog,
            findDoctorPrefsManager: FindDoctorLocationPrefs,
            searchResultUseCase: DoctorSearchUseCase
        ): ViewModel {
            // The sixth factory parameter keeps its default value
            return SearchDoctorViewModel.create(
                findDoctorAEMContentManager,
                org.kp.m.finddoctor.FindDoctorModule.getInstance(),
                kpSessionManager,
                aemConfigLoader,
                settingsManager,
                analyticsManager = analyticsManager,
                searchDoctorUseCase = searchDoctorUseCase,
                kaiserDeviceLog = kaiserDeviceLog,
                findDoctorPrefsManager = findDoctorPrefsManager,
                searchResultUseCase = searchResultUseCase
            )
        }

        /**
         * Builds a new Geocoder with the locale that getCurrentLocale returns at provision time; a
         * later locale change reaches only Geocoders created after it.
         */
        @Provides
        fun providerGeocoder(application: Application): Geocoder {
            return Geocoder(application, getCurrentLocale())
        }

        /**
         * The search-option screen needs only a location source and analytics.
         */
        @Provides
        fun providesSearchOptionViewModel(
            locationProvider: LocationProvider,
            analyticsManager: AnalyticsManager2
        ): ViewModel {
            return SearchOptionViewModel(locationProvider, analyticsManager)
        }

        /**
         * Resolves the region for review screens at injection time. A region selected earlier in
         * FindDoctorCache wins; if none is set, a ServiceRegion is built from the signed-in user's
         * region.
         */
        @Provides
        fun providesDoctorSearchRegion(kpSessionManager: SessionManager): ServiceRegion {
            // Reads the cache through getInstance directly rather than from an injected
            // FindDoctorCache parameter.
            val selectedRegion = FindDoctorCache.getInstance().getSelectedRegion()
            // Example: with no selected region and a user whose region is some code R, the result
            // is ServiceRegion(R, "", null, null, null, null). Because the binding is unscoped, a
            // ViewModel keeps the region it was built with even if the selection changes later.
            return selectedRegion ?: ServiceRegion(
                kpSessionManager.getUser().region, "", null, null, null, null
            )
        }

        /**
         * Search results need both the search and detail use cases plus AppFlow, all passed by
         * name below.
         */
        @Provides
        fun provideDoctorSearchResultViewModel(
            doctorSearchResultUseCase: DoctorSearchUseCase,
            analyticsManager: AnalyticsManager2,
            doctorDetailUseCase: DoctorDetailUseCase,
            kaiserDeviceLog: KaiserDeviceLog,
            appFlow: AppFlow
        ): ViewModel {
            return DoctorSearchResultViewModel(
                doctorSearchResultUseCase = doctorSearchResultUseCase,
                analyticsManager = analyticsManager,
                doctorDetailUseCase = doctorDetailUseCase,
                kaiserDeviceLog = kaiserDeviceLog,
                appFlow = appFlow
            )
        }

        /**
         * Takes the ServiceRegion resolved by providesDoctorSearchRegion, so the about-review
         * content follows the selected or default region.
         */
        @Provides
        fun providesAboutReviewSystemViewModel(
            region: ServiceRegion,
            analyticsManager: AnalyticsManager2,
            aemContentDelegate: AEMContentDelegate
        ): ViewModel {
            // Positional call with region, analytics and delegate; the create factory decides how
            // they are stored.
            return AboutReviewViewModel.create(region, analyticsManager, aemContentDelegate)
        }


        /**
         * The provider-detail screen receives the DoctorDetailsPublisher under the constructor
         * name findDoctorDataChangeNotifier and the legacy SessionManager as sessionManager.
         */
        @Provides
        fun providesProviderDetailViewModel(
            doctorDetailUseCase: DoctorDetailUseCase,
            analyticsManager: AnalyticsManager2,
            kpSessionManager: SessionManager,
            findDoctorPublishNotifier: DoctorDetailsPublisher,
            kaiserDeviceLog: KaiserDeviceLog,
            appFlow: AppFlow
        ): ViewModel {
            // Named arguments map the provider's local names onto differently named constructor
            // parameters, such as kaiserDeviceLog to deviceLog.
            return ProviderDetailViewModel(
                doctorDetailUseCase = doctorDetailUseCase,
                analyticsManager = analyticsManager,
                sessionManager = kpSessionManager,
                findDoctorDataChangeNotifier = findDoctorPublishNotifier,
                deviceLog = kaiserDeviceLog,
                appFlow = appFlow
            )
        }

        /**
         * Doctor reviews combine the Application, the resolved ServiceRegion, analytics, build
         * settings and logger.
         */
        @Provides
        fun providesRatingsReviewsViewModel(
            app: Application,
            region: ServiceRegion,
            analyticsManager: AnalyticsManager2,
            buildConfiguration: BuildConfiguration,
            kaiserDeviceLog: KaiserDeviceLog
        ): ViewModel {
            // Arguments go in positionally in the same order as this provider's parameters.
            return DoctorReviewsViewModel.create(
                app,
                region,
                analyticsManager,
                buildConfiguration,
                kaiserDeviceLog
            )
        }

        /**
         * DoctorDetailViewModel takes the detail use case, the search use case and the
         * DoctorDetailsPublisher, the same publisher type that ProviderDetailViewModel receives.
         */
        @Provides
        fun providesDoctorDetailViewModel(
            doctorDetailUseCase: DoctorDetailUseCase,
            searchResultUseCase: DoctorSearchUseCase,
            findDoctorPublishNotifier: DoctorDetailsPublisher
        ): ViewModel {
            // Positional construction, so the three arguments must follow the constructor's
            // declared order.
            return DoctorDetailViewModel(
                doctorDetailUseCase,
                searchResultUseCase,
                findDoctorPublishNotifier
            )
        }

        /**
         * Builds MessageCenterViewModel from entitlements, feature overrides and the legacy
         * session.
         */
        @Provides
        fun providesDoctorConfirmationScreenViewModel(
            entitlementsManager: EntitlementRepository,
            featureToggleManager: FeatureOverrides,
            kpSessionManager: SessionManager
        ): ViewModel {
            // Parameter names match the constructor's, so this call passes each value straight
            // through.
            return MessageCenterViewModel(
                entitlementsManager = entitlementsManager,
                featureToggleManager = featureToggleManager,
                kpSessionManager = kpSessionManager
            )
        }

        /**
         * SwitchDoctorViewModel receives the FindDoctorCache supplied by
         * provideFindDoctorSingleton together with the search use case.
         */
        @Provides
        fun providesSwitchDoctorViewModel(
            findDoctorSingleton: FindDoctorCache,
            doctorSearchResultUseCase: DoctorSearchUseCase
        ): ViewModel {
            // Positional order is cache first, then use case.
            return SwitchDoctorViewModel(findDoctorSingleton, doctorSearchResultUseCase)
        }

        /**
         * Adapts the two session types, the legacy SessionManager and the newer
         * UserSessionManager, into one UserSessionService.
         */
        @Provides
        fun provideSessionUtil(
            kpSessionManager: SessionManager,
            sessionManager: UserSessionManager,
            logger: KaiserDeviceLog
        ): UserSessionService {
            // The legacy session comes first and the newer one second; both parameters are
            // distinct types, so a swap would not compile.
            return SessionUtilImpl.create(kpSessionManager, sessionManager, logger)
        }

        /**
         * Binds the interface to the AppointmentListDataPublisher object, so
         * AppointmentConfirmationViewModel and any other consumer share one publisher.
         */
        @Provides
        fun providesAppointmentListDataChangeNotifier(): AppointmentDataChangePublisher = AppointmentListDataPublisher

        /**
         * The CareTeamUseCase parameter is passed as enterpriseBookingCareTeamListUseCase. It sits beside
         * MyCareTeamUseCase, which has the same shape of name.
         */
        @Provides
        fun providesCareTeamViewModel(
            enterpriseBookingAemUseCase: MyCareTeamUseCase,
            kpSessionManager: SessionManager,
            killSwitch: KillSwitch,
            enterpriseBookingCareTeamListUseCase: CareTeamUseCase,
            analyticsManager: AnalyticsManager2,
            logger: KaiserDeviceLog,
            featureAccessManager: AccessLevelProvider
        ): ViewModel = CareTeamViewModel(
            enterpriseBookingAemUseCase = enterpriseBookingAemUseCase,
            kpSessionManager = kpSessionManager,
            killSwitch = killSwitch,
            enterpriseBookingCareTeamListUseCase = enterpriseBookingCareTeamListUseCase,
            analyticsManager = analyticsManager,
            logger = logger,
            featureAccessManager = featureAccessManager
        )

        /**
         * Gathers session, booking use cases, analytics, logger, the ZipCodeLatLongUseCase and
         * FindDoctorCache for the review-and-book screen.
         */
        @Provides
        fun providesReviewAndBookViewModel(
            kpSessionManager: SessionManager,
            reviewAndBookUseCase: ReviewAndBookUseCase,
            enterpriseBookingAemUseCase: MyCareTeamUseCase,
            analyticsManager: AnalyticsManager2,
            kaiserDeviceLog: KaiserDeviceLog,
            searchDoctorUseCase: ZipCodeLatLongUseCase,
            findDoctorSingleton: FindDoctorCache
        ): ViewModel = ReviewAndBookViewModel(
            kpSessionManager,
            reviewAndBookUseCase,
            enterpriseBookingAemUseCase,
            analyticsManager,
            kaiserDeviceLog,
            searchDoctorUseCase,
            findDoctorSingleton,
        )

        /**
         * The slotting page uses UserSessionManager, the newer session type, rather than the
         * legacy SessionManager.
         */
        @Provides
        fun providesAppointmentSlottingViewModel(
            enterpriseBookingAemUseCase: MyCareTeamUseCase,
            analyticsManager: AnalyticsManager2,
            sessionManager: UserSessionManager,
            kaiserDeviceLog: KaiserDeviceLog
        ): ViewModel = AppointmentSlottingPageViewModel(
            enterpriseBookingAemUseCase,
            analyticsManager,
            sessionManager,
            kaiserDeviceLog
        )

        /**
         * The filter screen is the only consumer here that pairs MyCareTeamUseCase with
         * AppointmentSlottingUseCase without any session input.
         */
        @Provides
        fun providesSlottingPageFilterViewModel(
            enterpriseBookingAemUseCase: MyCareTeamUseCase,
            kaiserDeviceLog: KaiserDeviceLog,
            analyticsManager: AnalyticsManager2,
            appointmentSlotUseCase: AppointmentSlottingUseCase
        ): ViewModel = SlottingPageFilterViewModel(
            enterpriseBookingAemUseCase,
            kaiserDeviceLog,
            analyticsManager,
            appointmentSlotUseCase
        )

        /**
         * The reason-builder screen needs only MyCareTeamUseCase and the logger.
         */
        @Provides
        fun providesScheduleAppointmentsViewModel(
            enterpriseBookingAemUseCase: MyCareTeamUseCase,
            kaiserDeviceLog: KaiserDeviceLog
        ): ViewModel = ScheduleAppointmentsViewModel(
            enterpriseBookingAemUseCase, kaiserDeviceLog
        )

        /**
         * The slot list combines the slotting use case, MyCareTeamUseCase, the newer session,
         * logger, analytics and the feature-access provider, passed positionally in that order.
         */
        @Provides
        fun providesAppointmentSlotListViewModel(
            appointmentSlotUseCase: AppointmentSlottingUseCase,
            enterpriseBookingAemUseCase: MyCareTeamUseCase,
            sessionManager: UserSessionManager,
            kaiserDeviceLog: KaiserDeviceLog,
            analyticsManager: AnalyticsManager2,
            featureAccessManager: AccessLevelProvider
        ): ViewModel = AppointmentSlotListViewModel(
            appointmentSlotUseCase,
            enterpriseBookingAemUseCase,
            sessionManager,
            kaiserDeviceLog,
            analyticsManager,
            featureAccessManager
        )

        /**
         * The confidential-appointments screen takes the same four inputs, in the same order, as
         * the slotting page ViewModel.
         */
        @Provides
        fun providesConfidentialAppointmentViewModel(
            enterpriseBookingAemUseCase: MyCareTeamUseCase,
            analyticsManager: AnalyticsManager2,
            sessionManager: UserSessionManager,
            kaiserDeviceLog: KaiserDeviceLog
        ): ViewModel = ConfidentialAppointmentsViewModel(
            enterpriseBookingAemUseCase,
            analyticsManager,
            sessionManager,
            kaiserDeviceLog
        )

        /**
         * This is the widest booking entry point here: nine inputs, including care-team data, the
         * kill switch, entitlements, feature access and AppFlow.
         */
        @Provides
        fun providesHowCanWeHelpYouViewModel(
            enterpriseBookingAemUseCase: MyCareTeamUseCase,
            kpSessionManager: SessionManager,
            enterpriseBookingCareTeamListUseCase: CareTeamUseCase,
            killSwitch: KillSwitch,
            entitlementManager: EntitlementRepository,
            analyticsManager: AnalyticsManager2,
            logger: KaiserDeviceLog,
            featureAccessManager: AccessLevelProvider,
            appFlow: AppFlow
        ): ViewModel {
            // Passed by the constructor's parameter names.
            return HowCanWeHelpYouViewModel(
                enterpriseBookingAemUseCase = enterpriseBookingAemUseCase,
                kpSessionManager = kpSessionManager,
                enterpriseBookingCareTeamListUseCase = enterpriseBookingCareTeamListUseCase,
                killSwitch = killSwitch,
                entitlementManager = entitlementManager,
                analyticsManager = analyticsManager,
                logger = logger,
                featureAccessManager = featureAccessManager,
                appFlow = appFlow
            )
        }

        /**
         * The proxy-picker bottom sheet is backed by EnterpriseBookingViewModel, built from
         * MyCareTeamUseCase, the legacy session and analytics.
         */
        @Provides
        @JvmName("providesBottomSheetProxyPickerViewModel\$finddoctor_release")
        internal fun providesBottomSheetProxyPickerViewModel(
            enterpriseBookingAemUseCase: MyCareTeamUseCase,
            kpSessionManager: SessionManager,
            analyticsManager: AnalyticsManager2
        ): ViewModel = EnterpriseBookingViewModel(enterpriseBookingAemUseCase, kpSessionManager, analyticsManager)

        /**
         * The disclaimer-card bottom sheet is backed by ReviewAndBookCostEstimateViewModel and
         * also needs the build configuration.
         */
        @Provides
        @JvmName("providesBottomSheetDisclaimerCardViewModel\$finddoctor_release")
        internal fun providesBottomSheetDisclaimerCardViewModel(
            enterpriseBookingAemUseCase: MyCareTeamUseCase,
            buildConfiguration: BuildConfiguration
        ): ViewModel = ReviewAndBookCostEstimateViewModel(enterpriseBookingAemUseCase, buildConfiguration)

        /**
         * The deductible-card bottom sheet is backed by ReviewAndBookBasicViewModel, which needs
         * only MyCareTeamUseCase.
         */
        @Provides
        @JvmName("providesBottomSheetDeductibleCardViewModel\$finddoctor_release")
        internal fun providesBottomSheetDeductibleCardViewModel(
            enterpriseBookingAemUseCase: MyCareTeamUseCase
        ): ViewModel = ReviewAndBookBasicViewModel(enterpriseBookingAemUseCase)

        /**
         * The clinician-info bottom sheet likewise depends only on MyCareTeamUseCase.
         */
        @Provides
        @JvmName("providesBottomSheetClinicianInfoViewModel\$finddoctor_release")
        internal fun providesBottomSheetClinicianInfoViewModel(
            enterpriseBookingAemUseCase: MyCareTeamUseCase
        ): ViewModel = ClinicianInfoViewModel(enterpriseBookingAemUseCase)

        /**
         * Confirmation receives the AppointmentDataChangePublisher bound above, alongside the
         * confirmation view-type use case.
         */
        @Provides
        fun providesAppointmentConfirmationViewModel(
            appointmentConfirmationUseCase: ConfirmationViewTypesUseCase,
            enterpriseBookingAemUseCase: MyCareTeamUseCase,
            analyticsManager: AnalyticsManager2,
            appointmentListDataChangeNotifier: AppointmentDataChangePublisher,
            appFlow: AppFlow
        ): ViewModel {
            // Named arguments, so reordering the constructor's parameters would not affect this
            // call.
            return AppointmentConfirmationViewModel(
                appointmentConfirmationUseCase = appointmentConfirmationUseCase,
                enterpriseBookingAemUseCase = enterpriseBookingAemUseCase,
                analyticsManager = analyticsManager,
                appointmentListDataChangeNotifier = appointmentListDataChangeNotifier,
                appFlow = appFlow
            )
        }

        /**
         * The Kana empanelment screen and the Kana summary screen below both take the same
         * initial-state use case and logger.
         */
        @Provides
        fun providesKanaEmpanelmentViewModel(
            kanaEmpanelmentUseCase: KanaEmpanelmentInitialStateUseCase,
            kaiserDeviceLog: KaiserDeviceLog
        ): ViewModel = KanaEmpanelmentViewModel(kanaEmpanelmentUseCase, kaiserDeviceLog)

        /**
         * This builds a distinct ViewModel class, KanaSummaryViewModel, from the same two inputs.
         */
        @Provides
        fun providesKanaSummaryViewModel(
            kanaEmpanelmentUseCase: KanaEmpanelmentInitialStateUseCase,
            kaiserDeviceLog: KaiserDeviceLog
        ): ViewModel = KanaSummaryViewModel(kanaEmpanelmentUseCase, kaiserDeviceLog)

        /**
         * Receives a map from ViewModel class to Provider. A Provider runs its binding only when
         * get() is called, so ViewModels are built on demand and not when the factory is created.
         * JvmSuppressWildcards keeps the Java signature as Provider<ViewModel>, without a
         * wildcard, so it matches the multibinding key.
         */
        @Provides
        fun providesViewModelFactory(
            viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
        ): ViewModelFactory2 {
            // The whole map is handed to ViewModelFactory2.create, which produces a ViewModel from
            // a requested class.
            return ViewModelFactory2.create(viewModels)
        }
    }
}
