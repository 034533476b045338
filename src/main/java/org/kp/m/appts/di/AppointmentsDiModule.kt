package org.kp.m.appts.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import javax.inject.Provider
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.analytics.BlueTriangleManager
import org.kp.m.appflow.AppFlow
import org.kp.m.appts.AppointmentChangeNotifier
import org.kp.m.appts.AppointmentsDataNotifier
import org.kp.m.appts.AppointmentsDataObservable
import org.kp.m.appts.AppointmentsModule
import org.kp.m.appts.VideoVisitNavigationHandler
import org.kp.m.appts.appointmentdetail.epic.repository.local.EpicAppointmentDetailLocalRepository
import org.kp.m.appts.appointmentdetail.epic.repository.local.EpicAppointmentDetailsLocalRepositoryImpl
import org.kp.m.appts.appointmentdetail.epic.repository.networkStrength.EpicNetworkStrengthRepository
import org.kp.m.appts.appointmentdetail.epic.repository.networkStrength.NetworkStrengthRepositoryImpl
import org.kp.m.appts.appointmentdetail.epic.repository.remote.AppointmentDetailsRemoteRepository
import org.kp.m.appts.appointmentdetail.epic.repository.remote.EpicAppointmentDetailRemoteRepository
import org.kp.m.appts.appointmentdetail.epic.repository.remote.EpicAppointmentDetailsBffRemoteRepositoryImpl
import org.kp.m.appts.appointmentdetail.epic.usecase.EpicAppointmentDetailUseCase
import org.kp.m.appts.appointmentdetail.epic.usecase.EpicAppointmentDetailsUseCaseImpl
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailViewModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel
import org.kp.m.appts.appointmentdetail.ncal.data.local.NCalAppointmentDetailsLocalRepositoryImpl
import org.kp.m.appts.appointmentdetail.ncal.data.local.NCalAppointmentLocalDataSource
import org.kp.m.appts.appointmentdetail.ncal.data.remote.CancelAppointmentRemoteImpl
import org.kp.m.appts.appointmentdetail.ncal.data.remote.NCalAppointmentRemoteDataSource
import org.kp.m.appts.appointmentdetail.ncal.domain.NCalAppointmentDomainRepository
import org.kp.m.appts.appointmentdetail.ncal.domain.NcalAppointmentDetailsRepository
import org.kp.m.appts.appointmentdetail.ncal.domain.mapper.NCalAppointmentDetailMapper2
import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentDetailViewModel
import org.kp.m.appts.appointmentlist.repository.local.model.AppointmentsNotificationLocalStore
import org.kp.m.appts.appointmentlist.viewmodel.CodeOfConductViewModel
import org.kp.m.appts.base.ncal.NCalAppointmentsFetchCallbacks
import org.kp.m.appts.base.ncal.NCalAppointmentsRepository
import org.kp.m.appts.base.ncal.NcalAppointmentLocalDbCoordinatorImpl
import org.kp.m.appts.base.ncal.NcalAppointmentsFetchCoordinatorImpl
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements
import org.kp.m.appts.data.killswitchentitlement.AppointmentFeatureGateImpl
import org.kp.m.appts.data.local.AppointmentLocalStore
import org.kp.m.appts.data.local.AppointmentOptionsCache
import org.kp.m.appts.data.local.AppointmentOptionsCacheImpl
import org.kp.m.appts.data.local.CancelledAppointmentStore
import org.kp.m.appts.data.local.ContextAppointmentDeleter
import org.kp.m.appts.data.local.EpicAppointmentStore
import org.kp.m.appts.data.local.NCALAppointmentStore
import org.kp.m.appts.data.local.NcalLocalAppointmentsStore
import org.kp.m.appts.data.remote.AppointmentAEMRepositoryImpl
import org.kp.m.appts.data.remote.AppointmentAemSource
import org.kp.m.appts.data.remote.AppointmentApi
import org.kp.m.appts.data.remote.AppointmentReminderSource
import org.kp.m.appts.data.remote.NcalAppointmentRemoteRepository
import org.kp.m.appts.domain.AppointmentFeatureChecker
import org.kp.m.appts.domain.AppointmentFeatureChecker2
import org.kp.m.appts.domain.AppointmentsRepository
import org.kp.m.appts.domain.AppointmentsRepositoryImpl
import org.kp.m.appts.domain.mapper.AppointmentsMapper
import org.kp.m.appts.enviorment.usecase.PexipEnvironmentUseCase
import org.kp.m.appts.enviorment.viewmodel.PexipEnvironmentViewModel
import org.kp.m.appts.epicappointmentcancelreasons.viewmodel.EpicCancelReasonsViewModel
import org.kp.m.appts.epicappointmentconfirm.ConfirmAppointmentHelper
import org.kp.m.appts.epicfaq.viewmodel.SessionFaqViewModel
import org.kp.m.appts.epicvideovisit.viewmodel.VideoVisitViewModel
import org.kp.m.appts.ncalcreateappointment.viewmodel.CreateAppointmentViewModel
import org.kp.m.appts.ncalrescheduleappointment.usecase.RescheduleAppointmentUseCase
import org.kp.m.appts.ncalrescheduleappointment.viewmodel.ReScheduleAppointmentViewModel
import org.kp.m.appts.ncalreschedulehealthclass.viewmodel.NcalRescheduleHealthClassViewModel
import org.kp.m.appts.notifications.subscriberandproxynotifications.usecase.SubscriberAndProxyNotificationsUseCase
import org.kp.m.appts.notifications.subscriberandproxynotifications.viewmodel.NotificationRemindersViewModel
import org.kp.m.appts.notifications.usecase.NotificationsUseCase
import org.kp.m.appts.notifications.usecase.NotificationUseCaseImpl
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.m.appts.notifications.viewmodel.ApptNotificationsViewModel
import org.kp.m.appts.presentation.usecase.NCalAppointmentUseCase
import org.kp.m.appts.presentation.viewmodel.LegalConsentViewModel
import org.kp.m.appts.presentation.viewmodel.NCalCreateAppointmentViewModel
import org.kp.m.appts.questionnaire.viewmodel.QuestionnaireViewModel
import org.kp.m.appts.rescheduleappointment.viewmodel.RescheduleAppointmentViewModel
import org.kp.m.appts.scheduleappointment.usecase.ScheduleAppointmentNavigationUseCase
import org.kp.m.appts.scheduleappointment.viewmodel.ScheduleAppointmentViewModel
import org.kp.m.appts.schedulehealthclass.usecase.ScheduleHealthClassUseCase
import org.kp.m.appts.schedulehealthclass.viewmodel.ScheduleHealthClassViewModel
import org.kp.m.appts.schedulingticket.viewmodel.MyChartSchedulingTicketWebViewModel
import org.kp.m.appts.staticmap.StaticMapFetcher
import org.kp.m.appts.surgicalprocedure.viewmodel.ContactCareTeamViewModel
import org.kp.m.appts.surgicalprocedure.viewmodel.ProcedureTimeViewModel
import org.kp.m.appts.surgicalprocedure.viewmodel.SurgeryCancelViewModel
import org.kp.m.appts.util.AppointmentChangeNotifier2
import org.kp.m.appts.viewmodel.SurgeryInstructionsViewModel
import org.kp.m.appts.viewmodel.WebViewUrlViewModel
import org.kp.m.auditlogging.usecase.AuditLoggerUseCase
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.m.commons.SessionUtilImpl
import org.kp.m.commons.Transformer2
import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentCoreDetails
import org.kp.m.appts.appointmentdetail.ncal.ui.model.DetailsViewState
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.data.user.ProxyUserInfo
import org.kp.m.commons.data.user.UserLocalRepository
import org.kp.m.commons.presenter.AEMContentDelegate
import org.kp.m.commons.provider.DatabaseAccess
import org.kp.m.commons.provider.KPDatabaseHelper
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.commons.repository.CacheMetaDataRepository
import org.kp.m.commons.repository.CacheMetaTableRepositoryImpl
import org.kp.m.commons.util.QuestionnaireUrlBuilder
import org.kp.m.commons.util.aem.AemConfigLoaderImpl
import org.kp.m.commons.util.aem.AemConfigurationTask
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.access.AccessLevelProvider
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.usersession.usecase.UserSessionService
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.locationsprovider.arrivalnotification.local.ArrivalNotificationLocalDataSource
import org.kp.m.locationsprovider.arrivalnotification.local.OnPremDatabase
import org.kp.m.locationsprovider.wayfinding.local.WayfindingFacilityDao
import org.kp.m.locationsprovider.wayfinding.local.WayfindingLocalDataSource
import org.kp.m.network.RequestExecutor
import org.kp.m.qualtrics.QualtricsManager
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.CareTeamMembersRepository
import org.kp.m.sharedfeatures.enterprisebooking.utils.AppointmentDataChangePublisher
import org.kp.m.sharedfeatures.enterprisebooking.utils.AppointmentListDataPublisher
import org.kp.m.sharedfeatures.enterprisebooking.utils.AppointmentNotifierImpl
import org.kp.m.sharedfeatures.enterprisebooking.utils.MyChartDataChangePublisher
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Holds no fields, only provider functions, so any sharing between consumers comes from the
 * objects and accessors those functions return, never from state kept in this class.
 */
