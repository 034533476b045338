/*
 * Wires the locator feature's dependency graph and fills the injectable members of its activities
 * and fragments. LocatorComponentBuilder collects a CoreComponent and a NavigationComponent, adds
 * default LocatorDiModule and CommonsSettingsModule instances, and constructs
 * LocatorComponentImpl, which builds all its Provider fields once in initialize. Those providers
 * chain into the providers of ten ViewModels, which viewModelMap keys by ViewModel class and
 * viewModelFactory wraps in a ViewModelFactory2. Each inject overload delegates to an injectX
 * method that pushes core services, the navigator and that factory into the screen through its
 * static injector helpers. The nested Provider classes adapt single CoreComponent methods to the
 * Provider interface so core services can feed the factories.
 */
package org.kp.m.locator.di;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.MapBuilder;

import java.util.Map;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.AppBaseActivityMembersInjector;
import org.kp.m.commons.activity.KPActionBarActivityInjector;
import org.kp.m.commons.di.CommonsSettingsModule;
import org.kp.m.commons.di.SettingsManagerFactory;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.core.usersession.usecase.UserSessionService;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.locationsprovider.di.LocationDatabaseHelperFactory;
import org.kp.m.locationsprovider.locationdb.repository.local.LocalLocationDbStoreFactory;
import org.kp.m.locationsprovider.locationdb.repository.remote.RemoteLocationDbServiceFactory;
import org.kp.m.locationsprovider.locationdb.usecase.LocationDbUpdateUseCaseFactory;
import org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewModel;
import org.kp.m.locator.data.local.LocatorLocalDataSourceFactory;
import org.kp.m.locator.deparmentAndSpeciality.viewmodel.DepartmentViewModel;
import org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel;
import org.kp.m.locator.pharmacylocator.pharmacydetail.repository.local.LocalStoreFactory;
import org.kp.m.locator.pharmacylocator.pharmacydetail.usecase.PharmacyDetailUseCaseFactory;
import org.kp.m.locator.pharmacylocator.pharmacydetail.view.PharmacyLocatorDetailActivity;
import org.kp.m.locator.pharmacylocator.pharmacydetail.view.PharmacyLocatorDetailInjector;
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel;
import org.kp.m.locator.pharmacylocator.pharmacylist.view.PharmacyLocatorListActivity;
import org.kp.m.locator.pharmacylocator.pharmacylist.view.PharmacyLocatorListActivityInjector;
import org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.PharmacyListViewModel;
import org.kp.m.locator.pharmacylocator.pharmacysearch.view.PharmacyLocatorSearchActivity;
import org.kp.m.locator.pharmacylocator.pharmacysearch.view.PharmacyLocatorSearchActivityInjector;
import org.kp.m.locator.pharmacylocator.pharmacysearch.viewmodel.PharmacySearchViewModel;
import org.kp.m.locator.presentation.activity.DepartmentAndSpecialtyDetailsActivity;
import org.kp.m.locator.presentation.activity.DepartmentAndSpecialtyDetailsInjector;
import org.kp.m.locator.presentation.activity.DepartmentAndSpecialtyListActivity;
import org.kp.m.locator.presentation.activity.DepartmentAndSpecialtyListInjector;
import org.kp.m.locator.presentation.activity.DepartmentDetailActivity;
import org.kp.m.locator.presentation.activity.DepartmentDetailInjector;
import org.kp.m.locator.presentation.activity.DepartmentListActivity;
import org.kp.m.locator.presentation.activity.DepartmentListInjector;
import org.kp.m.locator.presentation.activity.LocatorActivity;
import org.kp.m.locator.presentation.activity.LocatorBaseActivity;
import org.kp.m.locator.presentation.activity.LocatorFacilityDetailsActivity;
import org.kp.m.locator.presentation.activity.LocatorFacilityDetailsInjector;
import org.kp.m.locator.presentation.activity.LocatorFavoritesActivity;
import org.kp.m.locator.presentation.activity.LocatorFavoritesInjector;
import org.kp.m.locator.presentation.activity.LocatorSearchOptionActivity;
import org.kp.m.locator.presentation.activity.LocatorSearchOptionInjector;
import org.kp.m.locator.presentation.activity.PharmacyLocatorSearchOptionActivity;
import org.kp.m.locator.presentation.activity.PharmacyLocatorSearchOptionInjector;
import org.kp.m.locator.presentation.fragment.FacilityListFragment;
import org.kp.m.locator.presentation.fragment.FacilityListFragmentInjector;
import org.kp.m.locator.presentation.fragment.LocatorFavoritesFragment;
import org.kp.m.locator.presentation.fragment.LocatorFilterDialogFragment;
import org.kp.m.locator.presentation.fragment.LocatorMapFragment;
import org.kp.m.locator.presentation.fragment.LocatorMapFragmentInjector;
import org.kp.m.locator.presentation.fragment.ViewModelFactoryInjector;
import org.kp.m.locator.presentation.fragment.ViewModelFactoryInjector2;
import org.kp.m.locator.repository.local.LocalDataRepositoryFactory;
import org.kp.m.locator.repository.local.ServiceAtGlanceRepositoryFactory;
import org.kp.m.locator.usecase.LocalRepositoryUseCaseFactory;
import org.kp.m.locator.usecase.LocatorUseCaseFactory;
import org.kp.m.locator.view.LocatorActivityInjector;
import org.kp.m.locator.viewmodel.DepartmentDetailsViewModel;
import org.kp.m.locator.viewmodel.FavoriteFacilitiesViewModel;
import org.kp.m.locator.viewmodel.LocatorFacilityDetailsViewModel;
import org.kp.m.locator.viewmodel.LocatorFacilityListViewModel;
import org.kp.m.navigation.di.NavigationComponent;
import org.kp.m.network.KpNetworkConfig;
import org.kp.m.network.RequestExecutor;
import org.kp.m.sharedfeatures.pharmacylocator.repository.remote.PharmacyRemoteRepositoryFactory;
import org.kp.m.sharedfeatures.pharmacylocator.usecase.UpdateDefaultPharmacyUseCaseFactory;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Holds no state of its own; it only groups the builder entry point, the component implementation
 * and the builder class.
 */
