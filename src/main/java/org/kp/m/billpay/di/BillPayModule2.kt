/*
 * Wires the bill-pay feature's object graph for Dagger. Each provider method builds one
 * repository, use case or view model from dependencies the graph supplies and returns it under an
 * interface or base type. Data flows through three chains. Remote and local balance sources feed
 * the billing use case. Three payment-history sources feed the payment-history use case. Content
 * plus a local FAQ store feed the help use case. View models then take those use cases. Dagger
 * resolves the chains by parameter type, so the order of methods here does not matter. No method
 * has a scope annotation, so every class built here with a constructor call is built anew on each
 * injection.
 */
package org.kp.m.billpay.di

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.billpay.BillPayCallbacks
import org.kp.m.billpay.BillPayStateHub
import org.kp.m.billpay.benefitclaims.viewmodel.BenefitClaimsWebViewModel
import org.kp.m.billpay.coveragecosts.usecase.CoverageInfoProvider
import org.kp.m.billpay.coveragecosts.viewmodel.CoverageInfoViewModel
import org.kp.m.billpay.guestpay.usecase.FeatureKillChecker
import org.kp.m.billpay.guestpay.usecase.GuestPayUseCaseImpl
import org.kp.m.billpay.guestpay.viewmodel.GuestPayInterstitialViewModel
import org.kp.m.billpay.guestpay.viewmodel.RegionSelectorViewModel
import org.kp.m.billpay.medicalbillshelp.usecase.MedicalBillsFaqUseCaseImpl
import org.kp.m.billpay.medicalbillshelp.usecase.MedicalBillsHelpUseCase
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpCategoryViewModel
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpViewModel
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsQuestionAndAnswerViewModel
import org.kp.m.billpay.paymenthistory.usecase.PaymentHistoryUseCase
import org.kp.m.billpay.paymenthistory.usecase.PaymentHistoryUseCaseImpl
import org.kp.m.billpay.paymenthistory.viewmodel.GetMoreInfoViewModel
import org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryViewModel
import org.kp.m.billpay.paymenthistory.viewmodel.PaymentHistoryViewModel
import org.kp.m.billpay.repository.local.BillPayPreferencesLocalDataSourceImpl
import org.kp.m.billpay.repository.local.CurrentBalanceLocalDataSourceImpl
import org.kp.m.billpay.repository.local.CurrentBalanceLocalStore
import org.kp.m.billpay.repository.local.MedicalBillFaqLocalDataSourceImpl
import org.kp.m.billpay.repository.local.MedicalBillFaqLocalStore
import org.kp.m.billpay.repository.local.PaymentHistoryLocalStore
import org.kp.m.billpay.repository.remote.BillPayRemoteSource
import org.kp.m.billpay.repository.remote.CurrentBalanceRemoteService
import org.kp.m.billpay.repository.remote.CurrentBalanceRepositoryImpl
import org.kp.m.billpay.repository.remote.MedicalBillFaqRepositoryImpl
import org.kp.m.billpay.repository.remote.PaymentHistoryRemoteService
import org.kp.m.billpay.repository.remote.PaymentHistoryRepositoryImpl
import org.kp.m.billpay.usecase.BillPayNotificationUseCaseImpl
import org.kp.m.billpay.usecase.BillPayPreferencesUseCase
import org.kp.m.billpay.usecase.BillPayUseCaseImpl
import org.kp.m.billpay.usecase.BillingUseCase
import org.kp.m.billpay.viewmodel.MedicalBillsBottomSheetViewModel
import org.kp.m.billpay.viewmodel.MyChartBillPayViewModel
import org.kp.m.billpay.viewmodel.PaymentPlanBalanceViewModel
import org.kp.m.billpay.viewmodel.RemainingBalanceViewModel
import org.kp.m.billpay.viewmodel.SingleBillingOfficeFaqViewModel
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.m.commons.SessionUtilImpl
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.usersession.usecase.UserSessionService
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.FeatureStore
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.dynatrace.TraceManager
import org.kp.m.network.RequestExecutor
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Holds no fields, and every provider method depends only on its parameters, so Dagger can create
 * the module with its no-argument constructor.
 */
@Module
class BillPayModule2 {