class AppointmentsDiModule {

    @JvmName("provideCancelReasonsViewModel\$appointments_release")
    internal fun provideCancelReasonsViewModel(
        epicUseCase: EpicAppointmentDetailUseCase,
        analyticsManager: AnalyticsManager2,
        kaiserDeviceLog: KaiserDeviceLog
    ): ViewModel {
        return EpicCancelReasonsViewModel(epicUseCase, analyticsManager, kaiserDeviceLog)
    }

    /**
     * Exposes whatever KpSessionManager.getInstance() returns as the SessionManager binding, which
     * many providers below take under the name kpSessionManager; no new manager is constructed
     * here.
     */
    fun providesKpSessionManager(): SessionManager {
        return KpSessionManager.getInstance()
    }

    /**
     * Assembles the Epic detail use case from fifteen collaborators: access level and
     * entitlements, the remote detail repository and the BFF API, the detail and Epic local
     * stores, cache metadata, the encrypted-CSN remote repository, AEM content, the notification,
     * wayfinding and arrival-notification stores, network strength, care-team members and the
     * logger.
     */
    @JvmName("providesEpicAppointmentDetailsUseCase\$appointments_release")
    internal fun providesEpicAppointmentDetailsUseCase(
        featureAccessManager: AccessLevelProvider,
        epicRemoteRepository: AppointmentDetailsRemoteRepository,
        epicLocalRepository: EpicAppointmentDetailLocalRepository,
        networkStrengthRepository: EpicNetworkStrengthRepository,
        appointmentskillSwitchAndEntitlementRepository: AppointmentEntitlements,
        epicAppointmentBffRemoteRepository: AppointmentApi,
        epicAppointmentLocalRepository: EpicAppointmentStore,
        cacheMetaRepository: CacheMetaDataRepository,
        encryptedCsnIdRepository: EpicAppointmentDetailRemoteRepository,
        aemContentRepository: AemContentRepository,
        appointmentNotificationLocalRepository: AppointmentsNotificationLocalStore,
        kaiserDeviceLog: KaiserDeviceLog,
        wayfindingAppConfigLocalRepository: WayfindingLocalDataSource,
        arrivalNotificationsLocalRepository: ArrivalNotificationLocalDataSource,
        careTeamMembersRemoteRepository: CareTeamMembersRepository
    ): EpicAppointmentDetailUseCase {
        // Arguments are passed positionally in exactly the parameter order; when the constructor's
        // signature changes, this list must be reordered to match it.
        return EpicAppointmentDetailsUseCaseImpl(
            featureAccessManager, epicRemoteRepository, epicLocalRepository, networkStrengthRepository,
            appointmentskillSwitchAndEntitlementRepository, epicAppointmentBffRemoteRepository,
            epicAppointmentLocalRepository, cacheMetaRepository, encryptedCsnIdRepository, aemContentRepository,
            appointmentNotificationLocalRepository, kaiserDeviceLog, wayfindingAppConfigLocalRepository,
            arrivalNotificationsLocalRepository, careTeamMembersRemoteRepository
        )
    }

