/*
 * Sets up dependency injection for the medical record screens. Each @IntoMap provider puts a
 * ViewModel into a map keyed by its class. providesViewModelFactory receives that map of Providers
 * and hands it to ViewModelFactory2, which builds ViewModels on request. The remaining providers
 * bind interfaces to concrete classes or to static accessors. They also expose the DAOs of a
 * single shared MedicalRecordInfoDatabase. Only the database and the UserSessionService are scoped
 * @Singleton; every other provider runs again on each injection.
 */
package org.kp.m.mmr.di

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Provider
import javax.inject.Singleton
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.auditlogging.usecase.AuditLoggerUseCase
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.m.commons.SessionUtilImpl
import org.kp.m.commons.SettingsManagerImpl
import org.kp.m.commons.config.CommonConfig
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.config.UserFeatureConfig
import org.kp.m.commons.model.alerts.AlertManager
import org.kp.m.commons.provider.DatabaseAccess
import org.kp.m.commons.provider.KPDatabaseHelper
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.commons.repository.AemContentRepositoryImpl
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.ViewModelKey
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.usersession.usecase.UserSessionService
import org.kp.m.dataprovider.data.persistence.PlatformConfigProvider
import org.kp.m.dataprovider.data.persistence.PlatformConfigStore
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.mmr.business.MedicalRecordBusiness
import org.kp.m.mmr.business.bff.BffHealthRepository
import org.kp.m.mmr.datatiletestresult.viewmodel.DataTileTestResultViewModel
import org.kp.m.mmr.healthsummary.usecase.HealthSummaryUseCase
import org.kp.m.mmr.immunization.viewmodel.ImmunizationViewModel
import org.kp.m.mmr.learnmore.viewmodel.MMRLearnMoreViewModel
import org.kp.m.mmr.mmrItems.viewmodel.HealthSummaryViewModel
import org.kp.m.mmr.pastvisitinfo.repository.local.PastVisitInfoDao
import org.kp.mmr.pastvisitinfo.usecase.PastVisitInfoUseCase
import org.kp.m.mmr.pastvisitinfo.viewmodel.PastVisitViewModel
import org.kp.m.mmr.presentation.viewmodel.ShareEverywhereViewModel
import org.kp.m.mmr.presentation.viewmodel.UpcomingTestsViewModel
import org.kp.m.mmr.proxylist.usecase.ProxyListUseCase
import org.kp.m.mmr.proxylist.viewmodel.MedicalRecordProxyListViewModel
import org.kp.m.mmr.recordlist.repository.local.MedicalRecordInfoDatabase
import org.kp.m.mmr.recordlist.repository.local.RecordListDao
import org.kp.m.mmr.recordlist.usecase.MedicalRecordListUseCaseImpl
import org.kp.m.mmr.recordlist.usecase.RecordListUseCase
import org.kp.m.mmr.recordlist.viewmodel.CovidVaccinationViewModel
import org.kp.m.mmr.recordlist.viewmodel.EyewearPrescriptionsViewModel
import org.kp.m.mmr.recordlist.viewmodel.MedicalRecordItemsListViewModel
import org.kp.m.mmr.recordlist.viewmodel.PageLoadViewModel
import org.kp.m.mmr.romidetail.viewmodel.RomiDetailViewModel
import org.kp.m.mmr.romilist.usecase.RomiListUseCase
import org.kp.m.mmr.romilist.viewmodel.RomiItemsListViewModel
import org.kp.m.mmr.vaccinationrecord.usecase.ImmunizationRecordUseCase
import org.kp.m.mmr.vaccinationrecord.viewmodel.PrivacyWarningViewModel
import org.kp.m.mmr.vaccinationrecord.viewmodel.VaccinationRecordViewModel
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog

@Module
@Suppress("TooManyFunctions")
class MmrModule {

    @Provides
    @IntoMap
    @ViewModelKey(ShareEverywhereViewModel::class)
    fun provideMMRShareEverywhereViewModel(buildConfiguration: BuildConfiguration): ViewModel {
        return ShareEverywhereViewModel.create(buildConfiguration)
    }

