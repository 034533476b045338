/*
 * Builds the appointments object graph by hand and hands its objects to screens. A Builder
 * collects the five parent components and refuses to build until all of them are set. The
 * component then holds each dependency in a Kotlin lazy, so the first read of a field also forces
 * every field it names, and later reads return that same instance. View models sit behind a
 * class-keyed map of providers wrapped in a factory, and an inner list subcomponent adds a second
 * map and factory. The inject methods copy these shared instances into screens through small
 * helpers that follow the screens' base classes.
 */
package org.kp.m.appts.di

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import javax.inject.Provider
import org.kp.m.appts.AppointmentsModule
import org.kp.m.appts.AppointmentsModuleInjector
import org.kp.m.appts.appointmentdetail.epic.repository.remote.EncryptedCsnIdRepositoryImpl
import org.kp.m.appts.appointmentdetail.epic.view.EpicAppointmentDetailsActivity
import org.kp.m.appts.appointmentdetail.epic.view.EpicAppointmentInviteGuestActivity
import org.kp.m.appts.appointmentdetail.epic.view.ViewMyHomePageWebActivity
import org.kp.m.appts.appointmentdetail.epic.view.ViewMyHomePageWebActivityMembersInjector
import org.kp.m.appts.appointmentdetail.ncal.ui.activity.NCalAppointmentDetailsActivity
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailViewModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel
import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentDetailViewModel
import org.kp.m.appts.appointmentlist.repository.local.model.AppointmentsNotificationStoreFactory
import org.kp.m.appts.appointmentlist.view.activities.AppointmentsListActivity
import org.kp.m.appts.appointmentlist.view.fragments.AppointmentListFragment
import org.kp.m.appts.appointmentlist.view.fragments.AppointmentOptionsBottomSheetFragment
import org.kp.m.appts.appointmentlist.view.fragments.EpicAppointmentListFragment
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentOptionsViewModel
import org.kp.m.appts.appointmentlist.viewmodel.CodeOfConductViewModel
import org.kp.m.appts.base.BaseAppointmentFragment
import org.kp.m.appts.base.epic.EpicAppointmentLocalDbCoordinatorImpl
import org.kp.m.appts.codeofconduct.view.CodeOfConductWebViewActivity
import org.kp.m.appts.data.http.ncal.NCALAppointmentRepositoryImpl
import org.kp.m.appts.data.local.AppointmentContentRepository
import org.kp.m.appts.data.local.EpicLocalAppointmentsStore
import org.kp.m.appts.data.remote.EpicAppointmentBffRemoteRepository
import org.kp.m.appts.domain.AppointmentListUseCase
import org.kp.m.appts.domain.mapper.EpicAppointmentMapper
import org.kp.m.appts.dualchoice.view.LegalDisclaimerBottomSheet
import org.kp.m.appts.enviorment.repository.local.PexipEnvironmentLocalRepository2
import org.kp.m.appts.enviorment.usecase.PexipEnvironmentSelectionUseCase
import org.kp.m.appts.enviorment.view.PexipNonProdEnvironmentSelectorActivity
import org.kp.m.appts.enviorment.viewmodel.PexipEnvironmentViewModel
import org.kp.m.appts.epicappointmentcancel.view.EpicAppointmentReasonsForCancelActivity
import org.kp.m.appts.epicappointmentcancelreasons.view.EpicAppointmentCancelReasonsActivity
import org.kp.m.appts.epicappointmentcancelreasons.viewmodel.EpicCancelReasonsViewModel
import org.kp.m.appts.epicfaq.view.EpicFAQWebActivity
import org.kp.m.appts.epicfaq.viewmodel.SessionFaqViewModel
import org.kp.m.appts.epicvideovisit.view.VideoVisitActivity
import org.kp.m.appts.epicvideovisit.viewmodel.VideoVisitViewModel
import org.kp.m.appts.fragments.NoEntitlementFragment
import org.kp.m.appts.mobileweb.FindCareNowActivity
import org.kp.m.appts.mobileweb.FindCareNowActivityInjector
import org.kp.m.appts.mobileweb.KPathAppointmentsActivity
import org.kp.m.appts.mobileweb.MedReconWebActivity
import org.kp.m.appts.mobileweb.PreCheckinWebActivity
import org.kp.m.appts.mobileweb.SurgeryChecklistWebViewActivity
import org.kp.m.appts.mobileweb.SurgeryInstructionsWebViewActivity
import org.kp.m.appts.mobileweb.aem.DirectSchedulingActivity
import org.kp.m.appts.mobileweb.aem.DirectSchedulingActivityInjector
import org.kp.m.appts.mobileweb.aem.EvisitsActivity
import org.kp.m.appts.mobileweb.aem.MyChartAppointmentsBaseActivity
import org.kp.m.appts.mobileweb.aem.PastAppointmentsActivity
import org.kp.m.appts.mobileweb.aem.PastAppointmentsActivityInjector
import org.kp.m.appts.mobileweb.aem.VideoVisitNowActivity
import org.kp.m.appts.ncalcreateappointment.view.NCalCreateAppointmentActivity
import org.kp.m.appts.ncalcreateappointment.viewmodel.CreateAppointmentViewModel
import org.kp.m.appts.ncalrescheduleappointment.usecase.ReScheduleAppointmentUseCaseImpl
import org.kp.m.appts.ncalrescheduleappointment.view.ReScheduleAppointmentWebViewActivity
import org.kp.m.appts.ncalrescheduleappointment.viewmodel.ReScheduleAppointmentViewModel
import org.kp.m.appts.ncalreschedulehealthclass.view.ReScheduleHealthClassWebViewActivity
import org.kp.m.appts.ncalreschedulehealthclass.viewmodel.NcalRescheduleHealthClassViewModel
import org.kp.m.appts.notifications.subscriberandproxynotifications.usecase.SubscriberAndProxyNotificationsUseCaseImpl
import org.kp.m.appts.notifications.subscriberandproxynotifications.view.ManageNotificationsActivity
import org.kp.m.appts.notifications.subscriberandproxynotifications.viewmodel.NotificationRemindersViewModel
import org.kp.m.appts.notifications.view.NotificationActivity
import org.kp.m.appts.notifications.viewmodel.ApptNotificationsViewModel
import org.kp.m.appts.presentation.AppointmentGeneralQuestionnaireActivity
import org.kp.m.appts.presentation.AppointmentQuestionnaireActivity
import org.kp.m.appts.presentation.AppointmentQuestionnaireInjector
import org.kp.m.appts.presentation.BaseAppointmentCreateActivity
import org.kp.m.appts.presentation.AppointmentChildFragmentInjector
import org.kp.m.appts.presentation.BaseAppointmentCreateFragmentInjector
import org.kp.m.appts.presentation.DeviceLogInjector
import org.kp.m.appts.presentation.activity.ChooseProxyActivity
import org.kp.m.appts.presentation.activity.SymptomCheckerHelpActivity
import org.kp.m.appts.presentation.activity.epic.EpicNewAppointmentActivity_CreateAppointment
import org.kp.m.appts.presentation.activity.epic.PexipLegalConsentActivity
import org.kp.m.appts.presentation.activity.ncal.NCalAppointmentActivity_CreateAppointment
import org.kp.m.appts.presentation.fragment.epic.InviteGuestFragment
import org.kp.m.appts.presentation.fragment.ncal.BookForSomeoneElseFragment
import org.kp.m.appts.presentation.fragment.ncal.ChooseLocationFragment
import org.kp.m.appts.presentation.fragment.ncal.NCalAppointmentFragment
import org.kp.m.appts.presentation.fragment.ncal.NCalChooseDateFragment
import org.kp.m.appts.presentation.fragment.ncal.NCalChoosePhoneNumberFragment
import org.kp.m.appts.presentation.fragment.ncal.NCalCreateFragmentInjector
import org.kp.m.appts.presentation.fragment.ncal.NCalTimeSlotListFragment
import org.kp.m.appts.presentation.fragment.ncal.ReasonForVisitFragment
import org.kp.m.appts.presentation.fragment.ncal.ReasonForVisitFragment2
import org.kp.m.appts.presentation.usecase.NCalAppointmentUseCaseImpl
import org.kp.m.appts.presentation.viewmodel.LegalConsentViewModel
import org.kp.m.appts.presentation.viewmodel.NCalCreateAppointmentViewModel
import org.kp.m.appts.questionnaire.view.ApptQuestionnaireActivity
import org.kp.m.appts.questionnaire.viewmodel.QuestionnaireViewModel
import org.kp.m.appts.rescheduleappointment.view.RescheduleWebViewActivity
import org.kp.m.appts.rescheduleappointment.viewmodel.RescheduleAppointmentViewModel
import org.kp.m.appts.scheduleappointment.usecase.ScheduleAppointmentWebViewUseCaseImpl
import org.kp.m.appts.scheduleappointment.view.ScheduleAppointmentWebViewActivity
import org.kp.m.appts.scheduleappointment.viewmodel.ScheduleAppointmentViewModel
import org.kp.m.appts.schedulehealthclass.usecase.ScheduleHealthClassWebViewUseCase
import org.kp.m.appts.schedulehealthclass.view.ScheduleHealthClassWebViewActivity
import org.kp.m.appts.schedulehealthclass.viewmodel.ScheduleHealthClassViewModel
import org.kp.m.appts.schedulingticket.view.MyChartSchedulingTicketWebViewActivity
import org.kp.m.appts.schedulingticket.viewmodel.MyChartSchedulingTicketWebViewModel
import org.kp.m.appts.surgicalprocedure.view.ContactCareTeamActivity
import org.kp.m.appts.surgicalprocedure.view.ProcedureTimeBottomSheet
import org.kp.m.appts.surgicalprocedure.view.ProcedureTimeBottomSheetFragment
import org.kp.m.appts.surgicalprocedure.viewmodel.ContactCareTeamViewModel
import org.kp.m.appts.surgicalprocedure.viewmodel.ProcedureTimeViewModel
import org.kp.m.appts.surgicalprocedure.viewmodel.SurgeryCancelViewModel
import org.kp.m.appts.util.VideoVisitAppointmentFinder
import org.kp.m.appts.viewmodel.SurgeryInstructionsViewModel
import org.kp.m.appts.viewmodel.WebViewUrlViewModel
import org.kp.m.auditlogging.di.AuditLoggerRepositoryFactory
import org.kp.m.auditlogging.di.AuditLoggerUseCaseFactory
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.activity.KPActionBarActivity
import org.kp.m.commons.activity.KPActionBarActivityInjector
import org.kp.m.commons.activity.KpWebViewActivity
import org.kp.m.commons.activity.KpWebViewActivityInjector
import org.kp.m.commons.di.CommonsSettingsModule
import org.kp.m.commons.repository.AemContentRepositoryImpl
import org.kp.m.commons.util.QuestionnaireUrlBuilder
import org.kp.m.core.di.CoreComponent
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.MyChartComponent
import org.kp.m.locationsprovider.arrivalnotification.local.ArrivalNotificationLocalDataSourceImpl
import org.kp.m.locationsprovider.di.FacilityDaoFactory
import org.kp.m.locationsprovider.di.OnPremBeaconRepoFactory
import org.kp.m.locationsprovider.di.OnPremPayloadDaoFactory
import org.kp.m.locationsprovider.wayfinding.local.WayfindingLocalDataSourceImpl
import org.kp.m.memberchatprovider.di.UnreadNotifierComponentInterface
import org.kp.m.navigation.di.NavigationComponent
import org.kp.m.notificationsettingsprovider.di.NotificationLocalRepositoryFactory
import org.kp.m.notificationsettingsprovider.di.NotificationManagerFactory
import org.kp.m.notificationsettingsprovider.di.NotificationSettingsProviderUseCaseFactory
import org.kp.m.notificationsettingsprovider.di.PreferencesRemoteRepositoryFactory
import org.kp.m.notificationsettingsprovider.di.ProfileLocalRepositoryFactory
import org.kp.m.notificationsettingsprovider.di.ProfileRemoteRepositoryFactory
import org.kp.m.qualtrics.di.QualtricsComponent
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.CareTeamMembersRemoteRepositoryImpl