    /**
     * Builds the cache-metadata repository over the DatabaseAccess from providesKpDatabaseHelper.
     * Both the Epic detail use case and the NCal detail repository request this binding.
     */
    fun providesCacheMetaRepository(
        databaseHelper: DatabaseAccess,
        logger: KaiserDeviceLog
    ): CacheMetaDataRepository {
        return CacheMetaTableRepositoryImpl(
            databaseHelper,
            logger
        )
    }

    fun providesViewModelFactory(viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>):
            ViewModelFactory2 {

        // Every ViewModel provider in this class returns plain ViewModel, so only the Class keys
        // of this map distinguish the entries handed to the factory.
        return ViewModelFactory2.create(viewModels)
    }

    /**
     * Binds CancelledAppointmentStore to whatever ContextAppointmentDeleter.create returns for the
     * Application context.
     */
    fun providesEpicAppointmentBffLocalRepository(context: Application): CancelledAppointmentStore {
        return ContextAppointmentDeleter.create(context)
    }

    /**
     * Supplies the DatabaseAccess binding taken by the cache-metadata, Epic detail local, NCal
     * detail local and NCal local DB coordinator providers, obtained through
     * KPDatabaseHelper.getInstance rather than a constructor.
     */
    fun providesKpDatabaseHelper(application: Application): DatabaseAccess {
        return KPDatabaseHelper.getInstance(application)
    }

    /**
     * Builds the Epic detail local repository from the database access, the session, a Gson
     * instance, the AEM local store and the logger, passed in the same order as declared.
     */
    fun providesEpicAppointmentDetailLocalRepository(
        databaseHelper: DatabaseAccess,
        kpSessionManager: SessionManager,
        gson: Gson,
        appointmentsAEMLocalRepository: AppointmentLocalStore,
        kaiserDeviceLog: KaiserDeviceLog
    ): EpicAppointmentDetailLocalRepository {
        return EpicAppointmentDetailsLocalRepositoryImpl(
            databaseHelper,
            kpSessionManager,
            gson,
            appointmentsAEMLocalRepository,
            kaiserDeviceLog
        )
    }

    /**
     * Takes two separate session bindings, SessionManager and UserSessionManager, plus the Pexip
     * environment use case, which is also handed to the video-visit ViewModel and the Pexip
     * environment ViewModel.
     */
    fun providesEpicAppointmentDetailsRemoteRepository(
        kpSessionManager: SessionManager,
        sessionManager: UserSessionManager,
        remoteApiExecutor: RequestExecutor,
        pexipNonProdEnvironmentUseCase: PexipEnvironmentUseCase,
        buildConfiguration: BuildConfiguration,
        gson: Gson,
        kaiserDeviceLog: KaiserDeviceLog
    ): AppointmentDetailsRemoteRepository {
        return EpicAppointmentDetailsBffRemoteRepositoryImpl(
            kpSessionManager, sessionManager, remoteApiExecutor,
            pexipNonProdEnvironmentUseCase, buildConfiguration, gson, kaiserDeviceLog
        )
    }

    /**
     * Builds the network-strength repository from the session, build configuration, Application
     * context and logger; providesEpicAppointmentDetailsUseCase receives the result as
     * EpicNetworkStrengthRepository.
     */
    fun providesNetworkStrengthRepository(
        kpSessionManager: SessionManager,
        buildConfiguration: BuildConfiguration,
        context: Application,
        logger: KaiserDeviceLog
    ): EpicNetworkStrengthRepository {
        return NetworkStrengthRepositoryImpl(kpSessionManager, buildConfiguration, context, logger)
    }

    /**
     * Both this ViewModel and the NotificationsUseCase it receives from provideNotificationUseCase
     * are given NotificationSettingsProviderUseCase, so the ViewModel holds the settings use case
     * directly as well as through its use case.
     */
    fun provideAppointmentNotificationViewModel(
        notificationUseCase: NotificationsUseCase,
        kpSessionManager: SessionManager,
        notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
        analyticsManager: AnalyticsManager2,
        kaiserDeviceLog: KaiserDeviceLog
    ): ViewModel {
        return ApptNotificationsViewModel(
            notificationUseCase,
            kpSessionManager,
            notificationSettingsProviderUseCase,
            analyticsManager,
            kaiserDeviceLog
        )
    }

    /**
     * Combines the notification settings use case, the appointment notification store, the AEM
     * local store, the session and entitlements into a new NotificationUseCaseImpl on each call.
     */
    fun provideNotificationUseCase(
        notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
        appointmentNotificationLocalRepository: AppointmentsNotificationLocalStore,
        appointmentsAEMLocalRepository: AppointmentLocalStore,
        kpSessionManager: SessionManager,
        entitlementsManager: EntitlementRepository
    ): NotificationsUseCase {
        return NotificationUseCaseImpl(
            notificationSettingsProviderUseCase,
            appointmentNotificationLocalRepository,
            appointmentsAEMLocalRepository,
            kpSessionManager,
            entitlementsManager
        )
    }

    /**
     * Builds the subscriber-and-proxy reminders ViewModel from its own use case and the session,
     * with no analytics or logger.
     */
    fun provideManageAppointmentNotificationViewModel(
        manageUserNotificationUseCase: SubscriberAndProxyNotificationsUseCase,
        kpSessionManager: SessionManager
    ): ViewModel {
        return NotificationRemindersViewModel(manageUserNotificationUseCase, kpSessionManager)
    }

    /**
     * The session FAQ ViewModel depends only on BuildConfiguration.
     */
    fun provideEpicFAQWebViewModel(buildConfiguration: BuildConfiguration): ViewModel {
        return SessionFaqViewModel(buildConfiguration)
    }