    /**
     * Construction is left to the static getInstance call, so whether callers share one
     * MobileConfig is decided there, not by Dagger. No other method in this module takes
     * MobileConfig as a parameter.
     */
    @Provides
    fun provideKPMobileConfig(kaiserLog: KaiserDeviceLog): MobileConfig {
        return MobileConfig.getInstance(kaiserLog)
    }

    /**
     * Builds the remote balance source that providesBillPayUseCase consumes. Because the method is
     * unscoped, each BillingUseCase the graph builds gets its own repository instance.
     */
    @Provides
    fun provideCurrentBalanceRepository(sessionManager: UserSessionManager,
                                        remoteApiExecutor: RequestExecutor,
                                        buildConfiguration: BuildConfiguration,
                                        kaiserDeviceLog: KaiserDeviceLog,
                                        appFlow: AppFlow): CurrentBalanceRemoteService {
        return CurrentBalanceRepositoryImpl(
                sessionManager,
                remoteApiExecutor,
                buildConfiguration,
                kaiserDeviceLog,
                appFlow)
    }

    /**
     * Returns an object declaration, not a new instance, so every consumer of
     * CurrentBalanceLocalStore shares one state. For example, the BillingUseCase made for
     * MyChartBillPayViewModel and the one made for PaymentPlanBalanceViewModel are two separate
     * use cases that read this one store.
     */
    @Provides
    fun providesBillPayLocalRepository(): CurrentBalanceLocalStore {
        return CurrentBalanceLocalDataSourceImpl
    }

    /**
     * Binds the payment-history local store to the preferences object declaration, so every
     * PaymentHistoryUseCaseImpl built below shares that single instance.
     */
    @Provides
    fun providesPaymentHistoryLocalRepository(): PaymentHistoryLocalStore {
        return BillPayPreferencesLocalDataSourceImpl
    }


    /**
     * Combines the SessionManager bound just below with UserSessionManager and the log through the
     * static create call rather than a constructor.
     */
    @Provides
    fun provideSessionUtil(kpSessionManager: SessionManager,
                           sessionManager: UserSessionManager, logger: KaiserDeviceLog): UserSessionService {
        return SessionUtilImpl.create(kpSessionManager, sessionManager, logger)
    }

    /**
     * This is the only SessionManager binding in this module. It is consumed by the session util,
     * the notification use case, and the MyChartBillPay, coverage and region selector view models.
     * What getInstance returns is decided by KpSessionManager.
     */
    @Provides
    fun providesKpSessionManager(): SessionManager {
        return KpSessionManager.getInstance()
    }

    /**
     * Joins the remote and local balance sources with AemContentRepository content into one
     * BillingUseCase. The two view models that take BillingUseCase, MyChartBillPay and
     * payment-plan balance, each trigger a fresh call here.
     */
    @Provides
    fun providesBillPayUseCase(currentBalanceRepository: CurrentBalanceRemoteService,
                               billPayLocalRepository: CurrentBalanceLocalStore,
                               aemContentRepository: AemContentRepository, kaiserDeviceLog: KaiserDeviceLog): BillingUseCase {
        return BillPayUseCaseImpl(currentBalanceRepository, billPayLocalRepository, aemContentRepository, kaiserDeviceLog)
    }

    /**
     * Exposes the BillPayStateHub object as BillPayCallbacks, so every holder of this type reaches
     * the same hub. MyChartBillPayViewModel is its consumer in this module.
     */
    @Provides
    fun providesMyChartBillPayDataChangeNotifier(): BillPayCallbacks {
        return BillPayStateHub
    }

