/*
 * Wires the locator feature into a Dagger graph. Each @Provides method maps a type the feature
 * consumes to a concrete implementation, a shared instance or a framework object. Data flows
 * upward through these bindings: the locator database yields the DAOs, and the content repository
 * feeds the regional alert remote source and its use case. The default pharmacy manager, the
 * preferences and the remote repository feed the pharmacy list use case, which the pharmacy list,
 * search and detail view models then share. The module has no fields, and Dagger calls its
 * providers in whatever order the dependency graph needs.
 */
package org.kp.m.locator.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.Reusable
import java.util.Locale
import javax.inject.Provider
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.m.commons.SessionUtilImpl
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.commons.repository.AemContentRepositoryImpl
import org.kp.m.commons.util.LocationHelper
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.usersession.usecase.UserSessionService
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.locationsprovider.locationdb.usecase.LocationDbDownloadService
import org.kp.m.locationsprovider.locator.business.DefaultPickupPharmacyManager
import org.kp.m.locationsprovider.locator.business.DepartmentLocator
import org.kp.m.locationsprovider.locator.business.LocatorPresenter
import org.kp.m.locator.LocatorManager
import org.kp.m.locator.PharmacyLocatorContentProvider
import org.kp.m.locator.alertMessage.repository.local.AlertMessageLocalDataSource
import org.kp.m.locator.alertMessage.repository.local.RegionalAlertLocalRepositoryImpl
import org.kp.m.locator.alertMessage.repository.remote.AlertMessageRemoteDataSource
import org.kp.m.locator.alertMessage.repository.remote.RegionalAlertRemoteRepositoryImpl
import org.kp.m.locator.alertMessage.usecase.AlertMessageUseCase
import org.kp.m.locator.alertMessage.usecase.RegionalAlertUseCaseImpl
import org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewModel
import org.kp.m.locator.data.local.FavoriteFacilitiesRepository
import org.kp.m.locator.deparmentAndSpeciality.viewmodel.DepartmentViewModel
import org.kp.m.locator.domain.FacilityDataSource
import org.kp.m.locator.domain.FavoriteFacilitiesInteractor
import org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel
import org.kp.m.locator.pharmacylocator.pharmacydetail.usecase.PharmacyDetailUseCase
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel
import org.kp.m.locator.pharmacylocator.pharmacylist.repository.local.LocalPharmacyRepositoryImpl
import org.kp.m.locator.pharmacylocator.pharmacylist.repository.local.PharmacyListLocalStore
import org.kp.m.locator.pharmacylocator.pharmacylist.repository.remote.PharmacyRemoteDataSource
import org.kp.m.locator.pharmacylocator.pharmacylist.repository.remote.RemotePharmacyRepositoryImpl
import org.kp.m.locator.pharmacylocator.pharmacylist.usecase.PharmacyListUseCase
import org.kp.m.locator.pharmacylocator.pharmacylist.usecase.PharmacyLocatorUseCaseImpl
import org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.PharmacyListViewModel
import org.kp.m.locator.pharmacylocator.pharmacysearch.usecase.DepartmentSearchUseCaseImpl
import org.kp.m.locator.pharmacylocator.pharmacysearch.usecase.PharmacySearchUseCase
import org.kp.m.locator.pharmacylocator.pharmacysearch.viewmodel.PharmacySearchViewModel
import org.kp.m.locator.repository.local.LocatorDatabase
import org.kp.m.locator.repository.local.LocalDataSource
import org.kp.m.locator.repository.local.ServiceAtGlanceDao
import org.kp.m.locator.repository.local.dao.FacilityTypeDao
import org.kp.m.locator.repository.local.dao.HealthPlanDao
import org.kp.m.locator.usecase.LocatorDetailsUseCase
import org.kp.m.locator.usecase.ServiceAtGlanceUseCase
import org.kp.m.locator.utils.ColoradoFilterHolder
import org.kp.m.locator.viewmodel.DepartmentDetailsViewModel
import org.kp.m.locator.viewmodel.FavoriteFacilitiesViewModel
import org.kp.m.locator.viewmodel.LocatorFacilityDetailsViewModel
import org.kp.m.locator.viewmodel.LocatorFacilityListViewModel
import org.kp.m.network.KpNetworkConfig
import org.kp.m.network.RequestExecutor
import org.kp.m.sharedfeatures.pharmacylocator.usecase.UpdateDefaultPharmacyUseCase
import org.kp.mdk.log.KaiserDeviceLog