    /**
     * Builds the Epic detail ViewModel through its create factory, which takes
     * featureAccessManager last, after kaiserDeviceLog, while this signature declares it before
     * appointmentAEMUseCase. Positional edits must follow create's order, not the order of these
     * parameters.
     */
    @JvmName("provideEpicAppointmentDetailsViewModel\$appointments_release")
    internal fun provideEpicAppointmentDetailsViewModel(
        epicUseCase: EpicAppointmentDetailUseCase,
        kpSessionManager: SessionManager,
        appFlow: AppFlow,
        appointmentsKillSwitchAndEntitlementRepository: AppointmentEntitlements,
        analyticsManager: AnalyticsManager2,
        appointmentsDataChangeListener: AppointmentsDataObservable,
        qualtricsProvider: QualtricsManager,
        featureAccessManager: AccessLevelProvider,
        appointmentAEMUseCase: AppointmentsRepository,
        kaiserDeviceLog: KaiserDeviceLog
    ): ViewModel {
        return EpicAppointmentDetailsViewModel.create(
            epicUseCase, kpSessionManager, appFlow, appointmentsKillSwitchAndEntitlementRepository,
            analyticsManager, appointmentsDataChangeListener,
            qualtricsProvider, appointmentAEMUseCase, kaiserDeviceLog, featureAccessManager
        )
    }

    /**
     * Returns EpicAppointmentDetailViewModel, singular Detail, which is a separate class from the
     * EpicAppointmentDetailsViewModel built above and needs only BuildConfiguration.
     */
    fun provideViewMyHomePageWebViewModel(buildConfiguration: BuildConfiguration): ViewModel {
        return EpicAppointmentDetailViewModel(buildConfiguration)
    }

    /*
   Ncal Appointment Detail
    */
    fun provideNCalAppointmentCancelRepository(
        application: Application,
        kpSessionManager: SessionManager,
        remoteApiExecutor: RequestExecutor,
        buildConfiguration: BuildConfiguration,
        kaiserDeviceLog: KaiserDeviceLog
    ): NCalAppointmentRemoteDataSource {
        // Binds NCalAppointmentRemoteDataSource to CancelAppointmentRemoteImpl. create takes the
        // session and executor before the Application, unlike this signature. The result reaches
        // the NCal detail repository as ncalAppointmentDetailsRemoteRepository.
        return CancelAppointmentRemoteImpl.create(
            kpSessionManager, remoteApiExecutor, application, buildConfiguration, kaiserDeviceLog
        )
    }

    /**
     * Produces the mapper from AppointmentCoreDetails to DetailsViewState. The full generic type
     * Transformer2<AppointmentCoreDetails, DetailsViewState> is what
     * provideNCalAppointmentDetailUseCase requests as dataMapper, so both type arguments must stay
     * in step with that consumer.
     */
    fun provideNCalAppointmentDetailDataMapper(
        context: Application,
        appointmentsModule: AppointmentsModule,
        appointmentsKillSwitchAndEntitlementRepository: AppointmentEntitlements,
        appointmentsAEMUseCase: AppointmentsRepository,
        kaiserDeviceLog: KaiserDeviceLog, kpSessionManager: SessionManager
    ): Transformer2<AppointmentCoreDetails, DetailsViewState> {
        return NCalAppointmentDetailMapper2.create(
            context,
            appointmentsModule, appointmentsKillSwitchAndEntitlementRepository, appointmentsAEMUseCase, kaiserDeviceLog,
            kpSessionManager
        )
    }

    /**
     * Builds the NCal detail local store from the Application context, Gson, the DatabaseAccess
     * binding and the logger.
     */
    fun provideNCalAppointmentDetailLocalRepository(
        context: Application,
        gson: Gson,
        databaseHelper: DatabaseAccess,
        kaiserDeviceLog: KaiserDeviceLog
    ): NCalAppointmentLocalDataSource {
        return NCalAppointmentDetailsLocalRepositoryImpl.create(context, gson, databaseHelper, kaiserDeviceLog)
    }

    /**
     * Returns the NCal detail domain repository, built from two local stores, two remote sources,
     * the mapper and cache metadata. The local stores differ: NCalAppointmentLocalDataSource comes
     * from provideNCalAppointmentDetailLocalRepository, and NCALAppointmentStore wraps the local
     * DB coordinator.
     */
    fun provideNCalAppointmentDetailUseCase(
        ncalAppointmentDetailsLocalRepository: NCalAppointmentLocalDataSource,
        dataMapper: Transformer2<AppointmentCoreDetails, DetailsViewState>,
        ncalAppointmentDetailsRemoteRepository: NCalAppointmentRemoteDataSource,
        ncalRemoteRepository: AppointmentReminderSource,
        ncalLocalRepository: NCALAppointmentStore,
        cacheMetaRepository: CacheMetaDataRepository,
        application: Application,
        kaiserDeviceLog: KaiserDeviceLog,
        gson: Gson
    ): NCalAppointmentDomainRepository {
        // Arguments follow the parameter order. Because the two local sources and the two remote
        // sources have distinct types, a swap within either pair fails to compile instead of
        // silently miswiring.
        return NcalAppointmentDetailsRepository.create(
            ncalAppointmentDetailsLocalRepository, dataMapper, ncalAppointmentDetailsRemoteRepository,
            ncalRemoteRepository, ncalLocalRepository, cacheMetaRepository, application, kaiserDeviceLog, gson
        )
    }