    @Provides
    @IntoMap
    @ViewModelKey(MedicalRecordItemsListViewModel::class)
    fun provideMedicalRecordItemListViewModel(
        medicalRecordItemsUseCase: RecordListUseCase,
        kpSessionManager: SessionManager,
        alertManager: AlertManager,
        analyticsManager: AnalyticsManager,
        buildConfiguration: BuildConfiguration,
        kaiserDeviceLog: KaiserDeviceLog,
        auditLoggerUseCase: AuditLoggerUseCase
    ): ViewModel {
        // Arguments are passed by position, so their order must follow the constructor's parameter
        // order, not the order of this function's parameters.
        return MedicalRecordItemsListViewModel(
            medicalRecordItemsUseCase,
            kpSessionManager,
            alertManager,
            analyticsManager,
            buildConfiguration,
            kaiserDeviceLog,
            auditLoggerUseCase
        )
    }

    @Provides
    @IntoMap
    @ViewModelKey(EyewearPrescriptionsViewModel::class)
    fun provideDataTileEyeWearPrescriptionViewModel(
        buildConfiguration: BuildConfiguration,
        kpSessionManager: SessionManager,
        analyticsManager: AnalyticsManager,
        killSwitch: KillSwitch
    ): ViewModel {
        // The KillSwitch comes from the graph. This module does not provide it.
        return EyewearPrescriptionsViewModel(buildConfiguration, kpSessionManager, analyticsManager, killSwitch)
    }

    @Provides
    @IntoMap
    @ViewModelKey(PageLoadViewModel::class)
    fun provideHealthCareReminderViewModel(buildConfiguration: BuildConfiguration): ViewModel {
        // The function name says reminder, but the map key and the instance are both
        // PageLoadViewModel. The key decides which ViewModel class this entry serves.
        return PageLoadViewModel(buildConfiguration)
    }

    /**
     * medicalRecordItemsUseCase is requested as the concrete MedicalRecordListUseCaseImpl rather
     * than the RecordListUseCase interface. Dagger therefore resolves it from a binding for that
     * class, not from whatever RecordListUseCase is bound to.
     */
    @Provides
    @IntoMap
    @ViewModelKey(MedicalRecordProxyListViewModel::class)
    fun provideMedicalRecordProxyListViewModel(
        medicalRecordProxyListUseCase: ProxyListUseCase,
        alertManager: AlertManager,
        analyticsManager: AnalyticsManager,
        kpSessionManager: SessionManager,
        buildConfiguration: BuildConfiguration,

        medicalRecordItemsUseCase: MedicalRecordListUseCaseImpl,
        kaiserDeviceLog: KaiserDeviceLog
    ): ViewModel {
        // The constructor call passes kaiserDeviceLog before buildConfiguration, which differs
        // from the parameter list above. Keep this order when editing either signature.
        return MedicalRecordProxyListViewModel(
            medicalRecordProxyListUseCase,
            alertManager,
            analyticsManager,
            kpSessionManager,
            kaiserDeviceLog,
            buildConfiguration,

            medicalRecordItemsUseCase
        )
    }

    @Provides
    @IntoMap
    @ViewModelKey(VaccinationRecordViewModel::class)
    fun provideVaccinationRecordViewModel(
        vaccinationRecordUseCase: ImmunizationRecordUseCase,
        kpSessionManager: SessionManager,
        analyticsManager: AnalyticsManager,
        kaiserDeviceLog: KaiserDeviceLog
    ): ViewModel {
        // Each call builds a new ViewModel. Retaining it across configuration changes is left to
        // ViewModelFactory2 and the ViewModel store.
        return VaccinationRecordViewModel(
            vaccinationRecordUseCase, kpSessionManager,
            analyticsManager, kaiserDeviceLog
        )
    }

