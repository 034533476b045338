/*
 * Wires the coverage-and-costs feature into Dagger. Each ViewModel provider is keyed by class with
 * @IntoMap and @ViewModelKey, Dagger collects them into one map of Providers, and the singleton
 * ViewModelFactory2 builds view models from that map on request. Use cases, logging, analytics,
 * session and build settings come from other modules and are passed through to constructors
 * unchanged. View models, local stores, shared preferences and mobile config are cached per
 * CoverageAndCostsScope component, while the remote repositories are unscoped. Each unscoped
 * repository is built anew for every injection point.
 */
package org.kp.m.coverageandcosts.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Provider
import javax.inject.Singleton
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.MobileConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.ViewModelKey
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.coverageandcosts.CoverageAndCostsContract
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.PendingClaimsApi
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.PendingClaimsRepositoryImpl
import org.kp.m.coverageandcosts.pendingclaims.usecase.PendingClaimsUseCase
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.AddImageViewModel
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.EditImageViewModel
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimAddInfoViewModel
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimInfoViewModel
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimsViewModel
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimsViewModel2
import org.kp.m.coverageandcosts.repository.local.CoverageLocalStore
import org.kp.m.coverageandcosts.repository.local.CoverageLocalStoreImpl
import org.kp.m.coverageandcosts.repository.local.ServicesListCache
import org.kp.m.coverageandcosts.repository.local.ServicesListCacheImpl
import org.kp.m.coverageandcosts.repository.remote.AccumulatorApi
import org.kp.m.coverageandcosts.repository.remote.BillDetailsRepositoryImpl
import org.kp.m.coverageandcosts.repository.remote.CostEstimateApi
import org.kp.m.coverageandcosts.repository.remote.CostForCareServicesRepositoryImpl
import org.kp.m.coverageandcosts.repository.remote.CoverageBillingApi
import org.kp.m.coverageandcosts.repository.remote.HealthPaymentAccountRepositoryImpl
import org.kp.m.coverageandcosts.repository.remote.HealthPaymentApi
import org.kp.m.coverageandcosts.repository.remote.HowYourPlanWorksRepositoryImpl
import org.kp.m.coverageandcosts.repository.remote.MemberTransitionApi
import org.kp.m.coverageandcosts.repository.remote.MemberTransitionRepositoryImpl
import org.kp.m.coverageandcosts.repository.remote.PaperlessDocumentsApi
import org.kp.m.coverageandcosts.repository.remote.PaperlessRepositoryImpl
import org.kp.m.coverageandcosts.repository.remote.YourPlanInformationApi
import org.kp.m.coverageandcosts.repository.remote.YourPlanInformationRepositoryImpl
import org.kp.m.coverageandcosts.usecase.CoverageAndCostsMarker
import org.kp.m.coverageandcosts.usecase.CoverageAndCostsUseCase
import org.kp.m.coverageandcosts.usecase.PaymentReminderSettings
import org.kp.m.coverageandcosts.usecase.ServicesSearchUseCase
import org.kp.m.coverageandcosts.viewmodel.BenefitsSummaryViewModel
import org.kp.m.coverageandcosts.viewmodel.CostForCareServicesViewModel
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel
import org.kp.m.coverageandcosts.viewmodel.PopularSearchesDetailedViewModel
import org.kp.m.coverageandcosts.viewmodel.PopularSearchesFiltersViewModel
import org.kp.m.coverageandcosts.viewmodel.PremiumBillingResourceBottomSheetViewModel
import org.kp.m.coverageandcosts.viewmodel.ProxyPickerBottomSheetViewModel
import org.kp.m.coverageandcosts.viewmodel.SecureWebViewModel
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.dynatrace.TraceManager
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Holds no abstract bindings; all of its bindings live in the companion object below, which Dagger
 * calls through the companion instance, so the module class itself is never instantiated.
 */
@Module
abstract class CoverageAndCostsModule {