    /**
     * Builds the NCal detail ViewModel from the domain repository above, the entitlements, the
     * AppointmentsDataObservable object and the AEM-backed AppointmentsRepository.
     */
    fun provideNCalAppointmentDetailViewModel(
        ncalAppointmentDetailsUseCase: NCalAppointmentDomainRepository,
        analyticsManager: AnalyticsManager2,
        kpSessionManager: SessionManager,
        killSwitchAndEntitlementRepository: AppointmentEntitlements,
        appointmentsDataChangeListener: AppointmentsDataObservable,
        qualtricsProvider: QualtricsManager,
        appointmentAEMUseCase: AppointmentsRepository,
        kaiserDeviceLog: KaiserDeviceLog
    ): ViewModel {
        return NcalAppointmentDetailViewModel.create(
            ncalAppointmentDetailsUseCase, analyticsManager,
            kpSessionManager, killSwitchAndEntitlementRepository, appointmentsDataChangeListener,
            qualtricsProvider, appointmentAEMUseCase, kaiserDeviceLog
        )
    }

    /**
     * Wraps the fetch coordinator into the AppointmentReminderSource binding. RequestExecutor
     * arrives as a javax.inject Provider, so an executor is obtained only when get() is called on
     * it, unlike providesNcalAppointmentFetchCoordinator, which takes the executor itself.
     */
    fun providesNcalAppointmentRepository(
        ncalApptFetchCoordinator: NCalAppointmentsFetchCallbacks,
        appointmentsKillSwitchAndEntitlementRepository: AppointmentEntitlements,
        kpSessionManager: SessionManager,
        buildConfiguration: BuildConfiguration,
        remoteApiExecutor: Provider<RequestExecutor>,
        mobileConfig: MobileConfig
    ): AppointmentReminderSource {
        return NcalAppointmentRemoteRepository(
            ncalApptFetchCoordinator,
            appointmentsKillSwitchAndEntitlementRepository, kpSessionManager, buildConfiguration,
            remoteApiExecutor, mobileConfig
        )
    }

    /**
     * MobileConfig comes from getInstance with the logger rather than a constructor, and
     * providesNcalAppointmentRepository consumes it.
     */
    fun provideKPMobileConfig(kaiserDeviceLog: KaiserDeviceLog): MobileConfig {
        return MobileConfig.getInstance(kaiserDeviceLog)
    }

    /**
     * Constructs a new AEMContentDelegate on every call from the session, build configuration and
     * logger; it feeds providesAppointmentAEMRepository.
     */
    fun providesAemDelegate(
        sessionManager: SessionManager,
        buildConfiguration: BuildConfiguration,
        kaiserDeviceLog: KaiserDeviceLog
    ): AEMContentDelegate {
        return AEMContentDelegate(sessionManager, buildConfiguration, kaiserDeviceLog)
    }

    /**
     * Binds AemConfigurationTask to AemConfigLoaderImpl.getInstance. That call takes gson before
     * aemContentRepository, the reverse of this signature, so keep its own order when editing.
     */
    fun providesContentConfigLoader(
        contentPreferenceLocal: LocalAemContentPreferenceRepo,
        aemContentRepository: AemContentRepository,
        gson: Gson,
        logger: KaiserDeviceLog
    ): AemConfigurationTask {
        return AemConfigLoaderImpl.getInstance(contentPreferenceLocal, gson, aemContentRepository, logger)
    }

    /**
     * The video-visit ViewModel shares the PexipEnvironmentUseCase binding with the Epic remote
     * repository and the Pexip environment ViewModel, and is the only provider here that takes
     * BlueTriangleManager.
     */
    fun provideVideoVisitViewModel(
        buildConfiguration: BuildConfiguration,
        pexipNonProdEnvironmentUseCase: PexipEnvironmentUseCase,
        blueTriangleManager: BlueTriangleManager,
        logger: KaiserDeviceLog
    ): ViewModel {
        return VideoVisitViewModel.create(
            buildConfiguration,
            pexipNonProdEnvironmentUseCase, blueTriangleManager, logger
        )
    }

    /**
     * Builds NCalCreateAppointmentViewModel, a different class from the CreateAppointmentViewModel
     * returned by provideNCalCreateAppointmentViewModel further down.
     */
    fun provideNCalCreateScheduleAppointmentViewModel(
        useCaseImpl: NCalAppointmentUseCase,
        logger: KaiserDeviceLog
    ): ViewModel {
        return NCalCreateAppointmentViewModel(useCaseImpl, logger)
    }

    /**
     * The code-of-conduct ViewModel needs only build configuration and analytics.
     */
    fun provideCodeOfConductWebViewViewModel(
        buildConfiguration: BuildConfiguration,
        analyticsManager: AnalyticsManager2
    ): ViewModel {
        return CodeOfConductViewModel(buildConfiguration, analyticsManager)
    }

    /**
     * Shares PexipEnvironmentUseCase with the video-visit ViewModel and the Epic remote
     * repository, so an environment chosen through one is read by the others through the same use
     * case type.
     */
    fun providePexipNonProdEnvironmentViewModel(
        pexipNonProdEnvironmentUseCase: PexipEnvironmentUseCase,
        buildConfiguration: BuildConfiguration
    ): ViewModel {
        return PexipEnvironmentViewModel.create(
            pexipNonProdEnvironmentUseCase,
            buildConfiguration
        )
    }

    /**
     * Opens the app-private preferences file named pexipEnvironmentKey. Repeated
     * getSharedPreferences calls with one name in a process return the same instance, so every
     * injection shares its contents.
     */
    fun providePexipSharedPreference(app: Application): SharedPreferences {
        return app.getSharedPreferences("pexipEnvironmentKey", Context.MODE_PRIVATE)
    }

    /**
     * Builds the AppointmentsRepository that the Epic and NCal detail ViewModels and the NCal
     * detail mapper request under AEM use-case names. It receives the remote AEM source, the local
     * AEM store and the options cache that is also handed to that source.
     */
    fun providesAppointmentAEMUseCase(
        killSwitchRepo: AppointmentEntitlements,
        appointmentAEMRepository: AppointmentAemSource,
        appointmentsModule: AppointmentsModule,
        gson: Gson,
        kpSessionManager: SessionManager,
        context: Application,
        localAemContentPreferenceRepo: LocalAemContentPreferenceRepo,
        appointmentsAEMLocalRepository: AppointmentLocalStore,
        appointmentOptionsAEMLocalRepository: AppointmentOptionsCache
    ): AppointmentsRepository {
        return AppointmentsRepositoryImpl.create(
            killSwitchRepo,
            appointmentAEMRepository, appointmentsModule, gson, kpSessionManager, context,
            localAemContentPreferenceRepo, appointmentsAEMLocalRepository,
            appointmentOptionsAEMLocalRepository
        )
    }