public abstract class LocatorComponents {

    /**
     * Each call returns a new, empty builder; coreComponent and navigationComponent must both be
     * set on it before build, or build throws.
     */
    public static LocatorComponentBuilder builder() {
        return new LocatorComponentBuilder();
    }

    /**
     * Every provider field is assigned once, inside initialize during construction, and then
     * shared by every injection this instance performs. Whether a repository or ViewModel is
     * reused across screens is decided by the factory that created its provider, not by this
     * class.
     */
    public static final class LocatorComponentImpl implements LocatorInjector {

        public final LocatorComponentImpl self = this;
        /**
         * Provider fields are raw types, so the compiler does not check what they hold; to learn
         * what a field provides, read the factory that assigns it in initialize rather than the
         * field name.
         */
        public Provider contextProvider;
        public Provider useCase;
        public Provider repositoryFactory;
        public Provider regionDaoProvider;
        public Provider planTypeDaoProvider;
        public Provider locatorUtilityProvider;
        public Provider locatorFacilityDetailsViewModel;
        public Provider sessionManager;
        public Provider entitlementsManagerProvider;
        public Provider searchManagerProvider;
        public Provider featureAccessManagerProvider;
        public Provider defaultPharmacyDataAccessProvider;
        public Provider applicationProvider;
        public Provider featureAccessProvider;
        public Provider sessionManagerProvider;
        public Provider remoteApiExecutorProvider;
        public Provider buildConfigurationProvider;
        public Provider remoteRequestConfigProvider;
        public Provider gsonProvider;
        public Provider viewModelFactoryProvider;
        public Provider deviceLogUseCase;
        public Provider deviceLogRepository;
        public Provider pharmacyUseCase;
        public Provider pharmacyRemoteRepository;
        public Provider pharmacyUseCaseProvider;
        public Provider locatorViewModel;
        public Provider facilityRepository;
        public Provider pharmacyLocalRepository;
        public Provider pharmacyDetailUseCase;
        public Provider pharmacyDetailProvider;
        public Provider pharmacyDetailViewModel;
        public Provider locatorFilterViewModel;
        public Provider locatorSearchViewModel;
        public Provider locatorDataSource;
        public Provider facilityDataProvider;
        public Provider facilityDataRepository;
        public Provider facilityViewModel;
        public Provider locationDataSource;
        public Provider locationRepository;
        public Provider locationViewModelFactory;
        public Provider locationViewModel;
        public Provider locationDbRemoteRepository;
        public Provider locationDbModule;
        public Provider analyticsProvider;
        public Provider locationDbLocalRepository;
        public Provider locationDbUseCase;
        public Provider localRepositoryUseCase;
        public Provider facilitySearchViewModel;
        public Provider deviceLogProvider;
        public Provider departmentSpecialtyViewModel;
        public Provider localRepository;
        public Provider commonsModuleProvider;
        public Provider pharmacyListViewModel;
        public Provider pharmacyListRepository;
        public Provider pharmacySearchViewModel;
        public Provider localDataRepository;
        public Provider serviceAtGlanceDaoProvider;
        public Provider facilityDaoProvider;
        public Provider localDataSource;
        /**
         * Kept after construction because sessionUtil, viewModelFactory and injectDepartmentDetail
         * call module helpers with it on every injection.
         */
        public final LocatorDiModule locatorModule;
        /**
         * The inject methods call this component directly for each value instead of going through
         * the wrapper providers, so each injection fetches fresh from it.
         */
        public final CoreComponent coreComponent;
        /**
         * Used only to supply the Navigator to screens and fragments that need one.
         */
        public final NavigationComponent navigationComponent;

        /**
         * The three stored fields serve the inject methods later; initialize works from its own
         * parameters, so it does not depend on the assignments above it. The commons settings
         * module is used only inside initialize and is not kept as a field.
         */
        public LocatorComponentImpl(LocatorDiModule locatorModule, CommonsSettingsModule commonsSettingsModule, CoreComponent coreComponent, NavigationComponent navigationComponent) {


            this.locatorModule = locatorModule;
            this.coreComponent = coreComponent;
            this.navigationComponent = navigationComponent;

            initialize(locatorModule, commonsSettingsModule, coreComponent, navigationComponent);

        }