@Module
class LocatorDiModule {

    /**
     * This provider is unscoped but delegates to LocatorManager.getInstance(), so that factory
     * decides whether the object is shared, not Dagger. The facility search view model and the
     * pharmacy list use case receive it.
     */
    @Provides
    fun provideLocatorModule(): LocatorManager {
        return LocatorManager.getInstance()
    }

    /**
     * Builds the content repository through its create factory from the network executor, session,
     * build settings, mobile config and logger. The mobile config comes from
     * provideKPMobileConfig. Because the provider is unscoped, each consumer triggers its own
     * create call; the consumers are the regional alert remote source and the pharmacy list use
     * case.
     */
    @Provides
    fun provideAemContentRepository(
        remoteApiExecutor: RequestExecutor,
        sessionManager: UserSessionManager,
        buildConfiguration: BuildConfiguration,
        mobileConfig: MobileConfig,
        kaiserDeviceLog: KaiserDeviceLog
    ): AemContentRepository =
        AemContentRepositoryImpl.create(
            remoteApiExecutor,
            sessionManager,
            buildConfiguration,
            mobileConfig,
            kaiserDeviceLog
        )


    /**
     * Passes the logger into getInstance, so each injection goes through that factory rather than
     * building a config here.
     */
    @Provides
    fun provideKPMobileConfig(kaiserDeviceLog: KaiserDeviceLog): MobileConfig {
        return MobileConfig.getInstance(kaiserDeviceLog)
    }


    /**
     * Binds the SessionManager type to KpSessionManager.getInstance(). This binding reaches the
     * favorites interactor, the session utility, the pharmacy search use case and the pharmacy
     * list and search view models.
     */
    @Provides
    fun providesKpSessionManager(): SessionManager {
        return KpSessionManager.getInstance()
    }
    
    /**
     * Takes no dependencies; the content provider's own create factory runs on each injection.
     */
    @Provides
    fun provideAemLocatorContentFactory(
    ): PharmacyLocatorContentProvider {
        return PharmacyLocatorContentProvider.create()
    }

    @Provides
    @Reusable
    fun provideLocatorDatabase(context: Context): LocatorDatabase {
        return LocatorDatabase.getDatabase(context)
    }

    /**
     * ColoradoFilterHolder is returned as an expression, so it is a Kotlin object and every
     * injection gets that single instance. The facility details view model receives it as
     * locatorUtility.
     */
    @Provides
    @Reusable
    fun providesLocatorUtility(): ColoradoFilterHolder {
        return ColoradoFilterHolder
    }

    /**
     * Exposes the facility DAO only through the LocalDataSource type, so consumers never depend on
     * the database class.
     */
    @Provides
    @Reusable
    fun providesFacilityDao(locatorDatabase: LocatorDatabase): LocalDataSource {
        return locatorDatabase.getFacilityDao()
    }

    /**
     * Combines the favorites repository with the SessionManager through the interactor's create
     * factory and binds the result as FacilityDataSource. The favorites view model consumes it
     * under that type.
     */
    @Provides
    @Reusable
    fun providesFavoriteFacilitiesUseCase(
        favoriteFacilitiesRepository: FavoriteFacilitiesRepository,
        sessionManager: SessionManager
    ): FacilityDataSource {
        return FavoriteFacilitiesInteractor.create(
            favoriteFacilitiesRepository,
            sessionManager
        )
    }

    /**
     * Obtained from getInstance with the logger; the pharmacy detail view model receives it as
     * locationUtil.
     */
    @Provides
    @Reusable
    fun provideLocationUtil(kaiserDeviceLog: KaiserDeviceLog): LocationHelper {
        return LocationHelper.getInstance(kaiserDeviceLog)
    }