    /**
     * Reads AppointmentOptionsCacheImpl.instance instead of constructing a cache, so both AEM
     * providers that take AppointmentOptionsCache receive whatever that property yields.
     */
    fun providesAppointmentOptionsAEMLocalRepository(): AppointmentOptionsCache {
        return AppointmentOptionsCacheImpl.instance
    }

    /**
     * Builds the remote AEM source from the content delegate, the config loader, the local
     * preference and content repositories and the options cache. Its result feeds
     * providesAppointmentAEMUseCase and providesNcalAppointmentDataMapper.
     */
    fun providesAppointmentAEMRepository(
        aemContentDelegate: AEMContentDelegate,
        appointmentsModule: AppointmentsModule,
        aemConfigLoader: AemConfigurationTask,
        localAemContentPreferenceRepo: LocalAemContentPreferenceRepo,
        aemContentRepository: AemContentRepository,
        kaiserDeviceLog: KaiserDeviceLog,
        appointmentOptionsAEMLocalRepository: AppointmentOptionsCache
    ): AppointmentAemSource {
        return AppointmentAEMRepositoryImpl.create(
            aemContentDelegate, appointmentsModule, aemConfigLoader, localAemContentPreferenceRepo,
            aemContentRepository, kaiserDeviceLog, appointmentOptionsAEMLocalRepository
        )
    }

    /**
     * The return type is written out in full because the imported AppointmentChangeNotifier name
     * means org.kp.m.appts.AppointmentChangeNotifier, a different type. This binding resolves to
     * the AppointmentChangeNotifier2 object.
     */
    fun providesAppointmentsDataChangeNotifier(): org.kp.m.appts.util.AppointmentChangeNotifier {
        return AppointmentChangeNotifier2
    }

    /**
     * AppointmentsModule comes from getInstance with the logger. It is passed to the NCal mapper,
     * the AEM repository and source, and the entitlements provider.
     */
    fun providesAppointmentsModule(kaiserDeviceLog: KaiserDeviceLog): AppointmentsModule {
        return AppointmentsModule.getInstance(kaiserDeviceLog)
    }

    /**
     * The AppointmentsDataNotifier object is bound twice, here as AppointmentsDataObservable and
     * in provideAppointmentChangeNotifier as AppointmentChangeNotifier, so both types resolve to
     * one shared instance.
     */
    fun provideAppointmentDetailChangeListener(): AppointmentsDataObservable {
        return AppointmentsDataNotifier
    }

    /**
     * Builds CreateAppointmentViewModel from entitlements alone; it is distinct from
     * NCalCreateAppointmentViewModel above.
     */
    fun provideNCalCreateAppointmentViewModel(killSwitchRepo: AppointmentEntitlements): ViewModel {
        return CreateAppointmentViewModel(killSwitchRepo)
    }

    /**
     * Builds the feature checker on top of AppointmentEntitlements while also passing KillSwitch,
     * EntitlementRepository and AccessLevelProvider directly. The parameter named sessionManager
     * is an AppSettingsStore, not a SessionManager.
     */
    fun providesAppointmentsKillSwitchAndEntitlementUseCase(
        featureAccessManager: AccessLevelProvider,
        appointmentsKillSwitchAndEntitlementRepository: AppointmentEntitlements,
        killSwitch: KillSwitch,
        entitlementsManager: EntitlementRepository,
        kpSessionManager: SessionManager,
        sessionManager: AppSettingsStore,
        kaiserDeviceLog: KaiserDeviceLog
    ): AppointmentFeatureChecker {
        return AppointmentFeatureChecker2.create(
            featureAccessManager, appointmentsKillSwitchAndEntitlementRepository,
            killSwitch, entitlementsManager, kpSessionManager, sessionManager, kaiserDeviceLog
        )
    }

    /**
     * Combines the two session bindings, SessionManager and UserSessionManager, into a
     * UserSessionService.
     */
    fun provideSessionUtil(
        kpSessionManager: SessionManager,
        sessionManager: UserSessionManager,
        logger: KaiserDeviceLog
    ): UserSessionService {
        return SessionUtilImpl.create(kpSessionManager, sessionManager, logger)
    }

    /**
     * Binds ProxyUserInfo to a new UserLocalRepository on each call;
     * providesNcalAppointmentDataMapper consumes it.
     */
    fun providesUserLocalRepository(kpSessionManager: SessionManager, logger: KaiserDeviceLog): ProxyUserInfo {
        return UserLocalRepository(kpSessionManager, logger)
    }

    /**
     * Builds AppointmentsMapper from the kill switch, proxy user info, entitlements, the
     * confirm-appointment helper and both AEM sides, the local store and the remote AEM source.
     */
    fun providesNcalAppointmentDataMapper(
        killSwitch: KillSwitch,
        userLocalRepository: ProxyUserInfo,
        gson: Gson,
        appointmentskillSwitchAndEntitlementRepository: AppointmentEntitlements,
        kpSessionManager: SessionManager,
        confirmAppointmentDelegate: ConfirmAppointmentHelper,
        appointmentsAEMLocalRepository: AppointmentLocalStore,
        appointmentAEMRepository: AppointmentAemSource,
        kaiserDeviceLog: KaiserDeviceLog
    ): AppointmentsMapper {
        return AppointmentsMapper.create(
            killSwitch, userLocalRepository, gson, appointmentskillSwitchAndEntitlementRepository,
            kpSessionManager, confirmAppointmentDelegate, appointmentsAEMLocalRepository, appointmentAEMRepository,
            kaiserDeviceLog
        )
    }