    @Provides
    @IntoMap
    @ViewModelKey(CovidVaccinationViewModel::class)
    fun provideCovidVaccinationRecordViewModel(
        buildConfiguration: BuildConfiguration, analyticsManager: AnalyticsManager
    ): ViewModel {
        return CovidVaccinationViewModel(buildConfiguration, analyticsManager)
    }

    @Provides
    @IntoMap
    @ViewModelKey(RomiItemsListViewModel::class)
    fun provideRomiItemsListViewModel(
        romiItemsUseCase: RomiListUseCase,
        buildConfiguration: BuildConfiguration,
        analyticsManager: AnalyticsManager,
        kaiserDeviceLog: KaiserDeviceLog,
        sessionManager: UserSessionManager
    ): ViewModel {
        // This ViewModel takes the core UserSessionManager rather than the commons SessionManager
        // that the record list ViewModels use.
        return RomiItemsListViewModel(
            romiItemsUseCase, buildConfiguration,
            analyticsManager, kaiserDeviceLog, sessionManager
        )
    }

    @Provides
    @IntoMap
    @ViewModelKey(RomiDetailViewModel::class)
    fun provideRomiItemDetailViewModel(buildConfiguration: BuildConfiguration, analyticsManager: AnalyticsManager): ViewModel {
        return RomiDetailViewModel(buildConfiguration, analyticsManager)
    }

    @Provides
    @IntoMap
    @ViewModelKey(MMRLearnMoreViewModel::class)
    fun provideMMRLearnMoreViewModel(buildConfiguration: BuildConfiguration, analyticsManager: AnalyticsManager): ViewModel {
        return MMRLearnMoreViewModel(buildConfiguration, analyticsManager)
    }

    @Provides
    @IntoMap
    @ViewModelKey(PastVisitViewModel::class)
    fun providePVIViewModel(pviUseCase: PastVisitInfoUseCase, analyticsManager: AnalyticsManager): ViewModel {
        // PastVisitInfoUseCase is imported from org.kp.mmr rather than org.kp.m.mmr. It is bound
        // outside this module.
        return PastVisitViewModel(pviUseCase, analyticsManager)
    }

    @Provides
    @IntoMap
    @ViewModelKey(DataTileTestResultViewModel::class)
    fun provideDataTileTestResultViewModel(buildConfiguration: BuildConfiguration): ViewModel {
        // Like ShareEverywhereViewModel and UpcomingTestsViewModel, this one is built through a
        // create factory rather than its constructor.
        return DataTileTestResultViewModel.create(buildConfiguration)
    }

    @Provides
    @IntoMap
    @ViewModelKey(UpcomingTestsViewModel::class)
    fun provideUpcomingTestsViewModel(buildConfiguration: BuildConfiguration): ViewModel {
        return UpcomingTestsViewModel.create(buildConfiguration)
    }

    @Provides
    @IntoMap
    @ViewModelKey(HealthSummaryViewModel::class)
    fun provideMMRItemsViewModel(
        analyticsManager: AnalyticsManager,
        healthSummaryUseCase: HealthSummaryUseCase,
        mKaiserDeviceLog: KaiserDeviceLog
    ): ViewModel {
        // HealthSummaryViewModel and ImmunizationViewModel take the same three dependencies in the
        // same order.
        return HealthSummaryViewModel(analyticsManager, healthSummaryUseCase, mKaiserDeviceLog)
    }

    @Provides
    @IntoMap
    @ViewModelKey(ImmunizationViewModel::class)
    fun provideImmunizationViewModel(
        analyticsManager: AnalyticsManager,
        healthSummaryUseCase: HealthSummaryUseCase,
        mKaiserDeviceLog: KaiserDeviceLog
    ): ViewModel {
        return ImmunizationViewModel(analyticsManager, healthSummaryUseCase, mKaiserDeviceLog)
    }

    @Provides
    @IntoMap
    @ViewModelKey(PrivacyWarningViewModel::class)
    fun providePrivacyViewModel(
        analyticsManager: AnalyticsManager
    ): ViewModel {
        return PrivacyWarningViewModel(analyticsManager)
    }