    companion object {

        /**
         * Scoped, so one component hands out the same contract reference to every consumer.
         */
        @Provides
        @CoverageAndCostsScope
        fun providesCoverageAndCostsModule(): CoverageAndCostsContract {
            // Fully qualified because the plain name would resolve to this Dagger module class;
            // the value returned is a separate object in the parent package that implements
            // CoverageAndCostsContract.
            return org.kp.m.coverageandcosts.CoverageAndCostsModule
        }

        @Provides
        @CoverageAndCostsScope
        @IntoMap
        @ViewModelKey(CoverageAndCostsViewModel::class)
        fun provideCoverageAndCostsViewModel(
            buildConfiguration: BuildConfiguration,
            coverageAndCostsUseCase: CoverageAndCostsUseCase,
            settingsManager: AppSettingsStore,
            analyticsManager: AnalyticsManager2,
            killSwitch: KillSwitch,
            kpSessionManager: SessionManager,
            entitlementsManager: EntitlementRepository,
            featureAccessManager: AccessLevelProvider,
            kaiserDeviceLog: KaiserDeviceLog,
            traceManager: TraceManager,
            appFlow: AppFlow,
            dueDateReminderUseCase: PaymentReminderSettings
        ): ViewModel = CoverageAndCostsViewModel(
            buildConfiguration, coverageAndCostsUseCase, settingsManager,
            analyticsManager, killSwitch, kpSessionManager, entitlementsManager, featureAccessManager, kaiserDeviceLog, traceManager, appFlow, dueDateReminderUseCase
        )

        /**
         * The dependency requested is CoverageAndCostsMarker, not a dedicated summary use case, so
         * whatever the graph binds to that type is what the summary screen uses.
         */
        @Provides
        @CoverageAndCostsScope
        @IntoMap
        @ViewModelKey(BenefitsSummaryViewModel::class)
        fun provideBenefitSummaryViewModel(
            benefitsSummaryUseCase: CoverageAndCostsMarker,
            analyticsManager: AnalyticsManager2,
            kaiserDeviceLog: KaiserDeviceLog,
            killSwitch: KillSwitch,
            appFlow: AppFlow
        ): ViewModel =
            BenefitsSummaryViewModel(benefitsSummaryUseCase, analyticsManager, kaiserDeviceLog, killSwitch, appFlow)

        /**
         * Receives no use case, so this view model works only from build configuration, the kill
         * switch and app flow, not from repository data.
         */
        @Provides
        @CoverageAndCostsScope
        @IntoMap
        @ViewModelKey(PopularSearchesDetailedViewModel::class)
        fun providePopularSearchesDetailedViewModel(
            buildConfiguration: BuildConfiguration,
            analyticsManager: AnalyticsManager2,
            killSwitch: KillSwitch,
            appFlow: AppFlow
        ): ViewModel =
            PopularSearchesDetailedViewModel(buildConfiguration, analyticsManager, killSwitch, appFlow)

        /**
         * Constructor order here is appFlow first, then analytics, unlike most providers in this
         * module; the arguments must follow the constructor, not the parameter list.
         */
        @Provides
        @CoverageAndCostsScope
        @IntoMap
        @ViewModelKey(PopularSearchesFiltersViewModel::class)
        fun providePopularSearchesFiltersViewModel(
            appFlow: AppFlow,
            analyticsManager: AnalyticsManager2
        ): ViewModel {
            return PopularSearchesFiltersViewModel(appFlow, analyticsManager)
        }


        /**
         * ServicesSearchUseCase is passed under the name costForCareServicesUseCase; Dagger
         * matches by type only, so the parameter name has no effect.
         */
        @Provides
        @CoverageAndCostsScope
        @IntoMap
        @ViewModelKey(CostForCareServicesViewModel::class)
        fun provideCostForCareServicesViewModel(
            buildConfiguration: BuildConfiguration,
            costForCareServicesUseCase: ServicesSearchUseCase,
            analyticsManager: AnalyticsManager2,
            kaiserDeviceLog: KaiserDeviceLog,
            killSwitch: KillSwitch,
            appFlow: AppFlow
        ): ViewModel = CostForCareServicesViewModel(
            buildConfiguration, costForCareServicesUseCase,
            analyticsManager, kaiserDeviceLog, killSwitch, appFlow
        )

        /**
         * Needs SessionManager, giving this bottom sheet access to the current session when
         * choosing whose data to show.
         */
        @Provides
        @CoverageAndCostsScope
        @IntoMap
        @ViewModelKey(ProxyPickerBottomSheetViewModel::class)
        fun provideProxyPickerBottomSheetViewModel(
            kpSessionManager: SessionManager,
            analyticsManager: AnalyticsManager2,
            kaiserDeviceLog: KaiserDeviceLog,
            traceManager: TraceManager
        ): ViewModel = ProxyPickerBottomSheetViewModel(
            kpSessionManager, analyticsManager, kaiserDeviceLog, traceManager
        )

        /**
         * Shares its exact dependency set with provideSecureWebViewModel, but each registers under
         * its own key and yields a distinct instance.
         */
        @Provides
        @CoverageAndCostsScope
        @IntoMap
        @ViewModelKey(PremiumBillingResourceBottomSheetViewModel::class)
        fun providePremiumBillingResourceBottomSheetViewModel(
            buildConfiguration: BuildConfiguration,
            analyticsManager: AnalyticsManager2,
            kaiserDeviceLog: KaiserDeviceLog,
            traceManager: TraceManager
        ): ViewModel = PremiumBillingResourceBottomSheetViewModel(
            buildConfiguration, analyticsManager, kaiserDeviceLog, traceManager
        )

        @Provides
        @CoverageAndCostsScope
        @IntoMap
        @ViewModelKey(SecureWebViewModel::class)
        fun provideSecureWebViewModel(
            buildConfiguration: BuildConfiguration,
            analyticsManager: AnalyticsManager2,
            kaiserDeviceLog: KaiserDeviceLog,
            traceManager: TraceManager
        ): ViewModel = SecureWebViewModel(
            buildConfiguration, analyticsManager, kaiserDeviceLog, traceManager
        )

        /**
         * Dagger ignores provider method names; this one registers PendingClaimsViewModel despite
         * its name, and only the key decides which screen gets it.
         */
        @CoverageAndCostsScope
        @Provides
        @IntoMap
        @ViewModelKey(PendingClaimsViewModel::class)
        fun provideBestPracticesViewModel(pendingClaimsUseCase: PendingClaimsUseCase) : ViewModel =
            PendingClaimsViewModel(pendingClaimsUseCase)

        /**
         * A second pending-claims view model under its own key, taking the same use case plus
         * analytics; both can exist side by side in one component.
         */
        @CoverageAndCostsScope
        @Provides
        @IntoMap
        @ViewModelKey(PendingClaimsViewModel2::class)
        fun providePendingClaimsViewModel(pendingClaimsUseCase: PendingClaimsUseCase,
                                          analyticsManager: AnalyticsManager2, ) : ViewModel =
            PendingClaimsViewModel2(pendingClaimsUseCase,analyticsManager)

        /**
         * Takes no dependencies, so the scope annotation is the only reason Dagger caches this
         * instance per component.
         */
        @CoverageAndCostsScope
        @Provides
        @IntoMap
        @ViewModelKey(PendingClaimInfoViewModel::class)
        fun providePendingClaimDetailsViewModel() : ViewModel =
            PendingClaimInfoViewModel()

        /**
         * The only pending-claims view model that also receives SessionManager and the device log
         * in addition to the shared use case.
         */
        @CoverageAndCostsScope
        @Provides
        @IntoMap
        @ViewModelKey(PendingClaimAddInfoViewModel::class)
        fun providePendingClaimAddInfoViewModel(
            pendingClaimsUseCase: PendingClaimsUseCase,
            kaiserDeviceLog: KaiserDeviceLog,
            kpSessionManager: SessionManager,
            analyticsManager: AnalyticsManager2
        ) : ViewModel = PendingClaimAddInfoViewModel(
            pendingClaimsUseCase, kaiserDeviceLog, kpSessionManager, analyticsManager
        )

        /**
         * Registers AddImageViewModel even though the method name mentions image preview; the key,
         * not the name, decides which screen receives it.
         */
        @CoverageAndCostsScope
        @Provides
        @IntoMap
        @ViewModelKey(AddImageViewModel::class)
        fun provideImagePreviewViewModel(pendingClaimsUseCase: PendingClaimsUseCase) : ViewModel =
            AddImageViewModel(pendingClaimsUseCase)

        /**
         * Gets the same scoped PendingClaimsUseCase binding as the other pending-claims view
         * models, if that binding is scoped in this component.
         */
        @CoverageAndCostsScope
        @Provides
        @IntoMap
        @ViewModelKey(EditImageViewModel::class)
        fun provideEditImageViewModel(pendingClaimsUseCase: PendingClaimsUseCase) : ViewModel =
            EditImageViewModel(pendingClaimsUseCase)

        /**
         * CoverageLocalStoreImpl is a Kotlin object. Every component therefore gets the same
         * process-wide instance, and the scope annotation does not create a separate copy.
         */
        @CoverageAndCostsScope
        @Provides
        fun providesCoverageAndCostLocalRepository(): CoverageLocalStore = CoverageLocalStoreImpl

        /**
         * Returns the shared INSTANCE field, so the scope only caches a reference to that one
         * object rather than creating per-component caches.
         */
        @CoverageAndCostsScope
        @Provides
        fun providesServicesListLocalRepository(): ServicesListCache {
            return ServicesListCacheImpl.INSTANCE
        }

        @Provides
        @Singleton
        fun providesViewModelFactory(viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelFactory2 {
            return ViewModelFactory2.create(viewModels)
        }

        @Provides
        @CoverageAndCostsScope
        fun providesSharedPreference(application: Application): SharedPreferences {
            // MODE_PRIVATE limits the file to this app. Any SharedPreferences injected in this
            // component reads and writes this one pending-claims file, so other features need a
            // qualifier to get a different one.
            return application.getSharedPreferences("kp_pref_pending_claims", Context.MODE_PRIVATE)
        }

        @CoverageAndCostsScope
        @Provides
        fun provideKPMobileConfig(kaiserDeviceLog: KaiserDeviceLog): MobileConfig {
            // Scoped, so getInstance is called at most once per component and later injections
            // reuse that result.
            return MobileConfig.getInstance(kaiserDeviceLog)
        }

        /**
         * Unscoped: each class that injects PaperlessDocumentsApi gets a fresh
         * PaperlessRepositoryImpl, so no state is shared between injection sites through this
         * binding.
         */
        @Provides
        fun providePaperlessRepository(
            remoteApiExecutor: RequestExecutor,
            kpSessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            kaiserDeviceLog: KaiserDeviceLog,
            appFlow: AppFlow
        ): PaperlessDocumentsApi =
            PaperlessRepositoryImpl(remoteApiExecutor, kpSessionManager, buildConfiguration, kaiserDeviceLog, appFlow)

        /**
         * The same five dependencies and ordering as the paperless repository; only the
         * implementation and the interface it is exposed as differ.
         */
        @Provides
        fun provideYourPlanInformationRepository(
            remoteApiExecutor: RequestExecutor,
            kpSessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            kaiserDeviceLog: KaiserDeviceLog,
            appFlow: AppFlow
        ): YourPlanInformationApi =
            YourPlanInformationRepositoryImpl(remoteApiExecutor, kpSessionManager, buildConfiguration, kaiserDeviceLog, appFlow)

        /**
         * HowYourPlanWorksRepositoryImpl is exposed as AccumulatorApi, so callers inject
         * AccumulatorApi to reach it.
         */
        @Provides
        fun provideHowYourPlanWorksRepository(
            remoteApiExecutor: RequestExecutor,
            kpSessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            kaiserDeviceLog: KaiserDeviceLog,
            appFlow: AppFlow
        ): AccumulatorApi =
            HowYourPlanWorksRepositoryImpl(remoteApiExecutor, kpSessionManager, buildConfiguration, kaiserDeviceLog, appFlow)

        /**
         * Passes SessionManager before RequestExecutor, the reverse of the neighbouring
         * repositories, because that is this constructor's order.
         */
        @Provides
        fun provideHealthPaymentAccountRepository(
            kpSessionManager: SessionManager,
            remoteApiExecutor: RequestExecutor,
            buildConfiguration: BuildConfiguration,
            kaiserDeviceLog: KaiserDeviceLog,
            appFlow: AppFlow):HealthPaymentApi =
            HealthPaymentAccountRepositoryImpl(kpSessionManager,remoteApiExecutor,buildConfiguration,kaiserDeviceLog,appFlow)

        /**
         * Receives Gson from the graph in addition to the common set, so it uses whatever Gson
         * configuration the app binds.
         */
        @Provides
        fun providePendingClaimsRepository(
            remoteApiExecutor: RequestExecutor,
            kpSessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            gson: Gson,
            kaiserDeviceLog: KaiserDeviceLog,
            appFlow: AppFlow
        ): PendingClaimsApi =
            PendingClaimsRepositoryImpl(remoteApiExecutor, kpSessionManager, buildConfiguration, gson, kaiserDeviceLog, appFlow)

        /**
         * Exposed as CoverageBillingApi; a new instance is built per injection site, like the
         * other repositories here.
         */
        @Provides
        fun provideBillDetailsRepository(
            remoteApiExecutor: RequestExecutor,
            kpSessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            kaiserDeviceLog: KaiserDeviceLog,
            appFlow: AppFlow
        ): CoverageBillingApi =
            BillDetailsRepositoryImpl(remoteApiExecutor, kpSessionManager, buildConfiguration, kaiserDeviceLog, appFlow)

        /**
         * Uses UserSessionManager instead of SessionManager, with Gson last. It is the only
         * repository here built on that session type.
         */
        @Provides
        fun provideCostForCareServicesRepository(
            remoteApiExecutor: RequestExecutor,
            sessionManager: UserSessionManager,
            buildConfiguration: BuildConfiguration,
            kaiserDeviceLog: KaiserDeviceLog,
            appFlow: AppFlow,
            gson: Gson
        ): CostEstimateApi =
            CostForCareServicesRepositoryImpl(remoteApiExecutor, sessionManager, buildConfiguration, kaiserDeviceLog, appFlow, gson)

        /**
         * The last unscoped repository, built with the same five shared dependencies as most of
         * the repositories above.
         */
        @Provides
        fun provideMemberTransitionRepository(
            remoteApiExecutor: RequestExecutor,
            kpSessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            kaiserDeviceLog: KaiserDeviceLog,
            appFlow: AppFlow
        ): MemberTransitionApi =
            MemberTransitionRepositoryImpl(remoteApiExecutor, kpSessionManager, buildConfiguration, kaiserDeviceLog, appFlow)
    }
}