    /**
     * A new ConfirmAppointmentHelper is built on each call from the Application context only.
     */
    fun providesConfirmAppointmentDelegate(context: Application): ConfirmAppointmentHelper {
        return ConfirmAppointmentHelper(context)
    }

    /**
     * Starts the NCal fetch chain: providesNcalAppointmentRepository wraps this coordinator into
     * AppointmentReminderSource, which provideNCalAppointmentDetailUseCase then receives as
     * ncalRemoteRepository.
     */
    fun providesNcalAppointmentFetchCoordinator(
        application: Application,
        kpSessionManager: SessionManager,
        buildConfiguration: BuildConfiguration,
        aemContentRepository: AemContentRepository,
        remoteApiExecutor: RequestExecutor,
        gson: Gson,
        kaiserDeviceLog: KaiserDeviceLog
    ): NCalAppointmentsFetchCallbacks {
        return NcalAppointmentsFetchCoordinatorImpl(
            application, kpSessionManager, buildConfiguration, aemContentRepository,
            remoteApiExecutor, gson, kaiserDeviceLog
        )
    }

    /**
     * Takes the AppointmentChangeNotifier type from org.kp.m.appts, which
     * provideAppointmentChangeNotifier binds to AppointmentsDataNotifier, not the util-package
     * type bound to AppointmentChangeNotifier2.
     */
    fun providesNcalAppointmentLocalDbCoordinator(
        databaseHelper: DatabaseAccess,
        kpSessionManager: SessionManager,
        appointmentsChangeNotifier: AppointmentChangeNotifier,
        context: Application,
        kaiserDeviceLog: KaiserDeviceLog
    ): NCalAppointmentsRepository {
        return NcalAppointmentLocalDbCoordinatorImpl(
            databaseHelper,
            kpSessionManager, appointmentsChangeNotifier, context, kaiserDeviceLog
        )
    }

    /**
     * Wraps the local DB coordinator into the NCALAppointmentStore that
     * provideNCalAppointmentDetailUseCase receives as ncalLocalRepository.
     */
    fun providesNcalAppointmentLocalRepository(localDbCoordinator: NCalAppointmentsRepository): NCALAppointmentStore {
        return NcalLocalAppointmentsStore(localDbCoordinator)
    }

    /**
     * Returns the AppointmentListDataPublisher object itself, so every consumer of
     * AppointmentDataChangePublisher shares one instance.
     */
    fun providesAppointmentListDataChangeNotifier(): AppointmentDataChangePublisher {
        return AppointmentListDataPublisher
    }

    /**
     * Likewise binds MyChartDataChangePublisher to the AppointmentNotifierImpl object, one shared
     * instance.
     */
    fun provideMyChartAppointmentChangeListener(): MyChartDataChangePublisher {
        return AppointmentNotifierImpl
    }

    /**
     * Builds the procedure-time ViewModel from the AEM local store, analytics and AppFlow.
     */
    fun provideProcedureTimeViewModel(
        appointmentsAEMLocalRepository: AppointmentLocalStore,
        analyticsManager: AnalyticsManager2,
        appFlow: AppFlow
    ): ViewModel {
        return ProcedureTimeViewModel(appointmentsAEMLocalRepository, analyticsManager, appFlow)
    }

    /**
     * The contact-care-team ViewModel reads from the AEM local store only.
     */
    fun provideContactCareTeamViewModel(appointmentsAEMLocalRepository: AppointmentLocalStore): ViewModel {
        return ContactCareTeamViewModel(appointmentsAEMLocalRepository)
    }

    /**
     * Returns a SurgeryCancelViewModel built from AppFlow alone.
     */
    fun patientFriendlyNameViewModel(
        appFlow: AppFlow
    ): ViewModel {
        return SurgeryCancelViewModel(appFlow)
    }

    /**
     * The legal-consent ViewModel takes the audit-logging use case alongside analytics and the
     * logger.
     */
    fun legalConsentNameViewModel(
        analyticsManager: AnalyticsManager2,
        auditLoggerUseCase: AuditLoggerUseCase,
        kaiserDeviceLog: KaiserDeviceLog
    ): ViewModel {
        return LegalConsentViewModel(analyticsManager, auditLoggerUseCase, kaiserDeviceLog)
    }

    /**
     * Builds the schedule-appointment web ViewModel from build configuration and its navigation
     * use case.
     */
    fun provideScheduleAppointmentWebViewModel(
        buildConfiguration: BuildConfiguration,
        scheduleAppointmentWebviewUseCase: ScheduleAppointmentNavigationUseCase
    ): ViewModel {
        return ScheduleAppointmentViewModel(buildConfiguration, scheduleAppointmentWebviewUseCase)
    }

    /**
     * The QuestionnaireUrlBuilder arrives under the name deepLinkUtil and is passed first, ahead
     * of build configuration and the AEM local store.
     */
    fun provideApptQuestionnaireViewModel(
        deepLinkUtil: QuestionnaireUrlBuilder,
        buildConfiguration: BuildConfiguration,
        appointmentsAEMLocalRepository: AppointmentLocalStore
    ): ViewModel {
        return QuestionnaireViewModel(deepLinkUtil, buildConfiguration, appointmentsAEMLocalRepository)
    }

    /**
     * The surgery checklist web ViewModel is WebViewUrlViewModel, built from build configuration.
     */
    fun provideSurgeryCheckListWebViewModel(buildConfiguration: BuildConfiguration): ViewModel {
        return WebViewUrlViewModel.create(buildConfiguration)
    }

    /**
     * The surgery instructions web ViewModel is also built from build configuration alone, through
     * its own create factory.
     */
    fun provideSurgeryInstructionsWebViewModel(buildConfiguration: BuildConfiguration): ViewModel {
        return SurgeryInstructionsViewModel.create(buildConfiguration)
    }