    @Provides
    @Reusable
    fun providesServiceAtGlanceDao(locatorDatabase: LocatorDatabase): ServiceAtGlanceDao {
        return locatorDatabase.getServiceAtGlanceDao()
    }

    /**
     * Binds FacilityTypeDao to the result of getPlanTypeDao().
     */
    @Provides
    @Reusable
    fun providesPlanTypeDao(locatorDatabase: LocatorDatabase): FacilityTypeDao {
        return locatorDatabase.getPlanTypeDao()
    }

    /**
     * Binds HealthPlanDao to the result of getRegionDao().
     */
    @Provides
    @Reusable
    fun providesRegionDao(locatorDatabase: LocatorDatabase): HealthPlanDao {
        return locatorDatabase.getRegionDao()
    }

    /**
     * The local alert store is built with no arguments, so it depends on nothing else in this
     * graph.
     */
    @Provides
    @Reusable
    fun providesRegionalAlertLocalRepository(): AlertMessageLocalDataSource {
        return RegionalAlertLocalRepositoryImpl()
    }

    /**
     * The remote alert source gets its content through the repository built by
     * provideAemContentRepository.
     */
    @Provides
    @Reusable
    fun providesRegionalAlertRemoteRepository(
        aemContentRepository: AemContentRepository
    ): AlertMessageRemoteDataSource {
        return RegionalAlertRemoteRepositoryImpl(
            aemContentRepository
        )
    }


    /**
     * Pairs the local and remote alert sources, in that order, into the regional alert use case.
     * The facility list view model consumes it.
     */
    @Provides
    @Reusable
    fun providesRegionalAlertUseCase(
        localRepository: AlertMessageLocalDataSource,
        remoteRepository: AlertMessageRemoteDataSource
    ): AlertMessageUseCase {
        return RegionalAlertUseCaseImpl(
            localRepository, remoteRepository
        )
    }

    /**
     * Built through the view model's create factory; unscoped, so every injection yields a new
     * view model.
     */
    @Provides
    fun providesFavoriteFacilityViewModel(
        favoriteFacilitiesUseCase: FacilityDataSource,
        analyticsManager: AnalyticsManager2,
        logger: KaiserDeviceLog
    ): ViewModel {
        return FavoriteFacilitiesViewModel.create(
            favoriteFacilitiesUseCase,
            analyticsManager,
            logger
        )
    }

    /**
     * Receives both the details use case and the service-at-glance use case, plus the logger and
     * the Colorado filter object. Constructor arguments are positional, so their order must match
     * the view model's constructor.
     */
    @Provides
    fun providesLocatorFacilityDetailsViewModel(
        analyticsManager: AnalyticsManager2,
        locatorFacilityDetailsUseCase: LocatorDetailsUseCase,
        locatorFacilityUseCase: ServiceAtGlanceUseCase,
        logger: KaiserDeviceLog,
        locatorUtility: ColoradoFilterHolder
    ): ViewModel {
        return LocatorFacilityDetailsViewModel(
            analyticsManager,
            locatorFacilityDetailsUseCase, locatorFacilityUseCase, logger,
            locatorUtility
        )
    }

    /**
     * Receives the use case from providesRegionalAlertUseCase; that use case is how alert messages
     * reach the facility list.
     */
    @Provides
    fun providesLocatorFacilityListViewModel(
        regionalAlertUseCase: AlertMessageUseCase,
        logger: KaiserDeviceLog,
        locatorFacilityUseCase: ServiceAtGlanceUseCase,
        analyticsManager: AnalyticsManager2,
        buildConfiguration: BuildConfiguration
    ): ViewModel {
        return LocatorFacilityListViewModel(
            regionalAlertUseCase, logger, locatorFacilityUseCase,
            analyticsManager, buildConfiguration
        )
    }

    /**
     * This view model shares the LocatorDetailsUseCase type with the facility details and facility
     * search view models.
     */
    @Provides
    fun providesDepartmentAndSpecialtyDetailsViewModel(
        analyticsManager: AnalyticsManager2,
        locatorFacilityDetailsUseCase: LocatorDetailsUseCase
    ): ViewModel {
        return DepartmentDetailsViewModel.create(
            analyticsManager,
            locatorFacilityDetailsUseCase
        )
    }

