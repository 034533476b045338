package org.kp.m.finddoctor.di;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.analytics.TargetManager;
import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.AppBaseActivityMembersInjector;
import org.kp.m.commons.activity.KPActionBarActivityInjector;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.core.access.FeatureOverrides;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionService;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.finddoctor.PresenterFactory;
import org.kp.m.finddoctor.data.local.LocalStoreFactory;
import org.kp.m.finddoctor.doctordetail.repository.local.DoctorDetailLocalFactory;
import org.kp.m.finddoctor.doctordetail.repository.remote.DoctorDetailRemoteFactory;
import org.kp.m.finddoctor.doctordetail.usecase.DoctorDetailUseCaseFactory;
import org.kp.m.finddoctor.doctordetail.view.DoctorDetailFragment;
import org.kp.m.finddoctor.doctordetail.view.DoctorDetailMembersInjector;
import org.kp.m.finddoctor.doctordetail.view.DoctorDetailsActivity;
import org.kp.m.finddoctor.doctordetail.view.DoctorDetailsActivityInjector;
import org.kp.m.finddoctor.doctordetail.viewmodel.DoctorDetailViewModel;
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel;
import org.kp.m.finddoctor.doctorsearch.repository.remote.DoctorSearchRemoteFactory;
import org.kp.m.finddoctor.doctorsearch.usecase.DoctorSearchResultUseCaseFactory;
import org.kp.m.finddoctor.doctorsearch.view.DoctorSearchResultActivity;
import org.kp.m.finddoctor.doctorsearch.view.DoctorSearchResultActivityMembersInjector;
import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.usecase.AppointmentConfirmationUseCaseFactory;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.AppointmentConfirmationActivity;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.AppointmentConfirmationActivityMembersInjector;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationViewModel;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.repository.remote.AppointmentSlottingRemoteDataSourceFactory;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.usecase.AppointmentSlottingUseCaseFactory;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlotListFragment;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivityMembersInjector;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingViewMembersInjector;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel;
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlottingPageViewModel;
import org.kp.m.finddoctor.enterprisebooking.buildreasons.view.ScheduleAppointmentsActivity;
import org.kp.m.finddoctor.enterprisebooking.buildreasons.view.ScheduleAppointmentsActivityMembersInjector;
import org.kp.m.finddoctor.enterprisebooking.buildreasons.viewmodel.ScheduleAppointmentsViewModel;
import org.kp.m.finddoctor.enterprisebooking.careteam.usecase.CareTeamUseCaseFactory;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamFragmentInjector;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamInjectable;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.EnterpriseBookingCareTeamActivity;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.EnterpriseBookingCareTeamActivityInjector;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.EnterpriseBookingViewModel;
import org.kp.m.finddoctor.enterprisebooking.clinician.view.ClinicianFragmentInjector;
import org.kp.m.finddoctor.enterprisebooking.clinician.view.ClinicianInjectable;
import org.kp.m.finddoctor.enterprisebooking.clinician.viewmodel.ClinicianInfoViewModel;
import org.kp.m.finddoctor.enterprisebooking.confidentialappointments.view.ConfidentialAppointmentActivity;
import org.kp.m.finddoctor.enterprisebooking.confidentialappointments.view.ConfidentialAppointmentActivityInjector;
import org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel.ConfidentialAppointmentsViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.HowCanWeHelpYouActivity;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.HowCanWeHelpYouActivityInjector;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.usecase.ReviewAndBookUseCaseFactory;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.EnterpriseBookingReviewAndBookActivity;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.EnterpriseBookingReviewAndBookActivityInjector;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.ReviewAndBookFragment;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.ReviewAndBookFragmentInjector;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.ReviewAndBookInjectable;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.ReviewAndBookViewInjector;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookBasicViewModel;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookCostEstimateViewModel;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel;
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.view.SlottingPageFilterFragment;
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.view.SlottingPageFilterInjector;
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.SlottingPageFilterViewModel;
import org.kp.m.finddoctor.kanaempanelement.viewmodel.KanaEmpanelmentViewModel;
import org.kp.m.finddoctor.kanasummary.viewmodel.KanaSummaryViewModel;
import org.kp.m.finddoctor.mycareteam.repository.local.MyCareTeamLocalSourceFactory;
import org.kp.m.finddoctor.mycareteam.repository.remote.RemoteApiFactory;
import org.kp.m.finddoctor.mycareteam.repository.remote.RemoteCareTeamFactory;
import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCaseFactory;
import org.kp.m.finddoctor.presentation.activity.DisclaimerActivity;
import org.kp.m.finddoctor.presentation.activity.DisclaimerActivityMembersInjector;
import org.kp.m.finddoctor.presentation.activity.DoctorConfirmationActivity;
import org.kp.m.finddoctor.presentation.activity.DoctorConfirmationActivityMembersInjector;
import org.kp.m.finddoctor.presentation.activity.DoctorSelectionActivity;
import org.kp.m.finddoctor.presentation.activity.DoctorSelectionActivityMembersInjector;
import org.kp.m.finddoctor.presentation.activity.EditContactInformationActivity;
import org.kp.m.finddoctor.presentation.activity.EditContactInformationActivityMembersInjector;
import org.kp.m.finddoctor.presentation.activity.FindDoctorBaseActivity;
import org.kp.m.finddoctor.presentation.activity.FindDoctorBaseActivityMembersInjector;
import org.kp.m.finddoctor.presentation.activity.OldDoctorDetailsActivity;
import org.kp.m.finddoctor.presentation.activity.OldDoctorDetailsActivityMembersInjector;
import org.kp.m.finddoctor.presentation.activity.ProxyKanaFormActivity;
import org.kp.m.finddoctor.presentation.activity.ProxyKanaFormActivityMembersInjector;
import org.kp.m.finddoctor.presentation.activity.ProxyKanaSummaryActivity;
import org.kp.m.finddoctor.presentation.activity.ProxyKanaSummaryActivityMembersInjector;
import org.kp.m.finddoctor.presentation.activity.SearchDoctorActivity;
import org.kp.m.finddoctor.presentation.activity.SearchDoctorActivityMembersInjector;
import org.kp.m.finddoctor.presentation.activity.SearchOptionActivity;
import org.kp.m.finddoctor.presentation.activity.SearchOptionActivityMembersInjector;
import org.kp.m.finddoctor.presentation.activity.SwitchDoctorActivity;
import org.kp.m.finddoctor.presentation.activity.SwitchDoctorActivityMembersInjector;
import org.kp.m.finddoctor.presentation.activity.ratings.AboutReviewActivityMembersInjector;
import org.kp.m.finddoctor.presentation.activity.ratings.AboutReviewSystemActivity;
import org.kp.m.finddoctor.presentation.activity.ratings.AboutReviewViewModel;
import org.kp.m.finddoctor.presentation.activity.ratings.DoctorReviewsViewModel;
import org.kp.m.finddoctor.presentation.activity.ratings.RatingsReviewsActivity;
import org.kp.m.finddoctor.presentation.activity.ratings.RatingsReviewsActivityMembersInjector;
import org.kp.m.finddoctor.presentation.fragment.DoctorDetailsFragment;
import org.kp.m.finddoctor.presentation.fragment.DoctorDetailsFragmentMembersInjector;
import org.kp.m.finddoctor.presentation.view.viewmodel.MessageCenterViewModel;
import org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewModel;
import org.kp.m.finddoctor.searchoption.viewmodel.SearchOptionViewModel;
import org.kp.m.finddoctor.switchdoctor.viewmodel.SwitchDoctorViewModel;
import org.kp.m.finddoctor.usecase.GeocoderUseCaseFactory;
import org.kp.m.finddoctor.usecase.ViewModelUseCaseFactory;
import org.kp.m.navigation.di.NavigationComponent;
import org.kp.m.network.KpNetworkConfig;
import org.kp.m.network.RequestExecutor;
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.EnterpriseRemoteRepositoryFactory;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class FindDoctorComponent implements FindDoctorComponent2 {
    /**
     * Returns a new builder on every call, and builders share no state. Two builders given the
     * same parent components produce two independent graphs, each with its own set of provider
     * objects.
     */
    public static FindDoctorComponent.FindDoctorComponentBuilder builder() {
        return new FindDoctorComponent.FindDoctorComponentBuilder();
    }

    /**
     * Collects the two parent components that the graph needs. Both setters reject null at once
     * with NullPointerException, and build() rejects a component that was never set. A
     * half-configured builder therefore fails at build time rather than later, deep inside an
     * injection call.
     */
    public static final class FindDoctorComponentBuilder {
        /**
         * Stays null until coreComponent(...) is called. build() checks it, so the two setters may
         * be called in either order.
         */
        public CoreComponent coreComponent;

        public NavigationComponent navigationComponent;

        public FindDoctorComponentBuilder() {
        }

        /**
         * Checks both components before constructing anything. If coreComponent was never set,
         * Dagger's checkBuilderRequirement throws IllegalStateException naming
         * CoreComponent.class, and the navigation check fails the same way. Each call creates a
         * new FindDoctorComponentImpl, which runs all of initialize again, so calling build()
         * twice gives two graphs that share only the parent components.
         */
        public FindDoctorComponent build() {
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(navigationComponent, NavigationComponent.class);
            return new FindDoctorComponentImpl(coreComponent, navigationComponent);
        }

        /**
         * Stores the core component and returns this builder so calls can chain, for example
         * builder().coreComponent(core).navigationComponent(nav).build(). Calling it a second time
         * replaces the earlier value, so the last value set wins.
         */
        public FindDoctorComponent.FindDoctorComponentBuilder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        /**
         * Same contract as coreComponent(...): null throws NullPointerException here, a repeat
         * call overwrites the earlier value, and the builder itself is returned for chaining.
         */
        public FindDoctorComponent.FindDoctorComponentBuilder navigationComponent(NavigationComponent navigationComponent) {
            this.navigationComponent = Preconditions.checkNotNull(navigationComponent);
            return this;
        }
    }

    /**
     * The concrete graph. Construction wires every provider field once. After that, the inject
     * overloads and getViewModelFactory() read those fields and query the two parent components on
     * each call. The parent-component fields are final, so the graph stays bound to the components
     * handed to the builder.
     */
    public static final class FindDoctorComponentImpl extends FindDoctorComponent {

        /**
         * These raw Provider fields are all null until initialize runs and are assigned once
         * there. Later lines of initialize and getViewModelsMapOfProviders() read them. None is
         * wrapped in a caching provider in this class, so whether repeated get() calls return the
         * same object depends on the factory or core method behind each one.
         */
        public Provider aemContentPreferenceProvider;
        public Provider loggerProvider;
        public Provider aemContentSourceProvider;
        /**
         * Wraps the core component's UserSessionManager. It is a different source from
         * KpSessionManagerFactory, which many factories below call directly, so the graph carries
         * two separate session objects side by side.
         */
        public Provider sessionManagerProvider;
        public Provider remoteApiExecutorProvider;
        public Provider buildConfigurationProvider;
        public Provider aemContentRepositoryProvider;
        public Provider gsonProvider;
        public Provider contentConfigLoaderProvider;
        /**
         * Supplies the Application from the core component. contextProvider below supplies a
         * separate Context from provideContext(). The Application feeds settings, the geocoder,
         * location preferences, shared preferences, the database helper and the ratings view
         * model; the Context feeds the care-team local source and the location provider.
         */
        public Provider applicationContextProvider;
        public Provider settingsManagerProvider;
        public Provider analyticsManagerProvider;
        public Provider geocoderProvider;
        public Provider geocoderUseCaseProvider;
        public Provider locationServicesPreferencesProvider;
        public Provider localStoreProvider;
        public Provider targetManagerProvider;
        public Provider presenterFactoryProvider;
        public Provider remoteRequestConfigProvider;
        public Provider doctorSearchRemoteProvider;
        public Provider doctorSearchResultUseCaseProvider;
        public Provider searchDoctorViewModelProvider;
        public Provider doctorSearchRegionProvider;
        public Provider doctorReviewsViewModelProvider;
        public Provider aemContentDelegateProvider;
        public Provider aboutReviewViewModelProvider;
        public Provider doctorDetailRemoteProvider;
        public Provider locationDatabaseHelperProvider;
        public Provider doctorDetailLocalProvider;
        public Provider doctorDetailUseCaseProvider;
        public Provider appFlowProvider;
        public Provider doctorSearchResultViewModelProvider;
        public Provider doctorDetailViewModelProvider;
        public Provider providerDetailViewModelProvider;
        public Provider contextProvider;
        public Provider sharedPreferencesProvider;
        public Provider myCareTeamLocalSourceProvider;
        public Provider myCareTeamUseCaseProvider;
        public Provider killSwitchProvider;
        public Provider enterpriseRemoteRepositoryProvider;
        public Provider entitlementManagerProvider;
        public Provider careTeamUseCaseProvider;
        public Provider featureAccessManagerProvider;
        public Provider careTeamViewModelProvider;
        public Provider howCanWeHelpYouViewModelProvider;
        public Provider remoteCareTeamDataSourceProvider;
        public Provider remoteApiDataSourceProvider;
        public Provider appointmentSlottingRemoteDataSourceProvider;
        public Provider reviewAndBookUseCaseProvider;
        public Provider reviewAndBookViewModelProvider;
        public Provider appointmentSlottingPageViewModelProvider;
        public Provider appointmentConfirmationUseCaseProvider;
        public Provider appointmentConfirmationViewModelProvider;
        public Provider appointmentSlottingUseCaseProvider;
        public Provider appointmentSlotListViewModelProvider;
        public Provider slottingPageFilterViewModelProvider;
        /**
         * Filled by BottomSheetProxyPickerViewModelFactory and registered in the map under
         * EnterpriseBookingViewModel.class. The next three fields also come from bottom-sheet
         * factories (deductible card, clinician info and disclaimer card). They are keyed in the
         * map by the review-and-book basic, clinician-info and cost-estimate view-model classes.
         */
        public Provider enterpriseBookingViewModelProvider;
        public Provider reviewAndBookBasicViewModelProvider;
        public Provider clinicianInfoViewModelProvider;
        public Provider reviewAndBookCostEstimateViewModelProvider;
        public Provider viewModelUseCaseProvider;
        public Provider kanaEmpanelmentViewModelProvider;
        public Provider kanaSummaryViewModelProvider;
        public Provider locationProvider;
        public Provider searchOptionViewModelProvider;
        public Provider scheduleAppointmentsViewModelProvider;
        public Provider confidentialAppointmentsViewModelProvider;
        public Provider switchDoctorViewModelProvider;
        public Provider featureToggleManagerProvider;
        /**
         * Built by DoctorConfirmationScreenViewModelFactory from entitlements, feature overrides
         * and the KpSessionManagerFactory source. A screen that asks its view-model factory for
         * MessageCenterViewModel.class receives whatever this provider yields.
         */
        public Provider messageCenterViewModelProvider;
        public final FindDoctorComponentImpl self = this;
        /**
         * Kept so the inject methods can query the core component at injection time. Every
         * checkNotNullFromComponent(coreComponent...) call below goes through this field rather
         * than through the provider fields.
         */
        public final CoreComponent coreComponent;
        /**
         * Supplies the navigator for most screens. It is queried on each injection through
         * providesNavigator() and never through a provider field, and a null navigator throws
         * NullPointerException at that point.
         */
        public final NavigationComponent navigationComponent;

        /**
         * Assigns the parent components, then wires the providers. The inject methods depend on
         * the fields and initialize depends on its arguments, but both refer to the same two
         * objects.
         */
        public FindDoctorComponentImpl(CoreComponent coreComponent, NavigationComponent navigationComponent) {
            this.coreComponent = coreComponent;
            this.navigationComponent = navigationComponent;
            initialize(coreComponent, navigationComponent);
        }

        /**
         * Builds a new map on each call, pre-sized for its 24 entries, keyed by view-model class
         * with the provider that creates that view model as the value. The values are the shared
         * provider fields, so every map from this method hands out the same Provider objects; only
         * the map is new. MapBuilder.put on a repeated key overwrites the earlier entry, and
         * build() returns an unmodifiable map. Adding a view model takes a new provider field, a
         * line in initialize and a put here. The size argument is only a capacity hint, so a
         * miscount does not drop entries.
         */
        public final Map getViewModelsMapOfProviders() {
            return MapBuilder.newMapBuilder(24)
                    .put(SearchDoctorViewModel.class, this.searchDoctorViewModelProvider)
                    .put(DoctorReviewsViewModel.class, this.doctorReviewsViewModelProvider)
                    .put(AboutReviewViewModel.class, this.aboutReviewViewModelProvider)
                    .put(DoctorSearchResultViewModel.class, this.doctorSearchResultViewModelProvider)
                    .put(DoctorDetailViewModel.class, this.doctorDetailViewModelProvider)
                    .put(ProviderDetailViewModel.class, this.providerDetailViewModelProvider)
                    .put(CareTeamViewModel.class, this.careTeamViewModelProvider)
                    .put(HowCanWeHelpYouViewModel.class, this.howCanWeHelpYouViewModelProvider)
                    .put(ReviewAndBookViewModel.class, this.reviewAndBookViewModelProvider)
                    .put(AppointmentSlottingPageViewModel.class, this.appointmentSlottingPageViewModelProvider)
                    .put(AppointmentConfirmationViewModel.class, this.appointmentConfirmationViewModelProvider)
                    .put(AppointmentSlotListViewModel.class, this.appointmentSlotListViewModelProvider)
                    .put(SlottingPageFilterViewModel.class, this.slottingPageFilterViewModelProvider)
                    .put(EnterpriseBookingViewModel.class, this.enterpriseBookingViewModelProvider)
                    .put(ReviewAndBookBasicViewModel.class, this.reviewAndBookBasicViewModelProvider)
                    .put(ClinicianInfoViewModel.class, this.clinicianInfoViewModelProvider)
                    .put(ReviewAndBookCostEstimateViewModel.class, this.reviewAndBookCostEstimateViewModelProvider)
                    .put(KanaEmpanelmentViewModel.class, this.kanaEmpanelmentViewModelProvider)
                    .put(KanaSummaryViewModel.class, this.kanaSummaryViewModelProvider)
                    .put(SearchOptionViewModel.class, this.searchOptionViewModelProvider)
                    .put(ScheduleAppointmentsViewModel.class, this.scheduleAppointmentsViewModelProvider)
                    .put(ConfidentialAppointmentsViewModel.class, this.confidentialAppointmentsViewModelProvider)
                    .put(SwitchDoctorViewModel.class, this.switchDoctorViewModelProvider)
                    .put(MessageCenterViewModel.class, this.messageCenterViewModelProvider)
                    .build();
        }

        /**
         * Builds a new UserSessionService on every call, and every activity injected through the app-base
         * injector gets its own. A null from the core component's session manager or logger throws
         * NullPointerException here, during injection.
         */
        public final UserSessionService provideSessionUtil() {
            // Java evaluates these arguments left to right. The KpSessionManager is produced
            // first, then the core session manager is checked, then the logger. A null session
            // manager therefore throws before the logger is ever requested.
            return SessionUtilModule.provideSessionUtil(KpSessionManagerFactory.providesKpSessionManager(),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        /**
         * Passes a freshly built provider map to the module method on each call. Every inject
         * method that needs a view-model factory calls this once, so screens never share a map
         * instance, although the providers inside the maps are the same objects. No view model is
         * created here; creation waits until a screen asks the factory for a class.
         */
        public final ViewModelFactory2 getViewModelFactory() {
            return ViewModelFactoryModule.providesViewModelFactory(getViewModelsMapOfProviders());
        }

        // Wires the provider graph; each provider may depend on ones created above it.
        public final void initialize(CoreComponent coreComponentParam, NavigationComponent navigationComponentParam) {
            // Direct core lookups such as this one do no work at construction. The core component
            // is first queried when get() is called, so a missing core binding shows up later,
            // inside whatever first uses the provider.
            this.aemContentPreferenceProvider = new AemContentPreferenceProvider(coreComponentParam);
            this.loggerProvider = new LoggerProvider(coreComponentParam);
            // Depends on loggerProvider from the line above. Every factory-created provider here
            // takes fields assigned earlier, and an unassigned field is still null. Moving a line
            // above one of its inputs would pass null into that factory's create.
            this.aemContentSourceProvider = KpMobileConfigFactory.create(this.loggerProvider);
            this.sessionManagerProvider = new SessionManagerProvider(coreComponentParam);
            this.remoteApiExecutorProvider = new RemoteApiExecutorProvider(coreComponentParam);
            this.buildConfigurationProvider = new BuildConfigurationProvider(coreComponentParam);
            // The first node with many inputs. The content repository combines the content source,
            // user session manager, request executor, build configuration and logger. The content
            // config loader, the doctor-search use case and the doctor-detail use case all reuse
            // it.
            this.aemContentRepositoryProvider = AemContentRepositoryFactory.create(this.aemContentSourceProvider, this.sessionManagerProvider, this.remoteApiExecutorProvider, this.buildConfigurationProvider, this.loggerProvider);
            this.gsonProvider = new GsonProvider(coreComponentParam);
            // The config loader needs the content repository from two lines above, plus Gson and
            // the content preference repository. Only the search-doctor view model consumes it.
            this.contentConfigLoaderProvider = ContentConfigLoaderFactory.create(this.aemContentPreferenceProvider, this.aemContentRepositoryProvider, this.gsonProvider, this.loggerProvider);
            this.applicationContextProvider = new ApplicationContextProvider(coreComponentParam);
            // The settings manager is shared by the search-doctor view model and the
            // review-and-book use case.
            this.settingsManagerProvider = SettingsManagerFactory.create(this.applicationContextProvider, this.loggerProvider);
            this.analyticsManagerProvider = new AnalyticsManagerProvider(coreComponentParam);
            this.geocoderProvider = GeocoderFactory.create(this.applicationContextProvider);
            // The geocoder use case wraps the geocoder built on the line above. The search-doctor
            // and review-and-book view models share it.
            this.geocoderUseCaseProvider = GeocoderUseCaseFactory.create(this.geocoderProvider, this.loggerProvider);
            this.locationServicesPreferencesProvider = LocationServicesPreferencesFactory.create(this.applicationContextProvider);
            // The local store is built on location-services preferences, and only the
            // search-doctor view model reads it.
            this.localStoreProvider = LocalStoreFactory.create(this.locationServicesPreferencesProvider);
            this.targetManagerProvider = new TargetManagerProvider(coreComponentParam);
            // KpSessionManagerFactory.create() is called again at each use site rather than stored
            // in a field. The same holds for the find-doctor singleton, local repository, content
            // manager and data-change notifier factories below. The presenter factory built here
            // is consumed only by the doctor-search remote source two lines down.
            this.presenterFactoryProvider = PresenterFactory.create(this.buildConfigurationProvider, KpSessionManagerFactory.create(), this.targetManagerProvider);
            this.remoteRequestConfigProvider = new RemoteRequestConfigProvider(coreComponentParam);
            // The search chain runs remote source, then use case, then view models. The use case
            // on the next line is shared by the search, search-result, detail and switch-doctor
            // view models, so a change to its inputs reaches all four screens.
            this.doctorSearchRemoteProvider = DoctorSearchRemoteFactory.create(this.remoteApiExecutorProvider, KpSessionManagerFactory.create(), this.buildConfigurationProvider, FindDoctorSingletonFactory.create(), this.loggerProvider, this.presenterFactoryProvider, this.remoteRequestConfigProvider, this.sessionManagerProvider);
            this.doctorSearchResultUseCaseProvider = DoctorSearchResultUseCaseFactory.create(this.doctorSearchRemoteProvider, FindDoctorSingletonFactory.create(), FindDoctorLocalRepositoryFactory.create(), this.buildConfigurationProvider, FindDoctorAemContentManagerFactory.create(), KpSessionManagerFactory.create(), this.loggerProvider, this.aemContentRepositoryProvider);
            // Takes nine inputs, among them the content config loader, settings, geocoder use
            // case, local store and search-result use case. Each must already be assigned, which
            // is why this view model comes after all of them.
            this.searchDoctorViewModelProvider = SearchDoctorViewModelFactory.create(FindDoctorAemContentManagerFactory.create(), KpSessionManagerFactory.create(), this.contentConfigLoaderProvider, this.settingsManagerProvider, this.analyticsManagerProvider, this.geocoderUseCaseProvider, this.loggerProvider, this.localStoreProvider, this.doctorSearchResultUseCaseProvider);
            // The region provider is shared by the ratings-reviews and about-review view models.
            // Both of those also take analytics.
            this.doctorSearchRegionProvider = DoctorSearchRegionFactory.create(KpSessionManagerFactory.create());
            this.doctorReviewsViewModelProvider = RatingsReviewsViewModelFactory.create(this.applicationContextProvider, this.doctorSearchRegionProvider, this.analyticsManagerProvider, this.buildConfigurationProvider, this.loggerProvider);
            this.aemContentDelegateProvider = AemContentDelegateFactory.create(KpSessionManagerFactory.create(), this.buildConfigurationProvider, this.loggerProvider);
            this.aboutReviewViewModelProvider = AboutReviewSystemViewModelFactory.create(this.doctorSearchRegionProvider, this.analyticsManagerProvider, this.aemContentDelegateProvider);
            // The detail remote source takes fewer inputs than the search one: only the executor,
            // session and build configuration.
            this.doctorDetailRemoteProvider = DoctorDetailRemoteFactory.create(this.remoteApiExecutorProvider, KpSessionManagerFactory.create(), this.buildConfigurationProvider);
            this.locationDatabaseHelperProvider = LocationDatabaseHelperFactory.create(this.applicationContextProvider, this.loggerProvider);
            this.doctorDetailLocalProvider = DoctorDetailLocalFactory.create(KpSessionManagerFactory.create(), this.locationDatabaseHelperProvider, FindDoctorSingletonFactory.create());
            // The detail use case combines the remote and local detail sources. The local source
            // needs the location database helper built two lines above, which is why those lines
            // come before this one.
            this.doctorDetailUseCaseProvider = DoctorDetailUseCaseFactory.create(this.doctorDetailRemoteProvider, this.doctorDetailLocalProvider, FindDoctorAemContentManagerFactory.create(), FindDoctorLocalRepositoryFactory.create(), KpSessionManagerFactory.create(), FindDoctorSingletonFactory.create(), this.aemContentRepositoryProvider, this.buildConfigurationProvider, this.loggerProvider);
            this.appFlowProvider = new AppFlowProvider(coreComponentParam);
            // The search-result view model is the first to need both the search and the detail use
            // cases, so it must follow both chains.
            this.doctorSearchResultViewModelProvider = DoctorSearchResultViewModelFactory.create(this.doctorSearchResultUseCaseProvider, this.analyticsManagerProvider, this.doctorDetailUseCaseProvider, this.loggerProvider, this.appFlowProvider);
            this.doctorDetailViewModelProvider = DoctorDetailViewModelFactory.create(this.doctorDetailUseCaseProvider, this.doctorSearchResultUseCaseProvider, FindDoctorDataChangeNotifierFactory.create());
            // Shares the detail use case with the two view models above, so all three read detail
            // data through one provider object.
            this.providerDetailViewModelProvider = ProviderDetailViewModelFactory.create(this.doctorDetailUseCaseProvider, this.analyticsManagerProvider, KpSessionManagerFactory.create(), (Provider) FindDoctorDataChangeNotifierFactory.create(), this.loggerProvider, this.appFlowProvider);
            this.contextProvider = new ContextProvider(coreComponentParam);
            this.sharedPreferencesProvider = SharedPreferencesFactory.create(this.applicationContextProvider);
            // The care-team local source reads from Context, Gson, shared preferences built from
            // the Application, and the content preference repository. The use case on the next
            // line wraps it and is then shared widely: it feeds the care-team, booking, slotting,
            // confirmation, bottom-sheet, schedule and confidential-appointment nodes.
            this.myCareTeamLocalSourceProvider = MyCareTeamLocalSourceFactory.create(this.contextProvider, this.gsonProvider, this.sharedPreferencesProvider, this.aemContentPreferenceProvider);
            this.myCareTeamUseCaseProvider = MyCareTeamUseCaseFactory.create(KpSessionManagerFactory.create(), this.myCareTeamLocalSourceProvider);
            this.killSwitchProvider = new KillSwitchProvider(coreComponentParam);
            this.enterpriseRemoteRepositoryProvider = EnterpriseRemoteRepositoryFactory.create(KpSessionManagerFactory.create(), this.remoteApiExecutorProvider, this.buildConfigurationProvider, this.gsonProvider);
            this.entitlementManagerProvider = new EntitlementManagerProvider(coreComponentParam);
            // The care-team use case adds the enterprise remote repository and entitlements on top
            // of the care-team use case built above.
            this.careTeamUseCaseProvider = CareTeamUseCaseFactory.create(this.enterpriseRemoteRepositoryProvider, this.myCareTeamUseCaseProvider, this.entitlementManagerProvider);
            this.featureAccessManagerProvider = new FeatureAccessManagerProvider(coreComponentParam);
            this.careTeamViewModelProvider = CareTeamViewModelFactory.create(this.myCareTeamUseCaseProvider, KpSessionManagerFactory.create(), this.killSwitchProvider, this.careTeamUseCaseProvider, this.analyticsManagerProvider, this.loggerProvider, this.featureAccessManagerProvider);
            this.howCanWeHelpYouViewModelProvider = HowCanWeHelpYouViewModelFactory.create(this.myCareTeamUseCaseProvider, KpSessionManagerFactory.create(), this.careTeamUseCaseProvider, this.killSwitchProvider, this.entitlementManagerProvider, this.analyticsManagerProvider, this.loggerProvider, this.featureAccessManagerProvider, this.appFlowProvider);
            // The three remote sources starting here all feed review-and-book. The care-team and
            // generic API sources take no logger, while the slotting source does.
            this.remoteCareTeamDataSourceProvider = RemoteCareTeamFactory.create(KpSessionManagerFactory.create(), this.remoteApiExecutorProvider, this.buildConfigurationProvider);
            this.remoteApiDataSourceProvider = RemoteApiFactory.create(KpSessionManagerFactory.create(), this.remoteApiExecutorProvider, this.buildConfigurationProvider, this.gsonProvider);
            this.appointmentSlottingRemoteDataSourceProvider = AppointmentSlottingRemoteDataSourceFactory.create(KpSessionManagerFactory.create(), this.remoteApiExecutorProvider, this.buildConfigurationProvider, this.gsonProvider, this.loggerProvider);
            // Review-and-book needs the three remote sources from the previous lines, plus
            // settings, Gson, feature access and entitlements. appointmentSlottingUseCaseProvider
            // further down reuses the slotting remote source.
            this.reviewAndBookUseCaseProvider = ReviewAndBookUseCaseFactory.create(this.remoteCareTeamDataSourceProvider, this.remoteApiDataSourceProvider, this.settingsManagerProvider, this.gsonProvider, this.featureAccessManagerProvider, this.appointmentSlottingRemoteDataSourceProvider, this.entitlementManagerProvider);
            this.reviewAndBookViewModelProvider = ReviewAndBookViewModelFactory.create(KpSessionManagerFactory.create(), this.reviewAndBookUseCaseProvider, this.myCareTeamUseCaseProvider, this.analyticsManagerProvider, this.loggerProvider, this.geocoderUseCaseProvider, FindDoctorSingletonFactory.create());
            // The slotting-page view model reads the core UserSessionManager through
            // sessionManagerProvider rather than KpSessionManagerFactory. The slot-list and
            // confidential-appointment view models do the same.
            this.appointmentSlottingPageViewModelProvider = AppointmentSlottingViewModelFactory.create(this.myCareTeamUseCaseProvider, this.analyticsManagerProvider, this.sessionManagerProvider, this.loggerProvider);
            this.appointmentConfirmationUseCaseProvider = AppointmentConfirmationUseCaseFactory.create(this.myCareTeamUseCaseProvider, this.featureAccessManagerProvider, this.loggerProvider);
            // AppointmentListDataChangeNotifierFactory is a separate notifier from the find-doctor
            // one that the detail view models receive.
            this.appointmentConfirmationViewModelProvider = AppointmentConfirmationViewModelFactory.create(this.appointmentConfirmationUseCaseProvider, this.myCareTeamUseCaseProvider, this.analyticsManagerProvider, AppointmentListDataChangeNotifierFactory.create(), this.appFlowProvider);
            // The slotting use case is defined after the slotting-page and confirmation view
            // models because neither of them takes it. Only the slot-list and filter view models
            // below consume it.
            this.appointmentSlottingUseCaseProvider = AppointmentSlottingUseCaseFactory.create(this.appointmentSlottingRemoteDataSourceProvider, this.myCareTeamUseCaseProvider, this.loggerProvider, this.sessionManagerProvider, this.featureAccessManagerProvider, this.entitlementManagerProvider);
            this.appointmentSlotListViewModelProvider = AppointmentSlotListViewModelFactory.create(this.appointmentSlottingUseCaseProvider, this.myCareTeamUseCaseProvider, this.sessionManagerProvider, this.loggerProvider, this.analyticsManagerProvider, this.featureAccessManagerProvider);
            this.slottingPageFilterViewModelProvider = SlottingPageFilterViewModelFactory.create(this.myCareTeamUseCaseProvider, this.loggerProvider, this.analyticsManagerProvider, this.appointmentSlottingUseCaseProvider);
            // This and the next three bottom-sheet factories each take the care-team use case. The
            // proxy picker also reads session and analytics, and the disclaimer card also reads
            // the build configuration.
            this.enterpriseBookingViewModelProvider = BottomSheetProxyPickerViewModelFactory.create(this.myCareTeamUseCaseProvider, KpSessionManagerFactory.create(), this.analyticsManagerProvider);
            this.reviewAndBookBasicViewModelProvider = BottomSheetDeductibleCardViewModelFactory.create(this.myCareTeamUseCaseProvider);
            this.clinicianInfoViewModelProvider = BottomSheetClinicianInfoViewModelFactory.create(this.myCareTeamUseCaseProvider);
            this.reviewAndBookCostEstimateViewModelProvider = BottomSheetDisclaimerCardViewModelFactory.create(this.myCareTeamUseCaseProvider, this.buildConfigurationProvider);
            // The view-model use case combines feature access, the find-doctor singleton and
            // session. Both view models keyed by the Kana classes read through it.
            this.viewModelUseCaseProvider = ViewModelUseCaseFactory.create(this.featureAccessManagerProvider, FindDoctorSingletonFactory.create(), KpSessionManagerFactory.create());
            this.kanaEmpanelmentViewModelProvider = KanaEmpanelmentViewModelFactory.create(this.viewModelUseCaseProvider, this.loggerProvider);
            this.kanaSummaryViewModelProvider = KanaSummaryViewModelFactory.create(this.viewModelUseCaseProvider, this.loggerProvider);
            // The location provider uses the core Context, not the Application, and feeds only the
            // search-option view model.
            this.locationProvider = LocationProviderFactory.create(this.contextProvider, this.loggerProvider);
            this.searchOptionViewModelProvider = SearchOptionViewModelFactory.create(this.locationProvider, this.analyticsManagerProvider);
            this.scheduleAppointmentsViewModelProvider = ScheduleAppointmentsViewModelFactory.create(this.myCareTeamUseCaseProvider, this.loggerProvider);
            this.confidentialAppointmentsViewModelProvider = ConfidentialAppointmentViewModelFactory.create(this.myCareTeamUseCaseProvider, this.analyticsManagerProvider, this.sessionManagerProvider, this.loggerProvider);
            // Reuses the search-result use case built near the top, so the switch-doctor screen
            // shares that provider object with the search screens.
            this.switchDoctorViewModelProvider = SwitchDoctorViewModelFactory.create(FindDoctorSingletonFactory.create(), this.doctorSearchResultUseCaseProvider);
            // Created just before its only consumer, the view model registered under
            // MessageCenterViewModel.class.
            this.featureToggleManagerProvider = new FeatureToggleManagerProvider(coreComponentParam);
            this.messageCenterViewModelProvider = DoctorConfirmationScreenViewModelFactory.create(this.entitlementManagerProvider, this.featureToggleManagerProvider, KpSessionManagerFactory.create());
        }

        /**
         * Each inject overload only forwards to its injectX method, and Java picks the overload at
         * compile time from the argument's declared type. An activity passed through a supertype
         * reference binds to the overload for that type and may receive fewer members than its own
         * method writes.
         */
        @Override
        public void inject(FindDoctorBaseActivity findDoctorActivity) {
            injectFindDoctorBaseActivity(findDoctorActivity);
        }

        @Override
        public void inject(AboutReviewSystemActivity aboutReviewSystemActivity) {
            injectAboutReviewSystemActivity(aboutReviewSystemActivity);
        }

        @Override
        public void inject(DoctorDetailFragment doctorDetailFragment) {
            injectDoctorDetailFragment(doctorDetailFragment);
        }

        @Override
        public void inject(DoctorSearchResultActivity doctorSearchResultActivity) {
            injectDoctorSearchResultActivity(doctorSearchResultActivity);
        }

        @Override
        public void inject(DoctorDetailsActivity doctorDetailsActivity) {
            injectDoctorDetailsActivity(doctorDetailsActivity);
        }

        @Override
        public void inject(OldDoctorDetailsActivity doctorDetailsActivity) {
            injectOldDoctorDetailsActivity(doctorDetailsActivity);
        }

        @Override
        public void inject(SearchDoctorActivity doctorAppActivity) {
            injectSearchDoctorActivity(doctorAppActivity);
        }

        @Override
        public void inject(DisclaimerActivity disclaimerActivity) {
            injectDisclaimerActivity(disclaimerActivity);
        }

        @Override
        public void inject(EnterpriseBookingCareTeamActivity activity) {
            injectEnterpriseBookingCareTeamActivity(activity);
        }

        @Override
        public void inject(RatingsReviewsActivity ratingsReviewsActivity) {
            injectRatingsReviewsActivity(ratingsReviewsActivity);
        }

        @Override
        public void inject(SearchOptionActivity activity) {
            injectSearchOptionActivity(activity);
        }

        /**
         * Two distinct SearchOptionActivity classes exist. This one, from the searchoption.view
         * package, reaches the overload that sets only a view-model factory. The imported
         * presentation-package class gets the full base-activity chain.
         */
        @Override
        public void inject(org.kp.m.finddoctor.searchoption.view.SearchOptionActivity activity) {
            injectSearchOptionActivity(activity);
        }

        @Override
        public void inject(HowCanWeHelpYouActivity howCanWeHelpYouActivity) {
            injectHowCanWeHelpYouActivity(howCanWeHelpYouActivity);
        }

        /**
         * ClinicianInjectable, ReviewAndBookInjectable and CareTeamInjectable are accepted as
         * types, so any class implementing one can be injected through it without an overload of
         * its own.
         */
        @Override
        public void inject(ClinicianInjectable clinicianFragment) {
            injectClinicianFragment(clinicianFragment);
        }

        //START REVIEW AND BOOK APPOINTMENT
        @Override
        public void inject(EnterpriseBookingReviewAndBookActivity enterpriseBookingReviewAndBookActivity) {
            injectEnterpriseBookingReviewAndBookActivity(enterpriseBookingReviewAndBookActivity);
        }

        @Override
        public void inject(ReviewAndBookInjectable reviewAndBookView) {
            // ReviewAndBookInjectable is routed to ReviewAndBookFragmentInjector, while
            // ReviewAndBookFragment in the next overload goes to ReviewAndBookViewInjector. Both
            // methods write the same four members.
            injectReviewAndBookInjectable(reviewAndBookView);
        }

        @Override
        public void inject(ReviewAndBookFragment reviewAndBookFragment) {
            injectReviewAndBookFragment(reviewAndBookFragment);
        }
        //END REVIEW AND BOOK APPOINTMENT

        @Override
        public void inject(ConfidentialAppointmentActivity confidentialAppointmentActivity) {
            injectConfidentialAppointmentActivity(confidentialAppointmentActivity);
        }

        @Override
        public void inject(AppointmentSlottingPageActivity appSlottingPageActivity) {
            injectAppointmentSlottingPageActivity(appSlottingPageActivity);
        }

        @Override
        public void inject(SlottingPageFilterFragment fragment) {
            injectSlottingPageFilterFragment(fragment);
        }

        @Override
        public void inject(AppointmentSlotListFragment fragment) {
            injectAppointmentSlotListFragment(fragment);
        }

        @Override
        public void inject(AppointmentConfirmationActivity confirmationActivity) {
            injectAppointmentConfirmationActivity(confirmationActivity);
        }

        @Override
        public void inject(CareTeamInjectable careTeamFragment) {
            injectCareTeamFragment(careTeamFragment);
        }

        @Override
        public void inject(EditContactInformationActivity editContactInformationActivity) {
            injectEditContactInformationActivity(editContactInformationActivity);
        }

        @Override
        public void inject(ProxyKanaSummaryActivity proxyKanaSummaryActivity) {
            injectProxyKanaSummaryActivity(proxyKanaSummaryActivity);
        }

        @Override
        public void inject(SwitchDoctorActivity switchDoctorActivity) {
            injectSwitchDoctorActivity(switchDoctorActivity);
        }

        @Override
        public void inject(ProxyKanaFormActivity proxyKanaFormActivity) {
            injectProxyKanaFormActivity(proxyKanaFormActivity);
        }

        @Override
        public void inject(DoctorConfirmationActivity doctorConfirmationActivity) {
            injectDoctorConfirmationActivity(doctorConfirmationActivity);
        }

        @Override
        public void inject(DoctorSelectionActivity doctorSelectionActivity) {
            injectDoctorSelectionActivity(doctorSelectionActivity);
        }

        @Override
        public void inject(DoctorDetailsFragment fragment) {
            injectDoctorDetailsFragment(fragment);
        }

        @Override
        public void inject(ScheduleAppointmentsActivity activity) {
            injectScheduleAppointmentsActivity(activity);
        }

        /**
         * Starts with the base prefix shared by every find-doctor activity. First come the
         * action-bar members (build configuration and core session manager), then the find-doctor
         * base members (KpSessionManager, target manager, logger, navigator, entitlements and kill
         * switch). These eight calls are repeated in each such method rather than shared, so a new
         * base member must be added to every copy. The screen-specific view-model factory comes
         * last.
         */
        public final RatingsReviewsActivity injectRatingsReviewsActivity(RatingsReviewsActivity instance) {
            // Each checkNotNullFromComponent call asks the core component again and throws
            // NullPointerException on null. Members already written stay in place, so the activity
            // is left partly injected.
            KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            // Unlike its neighbours, this member comes from KpSessionManagerFactory's static
            // method rather than the core component, so it does not go through the null check.
            FindDoctorBaseActivityMembersInjector.injectMSessionManager(instance, KpSessionManagerFactory.providesKpSessionManager());
            FindDoctorBaseActivityMembersInjector.injectMTargetManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesTargetManager()));
            FindDoctorBaseActivityMembersInjector.injectMKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            FindDoctorBaseActivityMembersInjector.injectMNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            FindDoctorBaseActivityMembersInjector.injectMEntitlementsManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager()));
            FindDoctorBaseActivityMembersInjector.injectMKillSwitch(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitch()));
            // The factory is written after every base member. It performs no core lookup itself
            // and only reads the provider fields.
            RatingsReviewsActivityMembersInjector.injectRatingsReviewsViewModelFactory(instance, getViewModelFactory());
            return instance;
        }

        /**
         * After the base prefix, the logger is written a second time into this activity's own
         * field, followed by app flow and a view-model factory. The two logger writes each query
         * the core component separately.
         */
        public final ProxyKanaSummaryActivity injectProxyKanaSummaryActivity(ProxyKanaSummaryActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            FindDoctorBaseActivityMembersInjector.injectMSessionManager(instance, KpSessionManagerFactory.providesKpSessionManager());
            FindDoctorBaseActivityMembersInjector.injectMTargetManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesTargetManager()));
            FindDoctorBaseActivityMembersInjector.injectMKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            FindDoctorBaseActivityMembersInjector.injectMNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            FindDoctorBaseActivityMembersInjector.injectMEntitlementsManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager()));
            FindDoctorBaseActivityMembersInjector.injectMKillSwitch(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitch()));
            ProxyKanaSummaryActivityMembersInjector.injectMKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            ProxyKanaSummaryActivityMembersInjector.injectAppFlow(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            ProxyKanaSummaryActivityMembersInjector.injectMViewModelFactory(instance, getViewModelFactory());
            return instance;
        }

        /**
         * Base prefix plus logger and app flow. No view-model factory is injected, so no map from
         * getViewModelsMapOfProviders() reaches this screen through this method.
         */
        public final EditContactInformationActivity injectEditContactInformationActivity(EditContactInformationActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            FindDoctorBaseActivityMembersInjector.injectMSessionManager(instance, KpSessionManagerFactory.providesKpSessionManager());
            FindDoctorBaseActivityMembersInjector.injectMTargetManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesTargetManager()));
            FindDoctorBaseActivityMembersInjector.injectMKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            FindDoctorBaseActivityMembersInjector.injectMNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            FindDoctorBaseActivityMembersInjector.injectMEntitlementsManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager()));
            FindDoctorBaseActivityMembersInjector.injectMKillSwitch(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitch()));
            EditContactInformationActivityMembersInjector.injectMKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            EditContactInformationActivityMembersInjector.injectAppFlow(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Base prefix, then app flow and a view-model factory. No second logger is written here,
         * unlike the summary activity.
         */
        public final ProxyKanaFormActivity injectProxyKanaFormActivity(ProxyKanaFormActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            FindDoctorBaseActivityMembersInjector.injectMSessionManager(instance, KpSessionManagerFactory.providesKpSessionManager());
            FindDoctorBaseActivityMembersInjector.injectMTargetManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesTargetManager()));
            FindDoctorBaseActivityMembersInjector.injectMKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            FindDoctorBaseActivityMembersInjector.injectMNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            FindDoctorBaseActivityMembersInjector.injectMEntitlementsManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager()));
            FindDoctorBaseActivityMembersInjector.injectMKillSwitch(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitch()));
            ProxyKanaFormActivityMembersInjector.injectAppFlow(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            ProxyKanaFormActivityMembersInjector.injectMViewModelFactory(instance, getViewModelFactory());
            return instance;
        }

        /**
         * Base prefix, its own logger field, then a view-model factory. The map's switch-doctor
         * entry is built from the find-doctor singleton and the shared search-result use case.
         */
        public final SwitchDoctorActivity injectSwitchDoctorActivity(SwitchDoctorActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            FindDoctorBaseActivityMembersInjector.injectMSessionManager(instance, KpSessionManagerFactory.providesKpSessionManager());
            FindDoctorBaseActivityMembersInjector.injectMTargetManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesTargetManager()));
            FindDoctorBaseActivityMembersInjector.injectMKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            FindDoctorBaseActivityMembersInjector.injectMNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            FindDoctorBaseActivityMembersInjector.injectMEntitlementsManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager()));
            FindDoctorBaseActivityMembersInjector.injectMKillSwitch(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitch()));
            SwitchDoctorActivityMembersInjector.injectMKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            SwitchDoctorActivityMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
            return instance;
        }

        /**
         * Only the base prefix and a second logger. No view-model factory is written, and no
         * navigator beyond the base one.
         */
        public final OldDoctorDetailsActivity injectOldDoctorDetailsActivity(OldDoctorDetailsActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            FindDoctorBaseActivityMembersInjector.injectMSessionManager(instance, KpSessionManagerFactory.providesKpSessionManager());
            FindDoctorBaseActivityMembersInjector.injectMTargetManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesTargetManager()));
            FindDoctorBaseActivityMembersInjector.injectMKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            FindDoctorBaseActivityMembersInjector.injectMNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            FindDoctorBaseActivityMembersInjector.injectMEntitlementsManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager()));
            FindDoctorBaseActivityMembersInjector.injectMKillSwitch(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitch()));
            OldDoctorDetailsActivityMembersInjector.injectMKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        /**
         * Fragment path with no base prefix. This is the only inject method that writes the
         * find-doctor singleton. It takes the singleton from FindDoctorSingletonFactory's static
         * method, not the core component, so that member skips the null check.
         */
        public final DoctorDetailsFragment injectDoctorDetailsFragment(DoctorDetailsFragment instance) {
            DoctorDetailsFragmentMembersInjector.injectMNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            DoctorDetailsFragmentMembersInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            DoctorDetailsFragmentMembersInjector.injectMViewModelFactory(instance, getViewModelFactory());
            DoctorDetailsFragmentMembersInjector.injectFindDoctorSingleton(instance, FindDoctorSingletonFactory.provideFindDoctorSingleton());
            DoctorDetailsFragmentMembersInjector.injectMKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        /**
         * A different class from DoctorDetailsFragment above, with its own injector. It gets a
         * view-model factory first, then the navigator, logger and app flow, each checked for
         * null.
         */
        public final DoctorDetailFragment injectDoctorDetailFragment(DoctorDetailFragment instance) {
            DoctorDetailMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
            DoctorDetailMembersInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            DoctorDetailMembersInjector.injectKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            DoctorDetailMembersInjector.injectAppFlow(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Base prefix, then its own injector writes a view-model factory and writes the navigator
         * and logger again. The navigator and logger are each fetched twice, once per field.
         */
        public final DoctorDetailsActivity injectDoctorDetailsActivity(DoctorDetailsActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            FindDoctorBaseActivityMembersInjector.injectMSessionManager(instance, KpSessionManagerFactory.providesKpSessionManager());
            FindDoctorBaseActivityMembersInjector.injectMTargetManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesTargetManager()));
            FindDoctorBaseActivityMembersInjector.injectMKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            FindDoctorBaseActivityMembersInjector.injectMNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            FindDoctorBaseActivityMembersInjector.injectMEntitlementsManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager()));
            FindDoctorBaseActivityMembersInjector.injectMKillSwitch(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitch()));
            DoctorDetailsActivityInjector.injectViewModelFactory(instance, getViewModelFactory());
            DoctorDetailsActivityInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            DoctorDetailsActivityInjector.injectKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        /**
         * Base prefix plus a view-model factory. Its map entry for AboutReviewViewModel comes from
         * AboutReviewSystemViewModelFactory, which reads the region, analytics and
         * content-delegate providers.
         */
        public final AboutReviewSystemActivity injectAboutReviewSystemActivity(AboutReviewSystemActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            FindDoctorBaseActivityMembersInjector.injectMSessionManager(instance, KpSessionManagerFactory.providesKpSessionManager());
            FindDoctorBaseActivityMembersInjector.injectMTargetManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesTargetManager()));
            FindDoctorBaseActivityMembersInjector.injectMKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            FindDoctorBaseActivityMembersInjector.injectMNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            FindDoctorBaseActivityMembersInjector.injectMEntitlementsManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager()));
            FindDoctorBaseActivityMembersInjector.injectMKillSwitch(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitch()));
            AboutReviewActivityMembersInjector.injectAboutReviewViewModelFactory(instance, getViewModelFactory());
            return instance;
        }

        /**
         * Belongs to the app-base activity family. It receives a freshly built UserSessionService plus
         * the core session manager and build configuration, not the action-bar and find-doctor
         * base members. The navigator comes from the navigation component.
         */
        public final HowCanWeHelpYouActivity injectHowCanWeHelpYouActivity(HowCanWeHelpYouActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, provideSessionUtil());
            AppBaseActivityMembersInjector.injectSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            // The view model behind this screen's map entry takes both care-team use cases, the
            // kill switch, entitlements, analytics, logger, feature access and app flow. All of
            // these are resolved only when the screen asks for that class.
            HowCanWeHelpYouActivityInjector.injectViewModelFactory(instance, getViewModelFactory());
            HowCanWeHelpYouActivityInjector.injectKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            HowCanWeHelpYouActivityInjector.injectAppFlow(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            HowCanWeHelpYouActivityInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return instance;
        }

        /**
         * The longest chain: the base prefix, then eight more members in this activity's own
         * fields. Several of them (navigator, logger, build configuration and core session
         * manager) were already written by the base calls and are fetched again. The factory's
         * SearchDoctorViewModel entry draws on the content config loader, settings, geocoder use
         * case, local store and search-result use case.
         */
        public final SearchDoctorActivity injectSearchDoctorActivity(SearchDoctorActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            FindDoctorBaseActivityMembersInjector.injectMSessionManager(instance, KpSessionManagerFactory.providesKpSessionManager());
            FindDoctorBaseActivityMembersInjector.injectMTargetManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesTargetManager()));
            FindDoctorBaseActivityMembersInjector.injectMKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            FindDoctorBaseActivityMembersInjector.injectMNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            FindDoctorBaseActivityMembersInjector.injectMEntitlementsManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager()));
            FindDoctorBaseActivityMembersInjector.injectMKillSwitch(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitch()));
            SearchDoctorActivityMembersInjector.injectMLocalAemContentPreferenceRepo(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesAemContentPreference()));
            SearchDoctorActivityMembersInjector.injectMNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            SearchDoctorActivityMembersInjector.injectMKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            SearchDoctorActivityMembersInjector.injectBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            SearchDoctorActivityMembersInjector.injectSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            SearchDoctorActivityMembersInjector.injectMAnalyticsManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesAnalyticsManager()));
            SearchDoctorActivityMembersInjector.injectMViewModelFactory(instance, getViewModelFactory());
            SearchDoctorActivityMembersInjector.injectAppFlow(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Handles the presentation-package SearchOptionActivity: base prefix, logger and factory.
         * The map keys SearchOptionViewModel to a provider built from the location provider and
         * analytics.
         */
        public final SearchOptionActivity injectSearchOptionActivity(SearchOptionActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            FindDoctorBaseActivityMembersInjector.injectMSessionManager(instance, KpSessionManagerFactory.providesKpSessionManager());
            FindDoctorBaseActivityMembersInjector.injectMTargetManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesTargetManager()));
            FindDoctorBaseActivityMembersInjector.injectMKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            FindDoctorBaseActivityMembersInjector.injectMNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            FindDoctorBaseActivityMembersInjector.injectMEntitlementsManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager()));
            FindDoctorBaseActivityMembersInjector.injectMKillSwitch(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitch()));
            SearchOptionActivityMembersInjector.injectMKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            SearchOptionActivityMembersInjector.injectMViewModelFactory(instance, getViewModelFactory());
            return instance;
        }

        /**
         * Overload for the searchoption.view class. It writes only a view-model factory and makes
         * no null-checked core lookups, so a null core binding cannot make this injection throw.
         */
        public final org.kp.m.finddoctor.searchoption.view.SearchOptionActivity injectSearchOptionActivity(org.kp.m.finddoctor.searchoption.view.SearchOptionActivity instance) {
            org.kp.m.finddoctor.searchoption.view.SearchOptionActivityMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
            return instance;
        }

        /**
         * Base prefix, then navigator, view-model factory, logger and app flow. Its search-result
         * view model combines the search and detail use cases, so both chains from initialize are
         * reachable from this screen.
         */
        public final DoctorSearchResultActivity injectDoctorSearchResultActivity(DoctorSearchResultActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            FindDoctorBaseActivityMembersInjector.injectMSessionManager(instance, KpSessionManagerFactory.providesKpSessionManager());
            FindDoctorBaseActivityMembersInjector.injectMTargetManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesTargetManager()));
            FindDoctorBaseActivityMembersInjector.injectMKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            FindDoctorBaseActivityMembersInjector.injectMNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            FindDoctorBaseActivityMembersInjector.injectMEntitlementsManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager()));
            FindDoctorBaseActivityMembersInjector.injectMKillSwitch(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitch()));
            DoctorSearchResultActivityMembersInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            DoctorSearchResultActivityMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
            DoctorSearchResultActivityMembersInjector.injectKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            DoctorSearchResultActivityMembersInjector.injectAppflow(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Base prefix, then navigator, app flow and view-model factory. The factory's map includes
         * the MessageCenterViewModel entry, built by the doctor-confirmation-screen factory.
         */
        public final DoctorConfirmationActivity injectDoctorConfirmationActivity(DoctorConfirmationActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            FindDoctorBaseActivityMembersInjector.injectMSessionManager(instance, KpSessionManagerFactory.providesKpSessionManager());
            FindDoctorBaseActivityMembersInjector.injectMTargetManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesTargetManager()));
            FindDoctorBaseActivityMembersInjector.injectMKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            FindDoctorBaseActivityMembersInjector.injectMNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            FindDoctorBaseActivityMembersInjector.injectMEntitlementsManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager()));
            FindDoctorBaseActivityMembersInjector.injectMKillSwitch(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitch()));
            DoctorConfirmationActivityMembersInjector.injectMNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            DoctorConfirmationActivityMembersInjector.injectAppFlow(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            DoctorConfirmationActivityMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
            return instance;
        }

        /**
         * Base prefix, then the core UserSessionManager a second time and the logger into this
         * activity's own fields; no view-model factory. The activity holds both session sources:
         * KpSessionManager through the base, and UserSessionManager through the action bar and its
         * own field.
         */
        public final DisclaimerActivity injectDisclaimerActivity(DisclaimerActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            FindDoctorBaseActivityMembersInjector.injectMSessionManager(instance, KpSessionManagerFactory.providesKpSessionManager());
            FindDoctorBaseActivityMembersInjector.injectMTargetManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesTargetManager()));
            FindDoctorBaseActivityMembersInjector.injectMKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            FindDoctorBaseActivityMembersInjector.injectMNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            FindDoctorBaseActivityMembersInjector.injectMEntitlementsManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager()));
            FindDoctorBaseActivityMembersInjector.injectMKillSwitch(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitch()));
            DisclaimerActivityMembersInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            DisclaimerActivityMembersInjector.injectMKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        /**
         * App-base family. It writes a new UserSessionService from provideSessionUtil(), then the
         * core session manager and build configuration, then the navigator, a KpSessionManager
         * from the static source, the logger and the factory. provideSessionUtil() runs first, so
         * a null session manager or logger fails before any member is written.
         */
        public final EnterpriseBookingReviewAndBookActivity injectEnterpriseBookingReviewAndBookActivity(EnterpriseBookingReviewAndBookActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, provideSessionUtil());
            AppBaseActivityMembersInjector.injectSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            EnterpriseBookingReviewAndBookActivityInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            EnterpriseBookingReviewAndBookActivityInjector.injectKpSessionManager(instance, KpSessionManagerFactory.providesKpSessionManager());
            EnterpriseBookingReviewAndBookActivityInjector.injectKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            EnterpriseBookingReviewAndBookActivityInjector.injectViewModelFactory(instance, getViewModelFactory());
            return instance;
        }

        /**
         * Path for the interface type, with no base chain. It writes the view-model factory,
         * navigator, build configuration and core session manager, in that order.
         */
        public final ReviewAndBookInjectable injectReviewAndBookInjectable(ReviewAndBookInjectable instance) {
            ReviewAndBookFragmentInjector.injectViewModelFactory(instance, getViewModelFactory());
            ReviewAndBookFragmentInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            ReviewAndBookFragmentInjector.injectBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            ReviewAndBookFragmentInjector.injectSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            return instance;
        }

        /**
         * Uses AppointmentSlottingViewMembersInjector. Its AppointmentSlotListViewModel entry
         * draws on the slotting use case, care-team use case, session manager, logger, analytics
         * and feature access.
         */
        public final AppointmentSlotListFragment injectAppointmentSlotListFragment(AppointmentSlotListFragment instance) {
            AppointmentSlottingViewMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
            AppointmentSlottingViewMembersInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            AppointmentSlottingViewMembersInjector.injectKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        /**
         * Writes the same four members as the injectable method above, through
         * ReviewAndBookViewInjector instead.
         */
        public final ReviewAndBookFragment injectReviewAndBookFragment(ReviewAndBookFragment instance) {
            ReviewAndBookViewInjector.injectViewModelFactory(instance, getViewModelFactory());
            ReviewAndBookViewInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            ReviewAndBookViewInjector.injectBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            ReviewAndBookViewInjector.injectSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            return instance;
        }

        /**
         * App-base prefix, then factory, logger, navigator and app flow. The
         * confidential-appointments map entry uses the care-team use case, analytics, the core
         * session manager and the logger.
         */
        public final ConfidentialAppointmentActivity injectConfidentialAppointmentActivity(ConfidentialAppointmentActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, provideSessionUtil());
            AppBaseActivityMembersInjector.injectSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            ConfidentialAppointmentActivityInjector.injectViewModelFactory(instance, getViewModelFactory());
            ConfidentialAppointmentActivityInjector.injectKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            ConfidentialAppointmentActivityInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            ConfidentialAppointmentActivityInjector.injectAppFlow(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Path for the interface type: factory, navigator, build configuration and core session
         * manager. The map's CareTeamViewModel entry draws on both care-team use cases, the kill
         * switch, analytics, the logger and feature access.
         */
        public final CareTeamInjectable injectCareTeamFragment(CareTeamInjectable instance) {
            CareTeamFragmentInjector.injectViewModelFactory(instance, getViewModelFactory());
            CareTeamFragmentInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            CareTeamFragmentInjector.injectBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            CareTeamFragmentInjector.injectSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            return instance;
        }

        /**
         * Writes exactly the base prefix that every find-doctor activity method above repeats, and
         * nothing more. An activity routed here as a FindDoctorBaseActivity gets no
         * screen-specific members.
         */
        public final FindDoctorBaseActivity injectFindDoctorBaseActivity(FindDoctorBaseActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            FindDoctorBaseActivityMembersInjector.injectMSessionManager(instance, KpSessionManagerFactory.providesKpSessionManager());
            FindDoctorBaseActivityMembersInjector.injectMTargetManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesTargetManager()));
            FindDoctorBaseActivityMembersInjector.injectMKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            FindDoctorBaseActivityMembersInjector.injectMNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            FindDoctorBaseActivityMembersInjector.injectMEntitlementsManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager()));
            FindDoctorBaseActivityMembersInjector.injectMKillSwitch(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitch()));
            return instance;
        }

        /**
         * App-base prefix, then factory, navigator and logger. Its map entry for CareTeamViewModel
         * is the same provider object that the care-team fragment's factory exposes.
         */
        public final EnterpriseBookingCareTeamActivity injectEnterpriseBookingCareTeamActivity(EnterpriseBookingCareTeamActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, provideSessionUtil());
            AppBaseActivityMembersInjector.injectSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            EnterpriseBookingCareTeamActivityInjector.injectViewModelFactory(instance, getViewModelFactory());
            EnterpriseBookingCareTeamActivityInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            EnterpriseBookingCareTeamActivityInjector.injectLogger(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        /**
         * App-base prefix with only a factory and a logger after it; this method injects no
         * navigator.
         */
        public final AppointmentSlottingPageActivity injectAppointmentSlottingPageActivity(AppointmentSlottingPageActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, provideSessionUtil());
            AppBaseActivityMembersInjector.injectSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            AppointmentSlottingPageActivityMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
            AppointmentSlottingPageActivityMembersInjector.injectKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        /**
         * Fragment path with five members: factory, navigator, build configuration, core session
         * manager and logger. The filter view model in the map shares the slotting use case with
         * the slot-list view model, so both read through one provider object.
         */
        public final SlottingPageFilterFragment injectSlottingPageFilterFragment(SlottingPageFilterFragment instance) {
            SlottingPageFilterInjector.injectViewModelFactory(instance, getViewModelFactory());
            SlottingPageFilterInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            SlottingPageFilterInjector.injectBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            SlottingPageFilterInjector.injectSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            SlottingPageFilterInjector.injectKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        /**
         * App-base prefix, then factory, a KpSessionManager from the static source, and app flow.
         * This activity ends up holding a UserSessionService, the core session manager and a
         * KpSessionManager at once.
         */
        public final AppointmentConfirmationActivity injectAppointmentConfirmationActivity(AppointmentConfirmationActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, provideSessionUtil());
            AppBaseActivityMembersInjector.injectSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            AppointmentConfirmationActivityMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
            AppointmentConfirmationActivityMembersInjector.injectKpSessionManager(instance, KpSessionManagerFactory.providesKpSessionManager());
            AppointmentConfirmationActivityMembersInjector.injectAppFlow(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Three members only: factory, build configuration and core session manager. No navigator
         * or logger is written.
         */
        public final ClinicianInjectable injectClinicianFragment(ClinicianInjectable instance) {
            ClinicianFragmentInjector.injectViewModelFactory(instance, getViewModelFactory());
            ClinicianFragmentInjector.injectBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            ClinicianFragmentInjector.injectSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            return instance;
        }

        /**
         * App-base prefix, then factory and navigator. Its map entry needs only the care-team use
         * case and the logger.
         */
        public final ScheduleAppointmentsActivity injectScheduleAppointmentsActivity(ScheduleAppointmentsActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, provideSessionUtil());
            AppBaseActivityMembersInjector.injectSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            ScheduleAppointmentsActivityMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
            ScheduleAppointmentsActivityMembersInjector.injectNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return instance;
        }

        /**
         * Base prefix, then the navigator, logger and app flow again in this activity's own
         * fields. No view-model factory is written.
         */
        public final DoctorSelectionActivity injectDoctorSelectionActivity(DoctorSelectionActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            FindDoctorBaseActivityMembersInjector.injectMSessionManager(instance, KpSessionManagerFactory.providesKpSessionManager());
            FindDoctorBaseActivityMembersInjector.injectMTargetManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesTargetManager()));
            FindDoctorBaseActivityMembersInjector.injectMKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            FindDoctorBaseActivityMembersInjector.injectMNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            FindDoctorBaseActivityMembersInjector.injectMEntitlementsManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager()));
            FindDoctorBaseActivityMembersInjector.injectMKillSwitch(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitch()));
            DoctorSelectionActivityMembersInjector.injectMNavigator(instance,
                    Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            DoctorSelectionActivityMembersInjector.injectMKaiserDeviceLog(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            DoctorSelectionActivityMembersInjector.injectAppFlow(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Every nested provider below follows one pattern. It keeps the core component and queries
         * it on each get(), passing the result through checkNotNullFromComponent, which throws
         * NullPointerException if the core returns null. Because they are static, they hold no
         * reference to the enclosing graph, only to the core component.
         */
        public static final class AemContentPreferenceProvider implements Provider<LocalAemContentPreferenceRepo> {

            public final CoreComponent coreComponent;

            public AemContentPreferenceProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public LocalAemContentPreferenceRepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesAemContentPreference());
            }
        }

        /**
         * Shared by most factory providers in initialize. Each get() repeats the core lookup, so
         * if the core component returned a new logger per call, each consumer would receive its
         * own.
         */
        public static final class LoggerProvider implements Provider<KaiserDeviceLog> {

            public final CoreComponent coreComponent;

            public LoggerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public KaiserDeviceLog get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideLogger());
            }
        }

        /**
         * Supplies UserSessionManager, the core-side session object. The KpSessionManager used
         * elsewhere never passes through this provider.
         */
        public static final class SessionManagerProvider implements Provider<UserSessionManager> {

            public final CoreComponent coreComponent;

            public SessionManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public UserSessionManager get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager());
            }
        }

        /**
         * Each remote source in initialize takes this provider: doctor search, doctor detail,
         * enterprise repository, care team, generic API and slotting, plus the content repository.
         * Every one of those network paths reaches the same core executor method.
         */
        public static final class RemoteApiExecutorProvider implements Provider<RequestExecutor> {

            public final CoreComponent coreComponent;

            public RemoteApiExecutorProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public RequestExecutor get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideRemoteApiExecutor());
            }
        }

        /**
         * Factories read this provider lazily, while the inject methods call
         * providesBuildConfiguration() on the core component directly. The two routes query the
         * same core method independently.
         */
        public static final class BuildConfigurationProvider implements Provider<BuildConfiguration> {

            public final CoreComponent coreComponent;

            public BuildConfigurationProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public BuildConfiguration get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration());
            }
        }

        /**
         * Serializer from the core component. It is used by the content config loader, the
         * care-team local source, three remote sources and the review-and-book use case.
         */
        public static final class GsonProvider implements Provider<Gson> {

            public final CoreComponent coreComponent;

            public GsonProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public Gson get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideGson());
            }
        }

        /**
         * Returns the Application type specifically. Consumers that need a plain Context use
         * ContextProvider, which calls a different core method.
         */
        public static final class ApplicationContextProvider implements Provider<Application> {

            public final CoreComponent coreComponent;

            public ApplicationContextProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public Application get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext());
            }
        }

        /**
         * Declared as Provider<AnalyticsManager2>. SearchDoctorActivity receives the same core
         * method's result directly during injection, not through this provider.
         */
        public static final class AnalyticsManagerProvider implements Provider<AnalyticsManager2> {

            public final CoreComponent coreComponent;

            public AnalyticsManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public AnalyticsManager2 get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesAnalyticsManager());
            }
        }

        /**
         * Feeds only the presenter factory in initialize. Activities get the target manager
         * through direct core calls in the base prefix instead.
         */
        public static final class TargetManagerProvider implements Provider<TargetManager> {

            public final CoreComponent coreComponent;

            public TargetManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public TargetManager get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesTargetManager());
            }
        }

        /**
         * Network configuration that only the doctor-search remote source reads.
         */
        public static final class RemoteRequestConfigProvider implements Provider<KpNetworkConfig> {

            public final CoreComponent coreComponent;

            public RemoteRequestConfigProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public KpNetworkConfig get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideRemoteRequestConfig());
            }
        }

        /**
         * Used by the search-result, provider-detail, HowCanWeHelpYou and appointment-confirmation
         * view models. Many activities also receive app flow directly from the core component.
         */
        public static final class AppFlowProvider implements Provider<AppFlow> {

            public final CoreComponent coreComponent;

            public AppFlowProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public AppFlow get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow());
            }
        }

        /**
         * Wraps the core provideContext() result, which the care-team local source and the
         * location provider use.
         */
        public static final class ContextProvider implements Provider<Context> {

            public final CoreComponent coreComponent;

            public ContextProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideContext());
            }
        }

        /**
         * Used by the care-team and HowCanWeHelpYou view models. Find-doctor activities receive
         * the kill switch through the base prefix instead.
         */
        public static final class KillSwitchProvider implements Provider<KillSwitch> {

            public final CoreComponent coreComponent;

            public KillSwitchProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public KillSwitch get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitch());
            }
        }

        /**
         * Returns an EntitlementRepository from providesEntitlementManager(). Its consumers are
         * the care-team, review-and-book and slotting use cases, the HowCanWeHelpYou view model
         * and the doctor-confirmation-screen factory.
         */
        public static final class EntitlementManagerProvider implements Provider<EntitlementRepository> {

            public final CoreComponent coreComponent;

            public EntitlementManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public EntitlementRepository get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager());
            }
        }

        /**
         * Returns the AccessLevelProvider consulted by the review-and-book, confirmation and
         * slotting use cases, the view-model use case, and the care-team, HowCanWeHelpYou and
         * slot-list view models.
         */
        public static final class FeatureAccessManagerProvider implements Provider<AccessLevelProvider> {

            public final CoreComponent coreComponent;

            public FeatureAccessManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public AccessLevelProvider get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager());
            }
        }

        /**
         * Returns FeatureOverrides. Its only consumer in initialize is the factory registered
         * under MessageCenterViewModel.class.
         */
        public static final class FeatureToggleManagerProvider implements Provider<FeatureOverrides> {

            public final CoreComponent coreComponent;

            public FeatureToggleManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public FeatureOverrides get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureToggleManager());
            }
        }
    }
}