    /**
     * Requesting this view model pulls in most of the graph. CurrentBalanceRepositoryImpl is built
     * first, then BillPayUseCaseImpl from it and the shared local store, plus
     * BillPayNotificationUseCaseImpl for the preferences argument. The twelve parameters go to
     * create in declared order, so adding or reordering one needs the matching change to create's
     * signature.
     */
    @Provides
    fun provideMyChartBillPayViewModel(myChartBillPayDataChangeNotifier: BillPayCallbacks,
                                       kpSessionManager: SessionManager,
                                       buildConfiguration: BuildConfiguration,
                                       entitlementsManager: EntitlementRepository,
                                       killSwitch: KillSwitch,
                                       analyticsManager: AnalyticsManager2,
                                       kaiserDeviceLog: KaiserDeviceLog,
                                       featureAccessManager: AccessLevelProvider,
                                       billPayUseCase: BillingUseCase,
                                       traceManager: TraceManager,
                                       notificationUseCase: BillPayPreferencesUseCase,
                                       appFlow: AppFlow): ViewModel {
        return MyChartBillPayViewModel.create(
                myChartBillPayDataChangeNotifier,
                kpSessionManager,
                buildConfiguration,
                entitlementsManager,
                killSwitch,
                analyticsManager,
                kaiserDeviceLog,
                featureAccessManager,
                billPayUseCase,
                traceManager,
                notificationUseCase,
                appFlow
        )
    }

    /**
     * Needs only analytics and the log, so requesting it builds no repository or use case.
     */
    @Provides
    fun providesMedicalBillsBottomSheetViewModel(analyticsManager: AnalyticsManager2,
                                                 kaiserDeviceLog: KaiserDeviceLog): ViewModel {
        return MedicalBillsBottomSheetViewModel(analyticsManager, kaiserDeviceLog)
    }

    /**
     * Builds the BillPayPreferencesUseCase that MyChartBillPayViewModel receives. It is made from
     * notification settings, app settings, the session, entitlements and the log.
     */
    @Provides
    fun providesNotificationUseCase(notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase, settingManager: AppSettingsStore, sessionManager: SessionManager, entitlementsManager: EntitlementRepository, kaiserDeviceLog: KaiserDeviceLog): BillPayPreferencesUseCase {
        return BillPayNotificationUseCaseImpl(notificationSettingsProviderUseCase, settingManager, sessionManager, entitlementsManager, kaiserDeviceLog)
    }

    /**
     * First of the three sources that providesPaymentHistoryUseCase combines. It is built from the
     * same five dependencies as the balance repository.
     */
    @Provides
    fun providePaymentHistoryRemoteRepository(sessionManager: UserSessionManager,
                                              remoteApiExecutor: RequestExecutor,
                                              buildConfiguration: BuildConfiguration,
                                              kaiserDeviceLog: KaiserDeviceLog,
                                              appFlow: AppFlow): PaymentHistoryRemoteService {
        return PaymentHistoryRepositoryImpl(
                sessionManager,
                remoteApiExecutor,
                buildConfiguration,
                kaiserDeviceLog,
                appFlow
        )
    }

    /**
     * Binds BillPayRemoteSource to MedicalBillFaqRepositoryImpl. That instance reaches
     * PaymentHistoryUseCaseImpl as its second remote source, so changing this binding changes what
     * the use case calls.
     */
    @Provides
    fun providePremiumPaymentHistoryRemoteRepository(sessionManager: UserSessionManager,
                                                     remoteApiExecutor: RequestExecutor,
                                                     buildConfiguration: BuildConfiguration,
                                                     kaiserDeviceLog: KaiserDeviceLog,
                                                     appFlow: AppFlow): BillPayRemoteSource {
        return MedicalBillFaqRepositoryImpl(
                sessionManager,
                remoteApiExecutor,
                buildConfiguration,
                kaiserDeviceLog,
                appFlow
        )
    }

    /**
     * Combines the two remote sources with the shared local store. Three view models take this use
     * case: get-more-info, medical payment history and PaymentHistoryViewModel. Since nothing is
     * scoped, each gets its own use case and remote repositories but the same local object.
     */
    @Provides
    fun providesPaymentHistoryUseCase(paymentHistoryRemoteRepository: PaymentHistoryRemoteService,
                                      premiumPaymentHistoryRemoteRepository: BillPayRemoteSource,
                                      paymentHistoryLocalRepository: PaymentHistoryLocalStore, kaiserDeviceLog: KaiserDeviceLog): PaymentHistoryUseCase {
        return PaymentHistoryUseCaseImpl(paymentHistoryRemoteRepository, premiumPaymentHistoryRemoteRepository, paymentHistoryLocalRepository, kaiserDeviceLog)
    }