    /**
     * Needs only analytics, so this view model takes no data source from this module.
     */
    @Provides
    fun provideDepartmentAndSpecialtyListViewModel(analyticsManager: AnalyticsManager2): ViewModel {
        return DepartmentViewModel(analyticsManager)
    }

    /**
     * This is the only view model provider here that receives the location database download
     * service or the LocatorManager.
     */
    @Provides
    fun provideFacilitySearchViewModel(
        locatorFacilityDetailsUseCase: LocatorDetailsUseCase,
        analyticsManager: AnalyticsManager2,
        kaiserDeviceLog: KaiserDeviceLog,
        remoteLocationDbUseCase: LocationDbDownloadService,
        locatorModule: LocatorManager
    ): ViewModel {
        return FacilitySearchViewModel(
            locatorFacilityDetailsUseCase, analyticsManager,
            kaiserDeviceLog, remoteLocationDbUseCase, locatorModule
        )
    }

    /**
     * Depends on the logger alone.
     */
    @Provides
    fun providesLocatorFilterViewModel(kaiserDeviceLog: KaiserDeviceLog): ViewModel {
        return LocatorFilterViewModel(kaiserDeviceLog)
    }

    /**
     * Combines the SessionManager binding with the UserSessionManager into one UserSessionService
     * through SessionUtilImpl.create.
     */
    @Provides
    @Reusable
    fun provideSessionUtil(
        kpSessionManager: SessionManager,
        sessionManager: UserSessionManager,
        logger: KaiserDeviceLog
    ): UserSessionService {
        return SessionUtilImpl.create(
            kpSessionManager, sessionManager,
            logger
        )
    }

    /**
     * Binds DepartmentLocator to a new LocatorPresenter on each injection. The pharmacy list use
     * case receives it as searchManager.
     */
    @Provides
    fun provideSearchManager(kaiserDeviceLog: KaiserDeviceLog): DepartmentLocator {
        return LocatorPresenter(kaiserDeviceLog)
    }

    /**
     * With no locale argument, the Geocoder follows the device's default locale, so the returned
     * address text can vary with device settings.
     */
    @Provides
    @Reusable
    fun provideGeoCoder(context: Context): Geocoder {
        return Geocoder(context)
    }

    /**
     * Fixes the locale to Locale.US, so the returned address text does not follow the device
     * language.
     */
    @Provides
    @Reusable
    fun provideGeoCoderWithUsLocale(context: Context): Geocoder {
        return Geocoder(context, Locale.US)
    }

    @Provides
    @Reusable
    fun provideDefaultPharmacyDataAccess(kaiserDeviceLog: KaiserDeviceLog): DefaultPickupPharmacyManager {
        return DefaultPickupPharmacyManager(kaiserDeviceLog)
    }


    /**
     * The local store gets the default pharmacy manager, the user session and the
     * SharedPreferences bound by provideSharedPreference. Those preferences open the file named by
     * KP_DEFAULT_PHARMACY_MIGRATION.
     */
    @Provides
    fun providePharmacyLocatorLocalRepositoryImpl(
        defaultPharmacyDataAccess: DefaultPickupPharmacyManager,
        sessionManager: UserSessionManager,
        sharedPreferences: SharedPreferences
    ): PharmacyListLocalStore {
        return LocalPharmacyRepositoryImpl(defaultPharmacyDataAccess, sessionManager, sharedPreferences)
    }

    /**
     * Opens the named preferences file with MODE_PRIVATE, so only this app can read it. The
     * binding is unqualified, so any SharedPreferences injected from this graph is this same file.
     * The parameter is typed Application, unlike the other providers here, which take Context.
     */
    @Provides
    @Reusable
    fun provideSharedPreference(context: Application): SharedPreferences {
        return context.getSharedPreferences(
            KP_DEFAULT_PHARMACY_MIGRATION,
            Context.MODE_PRIVATE
        )
    }