    /**
     * Builds RescheduleAppointmentViewModel, a separate class from the
     * ReScheduleAppointmentViewModel returned by provideReScheduleAppointmentWebViewModel below.
     */
    fun provideRescheduleWebViewModel(
        buildConfiguration: BuildConfiguration,
        sessionManager: SessionManager,
        analyticsManager: AnalyticsManager2,
        kaiserDeviceLog: KaiserDeviceLog
    ): ViewModel {
        return RescheduleAppointmentViewModel.create(
            buildConfiguration,
            sessionManager, analyticsManager, kaiserDeviceLog
        )
    }

    /**
     * This and the next provider both take ScheduleHealthClassUseCase, so one use-case binding
     * backs both the schedule and the NCal reschedule health-class ViewModels.
     */
    fun provideScheduleHealthClassWebViewModel(scheduleHealthClassWebViewUseCase: ScheduleHealthClassUseCase): ViewModel {
        return ScheduleHealthClassViewModel(scheduleHealthClassWebViewUseCase)
    }

    fun provideReScheduleHealthClassWebViewModel(scheduleHealthClassWebViewUseCase: ScheduleHealthClassUseCase): ViewModel {
        return NcalRescheduleHealthClassViewModel(scheduleHealthClassWebViewUseCase)
    }

    /**
     * Pairs ReScheduleAppointmentViewModel with RescheduleAppointmentUseCase and build
     * configuration.
     */
    fun provideReScheduleAppointmentWebViewModel(
        buildConfiguration: BuildConfiguration,
        reScheduleAppointmentWebViewUseCase: RescheduleAppointmentUseCase
    ): ViewModel {
        return ReScheduleAppointmentViewModel(buildConfiguration, reScheduleAppointmentWebViewUseCase)
    }

    /**
     * Constructs a new StaticMapFetcher on each call, with no dependencies.
     */
    fun provideStaticMapImageDownloader(): StaticMapFetcher {
        return StaticMapFetcher()
    }

    /**
     * Builds the scheduling-ticket web ViewModel from build configuration and the session.
     */
    fun provideMyChartSchedulingTicketWebViewModel(
        buildConfiguration: BuildConfiguration,
        sessionManager: SessionManager
    ): ViewModel {
        return MyChartSchedulingTicketWebViewModel.create(buildConfiguration, sessionManager)
    }

    /**
     * Binds the org.kp.m.appts AppointmentChangeNotifier to the same AppointmentsDataNotifier
     * object used as AppointmentsDataObservable, which is what the NCal local DB coordinator
     * receives.
     */
    fun provideAppointmentChangeNotifier(): AppointmentChangeNotifier {
        return AppointmentsDataNotifier
    }

    /**
     * Builds the AppointmentEntitlements binding that nine providers here take.
     * VideoVisitNavigationHandler is passed as a fixed object rather than a parameter, so it
     * cannot be replaced through injection.
     */
    fun provideAppointmentsKillSwitchAndEntitlementRepository(
        killSwitch: KillSwitch,
        entitlementsManager: EntitlementRepository,
        kpSessionManager: SessionManager,
        appointmentsModule: AppointmentsModule,
        featureAccessManager: AccessLevelProvider
    ): AppointmentEntitlements {
        return AppointmentFeatureGateImpl(
            killSwitch,
            entitlementsManager,
            kpSessionManager,
            appointmentsModule,
            VideoVisitNavigationHandler,
            featureAccessManager
        )
    }

    /**
     * Calls OnPremDatabase.getDatabase(context) on every invocation and returns its wayfinding
     * DAO.
     */
    fun providesWayfindingDao(context: Application): WayfindingFacilityDao {
        return OnPremDatabase.getDatabase(context).getWayfindingDao()
    }

    /**
     * Chooses the members injector by user type when called. Both builders arrive as
     * Provider<Any>, so only the chosen branch calls get(), and the other builder is never
     * obtained.
     */
    fun providesAppointmentsSubcomponent(
        sessionManager: SessionManager,
        epicApptsComponentBuilder: Provider<Any>,
        nCalApptsComponentBuilder: Provider<Any>
    ): AppointmentsMembersInjector {
        // isNCalUser is read once, at the time of this call; an injector already built keeps the
        // branch chosen then.
        if (sessionManager.user.isNCalUser) {
            // The Provider must yield an AppointmentsSubcomponent2.Builder, otherwise the as cast
            // throws ClassCastException.
            return (nCalApptsComponentBuilder.get() as AppointmentsSubcomponent2.Builder).build()
        } else {
            // Every user whose isNCalUser is false gets the Epic builder, which must be an
            // AppointmentsSubcomponent.Builder for the cast to succeed.
            return (epicApptsComponentBuilder.get() as AppointmentsSubcomponent.Builder).build()
        }
    }

    /**
     * Provides the SharedPreferences instances of the appointment features, each loading the preferences
     * of its respective name.
     */
    interface AppointmentPreferencesModule {
        /**
         * Naming the companion lets its functions be called on the interface itself, as
         * AppointmentPreferencesModule.provideSmartSurveyPreferences(app), without any
         * implementing class.
         */
        companion object AppointmentPreferencesProvider {
            /**
             * Each function opens a differently named app-private file, so keys written in one
             * cannot collide with keys in another, and repeated calls with one name share the same
             * preferences.
             */
            fun provideSmartSurveyPreferences(application: Application): SharedPreferences =
                application.getSharedPreferences("kp_pref_smart-survey_appointments", Context.MODE_PRIVATE)

            fun provideAppointmentNotificationPreferences(application: Application): SharedPreferences =
                application.getSharedPreferences("kp_pref_notification_banner_appointments", Context.MODE_PRIVATE)

            /**
             * Reminder preferences are kept in their own file, separate from the
             * notification-banner file above.
             */
            fun provideAppointmentReminderPreferences(application: Application): SharedPreferences =
                application.getSharedPreferences("kp_pref_appointment_reminders", Context.MODE_PRIVATE)

            /**
             * Surgical procedure preferences likewise get a file of their own.
             */
            fun provideSurgicalProcedurePreferences(application: Application): SharedPreferences =
                application.getSharedPreferences("kp_pref_surgical_procedure", Context.MODE_PRIVATE)
        }
    }
}