    /**
     * Reads payment history through the use case and, unlike the medical payment history view
     * model, is given no analytics manager.
     */
    @Provides
    fun provideGetMoreInfoBottomSheetViewModel(paymentHistoryUseCase: PaymentHistoryUseCase,
                                               buildConfiguration: BuildConfiguration,
                                               kaiserDeviceLog: KaiserDeviceLog,
                                               traceManager: TraceManager,
                                               appFlow: AppFlow): ViewModel {
        return GetMoreInfoViewModel(paymentHistoryUseCase, buildConfiguration, kaiserDeviceLog, traceManager, appFlow)
    }

    /**
     * Takes the same use case as the other payment-history view models, plus access levels,
     * tracing and analytics.
     */
    @Provides
    fun provideMedicalPaymentHistoryViewModel(
            paymentHistoryUseCase: PaymentHistoryUseCase,
            featureAccessManager: AccessLevelProvider,
            kaiserDeviceLog: KaiserDeviceLog,
            traceManager: TraceManager,
            analyticsManager: AnalyticsManager2,
            appFlow: AppFlow): ViewModel {
        return MedicalPaymentHistoryViewModel(
                paymentHistoryUseCase,
                featureAccessManager,
                kaiserDeviceLog,
                traceManager,
                analyticsManager,
                appFlow
        )
    }

    /**
     * Built from build configuration alone, so it has no link to the repositories or use cases in
     * this module.
     */
    @Provides
    fun provideBenefitsClaimsSummaryViewModel(buildConfiguration: BuildConfiguration): ViewModel {
        return BenefitClaimsWebViewModel.create(buildConfiguration)
    }

    /**
     * CoverageInfoProvider and AppSettingsStore have no provider in this module. Dagger must find
     * them elsewhere in the component, or the graph fails to compile.
     */
    @Provides
    fun provideCoverageInformationViewModel(
            coverageInfoUseCase: CoverageInfoProvider,
            analyticsManager: AnalyticsManager2,
            kpSessionManager: SessionManager,
            settingsManager: AppSettingsStore
    ): ViewModel {
        return CoverageInfoViewModel.create(
                coverageInfoUseCase,
                analyticsManager,
                kpSessionManager,
                settingsManager
        )
    }

    /**
     * Depends only on build configuration, so no other binding here affects it.
     */
    @Provides
    fun provideSingleBillingOfficeFAQViewModel(buildConfiguration: BuildConfiguration): ViewModel {
        return SingleBillingOfficeFaqViewModel(buildConfiguration)
    }

    /**
     * Shares PaymentHistoryUseCase with the other payment-history view models but takes no tracing
     * or analytics.
     */
    @Provides
    fun provideMedicalPaymentHistoryBottomSheetViewModel(paymentHistoryUseCase: PaymentHistoryUseCase,
                                                         featureAccessManager: AccessLevelProvider,
                                                         kaiserDeviceLog: KaiserDeviceLog,
                                                         appFlow: AppFlow): ViewModel {
        return PaymentHistoryViewModel(paymentHistoryUseCase, featureAccessManager, kaiserDeviceLog, appFlow)
    }

    /**
     * Takes no use case, so requesting it builds no repository.
     */
    @Provides
    fun provideRemainingBalanceViewModel(
            analyticsManager: AnalyticsManager2,
            kaiserDeviceLog: KaiserDeviceLog,
            traceManager: TraceManager,
            appFlow: AppFlow): ViewModel {
        return RemainingBalanceViewModel(analyticsManager, kaiserDeviceLog, traceManager, appFlow)
    }

    /**
     * Unlike the help category and help view models below, takes no MedicalBillsHelpUseCase, only
     * configuration, logging, tracing and app flow.
     */
    @Provides
    fun provideMedicalBillsQuestionAndAnswerViewModel(buildConfiguration: BuildConfiguration, kaiserDeviceLog: KaiserDeviceLog, traceManager: TraceManager, appFlow: AppFlow): ViewModel {
        return MedicalBillsQuestionAndAnswerViewModel(buildConfiguration, kaiserDeviceLog, traceManager, appFlow)
    }

    /**
     * Another object declaration, so every FAQ use case built here reads and writes one shared
     * local FAQ store.
     */
    @Provides
    fun providesMedicalBillFaqLocalRepository(): MedicalBillFaqLocalStore {
        return MedicalBillFaqLocalDataSourceImpl
    }