/**
 * The appointments component behind [AppointmentsComponent], in the form the Dagger compiler gives it
 * (this build runs no annotation processing): the bindings of [AppointmentsDiModule],
 * [AppointmentViewModelModule] (Epic list), [NCalAppointmentModule] (NCAL list) and
 * [AppointmentDetailModule], the constructor factories of the classes they use, and what the core,
 * chart, navigation, member-chat and survey components provide. Each binding is made once per
 * component, when first needed; a view model is made new each time its screen asks. The list screens
 * are injected by the Epic or the NCAL subcomponent, as [AppointmentsDiModule] picks by the user's
 * region.
 */
class DaggerAppointmentsComponent private constructor(
    private val coreComponent: CoreComponent,
    private val myChartComponent: MyChartComponent,
    private val navigationComponent: NavigationComponent,
    private val memberChatProviderComponent: UnreadNotifierComponentInterface,
    private val qualtricsComponent: QualtricsComponent
) : AppointmentsComponent {

    /**
     * Holds the parent components until build() runs; nothing is read from them here, so the
     * setters can be called in any order, and calling a setter again replaces the earlier value.
     */
    class Builder {
        private var coreComponent: CoreComponent? = null
        private var myChartComponent: MyChartComponent? = null
        private var navigationComponent: NavigationComponent? = null
        private var memberChatProviderComponent: UnreadNotifierComponentInterface? = null
        private var qualtricsComponent: QualtricsComponent? = null

        /**
         * Each setter returns this same builder through apply, so calls chain:
         * builder().coreComponent(core).myChartComponent(chart) and so on, ending in build().
         */
        fun coreComponent(component: CoreComponent) = apply { coreComponent = component }
        fun myChartComponent(component: MyChartComponent) = apply { myChartComponent = component }
        fun navigationComponent(component: NavigationComponent) = apply { navigationComponent = component }
        fun memberChatProviderComponent(component: UnreadNotifierComponentInterface) = apply { memberChatProviderComponent = component }
        fun qualtricsComponent(component: QualtricsComponent) = apply { qualtricsComponent = component }

        /**
         * checkNotNull throws IllegalStateException for the first missing component, and arguments
         * are checked left to right. For example, with only the core component set, the message is
         * "MyChartComponent must be set", even though three more are missing.
         */
        fun build(): AppointmentsComponent = DaggerAppointmentsComponent(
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
     * The three module objects are built eagerly, while the component is constructed; only the
     * provide methods called on them below run lazily.
     */
    private val module = AppointmentsDiModule()
    private val epicListModule = AppointmentViewModelModule()
    private val ncalListModule = NCalAppointmentModule()
    /**
     * Referenced, not constructed; it supplies the SharedPreferences files read by
     * appointmentLocalStore and by the appointments notification store.
     */
    private val prefs = AppointmentsDiModule.AppointmentPreferencesModule

    // What the other components provide
    private val gson by lazy { coreComponent.provideGson() }
    /**
     * Typed as Application; most local stores, databases and preference files below take it, so
     * reading nearly any store first fetches it from the core component.
     */
    private val application: Application by lazy { coreComponent.providesApplicationContext() }
    /**
     * The only logger in this component: every log parameter below and every kaiserDeviceLog,
     * deviceLog or logger field set on a screen gets this one instance.
     */
    private val logger by lazy { coreComponent.provideLogger() }
    private val appFlow by lazy { coreComponent.providesAppFlow() }
    private val buildConfiguration by lazy { coreComponent.providesBuildConfiguration() }
    private val killSwitch by lazy { coreComponent.provideKillSwitch() }
    private val entitlements by lazy { coreComponent.providesEntitlementManager() }
    private val featureAccess by lazy { coreComponent.provideFeatureAccessManager() }
    /**
     * The core session manager. It is a different object from kpSessionManager below, and several
     * bindings, such as sessionUtil and the Epic detail remote repository, take both.
     */
    private val userSessionManager by lazy { coreComponent.provideSessionManager() }
    /**
     * Shared network executor. Two bindings take it as Provider { requestExecutor }, and that
     * lambda reads this lazy only when its get() is called, not when the binding is built.
     */
    private val requestExecutor by lazy { coreComponent.provideRemoteApiExecutor() }
    private val analytics by lazy { coreComponent.providesAnalyticsManager() }
    private val blueTriangle by lazy { coreComponent.provideBlueTriangleManager() }
    private val aemContentPreference by lazy { coreComponent.providesAemContentPreference() }
    private val navigator by lazy { navigationComponent.providesNavigator() }
    private val qualtrics by lazy { qualtricsComponent.providesQualtrics() }
    private val memberChatProvider by lazy { memberChatProviderComponent.providesMemberServicesChatUnreadChangeNotifier() }
    /**
     * The chart feature manager goes to the Epic details, appointments list and choose-proxy
     * screens; the proxy manager below goes to the Epic details and choose-proxy screens.
     */
    private val featureLoader by lazy { myChartComponent.provideMyChartFeatureManager() }
    private val proxyManager by lazy { myChartComponent.provideMyChartProxyManager() }

    // The module's bindings and the classes they use
    private val kpSessionManager by lazy { module.providesKpSessionManager() }
    /**
     * Built by the module from the logger; the same instance goes to the entitlement repository,
     * the AEM source and use case, the NCAL list and detail bindings, and three screens.
     */
    private val appointmentsModule by lazy { module.providesAppointmentsModule(logger) }
    /**
     * One database helper underlies the cache metadata, the Epic and NCAL appointment stores and
     * both detail local repositories, so all of them work over the same database helper instance.
     */
    private val databaseHelper by lazy { module.providesKpDatabaseHelper(application) }
    private val mobileConfig by lazy { module.provideKPMobileConfig(logger) }
    /**
     * Needs both session managers, so its first read forces kpSessionManager and
     * userSessionManager; injectAppBase gives it to each AppBaseActivity screen.
     */
    private val sessionUtil by lazy { module.provideSessionUtil(kpSessionManager, userSessionManager, logger) }
    /**
     * A fresh CommonsSettingsModule is made inside this lazy, so that module and the settings
     * manager it provides are built at most once per component.
     */
    private val settingsManager by lazy { CommonsSettingsModule().provideSettingsManager(application, logger) }
    /**
     * The same cache metadata repository goes to the Epic and NCAL list use cases and to both
     * detail use cases.
     */
    private val cacheMetaRepository by lazy { module.providesCacheMetaRepository(databaseHelper, logger) }
    /**
     * Made by the implementation's create function rather than by the module; the notification
     * settings provider, the AEM config loader and source, the NCAL fetch coordinator and the Epic
     * detail use case all take this instance.
     */
    private val aemContentRepository by lazy {
        AemContentRepositoryImpl.create(requestExecutor, userSessionManager, buildConfiguration, mobileConfig, logger)
    }
    /**
     * The Pexip preferences file from the module; in this component it is read only through the
     * environment use case below.
     */
    private val pexipPreferences: SharedPreferences by lazy { module.providePexipSharedPreference(application) }
    /**
     * One use case over a local repository on the Pexip preferences. It reaches the Epic detail
     * remote repository, the video visit and environment view models, the invite guest fragment,
     * the legal consent screen and AppointmentsModule. buildConfiguration is passed both to the
     * repository and to the use case.
     */
    private val pexipEnvironmentUseCase by lazy {
        PexipEnvironmentSelectionUseCase(PexipEnvironmentLocalRepository2(pexipPreferences, buildConfiguration), buildConfiguration)
    }
    /**
     * Joins four preference files from prefs with the AEM content preference. Mappers, use cases,
     * several view models and AppointmentsModule (as its AEM local repository) all share this one
     * store.
     */
    private val appointmentLocalStore by lazy {
        AppointmentContentRepository(
            application, gson,
            prefs.provideSmartSurveyPreferences(application),
            prefs.provideAppointmentReminderPreferences(application),
            prefs.provideSurgicalProcedurePreferences(application),
            aemContentPreference
        )
    }
    /**
     * Built by its factory over its own notification preferences file; shared by the NCAL list,
     * notifications, Epic detail and subscriber-and-proxy use cases.
     */
    private val appointmentsNotificationLocalStore by lazy {
        AppointmentsNotificationStoreFactory.newInstance(gson, prefs.provideAppointmentNotificationPreferences(application))
    }
    /**
     * The audit repository is built inline and wrapped by the use case, and both get
     * userSessionManager; the notification settings provider and the legal consent view model use
     * the result.
     */
    private val auditLogger by lazy {
        AuditLoggerUseCaseFactory.provideAuditLoggerUseCase(
            AuditLoggerRepositoryFactory.provideAuditLoggerRepository(requestExecutor, logger, userSessionManager, buildConfiguration),
            userSessionManager
        )
    }
    /**
     * Builds four repositories and the notification manager inline, so they are made once, on the
     * first read. The developer config is read straight from the core component here rather than
     * through a field.
     */
    private val notificationSettingsProvider by lazy {
        NotificationSettingsProviderUseCaseFactory.provideNotificationSettingsProviderUseCase(
            NotificationLocalRepositoryFactory.provideNotificationLocalRepository(),
            PreferencesRemoteRepositoryFactory.providePreferencesRemoteRepository(
                application, requestExecutor, kpSessionManager, buildConfiguration, settingsManager, gson, logger
            ),
            ProfileRemoteRepositoryFactory.provideProfileRemoteRepository(requestExecutor, kpSessionManager, buildConfiguration, gson),
            ProfileLocalRepositoryFactory.provideProfileLocalRepository(),
            settingsManager, aemContentRepository, gson, kpSessionManager, entitlements, killSwitch,
            NotificationManagerFactory.provideNotificationManager(application),
            buildConfiguration, coreComponent.provideDeveloperConfig(), application, auditLogger, logger
        )
    }
    /**
     * Kill switch and entitlement checks for appointments, built from core managers and
     * appointmentsModule; many list, detail, mapper and view model bindings take this one
     * instance.
     */
    private val appointmentEntitlements by lazy {
        module.provideAppointmentsKillSwitchAndEntitlementRepository(
            killSwitch, entitlements, kpSessionManager, appointmentsModule, featureAccess
        )
    }
    /**
     * Built on top of appointmentEntitlements, so its first read forces that repository; in this
     * component only the list and options view models in ListSubcomponent use it.
     */
    private val featureChecker by lazy {
        module.providesAppointmentsKillSwitchAndEntitlementUseCase(
            featureAccess, appointmentEntitlements, killSwitch, entitlements, kpSessionManager, settingsManager, logger
        )
    }
    private val aemDelegate by lazy { module.providesAemDelegate(kpSessionManager, buildConfiguration, logger) }
    private val aemConfigLoader by lazy { module.providesContentConfigLoader(aemContentPreference, aemContentRepository, gson, logger) }
    /**
     * One options cache is passed both to the AEM source and to the AEM use case below, so the two
     * hold the same cache object.
     */
    private val appointmentOptionsCache by lazy { module.providesAppointmentOptionsAEMLocalRepository() }
    /**
     * Needs the delegate, the config loader and the options cache, so its first read forces all
     * three along with appointmentsModule.
     */
    private val appointmentAemSource by lazy {
        module.providesAppointmentAEMRepository(
            aemDelegate, appointmentsModule, aemConfigLoader, aemContentPreference, aemContentRepository, logger,
            appointmentOptionsCache
        )
    }
    /**
     * Layered on appointmentAemSource, appointmentLocalStore and the options cache; it reaches
     * both list use cases, the NCAL detail mapper and several view models.
     */
    private val appointmentsRepository by lazy {
        module.providesAppointmentAEMUseCase(
            appointmentEntitlements, appointmentAemSource, appointmentsModule, gson, kpSessionManager, application,
            aemContentPreference, appointmentLocalStore, appointmentOptionsCache
        )
    }
    /**
     * One change notifier goes to both the Epic and the NCAL database coordinators, so both stores
     * are built with the same notifier.
     */
    private val appointmentChangeNotifier by lazy { module.provideAppointmentChangeNotifier() }
    /**
     * Given only to the list view models in ListSubcomponent.
     */
    private val appointmentsDataChangeNotifier by lazy { module.providesAppointmentsDataChangeNotifier() }
    /**
     * Shared by the Epic and the NCAL detail view models.
     */
    private val appointmentsDataObservable by lazy { module.provideAppointmentDetailChangeListener() }
    /**
     * Given to both list view models and, through injectMyChartAppointmentsBase, to every MyChart
     * screen, so those screens and the list view models hold the same publisher.
     */
    private val appointmentListDataPublisher by lazy { module.providesAppointmentListDataChangeNotifier() }
    /**
     * Given only to the Epic new-appointment screen.
     */
    private val myChartDataChangePublisher by lazy { module.provideMyChartAppointmentChangeListener() }
    private val confirmAppointmentHelper by lazy { module.providesConfirmAppointmentDelegate(application) }
    private val proxyUserInfo by lazy { module.providesUserLocalRepository(kpSessionManager, logger) }
    /**
     * One static map downloader serves both the Epic and the NCAL details screens.
     */
    private val staticMapFetcher by lazy { module.provideStaticMapImageDownloader() }
    /**
     * Read only by the reasons-for-cancel screen.
     */
    private val cancelledAppointmentStore by lazy { module.providesEpicAppointmentBffLocalRepository(application) }
    /**
     * The Epic remote appointment source, shared by the Epic list use case, the Epic detail use
     * case and the reasons-for-cancel screen.
     */
    private val appointmentApi by lazy {
        EpicAppointmentBffRemoteRepository(
            kpSessionManager, userSessionManager, appFlow, requestExecutor, buildConfiguration, gson, mobileConfig, logger
        )
    }
    /**
     * The database coordinator is made inline around the shared helper and change notifier; the
     * store itself is shared by the Epic list and detail use cases.
     */
    private val epicAppointmentStore by lazy {
        EpicLocalAppointmentsStore(
            EpicAppointmentLocalDbCoordinatorImpl(databaseHelper, kpSessionManager, appointmentChangeNotifier, logger)
        )
    }
    /**
     * Takes the same nine arguments, in the same order, as the NCAL data mapper that is built
     * inline in ncalListUseCase.
     */
    private val epicAppointmentMapper by lazy {
        EpicAppointmentMapper(
            killSwitch, proxyUserInfo, gson, appointmentEntitlements, kpSessionManager, confirmAppointmentHelper,
            appointmentLocalStore, appointmentAemSource, logger
        )
    }
    /**
     * Declared as AppointmentListUseCase, the same type as ncalListUseCase, so the list
     * subcomponent can use either one through a single getter.
     */
    private val epicListUseCase: AppointmentListUseCase by lazy {
        epicListModule.providesEpicAppointmentUseCase(
            epicAppointmentStore, appointmentApi, epicAppointmentMapper, appointmentEntitlements, appointmentAemSource,
            appointmentsRepository, cacheMetaRepository, application, gson, settingsManager
        )
    }
    /**
     * In this component it is read only by ncalReminderSource.
     */
    private val ncalFetchCoordinator by lazy {
        module.providesNcalAppointmentFetchCoordinator(
            application, kpSessionManager, buildConfiguration, aemContentRepository, requestExecutor, gson, logger
        )
    }
    /**
     * Like the Epic store, its coordinator uses the shared database helper and change notifier,
     * and it also takes the application.
     */
    private val ncalAppointmentStore by lazy {
        module.providesNcalAppointmentLocalRepository(
            module.providesNcalAppointmentLocalDbCoordinator(databaseHelper, kpSessionManager, appointmentChangeNotifier, application, logger)
        )
    }
    /**
     * Gets the executor as a Provider, so building this source does not read requestExecutor; the
     * same instance is shared by the NCAL list and detail use cases.
     */
    private val ncalReminderSource by lazy {
        module.providesNcalAppointmentRepository(
            ncalFetchCoordinator, appointmentEntitlements, kpSessionManager, buildConfiguration,
            Provider { requestExecutor }, mobileConfig
        )
    }
    /**
     * The NCAL data mapper is built inline, so it exists only inside this use case, whereas the
     * Epic mapper is a field of its own.
     */
    private val ncalListUseCase: AppointmentListUseCase by lazy {
        ncalListModule.providesNCalAppointmentUseCase(
            appointmentsNotificationLocalStore, appointmentsModule, notificationSettingsProvider, ncalAppointmentStore,
            ncalReminderSource,
            module.providesNcalAppointmentDataMapper(
                killSwitch, proxyUserInfo, gson, appointmentEntitlements, kpSessionManager, confirmAppointmentHelper,
                appointmentLocalStore, appointmentAemSource, logger
            ),
            appointmentEntitlements, appointmentAemSource, appointmentsRepository, settingsManager, cacheMetaRepository,
            appointmentLocalStore, kpSessionManager, gson, entitlements
        )
    }
    /**
     * The remote and local detail repositories, network strength, encrypted CSN id, wayfinding,
     * arrival notification and care team sources are built inline, so this use case owns them
     * alone. The arrival source opens the app's default preferences file, named after the package
     * name followed by "_preferences", with mode 0 (MODE_PRIVATE).
     */
    private val epicDetailUseCase by lazy {
        module.providesEpicAppointmentDetailsUseCase(
            featureAccess,
            module.providesEpicAppointmentDetailsRemoteRepository(
                kpSessionManager, userSessionManager, requestExecutor, pexipEnvironmentUseCase, buildConfiguration, gson, logger
            ),
            module.providesEpicAppointmentDetailLocalRepository(databaseHelper, kpSessionManager, gson, appointmentLocalStore, logger),
            module.providesNetworkStrengthRepository(kpSessionManager, buildConfiguration, application, logger),
            appointmentEntitlements, appointmentApi, epicAppointmentStore, cacheMetaRepository,
            EncryptedCsnIdRepositoryImpl(kpSessionManager, buildConfiguration, Provider { requestExecutor }),
            aemContentRepository, appointmentsNotificationLocalStore, logger,
            WayfindingLocalDataSourceImpl(module.providesWayfindingDao(application)),
            ArrivalNotificationLocalDataSourceImpl(
                application.getSharedPreferences(application.packageName + "_preferences", 0), application,
                OnPremPayloadDaoFactory.provideOnPremPayload(application), FacilityDaoFactory.provideFacilityDao(application),
                logger, OnPremBeaconRepoFactory.providesOnPremBeaconNotificationLocalRepo()
            ),
            CareTeamMembersRemoteRepositoryImpl(kpSessionManager, requestExecutor, buildConfiguration, gson)
        )
    }
    /**
     * Its local repository, data mapper and cancel repository are built inline; it shares
     * ncalReminderSource, ncalAppointmentStore and the cache metadata with the NCAL list use case.
     */
    private val ncalDetailUseCase by lazy {
        module.provideNCalAppointmentDetailUseCase(
            module.provideNCalAppointmentDetailLocalRepository(application, gson, databaseHelper, logger),
            module.provideNCalAppointmentDetailDataMapper(
                application, appointmentsModule, appointmentEntitlements, appointmentsRepository, logger, kpSessionManager
            ),
            module.provideNCalAppointmentCancelRepository(application, kpSessionManager, requestExecutor, buildConfiguration, logger),
            ncalReminderSource, ncalAppointmentStore, cacheMetaRepository, application, logger, gson
        )
    }
    /**
     * Over the settings provider and the two local stores; read only by the appointment
     * notifications view model.
     */
    private val notificationsUseCase by lazy {
        module.provideNotificationUseCase(
            notificationSettingsProvider, appointmentsNotificationLocalStore, appointmentLocalStore, kpSessionManager, entitlements
        )
    }
    /**
     * One use case shared by the schedule and the reschedule health class view models.
     */
    private val scheduleHealthClassUseCase by lazy {
        ScheduleHealthClassWebViewUseCase(kpSessionManager, mobileConfig, buildConfiguration, logger)
    }

    /**
     * The view models the screens of this component ask for; each provider makes a new one.
     */
    private val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> by lazy {
        // Keys are the classes screens ask for. A Provider body runs only when its view model is
        // requested, so an entry here builds none of its dependencies until then.
        mapOf(
            EpicCancelReasonsViewModel::class.java to Provider { module.provideCancelReasonsViewModel(epicDetailUseCase, analytics, logger) },
            ApptNotificationsViewModel::class.java to Provider {
                module.provideAppointmentNotificationViewModel(notificationsUseCase, kpSessionManager, notificationSettingsProvider, analytics, logger)
            },
            NotificationRemindersViewModel::class.java to Provider {
                // A new subscriber-and-proxy use case is built for each view model, over the
                // shared stores and settings provider.
                module.provideManageAppointmentNotificationViewModel(
                    SubscriberAndProxyNotificationsUseCaseImpl(
                        appointmentLocalStore, notificationSettingsProvider, kpSessionManager, appointmentsNotificationLocalStore
                    ),
                    kpSessionManager
                )
            },
            SessionFaqViewModel::class.java to Provider { module.provideEpicFAQWebViewModel(buildConfiguration) },
            EpicAppointmentDetailsViewModel::class.java to Provider {
                // Its first request forces the whole Epic detail graph through epicDetailUseCase,
                // together with the shared detail change observable and survey provider.
                module.provideEpicAppointmentDetailsViewModel(
                    epicDetailUseCase, kpSessionManager, appFlow, appointmentEntitlements, analytics, appointmentsDataObservable,
                    qualtrics, featureAccess, appointmentsRepository, logger
                )
            },
            EpicAppointmentDetailViewModel::class.java to Provider { module.provideViewMyHomePageWebViewModel(buildConfiguration) },
            NcalAppointmentDetailViewModel::class.java to Provider {
                // Its first request forces the NCAL detail graph through ncalDetailUseCase; the
                // detail change observable is the one the Epic detail view model also takes.
                module.provideNCalAppointmentDetailViewModel(
                    ncalDetailUseCase, analytics, kpSessionManager, appointmentEntitlements, appointmentsDataObservable, qualtrics,
                    appointmentsRepository, logger
                )
            },
            VideoVisitViewModel::class.java to Provider {
                // Shares the Pexip environment use case with the invite guest fragment, the legal
                // consent screen and the environment view model.
                module.provideVideoVisitViewModel(buildConfiguration, pexipEnvironmentUseCase, blueTriangle, logger)
            },
            NCalCreateAppointmentViewModel::class.java to Provider {
                // Builds a new repository and use case for each view model, over the shared
                // executor and session manager.
                module.provideNCalCreateScheduleAppointmentViewModel(
                    NCalAppointmentUseCaseImpl(NCALAppointmentRepositoryImpl(requestExecutor, userSessionManager, buildConfiguration, logger)),
                    logger
                )
            },
            CodeOfConductViewModel::class.java to Provider { module.provideCodeOfConductWebViewViewModel(buildConfiguration, analytics) },
            PexipEnvironmentViewModel::class.java to Provider {
                module.providePexipNonProdEnvironmentViewModel(pexipEnvironmentUseCase, buildConfiguration)
            },
            CreateAppointmentViewModel::class.java to Provider { module.provideNCalCreateAppointmentViewModel(appointmentEntitlements) },
            ProcedureTimeViewModel::class.java to Provider { module.provideProcedureTimeViewModel(appointmentLocalStore, analytics, appFlow) },
            ContactCareTeamViewModel::class.java to Provider { module.provideContactCareTeamViewModel(appointmentLocalStore) },
            SurgeryCancelViewModel::class.java to Provider { module.patientFriendlyNameViewModel(appFlow) },
            LegalConsentViewModel::class.java to Provider { module.legalConsentNameViewModel(analytics, auditLogger, logger) },
            ScheduleAppointmentViewModel::class.java to Provider {
                // A new web-view use case is made for each view model.
                module.provideScheduleAppointmentWebViewModel(buildConfiguration, ScheduleAppointmentWebViewUseCaseImpl(mobileConfig, logger))
            },
            QuestionnaireViewModel::class.java to Provider {
                // A new questionnaire URL builder is made for each view model; the local store is
                // the shared one.
                module.provideApptQuestionnaireViewModel(
                    QuestionnaireUrlBuilder(kpSessionManager, buildConfiguration), buildConfiguration, appointmentLocalStore
                )
            },
            WebViewUrlViewModel::class.java to Provider { module.provideSurgeryCheckListWebViewModel(buildConfiguration) },
            SurgeryInstructionsViewModel::class.java to Provider { module.provideSurgeryInstructionsWebViewModel(buildConfiguration) },
            RescheduleAppointmentViewModel::class.java to Provider {
                module.provideRescheduleWebViewModel(buildConfiguration, kpSessionManager, analytics, logger)
            },
            ScheduleHealthClassViewModel::class.java to Provider { module.provideScheduleHealthClassWebViewModel(scheduleHealthClassUseCase) },
            NcalRescheduleHealthClassViewModel::class.java to Provider {
                // Uses the same health class use case as the schedule view model above.
                module.provideReScheduleHealthClassWebViewModel(scheduleHealthClassUseCase)
            },
            ReScheduleAppointmentViewModel::class.java to Provider {
                // A new reschedule use case is made for each view model.
                module.provideReScheduleAppointmentWebViewModel(
                    buildConfiguration, ReScheduleAppointmentUseCaseImpl(kpSessionManager, mobileConfig, logger)
                )
            },
            MyChartSchedulingTicketWebViewModel::class.java to Provider {
                module.provideMyChartSchedulingTicketWebViewModel(buildConfiguration, kpSessionManager)
            }
        )
    }
    /**
     * Reading the factory forces the viewModels map but none of its providers; every screen
     * outside ListSubcomponent that takes a factory gets this one.
     */
    private val viewModelFactory: ViewModelFactory2 by lazy { module.providesViewModelFactory(viewModels) }

    /**
     * The list screens' subcomponent: this component's view models and the list and options view
     * models over the Epic or the NCAL list use case.
     */
    private inner class ListSubcomponent(private val ncal: Boolean) : AppointmentsSubcomponent, AppointmentsSubcomponent2 {
        /**
         * A getter, not a stored value: each read picks the lazy for the flag, so only the chosen
         * use case is built through this subcomponent, and only when a list or options view model
         * is requested.
         */
        private val listUseCase get() = if (ncal) ncalListUseCase else epicListUseCase
        /**
         * Built when the subcomponent is constructed, which forces the outer viewModels map. Map
         * plus Map keeps the right-hand value on a shared key, but the two list classes are not
         * keys in viewModels, so no entry is replaced.
         */
        private val listViewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = viewModels + mapOf(
            AppointmentListViewModel::class.java to Provider {
                // The Epic and NCAL branches pass identical arguments and differ only in the
                // module that builds the view model; each request also gets a new
                // VideoVisitAppointmentFinder.
                if (ncal) {
                    ncalListModule.provideAppointmentsViewModel(
                        listUseCase, appointmentsRepository, featureChecker, analytics, VideoVisitAppointmentFinder(), kpSessionManager,
                        appFlow, appointmentsDataChangeNotifier, appointmentListDataPublisher, logger
                    )
                } else {
                    epicListModule.provideAppointmentsViewModel(
                        listUseCase, appointmentsRepository, featureChecker, analytics, VideoVisitAppointmentFinder(), kpSessionManager,
                        appFlow, appointmentsDataChangeNotifier, appointmentListDataPublisher, logger
                    )
                }
            },
            AppointmentOptionsViewModel::class.java to Provider {
                // The options view model is split the same way, with the same six arguments in
                // both branches.
                if (ncal) {
                    ncalListModule.provideCreateAppointmentViewModel(
                        appointmentsRepository, listUseCase, featureChecker, analytics, logger, userSessionManager
                    )
                } else {
                    epicListModule.provideCreateAppointmentViewModel(
                        appointmentsRepository, listUseCase, featureChecker, analytics, logger, userSessionManager
                    )
                }
            }
        )
        /**
         * Each ListSubcomponent has its own factory over listViewModels, separate from the outer
         * viewModelFactory.
         */
        private val listViewModelFactory: ViewModelFactory2 by lazy { module.providesViewModelFactory(listViewModels) }

        /**
         * Unlike the other list fragments, it skips injectBaseFragment; it gets the list factory
         * plus the build configuration and the core session manager.
         */
        override fun inject(fragment: AppointmentOptionsBottomSheetFragment) {
            fragment.viewModelFactory = listViewModelFactory
            fragment.buildConfiguration = buildConfiguration
            fragment.sessionManager = userSessionManager
            fragment.navigator = navigator
            fragment.kaiserDeviceLog = logger
        }

        /**
         * Gets the list factory, so its AppointmentListViewModel is the Epic or the NCAL one this
         * subcomponent was built for.
         */
        override fun inject(fragment: AppointmentListFragment) {
            injectBaseFragment(fragment)
            fragment.viewModelFactory = listViewModelFactory
            fragment.navigator = navigator
            fragment.kaiserDeviceLog = logger
        }

        /**
         * Gets no view model factory: only the base fragment member, the Pexip use case, the
         * configuration and the log.
         */
        override fun inject(inviteGuestFragment: InviteGuestFragment) {
            injectBaseFragment(inviteGuestFragment)
            inviteGuestFragment.pexipNonProdEnvironmentUseCase = pexipEnvironmentUseCase
            inviteGuestFragment.buildConfiguration = buildConfiguration
            inviteGuestFragment.kaiserDeviceLog = logger
        }

        /**
         * Same members as AppointmentListFragment, so both list fragments resolve the same list
         * view model classes.
         */
        override fun inject(fragment: EpicAppointmentListFragment) {
            injectBaseFragment(fragment)
            fragment.viewModelFactory = listViewModelFactory
            fragment.navigator = navigator
            fragment.kaiserDeviceLog = logger
        }

        /**
         * Web view members first, then the activity's own through its injector; it takes the list
         * factory, so it can also resolve the list and options view models.
         */
        override fun inject(activity: FindCareNowActivity) {
            injectWebView(activity)
            FindCareNowActivityInjector.injectEntitlementManager(activity, entitlements)
            FindCareNowActivityInjector.injectKpSessionManager(activity, kpSessionManager)
            FindCareNowActivityInjector.injectNavigator(activity, navigator)
            FindCareNowActivityInjector.injectViewModelFactory(activity, listViewModelFactory)
        }
    }

    /**
     * The component keeps no reference to the result, so each call goes to the module again. The
     * two providers are typed Any; each Builder lambda constructs a new ListSubcomponent when
     * invoked, Epic for the first and NCAL for the second.
     */
    override fun appointmentsSubComponent(): AppointmentsMembersInjector =
        module.providesAppointmentsSubcomponent(
            kpSessionManager,
            Provider<Any> { AppointmentsSubcomponent.Builder { ListSubcomponent(ncal = false) } },
            Provider<Any> { AppointmentsSubcomponent2.Builder { ListSubcomponent(ncal = true) } }
        )

    // Members of the base screens
    private fun injectAppBase(activity: AppBaseActivity) {
        // The three AppBaseActivity members; used by the two details screens, the list, cancel
        // reasons and contact care team screens.
        activity.sessionUtil = sessionUtil
        activity.sessionManager = userSessionManager
        activity.buildConfiguration = buildConfiguration
    }

    private fun injectActionBar(activity: KPActionBarActivity) {
        // Set through the injector's static methods rather than by direct assignment.
        KPActionBarActivityInjector.injectMBuildConfiguration(activity, buildConfiguration)
        KPActionBarActivityInjector.injectMSessionManager(activity, userSessionManager)
    }

    private fun injectWebView(activity: KpWebViewActivity) {
        // KpWebViewActivity is accepted here as a KPActionBarActivity, so every web view screen
        // gets the action bar members first, then its feature access manager and log.
        injectActionBar(activity)
        KpWebViewActivityInjector.injectMFeatureAccessManager(activity, featureAccess)
        KpWebViewActivityInjector.injectMKaiserDeviceLog(activity, logger)
    }

    private fun injectBaseFragment(fragment: BaseAppointmentFragment) {
        // The only member this component sets on BaseAppointmentFragment.
        fragment.accessManager = featureAccess
    }

    override fun inject(activity: EpicAppointmentDetailsActivity) {
        injectAppBase(activity)
        activity.viewModelFactory = viewModelFactory
        // The NCAL details screen gets this same downloader in its staticMapImageDownloader field.
        activity.staticMapHelper = staticMapFetcher
        activity.navigator = navigator
        activity.qualtricsProvider = qualtrics
        activity.kaiserDeviceLog = logger
        activity.appFlow = appFlow
        activity.kpMyChartFeatureManager = featureLoader
        activity.kpMyChartProxyManager = proxyManager
    }

    /**
     * Sets only the action bar members.
     */
    override fun inject(activity: EpicAppointmentInviteGuestActivity) = injectActionBar(activity)

    override fun inject(activity: ViewMyHomePageWebActivity) {
        injectWebView(activity)
        // Set through its members injector, after the web view members.
        ViewMyHomePageWebActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory)
        ViewMyHomePageWebActivityMembersInjector.injectKaiserDeviceLog(activity, logger)
        ViewMyHomePageWebActivityMembersInjector.injectBuildConfiguration(activity, buildConfiguration)
    }

    override fun inject(activity: NCalAppointmentDetailsActivity) {
        injectAppBase(activity)
        activity.qualtricsProvider = qualtrics
        activity.viewModelFactory = viewModelFactory
        activity.navigator = navigator
        // The same appointmentsModule instance that the entitlement and AEM bindings were built
        // with.
        activity.appointmentsModule = appointmentsModule
        activity.staticMapImageDownloader = staticMapFetcher
        activity.kaiserDeviceLog = logger
    }

    override fun inject(appointmentsListActivity: AppointmentsListActivity) {
        injectAppBase(appointmentsListActivity)
        appointmentsListActivity.mKaiserDeviceLog = logger
        appointmentsListActivity.appFlow = appFlow
        appointmentsListActivity.kPMyChartFeatureManager = featureLoader
    }

    override fun inject(activity: CodeOfConductWebViewActivity) {
        injectWebView(activity)
        activity.viewModelFactory = viewModelFactory
    }

    override fun inject(dualChoiceView: LegalDisclaimerBottomSheet) {
        dualChoiceView.sessionManager = userSessionManager
        dualChoiceView.buildConfiguration = buildConfiguration
    }

    override fun inject(activity: PexipNonProdEnvironmentSelectorActivity) {
        injectActionBar(activity)
        activity.viewModelFactory = viewModelFactory
    }

    override fun inject(activity: EpicAppointmentReasonsForCancelActivity) {
        injectActionBar(activity)
        // Gets its repositories directly, with no view model factory.
        activity.localRepository = cancelledAppointmentStore
        activity.remoteRepository = appointmentApi
        activity.deviceLog = logger
    }

    override fun inject(activity: EpicAppointmentCancelReasonsActivity) {
        injectAppBase(activity)
        activity.viewModelFactory = viewModelFactory
    }

    override fun inject(activity: EpicFAQWebActivity) {
        injectWebView(activity)
        activity.viewModelFactory = viewModelFactory
    }

    override fun inject(videoVisitActivity: VideoVisitActivity) {
        injectActionBar(videoVisitActivity)
        videoVisitActivity.viewModelFactory = viewModelFactory
        videoVisitActivity.kaiserDeviceLog = logger
    }

    override fun inject(noEntitlementFragment: NoEntitlementFragment) {
        // Set through the create-fragment injector: configuration and log only.
        BaseAppointmentCreateFragmentInjector.injectMBuildConfiguration(noEntitlementFragment, buildConfiguration)
        BaseAppointmentCreateFragmentInjector.injectMKaiserDeviceLog(noEntitlementFragment, logger)
    }

    override fun inject(kPathAppointmentsActivity: KPathAppointmentsActivity) {
        injectWebView(kPathAppointmentsActivity)
        // sessionManager3 takes kpSessionManager, not the core session manager that
        // injectActionBar sets on the same screen.
        kPathAppointmentsActivity.sessionManager3 = kpSessionManager
        kPathAppointmentsActivity.navigator = navigator
        kPathAppointmentsActivity.deviceLog = logger
        kPathAppointmentsActivity.qualtricsProvider = qualtrics
    }

    override fun inject(medReconWebActivity: MedReconWebActivity) {
        injectWebView(medReconWebActivity)
        medReconWebActivity.viewModelFactory = viewModelFactory
        medReconWebActivity.buildConfiguration = buildConfiguration
        medReconWebActivity.kaiserDeviceLog = logger
    }

    override fun inject(preCheckinWebActivity: PreCheckinWebActivity) {
        injectWebView(preCheckinWebActivity)
        preCheckinWebActivity.viewModelFactory = viewModelFactory
        preCheckinWebActivity.buildConfiguration = buildConfiguration
        preCheckinWebActivity.kaiserDeviceLog = logger
    }

    override fun inject(surgeryChecklistWebViewActivity: SurgeryChecklistWebViewActivity) {
        injectWebView(surgeryChecklistWebViewActivity)
        surgeryChecklistWebViewActivity.buildConfiguration4 = buildConfiguration
        surgeryChecklistWebViewActivity.viewModelFactory = viewModelFactory
        surgeryChecklistWebViewActivity.deviceLog = logger
    }

    override fun inject(surgeryInstructionsWebViewActivity: SurgeryInstructionsWebViewActivity) {
        injectWebView(surgeryInstructionsWebViewActivity)
        surgeryInstructionsWebViewActivity.buildConfiguration5 = buildConfiguration
        surgeryInstructionsWebViewActivity.viewModelFactory = viewModelFactory
        surgeryInstructionsWebViewActivity.deviceLog = logger
    }

    override fun inject(directSchedulingActivity: DirectSchedulingActivity) {
        // MyChart base members first, then its own log and survey provider through its injector.
        injectMyChartAppointmentsBase(directSchedulingActivity)
        DirectSchedulingActivityInjector.injectMKaiserDeviceLog(directSchedulingActivity, logger)
        DirectSchedulingActivityInjector.injectMQualtricsProvider(directSchedulingActivity, qualtrics)
    }

    override fun inject(evisitsActivity: EvisitsActivity) {
        injectMyChartAppointmentsBase(evisitsActivity)
        evisitsActivity.killSwitchManager = killSwitch
        evisitsActivity.entitlementRepository = entitlements
        // The only screen in this component that gets the member chat notifier.
        evisitsActivity.memberChatProvider = memberChatProvider
        evisitsActivity.kaiserDeviceLog = logger
        evisitsActivity.analytics = analytics
        evisitsActivity.navigator = navigator
        evisitsActivity.aemContent = aemContentPreference
        evisitsActivity.webViewHelper = kpSessionManager
    }

    override fun inject(myChartAppointmentsBaseActivity: MyChartAppointmentsBaseActivity) {
        // Goes through the same helper as its subclasses, so it gets the same publisher they do.
        injectMyChartAppointmentsBase(myChartAppointmentsBaseActivity)
    }

    /**
     * Web view members, then appointmentListDataPublisher, the instance the list view models also
     * take; each MyChart screen here is filled through this helper.
     */
    private fun injectMyChartAppointmentsBase(activity: MyChartAppointmentsBaseActivity) {
        injectWebView(activity)
        activity.dataChangePublisher = appointmentListDataPublisher
    }

    override fun inject(pastAppointmentsActivity: PastAppointmentsActivity) {
        injectMyChartAppointmentsBase(pastAppointmentsActivity)
        // The navigator is set through its injector after the MyChart base members.
        PastAppointmentsActivityInjector.injectNavigator(pastAppointmentsActivity, navigator)
    }

    override fun inject(videoVisitNowActivity: VideoVisitNowActivity) {
        injectMyChartAppointmentsBase(videoVisitNowActivity)
        videoVisitNowActivity.viewModelFactory = viewModelFactory
        // The same appointmentsModule instance the details screen gets.
        videoVisitNowActivity.appointmentsModule = appointmentsModule
        videoVisitNowActivity.kpSessionManager = kpSessionManager
        videoVisitNowActivity.kaiserDeviceLog = logger
    }

    override fun inject(appointmentDetailsNcalActivity: NCalCreateAppointmentActivity) {
        injectActionBar(appointmentDetailsNcalActivity)
        appointmentDetailsNcalActivity.viewModelFactory = viewModelFactory
    }

    override fun inject(reScheduleAppointmentWebViewActivity: ReScheduleAppointmentWebViewActivity) {
        injectWebView(reScheduleAppointmentWebViewActivity)
        reScheduleAppointmentWebViewActivity.viewModelFactory = viewModelFactory
        reScheduleAppointmentWebViewActivity.navigator = navigator
    }

    override fun inject(reScheduleHealthClassWebViewActivity: ReScheduleHealthClassWebViewActivity) {
        injectWebView(reScheduleHealthClassWebViewActivity)
        reScheduleHealthClassWebViewActivity.viewModelFactory = viewModelFactory
        reScheduleHealthClassWebViewActivity.navigator = navigator
    }

    override fun inject(manageNotificationsActivity: ManageNotificationsActivity) {
        injectActionBar(manageNotificationsActivity)
        manageNotificationsActivity.navigator = navigator
        manageNotificationsActivity.viewModelFactory = viewModelFactory
    }

    override fun inject(notificationActivity: NotificationActivity) {
        injectActionBar(notificationActivity)
        notificationActivity.navigator = navigator
        notificationActivity.viewModelFactory = viewModelFactory
    }

    override fun inject(appointmentGeneralQuestionnaireActivity: AppointmentGeneralQuestionnaireActivity) {
        // Gets no view model factory, unlike the other questionnaire screens.
        injectWebView(appointmentGeneralQuestionnaireActivity)
        appointmentGeneralQuestionnaireActivity.deviceLog = logger
    }

    override fun inject(appointmentQuestionnaireActivity: AppointmentQuestionnaireActivity) {
        injectWebView(appointmentQuestionnaireActivity)
        AppointmentQuestionnaireInjector.injectMKaiserDeviceLog(appointmentQuestionnaireActivity, logger)
        // The log and the factory are set through its injector, after the web view members.
        AppointmentQuestionnaireInjector.injectViewModelFactory(appointmentQuestionnaireActivity, viewModelFactory)
    }

    override fun inject(baseAppointmentCreateActivity: BaseAppointmentCreateActivity) = injectActionBar(baseAppointmentCreateActivity)

    override fun inject(chooseProxyActivity: ChooseProxyActivity) {
        injectActionBar(chooseProxyActivity)
        chooseProxyActivity.deviceLog = logger
        chooseProxyActivity.proxyManager = proxyManager
        chooseProxyActivity.featureManager = featureLoader
        chooseProxyActivity.navigator = navigator
        chooseProxyActivity.analyticsManager = analytics
    }

    override fun inject(symptomCheckerHelpActivity: SymptomCheckerHelpActivity) {
        injectActionBar(symptomCheckerHelpActivity)
        symptomCheckerHelpActivity.kaiserDeviceLog = logger
    }

    override fun inject(epicNewAppointmentActivity: EpicNewAppointmentActivity_CreateAppointment) {
        injectActionBar(epicNewAppointmentActivity)
        // myChartDataChangePublisher is given to no other screen in this component.
        epicNewAppointmentActivity.myChartAppointmentNotifier = myChartDataChangePublisher
        epicNewAppointmentActivity.featureAccessManager = featureAccess
    }

    override fun inject(pexipLegalConsentActivity: PexipLegalConsentActivity) {
        injectActionBar(pexipLegalConsentActivity)
        pexipLegalConsentActivity.appointmentsModule = appointmentsModule
        pexipLegalConsentActivity.kaiserDeviceLog = logger
        pexipLegalConsentActivity.viewModelFactory = viewModelFactory
        pexipLegalConsentActivity.pexipNonProdEnvironmentUseCase = pexipEnvironmentUseCase
    }

    /**
     * Sets only the action bar members.
     */
    override fun inject(NCalAppointmentActivity: NCalAppointmentActivity_CreateAppointment) = injectActionBar(NCalAppointmentActivity)

    override fun inject(NCalReasonForVisitFragment: ReasonForVisitFragment) {
        // The configuration is set through the child-fragment injector, the logger by direct
        // assignment.
        AppointmentChildFragmentInjector.injectMBuildConfiguration(NCalReasonForVisitFragment, buildConfiguration)
        NCalReasonForVisitFragment.logger = logger
    }

    override fun inject(bookForSomeoneElseFragment: BookForSomeoneElseFragment) {
        // Gets only the logger.
        bookForSomeoneElseFragment.logger = logger
    }

    override fun inject(NCalChooseDateFragment: NCalChooseDateFragment) {
        AppointmentChildFragmentInjector.injectMBuildConfiguration(NCalChooseDateFragment, buildConfiguration)
        DeviceLogInjector.injectMKaiserDeviceLog(NCalChooseDateFragment, logger)
    }

    override fun inject(NCalReasonForVisitFragment2: ReasonForVisitFragment2) {
        NCalReasonForVisitFragment2.deviceLog = logger
    }

    /**
     * Sets no members.
     */
    override fun inject(ncalTimeSlotListFragment: NCalTimeSlotListFragment) = Unit

    override fun inject(chooseLocationFragment: ChooseLocationFragment) {
        AppointmentChildFragmentInjector.injectMBuildConfiguration(chooseLocationFragment, buildConfiguration)
        chooseLocationFragment.deviceLog = logger
    }

    override fun inject(ncalChoosePhoneNumberFragment: NCalChoosePhoneNumberFragment) {
        AppointmentChildFragmentInjector.injectMBuildConfiguration(ncalChoosePhoneNumberFragment, buildConfiguration)
        ncalChoosePhoneNumberFragment.logger = logger
    }

    override fun inject(ncalAppointmentFragment: NCalAppointmentFragment) {
        BaseAppointmentCreateFragmentInjector.injectMBuildConfiguration(ncalAppointmentFragment, buildConfiguration)
        BaseAppointmentCreateFragmentInjector.injectMKaiserDeviceLog(ncalAppointmentFragment, logger)
        // The same logger is set through both the create-fragment and the NCAL create injectors,
        // along with the survey provider and the shared factory.
        NCalCreateFragmentInjector.injectMKaiserDeviceLog(ncalAppointmentFragment, logger)
        NCalCreateFragmentInjector.injectMQualtricsProvider(ncalAppointmentFragment, qualtrics)
        NCalCreateFragmentInjector.injectViewModelFactory(ncalAppointmentFragment, viewModelFactory)
    }

    override fun inject(apptQuestionnaireActivity: ApptQuestionnaireActivity) {
        injectWebView(apptQuestionnaireActivity)
        apptQuestionnaireActivity.viewModelFactory = viewModelFactory
        apptQuestionnaireActivity.kaiserDeviceLog = logger
    }

    override fun inject(rescheduleWebViewActivity: RescheduleWebViewActivity) {
        injectWebView(rescheduleWebViewActivity)
        rescheduleWebViewActivity.viewModelFactory = viewModelFactory
    }

    override fun inject(scheduleAppointmentWebViewActivity: ScheduleAppointmentWebViewActivity) {
        injectWebView(scheduleAppointmentWebViewActivity)
        scheduleAppointmentWebViewActivity.viewModelFactory = viewModelFactory
        scheduleAppointmentWebViewActivity.navigator = navigator
    }

    override fun inject(scheduleHealthClassWebViewActivity: ScheduleHealthClassWebViewActivity) {
        injectWebView(scheduleHealthClassWebViewActivity)
        scheduleHealthClassWebViewActivity.viewModelFactory = viewModelFactory
        scheduleHealthClassWebViewActivity.navigator = navigator
    }

    override fun inject(webViewActivity: MyChartSchedulingTicketWebViewActivity) {
        injectWebView(webViewActivity)
        webViewActivity.viewModelFactory = viewModelFactory
    }

    override fun inject(contactCareTeamActivity: ContactCareTeamActivity) {
        injectAppBase(contactCareTeamActivity)
        contactCareTeamActivity.navigator = navigator
        contactCareTeamActivity.viewModelFactory = viewModelFactory
    }

    override fun inject(procedureTimeBottomSheet: ProcedureTimeBottomSheet) {
        // The procedure time sheet and the procedure time fragment below receive the same three
        // members.
        procedureTimeBottomSheet.viewModelFactory = viewModelFactory
        procedureTimeBottomSheet.configuration = buildConfiguration
        procedureTimeBottomSheet.userSessionUseCase = userSessionManager
    }

    override fun inject(procedureTimeBottomSheetFragment: ProcedureTimeBottomSheetFragment) {
        procedureTimeBottomSheetFragment.viewModelFactory = viewModelFactory
        procedureTimeBottomSheetFragment.configuration = buildConfiguration
        procedureTimeBottomSheetFragment.userSessionUseCase = userSessionManager
    }

    override fun inject(appointmentsModule: AppointmentsModule) {
        // Fills the AppointmentsModule passed in, through its injector.
        AppointmentsModuleInjector.injectMBuildConfiguration(appointmentsModule, buildConfiguration)
        AppointmentsModuleInjector.injectMKpSessionManager(appointmentsModule, kpSessionManager)
        AppointmentsModuleInjector.injectFeatureAccessManager(appointmentsModule, featureAccess)
        AppointmentsModuleInjector.injectMPexipNonProdEnvironmentUseCase(appointmentsModule, pexipEnvironmentUseCase)
        // The shared appointmentLocalStore is set as its AEM local repository, next to the shared
        // Pexip use case.
        AppointmentsModuleInjector.injectMAppointmentsAEMLocalRepository(appointmentsModule, appointmentLocalStore)
    }
}