        /**
         * Builds the provider graph in dependency order: each factory call receives the current
         * value of the fields it needs, so a field read before its own assignment would hand null
         * to that factory. For example, useCase needs localRepository and repositoryFactory, which
         * are assigned just above it. The unchecked suppression covers raw Provider fields passed
         * to typed factory methods. Calling it again would replace every field, and later
         * injections would use the new providers while screens already injected keep the old ones.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final LocatorDiModule locatorModule,
                                final CommonsSettingsModule commonsSettingsModule, final CoreComponent coreComponent, final NavigationComponent navigationComponent) {
            // These wrapper providers defer each core component lookup to get(), so nothing is
            // fetched from the core component while the graph is assembled.
            this.analyticsProvider =
                    new AnalyticsManagerProvider(coreComponent);
            this.contextProvider =
                    new ContextProvider(coreComponent);
            this.deviceLogProvider =
                    new DeviceLogProvider(coreComponent);
            // Service-at-a-glance repository built from the context and logger providers; it feeds
            // only useCase.
            this.localRepository =
                    (ServiceAtGlanceRepositoryFactory.create(contextProvider, deviceLogProvider));
            // Holds the GeocoderFactory provider. facilityRepository below comes from
            // GeoCoderFactory, a distinct class since Java names are case-sensitive, so the two
            // fields need not provide the same thing.
            this.repositoryFactory =
                    (GeocoderFactory.create(locatorModule, contextProvider));
            // Shared use case combining the service-at-a-glance repository, the geocoder provider
            // and the logger; the facility details, department details and facility search
            // ViewModels all receive this same provider.
            this.useCase =
                    (LocatorUseCaseFactory.create(localRepository, repositoryFactory
                            , deviceLogProvider));
            // Every DAO provider below derives from this one, so they all draw on whatever
            // database object it yields.
            this.localDataSource =
                    (LocatorDatabaseFactory.create(locatorModule, contextProvider));
            this.serviceAtGlanceDaoProvider =
                    ServiceAtGlanceDaoFactory.create(locatorModule, localDataSource);
            this.facilityDaoProvider =
                    FacilityDaoFactory.create(locatorModule, localDataSource);
            this.regionDaoProvider =
                    RegionDaoFactory.create(locatorModule, localDataSource);
            this.planTypeDaoProvider =
                    PlanTypeDaoFactory.create(locatorModule, localDataSource);
            // Argument order must match the factory's parameters: service-at-a-glance, facility,
            // region, then plan-type DAO.
            this.localDataRepository = LocalDataRepositoryFactory.create(
                    this.serviceAtGlanceDaoProvider, this.facilityDaoProvider, this.regionDaoProvider,
                    this.planTypeDaoProvider);
            // The same use case provider is passed to both the facility details and the facility
            // list ViewModels.
            this.localRepositoryUseCase =
                    LocalRepositoryUseCaseFactory.create(
                            this.localDataRepository, this.deviceLogProvider);
            this.locatorUtilityProvider =
                    (LocatorUtilityFactory.create(locatorModule));
            // Registered in viewModelMap under LocatorFacilityDetailsViewModel; it needs the
            // module, analytics, useCase, the local repository use case, the logger and the
            // locator utility.
            this.locatorFacilityDetailsViewModel =
                    (LocatorFacilityDetailsViewModelFactory.create(locatorModule, analyticsProvider, useCase, localRepositoryUseCase, deviceLogProvider, locatorUtilityProvider));
            // The core UserSessionManager provider; sessionManagerProvider further down is a
            // different object built by a pharmacy repository factory.
            this.sessionManager =
                    new SessionManagerProvider(coreComponent);
            this.entitlementsManagerProvider =
                    new EntitlementsManagerProvider(coreComponent);
            // Built from the module and logger, and consumed only by the pharmacy locator use
            // case.
            this.searchManagerProvider =
                    SearchManagerFactory.create(locatorModule, deviceLogProvider);
            this.featureAccessManagerProvider =
                    new FeatureAccessManagerProvider(coreComponent);
            this.applicationProvider =
                    new ApplicationProvider(coreComponent);
            // Holds the SharedPreferencesFactory output built from the application provider;
            // feature access itself comes from featureAccessManagerProvider.
            this.featureAccessProvider =
                    (SharedPreferencesFactory.create(locatorModule, applicationProvider));
            // Consumed three times: by the pharmacy local repository below, by the pharmacy
            // locator use case and by LocalStoreFactory.
            this.defaultPharmacyDataAccessProvider =
                    DefaultPharmacyDataAccessFactory.create(
                            locatorModule, deviceLogProvider);
            // Holds the PharmacyLocatorLocalRepositoryFactory provider, combining default pharmacy
            // data access, the core session manager and the shared preferences provider; it is
            // passed to the pharmacy locator use case.
            this.sessionManagerProvider =
                    (PharmacyLocatorLocalRepositoryFactory.create(
                            locatorModule,
                            defaultPharmacyDataAccessProvider,
                            sessionManager,
                            featureAccessProvider));
            // These four core wrappers supply the network executor, build configuration, request
            // config and Gson used by the remote repositories below.
            this.remoteApiExecutorProvider =
                    new RemoteApiExecutorProvider(coreComponent);
            this.buildConfigurationProvider =
                    new BuildConfigurationProvider(coreComponent);
            this.remoteRequestConfigProvider =
                    new RemoteRequestConfigProvider(coreComponent);
            this.gsonProvider =
                    new GsonProvider(coreComponent);
            // Holds the PharmacyLocatorRemoteRepositoryFactory provider; the ViewModelFactory2
            // handed to screens is built separately by viewModelFactory().
            this.viewModelFactoryProvider =
                    (PharmacyLocatorRemoteRepositoryFactory.create(
                            locatorModule, remoteApiExecutorProvider,
                            sessionManager,
                            buildConfigurationProvider,
                            remoteRequestConfigProvider,
                            gsonProvider,
                            deviceLogProvider));
            // Holds the KPMobileConfigFactory provider, whose only consumer is the AEM content
            // repository below.
            this.deviceLogUseCase =
                    (KPMobileConfigFactory.create(locatorModule, deviceLogProvider));
            // Holds the AemContentRepositoryFactory provider; both the pharmacy locator use case
            // and the regional alert remote repository receive it.
            this.deviceLogRepository =
                    (AemContentRepositoryFactory.create(
                            locatorModule, remoteApiExecutorProvider, sessionManager, buildConfigurationProvider,
                            deviceLogUseCase, deviceLogProvider));
            // Holds the LocatorModuleFactory provider, built from the module alone; passed to the
            // pharmacy locator use case and the facility search ViewModel.
            this.pharmacyUseCase =
                    (LocatorModuleFactory.create(locatorModule));
            // Takes the same network inputs as the pharmacy remote repository above but comes from
            // the shared-features package, and feeds only the default-pharmacy update use case.
            this.pharmacyRemoteRepository =
                    PharmacyRemoteRepositoryFactory.create(
                            remoteApiExecutorProvider, sessionManager, buildConfigurationProvider,
                            remoteRequestConfigProvider, gsonProvider, deviceLogProvider);
            this.pharmacyUseCaseProvider =
                    UpdateDefaultPharmacyUseCaseFactory.create(pharmacyRemoteRepository);
            // Holds the PharmacyLocatorUseCaseFactory provider, the hub of the pharmacy chain; its
            // twelve arguments must stay in the factory's order. The pharmacy detail use case and
            // the detail, list and search ViewModels all receive it, so it must be assigned before
            // any of them.
            this.locatorViewModel =
                    (PharmacyLocatorUseCaseFactory.create(
                            locatorModule, sessionManager,
                            entitlementsManagerProvider,
                            searchManagerProvider,
                            featureAccessManagerProvider,
                            sessionManagerProvider,
                            viewModelFactoryProvider,
                            defaultPharmacyDataAccessProvider, deviceLogRepository, deviceLogProvider, pharmacyUseCase, pharmacyUseCaseProvider));
            // Holds the GeoCoderFactory provider; the pharmacy detail and pharmacy search use
            // cases consume it.
            this.facilityRepository =
                    (GeoCoderFactory.create(locatorModule, contextProvider));
            this.pharmacyLocalRepository =
                    (LocalStoreFactory.create(defaultPharmacyDataAccessProvider));
            // The pharmacy detail and pharmacy list ViewModels share this use case provider.
            this.pharmacyDetailUseCase =
                    (PharmacyDetailUseCaseFactory.create(
                            deviceLogProvider, locatorViewModel, facilityRepository, pharmacyLocalRepository
                    ));
            // Holds the LocationUtilFactory provider, passed only to the pharmacy detail
            // ViewModel.
            this.pharmacyDetailProvider =
                    LocationUtilFactory.create(locatorModule, deviceLogProvider);
            this.pharmacyDetailViewModel =
                    (PharmacyDetailViewModelFactory.create(
                            locatorModule, analyticsProvider, deviceLogProvider, pharmacyDetailUseCase, pharmacyDetailProvider, locatorViewModel));
            this.locatorFilterViewModel =
                    (LocatorFilterViewModelFactory.create(
                            locatorModule, deviceLogProvider));
            // Holds the DepartmentAndSpecialtyDetailsViewModelFactory provider and is registered
            // in viewModelMap under DepartmentDetailsViewModel.
            this.locatorSearchViewModel =
                    (DepartmentAndSpecialtyDetailsViewModelFactory.create(
                            locatorModule, analyticsProvider, useCase));
            this.locatorDataSource =
                    (LocatorLocalDataSourceFactory.create(contextProvider, deviceLogProvider));
            // Holds the KpSessionManagerFactory provider, used by the favorites use case and the
            // pharmacy list and search chain; sessionUtil calls that factory's static method
            // directly instead of this provider.
            this.facilityDataProvider =
                    (KpSessionManagerFactory.create(locatorModule));
            this.facilityDataRepository =
                    (FavoriteFacilitiesUseCaseFactory.create(
                            locatorModule, locatorDataSource,
                            facilityDataProvider));
            this.facilityViewModel =
                    (FavoriteFacilityViewModelFactory.create(
                            locatorModule, facilityDataRepository, analyticsProvider, deviceLogProvider));
            // Regional alert chain: local and remote repositories feed the use case, which feeds
            // the facility list ViewModel, so these four assignments must stay in this order.
            this.locationDataSource =
                    (RegionalAlertLocalRepositoryFactory.create(locatorModule));
            this.locationRepository =
                    RegionalAlertRemoteRepositoryFactory.create(
                            locatorModule, deviceLogRepository);
            this.locationViewModelFactory =
                    (RegionalAlertUseCaseFactory.create(
                            locatorModule, locationDataSource,
                            locationRepository));
            // Registered in viewModelMap under LocatorFacilityListViewModel; it also takes the
            // local repository use case and the build configuration provider.
            this.locationViewModel =
                    (LocatorFacilityListViewModelFactory.create(
                            locatorModule, locationViewModelFactory, deviceLogProvider, localRepositoryUseCase,
                            analyticsProvider, buildConfigurationProvider));
            // Location database chain: the remote service and the local store, which wraps the
            // database helper, feed the update use case that only the facility search ViewModel
            // consumes.
            this.locationDbRemoteRepository =
                    (RemoteLocationDbServiceFactory.create(
                            remoteApiExecutorProvider,
                            deviceLogProvider));
            this.locationDbModule =
                    (LocationDatabaseHelperFactory.create(
                            applicationProvider,
                            deviceLogProvider));
            this.locationDbLocalRepository =
                    (LocalLocationDbStoreFactory.create(
                            applicationProvider,
                            locationDbModule,
                            deviceLogProvider));
            this.locationDbUseCase =
                    (LocationDbUpdateUseCaseFactory.create(
                            locationDbRemoteRepository,
                            locationDbLocalRepository, contextProvider));
            this.facilitySearchViewModel =
                    (FacilitySearchViewModelFactory.create(
                            locatorModule, useCase, analyticsProvider, deviceLogProvider, locationDbUseCase, pharmacyUseCase));
            this.departmentSpecialtyViewModel =
                    (DepartmentAndSpecialtyListViewModelFactory.create(
                            locatorModule, analyticsProvider));
            // The only place the commons settings module is used; the resulting settings manager
            // provider is passed to the pharmacy list ViewModel.
            this.commonsModuleProvider =
                    (SettingsManagerFactory.create(
                            commonsSettingsModule, applicationProvider, deviceLogProvider));
            this.pharmacyListViewModel =
                    (PharmacyLocatorListViewModelFactory.create(
                            locatorModule, locatorViewModel, analyticsProvider, deviceLogProvider,
                            commonsModuleProvider, facilityDataProvider, pharmacyDetailUseCase));
            // Holds the PharmacySearchUseCaseFactory provider, consumed only by the pharmacy
            // search ViewModel.
            this.pharmacyListRepository =
                    PharmacySearchUseCaseFactory.create(locatorModule, facilityDataProvider, facilityRepository);
            // Assigned last because it depends on the pharmacy locator use case, the search use
            // case and the session manager provider set above.
            this.pharmacySearchViewModel =
                    PharmacyLocatorSearchViewModelFactory.create(
                            locatorModule,
                            analyticsProvider,
                            deviceLogProvider,
                            locatorViewModel, pharmacyListRepository,
                            facilityDataProvider
                    );

        }

        /**
         * Superclass members go in first through KPActionBarActivityInjector, then the screen's
         * own. Each checkNotNullFromComponent throws NullPointerException when the core component
         * returns null, which leaves the instance only partly injected.
         */
        public final LocatorFacilityDetailsActivity injectLocatorFacilityDetails(LocatorFacilityDetailsActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));