    /**
     * Combines AemContentRepository content with the shared local FAQ store. Both help view models
     * below take the result.
     */
    @Provides
    fun providesMedicalBillsFaqUseCase(aemContentRepository: AemContentRepository, medicalBillFaqLocalRepository: MedicalBillFaqLocalStore, kaiserDeviceLog: KaiserDeviceLog, appFlow: AppFlow): MedicalBillsHelpUseCase {
        return MedicalBillsFaqUseCaseImpl(aemContentRepository, medicalBillFaqLocalRepository, kaiserDeviceLog, appFlow)
    }

    /**
     * Each request builds a fresh MedicalBillsFaqUseCaseImpl, so the category and help view models
     * share only the local store, not the use case.
     */
    @Provides
    fun provideMedicalBillsHelpCategoryViewModel(medicalBillsFaqUseCase: MedicalBillsHelpUseCase, kaiserDeviceLog: KaiserDeviceLog, traceManager: TraceManager, appFlow: AppFlow): ViewModel {
        return MedicalBillsHelpCategoryViewModel(medicalBillsFaqUseCase, kaiserDeviceLog, traceManager, appFlow)
    }

    @Provides
    fun provideMedicalBillsHelpViewModel(medicalBillsFaqUseCase: MedicalBillsHelpUseCase, kaiserDeviceLog: KaiserDeviceLog, traceManager: TraceManager, appFlow: AppFlow): ViewModel {
        return MedicalBillsHelpViewModel(medicalBillsFaqUseCase, kaiserDeviceLog, traceManager, appFlow)
    }

    /**
     * Wraps the FeatureStore and the log into the FeatureKillChecker that RegionSelectorViewModel
     * consumes.
     */
    @Provides
    fun providesGuestPayUseCase(killSwitchManager: FeatureStore, kaiserDeviceLog: KaiserDeviceLog): FeatureKillChecker {
        return GuestPayUseCaseImpl(killSwitchManager, kaiserDeviceLog)
    }

    /**
     * Needs only configuration and analytics, so no use case is built for it.
     */
    @Provides
    fun provideInterstitialWebViewModel(buildConfiguration: BuildConfiguration,
                                        analyticsManager: AnalyticsManager2): ViewModel {
        return GuestPayInterstitialViewModel(buildConfiguration, analyticsManager)
    }

    /**
     * Requesting this view model also builds GuestPayUseCaseImpl through providesGuestPayUseCase.
     * The session and kill checking arrive as separate arguments.
     */
    @Provides
    fun provideRegionSelectorViewModel(
            analyticsManager: AnalyticsManager2,
            kpSessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            guestPayUseCase: FeatureKillChecker,
            kaiserDeviceLog: KaiserDeviceLog,
            traceManager: TraceManager
    ): ViewModel {
        return RegionSelectorViewModel(
                analyticsManager,
                kpSessionManager,
                buildConfiguration,
                guestPayUseCase,
                kaiserDeviceLog,
                traceManager
        )
    }

    /**
     * Second consumer of BillingUseCase. It gets its own BillPayUseCaseImpl and
     * CurrentBalanceRepositoryImpl, but the shared CurrentBalanceLocalDataSourceImpl object.
     */
    @Provides
    fun providePaymentPlanBalanceViewModel(
            billPayUseCase: BillingUseCase,
            analyticsManager: AnalyticsManager2,
            kaiserDeviceLog: KaiserDeviceLog, traceManager: TraceManager, appFlow: AppFlow): ViewModel {
        return PaymentPlanBalanceViewModel(billPayUseCase, analyticsManager, kaiserDeviceLog, traceManager, appFlow)
    }

    /**
     * Keys each view model class to a Provider, so the factory can defer creating a view model
     * until one is asked for. JvmSuppressWildcards stops Kotlin from emitting a wildcard on
     * Provider in the Java signature. Without it, Dagger would see a different key from the map it
     * holds.
     */
    @Provides
    fun providesViewModelFactory(viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelFactory2 {
        return ViewModelFactory2.create(viewModels)
    }
}