    /**
     * Assembles the remote pharmacy source from the executor, session, build settings, network
     * config, the Gson instance and the logger. The constructor is positional, so argument order
     * matters.
     */
    @Provides
    fun providePharmacyLocatorRemoteRepository(
        remoteApiExecutor: RequestExecutor,
        sessionManager: UserSessionManager,
        buildConfiguration: BuildConfiguration,
        remoteRequestConfig: KpNetworkConfig,
        gson: Gson,
        logger: KaiserDeviceLog
    ): PharmacyRemoteDataSource {
        return RemotePharmacyRepositoryImpl(
            remoteApiExecutor,
            sessionManager,
            buildConfiguration,
            remoteRequestConfig,
            gson,
            logger
        )
    }

    /**
     * The pharmacy list use case receives session, entitlement and access providers, the
     * department locator, both pharmacy repositories, the default pharmacy manager, the content
     * repository, the LocatorManager and the default-pharmacy update use case. The provider is
     * unscoped, so the list, search and detail view models each receive their own instance.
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
        defaultPharmacyUseCase: UpdateDefaultPharmacyUseCase
    ): PharmacyListUseCase {
        return PharmacyLocatorUseCaseImpl(
            sessionManager, entitlementsManager,
            searchManager,
            featureAccessManager,
            pharmacyLocatorLocalRepository,
            pharmacyLocatorRemoteRepository,
            defaultPharmacyDataAccess,
            aemContentRepository,
            kaiserDeviceLog,
            locatorModule,
                defaultPharmacyUseCase
        )
    }


    /**
     * Builds the search use case from the SessionManager binding and an injected Geocoder.
     */
    @Provides
    fun providePharmacySearchUseCase(
        sessionManager: SessionManager,
        geocoder: Geocoder
    ): PharmacySearchUseCase {
        return DepartmentSearchUseCaseImpl(sessionManager, geocoder)
    }

    /**
     * Besides the list use case, this view model also gets the detail use case and the app
     * settings store, so it depends on both pharmacy use cases.
     */
    @Provides
    fun providePharmacyLocatorListViewModel(
        pharmacyLocatorUseCase: PharmacyListUseCase,
        analyticsManager: AnalyticsManager2,
        kaiserDeviceLog: KaiserDeviceLog,
        settingsManager: AppSettingsStore,
        kpSessionManager: SessionManager,
        pharmacyLocatorDetailUseCase: PharmacyDetailUseCase
    ): ViewModel {
        return PharmacyListViewModel(
            pharmacyLocatorUseCase, analyticsManager, kaiserDeviceLog,
            settingsManager, kpSessionManager, pharmacyLocatorDetailUseCase
        )
    }

    /**
     * Receives both the list and search use cases, plus the SessionManager binding.
     */
    @Provides
    fun providePharmacyLocatorSearchViewModel(
        analyticsManager: AnalyticsManager2,
        kaiserDeviceLog: KaiserDeviceLog,
        pharmacyLocatorUseCase: PharmacyListUseCase,
        pharmacySearchUseCase: PharmacySearchUseCase,
        kpSessionManager: SessionManager
    ): ViewModel {
        return PharmacySearchViewModel(
            analyticsManager, kaiserDeviceLog,
            pharmacyLocatorUseCase, pharmacySearchUseCase, kpSessionManager
        )
    }

    /**
     * Receives the LocationHelper from provideLocationUtil, together with the detail and list use
     * cases.
     */
    @Provides
    fun provideNewPharmacyDetailViewModel(
        analyticsManager: AnalyticsManager2,
        kaiserDeviceLog: KaiserDeviceLog,
        pharmacyLocatorDetailUseCase: PharmacyDetailUseCase,
        locationUtil: LocationHelper,
        pharmacyLocatorUseCase: PharmacyListUseCase
    ): ViewModel {
        return PharmacyDetailViewModel(
            analyticsManager, kaiserDeviceLog,
            pharmacyLocatorDetailUseCase, locationUtil, pharmacyLocatorUseCase
        )
    }

    @Provides
    fun providesViewModelFactory(viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelFactory2 {
        return ViewModelFactory2.create(viewModels)
    }

    companion object {
        // Preferences file used by the default pharmacy migration
        private const val KP_DEFAULT_PHARMACY_MIGRATION = "default_pharmacy_migration"
    }
}