            LocatorFacilityDetailsInjector.injectLogger(instance, checkNotNullFromComponent(coreComponent.provideLogger()));
            // viewModelFactory() builds a new map and factory on every call, but the ViewModel
            // providers inside are the shared ones from initialize.
            LocatorFacilityDetailsInjector.injectMViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * This screen receives a navigator and a logger but no ViewModel factory.
         */
        public final LocatorSearchOptionActivity injectLocatorSearchOption(LocatorSearchOptionActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));
            LocatorSearchOptionInjector.injectNavigator(instance, checkNotNullFromComponent(navigationComponent.providesNavigator()));
            LocatorSearchOptionInjector.injectLogger(instance, checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        public final DepartmentAndSpecialtyDetailsActivity injectDepartmentAndSpecialtyDetails(DepartmentAndSpecialtyDetailsActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));

            DepartmentAndSpecialtyDetailsInjector.injectLogger(instance, checkNotNullFromComponent(coreComponent.provideLogger()));
            DepartmentAndSpecialtyDetailsInjector.injectMViewModelFactory(instance, viewModelFactory());

            return instance;
        }

        public final DepartmentAndSpecialtyListActivity injectDepartmentAndSpecialtyList(DepartmentAndSpecialtyListActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));

            DepartmentAndSpecialtyListInjector.injectLogger(instance, checkNotNullFromComponent(coreComponent.provideLogger()));
            DepartmentAndSpecialtyListInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * Activities based on AppBaseActivityMembersInjector also need a UserSessionService, and
         * sessionUtil() builds a new one for each injection.
         */
        public final PharmacyLocatorDetailActivity injectPharmacyLocatorDetail(PharmacyLocatorDetailActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, sessionUtil());
            AppBaseActivityMembersInjector.injectSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));

            PharmacyLocatorDetailInjector.injectViewModelFactory(instance, viewModelFactory());
            PharmacyLocatorDetailInjector.injectNavigator(instance, checkNotNullFromComponent(navigationComponent.providesNavigator()));

            return instance;
        }

        public final PharmacyLocatorListActivity injectPharmacyLocatorList(PharmacyLocatorListActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, sessionUtil());
            AppBaseActivityMembersInjector.injectSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));

            PharmacyLocatorListActivityInjector.injectViewModelFactory(instance, viewModelFactory());
            PharmacyLocatorListActivityInjector.injectNavigator(instance, checkNotNullFromComponent(navigationComponent.providesNavigator()));
            PharmacyLocatorListActivityInjector.injectLogger(instance, checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        /**
         * Entitlements and feature access are read straight from the core component here, not
         * through the provider fields built in initialize.
         */
        public final PharmacyLocatorSearchOptionActivity injectPharmacyLocatorSearchOption(PharmacyLocatorSearchOptionActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));
            PharmacyLocatorSearchOptionInjector.injectKaiserDeviceLog(instance, checkNotNullFromComponent(coreComponent.provideLogger()));
            PharmacyLocatorSearchOptionInjector.injectMNavigator(instance, checkNotNullFromComponent(navigationComponent.providesNavigator()));
            PharmacyLocatorSearchOptionInjector.injectFeatureAccessManager(instance, checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));
            PharmacyLocatorSearchOptionInjector.injectEntitlementsManager(instance, checkNotNullFromComponent(coreComponent.providesEntitlementManager()));
            return instance;
        }

        public final PharmacyLocatorSearchActivity injectPharmacyLocatorSearch(PharmacyLocatorSearchActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, sessionUtil());
            AppBaseActivityMembersInjector.injectSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));

            PharmacyLocatorSearchActivityInjector.injectViewModelFactory(instance, viewModelFactory());
            PharmacyLocatorSearchActivityInjector.injectNavigator(instance, checkNotNullFromComponent(navigationComponent.providesNavigator()));
            PharmacyLocatorSearchActivityInjector.injectLogger(instance, checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        /**
         * Maps each ViewModel class to the provider that creates it; 10 is the expected entry
         * count, matching the ten put calls. A new map is built on each call. Keys and field names
         * differ in places, for example DepartmentDetailsViewModel maps to locatorSearchViewModel
         * and DepartmentViewModel to departmentSpecialtyViewModel.
         */
        public final Map viewModelMap() {
            return MapBuilder.newMapBuilder(10)
                    .put(LocatorFacilityDetailsViewModel.class, locatorFacilityDetailsViewModel)
                    .put(PharmacyDetailViewModel.class, pharmacyDetailViewModel)
                    .put(LocatorFilterViewModel.class, locatorFilterViewModel)
                    .put(DepartmentDetailsViewModel.class, locatorSearchViewModel)
                    .put(FavoriteFacilitiesViewModel.class, facilityViewModel)
                    .put(LocatorFacilityListViewModel.class, locationViewModel)
                    .put(FacilitySearchViewModel.class, facilitySearchViewModel)
                    .put(DepartmentViewModel.class, departmentSpecialtyViewModel)
                    .put(PharmacyListViewModel.class, pharmacyListViewModel)
                    .put(PharmacySearchViewModel.class, pharmacySearchViewModel)
                    .build();
        }

        /**
         * Combines the module, a session manager returned by KpSessionManagerFactory's static
         * method, the core session manager and the core logger; it does not go through
         * facilityDataProvider.
         */
        public final UserSessionService sessionUtil() {
            return SessionUtilFactory.provideSessionUtil(locatorModule, KpSessionManagerFactory.providesKpSessionManager(locatorModule),
                    checkNotNullFromComponent(coreComponent.provideSessionManager()),
                    checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        /**
         * Builds a factory over the current viewModelMap on each call, so screens never share a
         * factory object, only the underlying providers.
         */
        public final ViewModelFactory2 viewModelFactory() {
            return ViewModelFactoryProvider.providesViewModelFactory(locatorModule, viewModelMap());
        }

        /**
         * Fragment method names do not follow their types: this one serves
         * LocatorFilterDialogFragment; the inject overloads below show which method each fragment
         * type reaches.
         */
        public final LocatorFilterDialogFragment injectLocatorFragment(LocatorFilterDialogFragment instance) {
            ViewModelFactoryInjector.injectMViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * Serves FacilityListFragment, injecting build configuration, ViewModel factory and
         * navigator.
         */
        public final FacilityListFragment injectLocatorFragmentOptions(FacilityListFragment instance) {
            FacilityListFragmentInjector.injectMBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            FacilityListFragmentInjector.injectMViewModelFactory(instance, viewModelFactory());
            FacilityListFragmentInjector.injectMNavigator(instance, checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return instance;
        }

        /**
         * Serves LocatorMapFragment; it additionally receives the core logger.
         */
        public final LocatorMapFragment injectLocatorFragmentList(LocatorMapFragment instance) {
            LocatorMapFragmentInjector.injectMViewModelFactory(instance, viewModelFactory());
            LocatorMapFragmentInjector.injectMNavigator(instance, checkNotNullFromComponent(navigationComponent.providesNavigator()));
            LocatorMapFragmentInjector.injectMBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            LocatorMapFragmentInjector.injectMKaiserDeviceLog(instance, checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        /**
         * LocatorInjector is fully qualified here because the simple name in this package refers
         * to the component interface this class implements. Session manager and build
         * configuration are injected twice, once for the superclass members and once for the
         * screen's own fields.
         */
        public final LocatorActivity injectLocatorActivity(LocatorActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.locator.presentation.activity.LocatorInjector.injectMLocalAemContentPreferenceRepo(instance, checkNotNullFromComponent(coreComponent.providesAemContentPreference()));
            org.kp.m.locator.presentation.activity.LocatorInjector.injectBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            org.kp.m.locator.presentation.activity.LocatorInjector.injectSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.locator.presentation.activity.LocatorInjector.injectViewModelFactory(instance, viewModelFactory());
            org.kp.m.locator.presentation.activity.LocatorInjector.injectLogger(instance, checkNotNullFromComponent(coreComponent.provideLogger()));
            org.kp.m.locator.presentation.activity.LocatorInjector.injectAppFlow(instance, checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }


        /**
         * This LocatorActivity lives in the view package and is distinct from the imported
         * presentation LocatorActivity, hence the full name; it receives only the ViewModel
         * factory.
         */
        public final org.kp.m.locator.view.LocatorActivity injectLegacyLocatorActivity(org.kp.m.locator.view.LocatorActivity instance) {
            LocatorActivityInjector.injectViewModelFactory(instance, viewModelFactory());

            return instance;
        }

        /**
         * Serves LocatorFavoritesFragment through ViewModelFactoryInjector2, not the
         * ViewModelFactoryInjector used for the filter dialog.
         */
        public final LocatorFavoritesFragment injectLocatorFragmentDetail(LocatorFavoritesFragment instance) {
            ViewModelFactoryInjector2.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * Only the superclass members are set; nothing screen-specific is injected.
         */
        public final LocatorBaseActivity injectLocatorBaseActivity(LocatorBaseActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));
            return instance;
        }

        public final LocatorFavoritesActivity injectLocatorFavorites(LocatorFavoritesActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));
            LocatorFavoritesInjector.injectMViewModelFactory(instance, viewModelFactory());
            LocatorFavoritesInjector.injectLogger(instance, checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        /**
         * Receives the most members of any screen; build configuration and session manager are set
         * both for the superclass and for the screen's own fields.
         */
        public final DepartmentListActivity injectDepartmentList(DepartmentListActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));

            DepartmentListInjector.injectMLocalAemContentPreferenceRepo(instance, checkNotNullFromComponent(coreComponent.providesAemContentPreference()));
            DepartmentListInjector.injectMAnalyticsManager(instance, checkNotNullFromComponent(coreComponent.providesAnalyticsManager()));
            DepartmentListInjector.injectBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            DepartmentListInjector.injectSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));
            DepartmentListInjector.injectEntitlementsManager(instance, checkNotNullFromComponent(coreComponent.providesEntitlementManager()));
            DepartmentListInjector.injectLogger(instance, checkNotNullFromComponent(coreComponent.provideLogger()));
            DepartmentListInjector.injectMNavigator(instance, checkNotNullFromComponent(navigationComponent.providesNavigator()));
            DepartmentListInjector.injectFeatureAccessManager(instance, checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));

            return instance;
        }

        /**
         * The AEM content factory comes from a static module helper called with locatorModule on
         * each injection, not from a provider field.
         */
        public final DepartmentDetailActivity injectDepartmentDetail(DepartmentDetailActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));

            KPActionBarActivityInjector.injectMSessionManager(instance, checkNotNullFromComponent(coreComponent.provideSessionManager()));

            DepartmentDetailInjector.injectMAemLocatorContentFactory(instance, AemLocatorContentModule.provideAemLocatorContentFactory(locatorModule));
            DepartmentDetailInjector.injectLogger(instance, checkNotNullFromComponent(coreComponent.provideLogger()));

            return instance;
        }


        /**
         * Java picks the overload from the argument's static type, so a screen passed through a
         * variable of a supertype reaches that supertype's method and misses its own members. Each
         * overload discards the returned instance.
         */
        @Override
        public void inject(LocatorMapFragment locatorListingFragment) {
            injectLocatorFragmentList(locatorListingFragment);
        }

        @Override
        public void inject(LocatorFavoritesFragment locatorFavoritesFragment) {
            injectLocatorFragmentDetail(locatorFavoritesFragment);
        }

        @Override
        public void inject(FacilityListFragment facilityListFragment) {
            injectLocatorFragmentOptions(facilityListFragment);
        }

        @Override
        public void inject(LocatorFilterDialogFragment locatorFilterDialogFragment) {
            injectLocatorFragment(locatorFilterDialogFragment);
        }

        @Override
        public void inject(LocatorActivity locatorActivity) {
            injectLocatorActivity(locatorActivity);
        }

        /**
         * Overload for the view-package LocatorActivity, routed to the legacy injection method.
         */
        @Override
        public void inject(org.kp.m.locator.view.LocatorActivity locatorActivity) {
            injectLegacyLocatorActivity(locatorActivity);
        }

        @Override
        public void inject(LocatorFavoritesActivity locatorFavoritesActivity) {
            injectLocatorFavorites(locatorFavoritesActivity);
        }

        @Override
        public void inject(DepartmentDetailActivity departmentDetailActivity) {
            injectDepartmentDetail(departmentDetailActivity);
        }

        @Override
        public void inject(DepartmentListActivity departmentListActivity) {
            injectDepartmentList(departmentListActivity);
        }

        /**
         * Reached by any screen whose static type is LocatorBaseActivity; it injects only
         * superclass members.
         */
        @Override
        public void inject(LocatorBaseActivity locatorBaseActivity) {
            injectLocatorBaseActivity(locatorBaseActivity);
        }

        @Override
        public void inject(LocatorFacilityDetailsActivity locatorFacilityDetailsActivity) {
            injectLocatorFacilityDetails(locatorFacilityDetailsActivity);
        }

        @Override
        public void inject(DepartmentAndSpecialtyListActivity departmentAndSpecialtyListActivity) {
            injectDepartmentAndSpecialtyList(departmentAndSpecialtyListActivity);
        }

        @Override
        public void inject(DepartmentAndSpecialtyDetailsActivity departmentAndSpecialtyDetailsActivity) {
            injectDepartmentAndSpecialtyDetails(departmentAndSpecialtyDetailsActivity);
        }

        @Override
        public void inject(LocatorSearchOptionActivity locatorSearchOptionActivity) {
            injectLocatorSearchOption(locatorSearchOptionActivity);
        }

        @Override
        public void inject(PharmacyLocatorSearchOptionActivity pharmacyLocatorSearchOptionActivity) {
            injectPharmacyLocatorSearchOption(pharmacyLocatorSearchOptionActivity);
        }

        @Override
        public void inject(PharmacyLocatorDetailActivity pharmacyLocatorDetailActivity) {
            injectPharmacyLocatorDetail(pharmacyLocatorDetailActivity);
        }

        @Override
        public void inject(PharmacyLocatorListActivity pharmacyLocatorListActivity) {
            injectPharmacyLocatorList(pharmacyLocatorListActivity);
        }

        @Override
        public void inject(PharmacyLocatorSearchActivity pharmacyLocatorSearchActivity) {
            injectPharmacyLocatorSearch(pharmacyLocatorSearchActivity);
        }

        /**
         * Each get() asks the core component again; these wrappers keep no cached value, so any
         * reuse depends on the core component itself.
         */
        public static final class AnalyticsManagerProvider implements Provider<AnalyticsManager2> {
            public final CoreComponent coreComponent;

            public AnalyticsManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public AnalyticsManager2 get() {
                return checkNotNullFromComponent(coreComponent.providesAnalyticsManager());
            }
        }

        /**
         * Resolves from provideContext, whereas ApplicationProvider below resolves from
         * providesApplicationContext; factories receive one or the other as their code requires.
         */
        public static final class ContextProvider implements Provider<Context> {
            public final CoreComponent coreComponent;

            public ContextProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public Context get() {
                return checkNotNullFromComponent(coreComponent.provideContext());
            }
        }

        /**
         * Shared by almost every factory in initialize as their logger.
         */
        public static final class DeviceLogProvider implements Provider<KaiserDeviceLog> {
            public final CoreComponent coreComponent;

            public DeviceLogProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public KaiserDeviceLog get() {
                return checkNotNullFromComponent(coreComponent.provideLogger());
            }
        }

        public static final class SessionManagerProvider implements Provider<UserSessionManager> {
            public final CoreComponent coreComponent;

            public SessionManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public UserSessionManager get() {
                return checkNotNullFromComponent(coreComponent.provideSessionManager());
            }
        }

        public static final class EntitlementsManagerProvider implements Provider<EntitlementRepository> {
            public final CoreComponent coreComponent;

            public EntitlementsManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public EntitlementRepository get() {
                return checkNotNullFromComponent(coreComponent.providesEntitlementManager());
            }
        }

        public static final class FeatureAccessManagerProvider implements Provider<AccessLevelProvider> {
            public final CoreComponent coreComponent;

            public FeatureAccessManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public AccessLevelProvider get() {
                return checkNotNullFromComponent(coreComponent.provideFeatureAccessManager());
            }
        }

        /**
         * Supplies the Application object used by the shared preferences, location database and
         * settings factories.
         */
        public static final class ApplicationProvider implements Provider<Application> {
            public final CoreComponent coreComponent;

            public ApplicationProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public Application get() {
                return checkNotNullFromComponent(coreComponent.providesApplicationContext());
            }
        }

        /**
         * Supplies the request executor behind every remote repository and the location database
         * service.
         */
        public static final class RemoteApiExecutorProvider implements Provider<RequestExecutor> {
            public final CoreComponent coreComponent;

            public RemoteApiExecutorProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public RequestExecutor get() {
                return checkNotNullFromComponent(coreComponent.provideRemoteApiExecutor());
            }
        }

        public static final class BuildConfigurationProvider implements Provider<BuildConfiguration> {
            public final CoreComponent coreComponent;

            public BuildConfigurationProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public BuildConfiguration get() {
                return checkNotNullFromComponent(coreComponent.providesBuildConfiguration());
            }
        }

        public static final class RemoteRequestConfigProvider implements Provider<KpNetworkConfig> {
            public final CoreComponent coreComponent;

            public RemoteRequestConfigProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public KpNetworkConfig get() {
                return checkNotNullFromComponent(coreComponent.provideRemoteRequestConfig());
            }
        }

        public static final class GsonProvider implements Provider<Gson> {
            public final CoreComponent coreComponent;

            public GsonProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public Gson get() {
                return checkNotNullFromComponent(coreComponent.provideGson());
            }
        }
    }


    /**
     * Collects the two required components; the two modules are public fields with no setters here
     * and get defaults in build if left null.
     */
    public static final class LocatorComponentBuilder {

        /**
         * Holds the LocatorDiModule that becomes locatorModule in the component.
         */
        public LocatorDiModule contextCoreComponent;
        public CoreComponent coreComponent;
        public NavigationComponent navigationComponent;
        public CommonsSettingsModule commonsModule;

        public LocatorComponentBuilder() {
        }

        /**
         * checkNotNull throws NullPointerException at once on a null argument, so a missing core
         * component is reported here rather than at build.
         */
        public LocatorComponentBuilder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = checkNotNull(coreComponent);
            return this;
        }

        public LocatorComponentBuilder navigationComponent(NavigationComponent navigationComponent) {
            this.navigationComponent = checkNotNull(navigationComponent);
            return this;
        }

        /**
         * Fills in default modules only when their fields are still null, then checks the required
         * components before constructing anything.
         */
        public LocatorInjector build() {
            if (this.contextCoreComponent == null) {
                this.contextCoreComponent = new LocatorDiModule();
            }
            if (this.commonsModule == null) {
                this.commonsModule = new CommonsSettingsModule();
            }
            // checkBuilderRequirement throws IllegalStateException naming the missing type when
            // that component was never set.
            checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            checkBuilderRequirement(this.navigationComponent, NavigationComponent.class);
            // Every build call creates a separate component with its own provider graph; nothing
            // is shared between two built components.
            return new LocatorComponentImpl(contextCoreComponent, commonsModule, coreComponent, navigationComponent);
        }
    }
}