    /**
     * Binds MedicalRecordBusiness to BffHealthRepository. Because it is unscoped, each injection
     * site gets a new repository instance.
     */
    @Provides
    fun provideAbstractHealthSummaryDelegate(
        context: Context,
        buildConfiguration: BuildConfiguration,
        kaiserDeviceLog: KaiserDeviceLog
    ): MedicalRecordBusiness {
        return BffHealthRepository(context, buildConfiguration, kaiserDeviceLog)
    }

    /**
     * The DAO is taken from the singleton database, so every RecordListDao handed out works
     * against the same database instance.
     */
    @Provides
    fun provideMedicalRecordConfigDao(medicalRecordInfoDatabase: MedicalRecordInfoDatabase): RecordListDao {
        return medicalRecordInfoDatabase.medicalRecordConfigDao()
    }

    @Provides
    @JvmName("providePastVisitDao\$mmr_release")
    internal fun providePastVisitDao(database: MedicalRecordInfoDatabase): PastVisitInfoDao {
        return database.pastVisitDao()
    }

    @Provides
    fun provideAemContentRepository(
        mobileConfig: MobileConfig,
        sessionManager: UserSessionManager,
        remoteApiExecutor: RequestExecutor,
        buildConfiguration: BuildConfiguration,
        kaiserDeviceLog: KaiserDeviceLog
    ): AemContentRepository {
        // create takes its arguments in a different order from this function's parameters. Match
        // create's signature, not this list.
        return AemContentRepositoryImpl.create(
            remoteApiExecutor, sessionManager,
            buildConfiguration, mobileConfig, kaiserDeviceLog
        )
    }

    @Singleton
    @Provides
    fun provideMedicalRecordInfoDatabase(context: Application): MedicalRecordInfoDatabase {
        return MedicalRecordInfoDatabase.getInstance(context)
    }

    @Provides
    fun providesViewModelFactory(viewModels: MutableMap<Class<out ViewModel>, Provider<ViewModel>>): ViewModelFactory2 {
        return ViewModelFactory2.create(viewModels)
    }

    @Provides
    fun provideCommonConfig(): UserFeatureConfig {
        // CommonConfig is referenced without a call, so the same object is returned as the
        // UserFeatureConfig on every injection.
        return CommonConfig
    }

    @Provides
    fun provideKPMobileConfig(kaiserDeviceLog: KaiserDeviceLog): MobileConfig {
        // Dagger does not scope this binding. Any sharing of MobileConfig comes from getInstance
        // itself.
        return MobileConfig.getInstance(kaiserDeviceLog)
    }

    /**
     * Scoped so that one UserSessionService, built from both the commons SessionManager and the
     * core UserSessionManager, is shared across the component.
     */
    @Singleton
    @Provides
    fun provideSessionUtil(
        kpSessionManager: SessionManager,
        sessionManager: UserSessionManager,
        logger: KaiserDeviceLog
    ): UserSessionService =
        SessionUtilImpl.Factory.create(kpSessionManager, sessionManager, logger)

    @Provides
    fun providesAlertManager(): AlertManager {
        // This and the providers below delegate to static accessors and are unscoped. Dagger
        // re-invokes them per injection and relies on each accessor for instance reuse.
        return AlertManager.getInstance()
    }

    @Provides
    fun providesSessionManagerForKP(): SessionManager {
        return KpSessionManager.getInstance()
    }

    @Provides
    fun providesPlatformConfig(): PlatformConfigProvider {
        return PlatformConfigStore.instance
    }

    @Provides
    fun providesSettingsManager(appContext: Application, logger: KaiserDeviceLog): AppSettingsStore {
        // The Application is passed as the context, so the settings store does not hold a
        // shorter-lived Activity context.
        return SettingsManagerImpl.getInstance(appContext, logger)
    }

    @Provides
    fun providesKpDatabaseHelper(application: Application): DatabaseAccess {
        // Binds the DatabaseAccess interface to the KPDatabaseHelper returned by getInstance for
        // the Application.
        return KPDatabaseHelper.getInstance(application)
    }
}
