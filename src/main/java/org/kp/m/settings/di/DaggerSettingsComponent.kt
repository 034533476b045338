/*
 * Gives the settings screens and the FCM token service their dependencies, wired by hand. A caller
 * sets the core, chart and navigation components on the Builder and builds one component. Its lazy
 * fields form a graph that reaches back into those three components and into static factories, and
 * each part is built in whatever order first use demands. The view-model map turns those fields
 * into providers wrapped in a ViewModelFactory2. Each inject method then gives an activity or
 * service its fields, drawn from the graph, the factory and the parent components. The constructor
 * is private, so no inject can run before build.
 */
package org.kp.m.settings.di

import org.kp.m.settings.UpdateFCMTokenServiceInjector
import org.kp.m.settings.accountsecurity.view.AccountSecurityActivityInjector
import org.kp.m.settings.addareaofcare.view.AddAreaOfCareActivityInjector
import org.kp.m.settings.affm.view.AFFMWebviewActivityInjector
import org.kp.m.settings.areaofcare.view.AreaOfCareActivityMembersInjector
import org.kp.m.settings.careawayuseraction.view.CareAwayUserAccessBlockerActivityMembersInjector
import org.kp.m.settings.contactinfo.view.ContactInfoActivityMembersInjector
import org.kp.m.settings.contactinfo.view.EditEmailActivityMembersInjector
import org.kp.m.settings.contactinfo.view.UpdatePhoneNumberActivityMembersInjector
import org.kp.m.settings.datasharingandauth.view.DataSharingAndAuthActivityMembersInjector
import org.kp.m.settings.datasharingandauth.view.MyChartDataSharingAndAuthActivityMembersInjector
import org.kp.m.settings.documents.view.DocumentsActivityMembersInjector
import org.kp.m.settings.emailchannel.view.EmailPreferenceActivityMembersInjector
import org.kp.m.settings.emailchannel.view.UpdateEmailNotificationActivityMembersInjector
import org.kp.m.settings.instantmrnsuccess.view.InstantMRNSuccessActivityMembersInjector
import org.kp.m.settings.kpapp.view.KPAppSettingsActivityMembersInjector
import org.kp.m.settings.mfa.view.MfaActivityMembersInjector
import org.kp.m.settings.mfahelp.view.MfaHelpActivityMembersInjector
import org.kp.m.settings.mfapreference.view.MfaPreferenceMembersInjector
import org.kp.m.settings.mydocuments.view.GoPaperlessMembersInjector
import org.kp.m.settings.mydocuments.view.MyDocumentsMembersInjector
import org.kp.m.settings.notificationPreferences.view.NotificationPreferencesMembersInjector
import org.kp.m.settings.notifications.view.NotificationChannelMembersInjector
import org.kp.m.settings.paperlesswebview.view.PaperlessWebviewMembersInjector
import org.kp.m.settings.paymentmethod.view.PaymentMethodMembersInjector
import org.kp.m.settings.phonenumbermismatch.view.PhoneNumberMismatchMembersInjector
import org.kp.m.settings.postcardchannel.view.PostcardNotificationMembersInjector
import org.kp.m.settings.pushnotification.view.PushNotificationMembersInjector
import org.kp.m.settings.regionerrorscreen.view.BusinessErrorMembersInjector
import org.kp.m.settings.saveareaofcare.view.AddAreaOfCareConfirmActivityInjector
import org.kp.m.settings.securemessagechannel.view.PreferenceActivityInjector
import org.kp.m.commons.AppBaseActivityMembersInjector
import org.kp.m.settings.textchannel.view.ConfirmMobileNumberActivityInjector
import org.kp.m.settings.textchannel.view.TextMessageActivityInjector
import org.kp.m.commons.activity.KPActionBarActivityInjector
import org.kp.m.commons.activity.KpWebViewActivityInjector
import androidx.lifecycle.ViewModel
import javax.inject.Provider
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.commons.KpSessionManager
import org.kp.m.core.di.CoreComponent
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.MyChartComponent
import org.kp.m.navigation.di.NavigationComponent
import org.kp.m.settings.UpdateFCMTokenService
import org.kp.m.settings.accountsecurity.view.AccountSecurityActivity
import org.kp.m.settings.addareaofcare.view.AddAreaOfCareActivity
import org.kp.m.settings.affm.view.AFFMWebviewActivity
import org.kp.m.settings.areaofcare.repository.remote.AreaOfCareRemoteFactory
import org.kp.m.settings.areaofcare.usecase.AreaOfCareUseCaseFactory
import org.kp.m.settings.areaofcare.view.AreaOfCareActivity
import org.kp.m.settings.careawayuseraction.view.CareAwayUserAccessBlockerActivity
import org.kp.m.settings.contactinfo.repository.remote.ContactInfoRemoteFactory
import org.kp.m.settings.contactinfo.repository.remote.ContactInfoRemoteSourceFactory
import org.kp.m.settings.contactinfo.repository.remote.UpdateEmailRemoteFactory
import org.kp.m.settings.contactinfo.usecase.UpdateEmailUseCaseFactory
import org.kp.m.settings.contactinfo.usecase.UpdatePhoneUseCaseFactory
import org.kp.m.settings.contactinfo.view.ContactInfoActivity
import org.kp.m.settings.contactinfo.view.EditEmailActivity
import org.kp.m.settings.contactinfo.view.UpdatePhoneNumberActivity
import org.kp.m.settings.datasharingandauth.usecase.DataSharingAndAuthUseCaseImplFactory
import org.kp.m.settings.datasharingandauth.view.DataSharingAndAuthActivity
import org.kp.m.settings.datasharingandauth.view.MyChartDataSharingAndAuthActivity
import org.kp.m.settings.documents.usecase.DocumentsUseCaseImplFactory
import org.kp.m.settings.documents.view.DocumentsActivity
import org.kp.m.settings.emailchannel.view.EmailPreferenceActivity
import org.kp.m.settings.emailchannel.view.UpdateEmailNotificationActivity
import org.kp.m.settings.instantmrnsuccess.view.InstantMRNSuccessActivity
import org.kp.m.settings.kpapp.view.KPAppSettingsActivity
import org.kp.m.settings.mfa.repository.local.MfaLocalRepositoryFactory
import org.kp.m.settings.mfa.repository.remote.MfaRemoteRepositoryFactory
import org.kp.m.settings.mfa.usecase.MfaUseCaseImplFactory
import org.kp.m.settings.mfa.view.MfaActivity
import org.kp.m.settings.mfahelp.usecase.MfaHelpUseCaseImplFactory
import org.kp.m.settings.mfahelp.view.MfaHelpActivity
import org.kp.m.settings.mfapreference.repository.remote.MfaPreferenceRemoteRepositoryFactory
import org.kp.m.settings.mfapreference.usecase.MfaPreferenceUseCaseFactory
import org.kp.m.settings.mfapreference.view.MfaPreferenceActivity
import org.kp.m.settings.mydocuments.view.GoPaperlessActivity
import org.kp.m.settings.mydocuments.view.MyDocumentsActivity
import org.kp.m.settings.notificationPreferences.view.NotificationPreferencesActivity
import org.kp.m.settings.notifications.view.NotificationChannelActivity
import org.kp.m.settings.paperlesswebview.view.PaperlessWebviewActivity
import org.kp.m.settings.paymentmethod.view.PaymentMethodActivity
import org.kp.m.settings.phonenumbermismatch.usecase.PhoneNumberMismatchUseCaseFactory
import org.kp.m.settings.phonenumbermismatch.view.PhoneNumberMismatchActivity
import org.kp.m.settings.postcardchannel.view.PostcardNotificationActivity
import org.kp.m.settings.pushnotification.view.PushNotificationActivity
import org.kp.m.settings.regionerrorscreen.view.BusinessErrorActivity
import org.kp.m.settings.repository.remote.SettingsRemoteDataSourceFactory
import org.kp.m.settings.saveareaofcare.repository.remote.SaveAreaOfCareRemoteSourceFactory
import org.kp.m.settings.saveareaofcare.usecase.SaveAreaOfCareUseCaseFactory
import org.kp.m.settings.saveareaofcare.view.AddAreaOfCareConfirmActivity
import org.kp.m.settings.securemessagechannel.view.PreferenceActivity
import org.kp.m.settings.textchannel.view.ConfirmMobileNumberActivity
import org.kp.m.settings.textchannel.view.TextMessageActivity
import org.kp.m.settings.webviewcommons.usecase.WebViewUrlUseCaseFactory

/**
 * The settings component behind [SettingsComponent], in the form the Dagger compiler gives it (this
 * build runs no annotation processing), as the app component is written: the bindings of
 * [SettingsModule], the factories of the repositories and use cases it takes, and what the core,
 * chart and navigation components provide. Each binding is made once per component, when first
 * needed; a view model is made new each time its screen asks. Each inject fills the fields its
 * screen's injector sets, base classes first.
 */
class DaggerSettingsComponent private constructor(
    private val coreComponent: CoreComponent,
    private val myChartComponent: MyChartComponent,
    private val navigationComponent: NavigationComponent
) : SettingsComponent {

    /**
     * Collects the three parent components a DaggerSettingsComponent needs. They can be set in any
     * order, but build fails unless all three were set. Example:
     * builder().coreComponent(c).myChartComponent(m).build() throws IllegalStateException with the
     * NavigationComponent message, because that slot is still null when checkNotNull reaches it.
     */
    class Builder {
        /**
         * Each slot stays null until its setter runs, and null is the only sign build uses to
         * reject a missing parent.
         */
        private var coreComponent: CoreComponent? = null
        private var myChartComponent: MyChartComponent? = null
        private var navigationComponent: NavigationComponent? = null

        /**
         * Each setter stores its argument and returns this same Builder through apply, so calls
         * can be chained. Calling a setter twice keeps only the later component.
         */
        fun coreComponent(component: CoreComponent) = apply { coreComponent = component }
        fun myChartComponent(component: MyChartComponent) = apply { myChartComponent = component }
        fun navigationComponent(component: NavigationComponent) = apply { navigationComponent = component }

        /**
         * Arguments are checked in the order core, chart, navigation, so with several slots unset
         * the message names the first of those. Each build makes a new component whose lazy fields
         * start empty. Two components built from one Builder therefore share only what the parent
         * components themselves hand out.
         */
        fun build(): SettingsComponent = DaggerSettingsComponent(
            checkNotNull(coreComponent) { "CoreComponent must be set" },
            checkNotNull(myChartComponent) { "MyChartComponent must be set" },
            checkNotNull(navigationComponent) { "NavigationComponent must be set" }
        )
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }

    // The session, sign-in and notification-provider bindings, made as the app component makes them.
    private val p0_Gson: com.google.gson.Gson by lazy { coreComponent.provideGson() }

    /**
     * Like every by lazy field here, this uses Kotlin's default synchronized lazy: the first
     * reader on any thread runs the block while other threads wait. If the block throws, nothing
     * is stored and the next read runs it again. A cycle among these fields would recurse until
     * the stack overflows. This Context is read only by the session use case; most other consumers
     * take the Application in p16.
     */
    private val p1_Context: android.content.Context by lazy { coreComponent.provideContext() }

    /**
     * Read by the content config loader in p104 and by the phone number mismatch use case, so both
     * work with the one store this component holds.
     */
    private val p2_LocalAemContentPreferenceRepo: org.kp.mobile.core.aem.LocalAemContentPreferenceRepo by lazy { coreComponent.providesAemContentPreference() }

    /**
     * The session module object is made here rather than taken from a parent component, and p5 is
     * produced by handing this instance to the static session factory.
     */
    private val p4_SessionModule: org.kp.m.commons.di.SessionModule by lazy { org.kp.m.commons.di.SessionModule() }

    /**
     * The commons SessionManager, taken by nearly every remote source and repository in this
     * class. It is a different type from the core UserSessionManager in p79, the chart
     * SessionManager in p121 and the KpSessionManager from SettingsModule. Each call site below
     * names which one it wants, so check the type before swapping them.
     */
    private val p5_SessionManager: org.kp.m.commons.SessionManager by lazy { org.kp.m.commons.di.ProvideSessionManagerFactory.providesKpSessionManager(p4_SessionModule) }

    /**
     * Taken once from the core component and shared by the notification provider use case, the
     * session use case, the settings use case, and the notification settings and account security
     * view models.
     */
    private val p6_KillSwitch: org.kp.m.domain.killswitch.KillSwitch by lazy { coreComponent.provideKillSwitch() }

    /**
     * Entitlements are shared by the notification provider, session, settings, role mapping and
     * area of care use cases and by the notification settings view model.
     */
    private val p7_EntitlementRepository: org.kp.m.domain.entitlements.EntitlementRepository by lazy { coreComponent.providesEntitlementManager() }

    /**
     * Built by a static factory that takes no arguments. Only the session use case in p114
     * consumes it.
     */
    private val p9_UserFeatureConfig: org.kp.m.commons.config.UserFeatureConfig by lazy { org.kp.m.session.di.CommonsConfigFactory.providesCommonsConfig() }

    /**
     * Only the session facade in p116 takes this analytics binding. The screens' view models are
     * given AnalyticsManager instead.
     */
    private val p13_AnalyticsManager2: org.kp.m.analytics.AnalyticsManager2 by lazy { coreComponent.providesAnalyticsManager() }

    /**
     * The most widely shared binding: the remote sources, the session chain, the web-view URL use
     * case and many view models take this one instance. The inject methods below do not read it.
     * They call providesBuildConfiguration on the core component again for each screen.
     */
    private val p14_BuildConfiguration: org.kp.m.configuration.BuildConfiguration by lazy { coreComponent.providesBuildConfiguration() }

    /**
     * The device logger, passed to almost every factory in this class that builds a store, remote
     * source or use case.
     */
    private val p15_KaiserDeviceLog: org.kp.mdk.log.KaiserDeviceLog by lazy { coreComponent.provideLogger() }

    /**
     * The Application from the core component. The settings store, the Play services check, the
     * fingerprint check, the proxy store, the reminders database and several remote sources are
     * built on it.
     */
    private val p16_Application: android.app.Application by lazy { coreComponent.providesApplicationContext() }

    /**
     * Each remote source built in this class sends its requests through this one executor, from
     * notification preferences to MFA, contact info and area of care.
     */
    private val p31_RequestExecutor: org.kp.m.network.RequestExecutor by lazy { coreComponent.provideRemoteApiExecutor() }

    /**
     * Read by the session use case, the session facade, the account security and settings use
     * cases, the MFA use case and the notification settings view model.
     */
    private val p37_AccessLevelProvider: org.kp.m.core.access.AccessLevelProvider by lazy { coreComponent.provideFeatureAccessManager() }

    /**
     * A local store built with no arguments. It feeds only the notification provider use case.
     */
    private val p72_PreferencesLocalStore: org.kp.m.notificationsettingsprovider.repository.local.PreferencesLocalStore by lazy { org.kp.m.notificationsettingsprovider.di.NotificationLocalRepositoryFactory.provideNotificationLocalRepository() }

    /**
     * One module instance, shared by the settings store in p74 and the fingerprint check in p115.
     */
    private val p73_CommonsSettingsModule: org.kp.m.commons.di.CommonsSettingsModule by lazy { org.kp.m.commons.di.CommonsSettingsModule() }

    /**
     * The app settings store, built from the module, the Application and the logger. The
     * preference remote service, the notification provider and session use cases, the fingerprint
     * source and the settings use case all receive this same store object.
     */
    private val p74_AppSettingsStore: org.kp.m.commons.AppSettingsStore by lazy { org.kp.m.commons.di.SettingsManagerFactory.provideSettingsManager(p73_CommonsSettingsModule, p16_Application, p15_KaiserDeviceLog) }

    /**
     * Remote service for notification preferences, built from seven bindings. Its first read also
     * builds the commons session manager and the settings store if they do not exist yet.
     */
    private val p75_PreferencesRemoteService: org.kp.m.notificationsettingsprovider.repository.remote.PreferencesRemoteService by lazy { org.kp.m.notificationsettingsprovider.di.PreferencesRemoteRepositoryFactory.providePreferencesRemoteRepository(p16_Application, p31_RequestExecutor, p5_SessionManager, p14_BuildConfiguration, p74_AppSettingsStore, p0_Gson, p15_KaiserDeviceLog) }

    /**
     * The profile remote service uses the same executor, session manager, build configuration and
     * Gson as the preference service, but not the settings store or the logger.
     */
    private val p76_ProfileRemoteService: org.kp.m.notificationsettingsprovider.repository.remote.ProfileRemoteService by lazy { org.kp.m.notificationsettingsprovider.di.ProfileRemoteRepositoryFactory.provideProfileRemoteRepository(p31_RequestExecutor, p5_SessionManager, p14_BuildConfiguration, p0_Gson) }

    private val p77_ProfileLocalStore: org.kp.m.notificationsettingsprovider.repository.local.ProfileLocalStore by lazy { org.kp.m.notificationsettingsprovider.di.ProfileLocalRepositoryFactory.provideProfileLocalRepository() }

    /**
     * One module instance shared by the mobile config, the AEM content repository and the HTML
     * resource helper.
     */
    private val p78_CommonsModule: org.kp.m.commons.di.CommonsModule by lazy { org.kp.m.commons.di.CommonsModule() }

    /**
     * The core UserSessionManager, distinct from the commons SessionManager in p5. Audit logging,
     * the session chain, sessionUtil, the role mapping and area of care use cases and the KP app
     * settings view model read this instance.
     */
    private val p79_UserSessionManager: org.kp.m.core.usersession.usecase.UserSessionManager by lazy { coreComponent.provideSessionManager() }

    /**
     * Mobile config from the commons module. The AEM content repository and the session use case
     * take it, while the MFA remote source below gets its config from SettingsModule instead.
     */
    private val p80_MobileConfig: org.kp.m.commons.config.MobileConfig by lazy { org.kp.m.commons.di.MobileConfigFactory.provideKPMobileConfig(p78_CommonsModule, p15_KaiserDeviceLog) }

    /**
     * AEM content repository built from six bindings. The notification provider use case, the
     * content config loader, the session use case and the documents and data sharing use cases all
     * read content through it.
     */
    private val p81_AemContentRepository: org.kp.m.commons.repository.AemContentRepository by lazy { org.kp.m.commons.di.AemContentRepositoryFactory.provideAemContentRepository(p78_CommonsModule, p31_RequestExecutor, p79_UserSessionManager, p14_BuildConfiguration, p80_MobileConfig, p15_KaiserDeviceLog) }

    /**
     * provideNotificationManager returns a PlayServicesChecker built on the Application. Only the
     * notification provider use case takes it.
     */
    private val p82_PlayServicesChecker: org.kp.m.notificationsettingsprovider.notifications.PlayServicesChecker by lazy { org.kp.m.notificationsettingsprovider.di.NotificationManagerFactory.provideNotificationManager(p16_Application) }

    /**
     * Developer config from the core component, read only by the notification provider use case.
     */
    private val p83_DeveloperConfig: org.kp.m.core.config.DeveloperConfig by lazy { coreComponent.provideDeveloperConfig() }

    /**
     * Audit logging is built in two lazy steps: this repository, then the use case in p85 that
     * wraps it together with the core user session manager.
     */
    private val p84_AuditLoggerRepository: org.kp.m.auditlogging.repository.AuditLoggerRepository by lazy { org.kp.m.auditlogging.di.AuditLoggerRepositoryFactory.provideAuditLoggerRepository(p31_RequestExecutor, p15_KaiserDeviceLog, p79_UserSessionManager, p14_BuildConfiguration) }

    /**
     * The notification provider use case is the only consumer of this audit logger.
     */
    private val p85_AuditLoggerUseCase: org.kp.m.auditlogging.usecase.AuditLoggerUseCase by lazy { org.kp.m.auditlogging.di.AuditLoggerUseCaseFactory.provideAuditLoggerUseCase(p84_AuditLoggerRepository, p79_UserSessionManager) }

    /**
     * Takes sixteen bindings, so its first read also builds the two preference stores, the two
     * profile stores, the settings store, the AEM content repository, the Play services check and
     * the audit logging pair. The session, settings, contact info and MFA use cases and two view
     * models all share this one instance.
     */
    private val p86_NotificationSettingsProviderUseCase: org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase by lazy { org.kp.m.notificationsettingsprovider.di.NotificationSettingsProviderUseCaseFactory.provideNotificationSettingsProviderUseCase(p72_PreferencesLocalStore, p75_PreferencesRemoteService, p76_ProfileRemoteService, p77_ProfileLocalStore, p74_AppSettingsStore, p81_AemContentRepository, p0_Gson, p5_SessionManager, p7_EntitlementRepository, p6_KillSwitch, p82_PlayServicesChecker, p14_BuildConfiguration, p83_DeveloperConfig, p16_Application, p85_AuditLoggerUseCase, p15_KaiserDeviceLog) }

    /**
     * AppFlow is taken once here for the session chain and for most view models. The inject
     * methods ask providesAppFlow of the core component again for each screen.
     */
    private val p91_AppFlow: org.kp.m.appflow.AppFlow by lazy { coreComponent.providesAppFlow() }

    /**
     * The cross-region store is read by the session use case and by the role mapping and area of
     * care use cases.
     */
    private val p98_CrossRegionRepository: org.kp.m.core.repository.local.CrossRegionRepository by lazy { coreComponent.provideCoreDataLocalRepository() }

    /**
     * Most bindings from here down to p113 are read only by the session use case in p114. The
     * exceptions are p101, which role mapping also takes, and p109, which the facade and two view
     * models also take.
     */
    private val p100_PaperlessPromptRemoteSource: org.kp.m.session.repository.remote.PaperlessPromptRemoteSource by lazy { org.kp.m.session.di.PaperlessPromptRemoteRepositoryFactory.providePaperlessPromptRemoteRepository(p31_RequestExecutor, p5_SessionManager, p14_BuildConfiguration, p0_Gson, p15_KaiserDeviceLog) }

    /**
     * AppConfigRemoteFactory builds the UserRemoteSource, while ConfigRemoteFactory in p111 builds
     * the AppConfigRemoteSource. Go by the declared types, not the factory names. The role mapping
     * use case reads the same instance as the session use case.
     */
    private val p101_UserRemoteSource: org.kp.m.session.repository.remote.UserRemoteSource by lazy { org.kp.m.session.repository.remote.AppConfigRemoteFactory.newInstance(p5_SessionManager, p31_RequestExecutor, p14_BuildConfiguration) }

    /**
     * The proxy store is built from the Application and the logger.
     */
    private val p102_ProxyLocalSource: org.kp.m.session.repository.local.ProxyLocalSource by lazy { org.kp.m.session.di.UserEntitlementsProxyInfoLocalRepositoryFactory.providesUserEntitlementsProxyInfoLocalRepository(p16_Application, p15_KaiserDeviceLog) }

    /**
     * DeviceLogRemoteFactory yields the ContentConfigRemoteSource that the session use case reads.
     */
    private val p103_ContentConfigRemoteSource: org.kp.m.session.repository.remote.ContentConfigRemoteSource by lazy { org.kp.m.session.repository.remote.DeviceLogRemoteFactory.newInstance(p31_RequestExecutor, p14_BuildConfiguration, p5_SessionManager, p15_KaiserDeviceLog) }

    /**
     * The content config loader reads the local AEM preference store from p2 and the AEM content
     * repository from p81, so reading it first builds the commons module and mobile config behind
     * p81.
     */
    private val p104_AemConfigurationTask: org.kp.m.commons.util.aem.AemConfigurationTask by lazy { org.kp.m.session.di.ContentConfigLoaderFactory.providesContentConfigLoader(p2_LocalAemContentPreferenceRepo, p81_AemContentRepository, p0_Gson, p15_KaiserDeviceLog) }

    /**
     * The content delegate is built only so the urgent alert source in p106 can wrap it, so
     * reading p106 first builds this.
     */
    private val p105_AEMContentDelegate: org.kp.m.commons.presenter.AEMContentDelegate by lazy { org.kp.m.session.di.AemContentDelegateFactory.providesAEMContentDelegate(p14_BuildConfiguration, p5_SessionManager, p15_KaiserDeviceLog) }

    /**
     * The urgent alert remote source is built on the delegate above and the logger.
     */
    private val p106_UrgentAlertRemoteSource: org.kp.m.session.repository.remote.UrgentAlertRemoteSource by lazy { org.kp.m.session.di.ImportantAlertRepositoryFactory.providesImportantAlertRepository(p105_AEMContentDelegate, p15_KaiserDeviceLog) }

    private val p107_MobileAlertsLocalSource: org.kp.m.session.repository.local.MobileAlertsLocalSource by lazy { org.kp.m.session.di.ImportantAlertLocalRepositoryFactory.providesImportantAlertLocalRepository() }

    /**
     * The proxy object creator takes only the logger.
     */
    private val p108_ProxyObjectCreator: org.kp.m.commons.provider.ProxyObjectCreator by lazy { org.kp.m.commons.provider.ProxyManagerFactory.newInstance(p15_KaiserDeviceLog) }

    /**
     * Trace manager from the core component, read by the session use case, the session facade and
     * the documents and AFFM view models. AccountSecurityActivity gets its own through a fresh
     * core call.
     */
    private val p109_TraceManager: org.kp.m.dynatrace.TraceManager by lazy { coreComponent.providesTraceManager() }

    /**
     * The feature store is a second kill-switch binding from the core component, separate from p6.
     * Only the session use case takes it.
     */
    private val p110_FeatureStore: org.kp.m.domain.killswitch.FeatureStore by lazy { coreComponent.provideKillSwitchManager() }

    /**
     * Remote source for app config, built from the executor, build configuration and commons
     * session manager.
     */
    private val p111_AppConfigRemoteSource: org.kp.m.session.repository.remote.AppConfigRemoteSource by lazy { org.kp.m.session.repository.remote.ConfigRemoteFactory.newInstance(p31_RequestExecutor, p14_BuildConfiguration, p5_SessionManager) }

    /**
     * Network config from the core component, read only by the session use case.
     */
    private val p112_KpNetworkConfig: org.kp.m.network.KpNetworkConfig by lazy { coreComponent.provideRemoteRequestConfig() }

    /**
     * HtmlResourceFactory returns the CommonsUtil that the session use case takes.
     */
    private val p113_CommonsUtil: org.kp.m.commons.util.CommonsUtil by lazy { org.kp.m.commons.di.HtmlResourceFactory.provideHtmlResource(p78_CommonsModule) }

    /**
     * The session use case takes twenty-eight bindings, so its first read builds nearly everything
     * above, including the notification provider chain. Example: the first AccountSecurityActivity
     * inject reads p116, which reads p114, which reads p86, which builds the audit logger pair.
     * Besides p116, the contact info and phone mismatch use cases and the area of care and AFFM
     * view models read this instance.
     */
    private val p114_SessionUseCase: org.kp.m.session.usecase.SessionUseCase by lazy { org.kp.m.session.di.LoginUseCaseFactory.provideLoginUseCase(p100_PaperlessPromptRemoteSource, p5_SessionManager, p9_UserFeatureConfig, p6_KillSwitch, p101_UserRemoteSource, p7_EntitlementRepository, p102_ProxyLocalSource, p37_AccessLevelProvider, p98_CrossRegionRepository, p103_ContentConfigRemoteSource, p80_MobileConfig, p104_AemConfigurationTask, p106_UrgentAlertRemoteSource, p107_MobileAlertsLocalSource, p74_AppSettingsStore, p1_Context, p108_ProxyObjectCreator, p109_TraceManager, p110_FeatureStore, p111_AppConfigRemoteSource, p0_Gson, p79_UserSessionManager, p86_NotificationSettingsProviderUseCase, p81_AemContentRepository, p112_KpNetworkConfig, p113_CommonsUtil, p15_KaiserDeviceLog, p91_AppFlow) }

    /**
     * One fingerprint check, built from the settings module and the Application, shared by the
     * session facade and the fingerprint local source.
     */
    private val p115_FingerprintAvailability: org.kp.m.commons.FingerprintAvailability by lazy { org.kp.m.commons.di.SecurityFactory.providesSecurity(p73_CommonsSettingsModule, p16_Application) }

    /**
     * The session facade wraps the session use case with twelve other bindings. The same instance
     * goes into the account security use case, the AFFM and account security view models, and
     * AccountSecurityActivity as its login wrapper, so all of them act on one facade.
     */
    private val p116_SessionFacade: org.kp.mobile.session.SessionFacade by lazy { org.kp.mobile.session.SessionManagerFactory.newInstance(p16_Application, p14_BuildConfiguration, p114_SessionUseCase, p5_SessionManager, p79_UserSessionManager, p74_AppSettingsStore, p115_FingerprintAvailability, p13_AnalyticsManager2, p37_AccessLevelProvider, p15_KaiserDeviceLog, p109_TraceManager, p91_AppFlow) }

    /**
     * The chart session manager comes from the chart component. Only the area of care view model
     * takes it.
     */
    private val p121_SessionManager: org.kp.m.epicmychart.session.SessionManager by lazy { myChartComponent.provideMyChartSessionManager() }

    /**
     * One reminders database per component. The five DAOs below are each made from it, so they
     * work against the same database object.
     */
    private val p161_RemindersToTakeInfoDatabase: org.kp.m.remindertotakeprovider.repository.local.RemindersToTakeInfoDatabase by lazy { org.kp.m.remindertotakeprovider.di.RemindersToTakeInfoDatabaseFactory.`provideRemindersToTakeInfoDatabase$reminderstotakeprovider_release`(p16_Application) }

    private val p162_ScheduleDao: org.kp.m.remindertotakeprovider.repository.local.ScheduleDao by lazy { org.kp.m.remindertotakeprovider.di.ScheduleConfigDaoFactory.`provideScheduleConfigDao$reminderstotakeprovider_release`(p161_RemindersToTakeInfoDatabase) }

    private val p163_ReminderDao: org.kp.m.remindertotakeprovider.repository.local.ReminderDao by lazy { org.kp.m.remindertotakeprovider.di.ReminderConfigDaoFactory.`provideReminderConfigDao$reminderstotakeprovider_release`(p161_RemindersToTakeInfoDatabase) }

    private val p164_ReminderMappingDao: org.kp.m.remindertotakeprovider.repository.local.ReminderMappingDao by lazy { org.kp.m.remindertotakeprovider.di.RxDetailMappingDaoFactory.`provideRxDetailMappingDao$reminderstotakeprovider_release`(p161_RemindersToTakeInfoDatabase) }

    private val p165_DayFrequencyDao: org.kp.m.remindertotakeprovider.repository.local.DayFrequencyDao by lazy { org.kp.m.remindertotakeprovider.di.DayFrequencyDaoFactory.`provideDayFrequencyDao$reminderstotakeprovider_release`(p161_RemindersToTakeInfoDatabase) }

    private val p166_UserActionDao: org.kp.m.remindertotakeprovider.repository.local.UserActionDao by lazy { org.kp.m.remindertotakeprovider.di.UserActionDaoFactory.`provideUserActionDao$reminderstotakeprovider_release`(p161_RemindersToTakeInfoDatabase) }

    /**
     * Combines the five DAOs into one local repository, so its first read also creates the
     * database and every DAO.
     */
    private val p167_ReminderToTakeDao: org.kp.m.remindertotakeprovider.repository.local.ReminderToTakeDao by lazy { org.kp.m.remindertotakeprovider.di.LocalRepositoryFactory.`provideRemindersToTakeProviderLocalRepository$reminderstotakeprovider_release`(p162_ScheduleDao, p163_ReminderDao, p164_ReminderMappingDao, p165_DayFrequencyDao, p166_UserActionDao) }

    /**
     * The reminder use case over that repository is handed only to the settings use case.
     */
    private val p169_ReminderToTakeUseCase: org.kp.m.remindertotakeprovider.usecase.ReminderToTakeUseCase by lazy { org.kp.m.remindertotakeprovider.di.UseCaseFactory.provideRemindersToTakeProviderUseCase(p167_ReminderToTakeDao) }

    /**
     * Fingerprint local source built from the settings store, the commons session manager, the
     * fingerprint check and the logger.
     */
    private val p281_FingerprintLocalSource: org.kp.m.settings.accountsecurity.repository.local.FingerprintLocalSource by lazy { org.kp.m.settings.accountsecurity.repository.local.FingerprintLocalSourceFactory.newInstance(p74_AppSettingsStore, p5_SessionManager, p115_FingerprintAvailability, p15_KaiserDeviceLog) }

    /**
     * Account security use case built from the access level provider, the fingerprint source, the
     * shared session facade and the logger. Only the account security view model takes it, so its
     * first read builds the whole session chain.
     */
    private val p282_AccountSecurityUseCase: org.kp.m.settings.accountsecurity.usecase.AccountSecurityUseCase by lazy { org.kp.m.settings.accountsecurity.usecase.AccountSecurityUseCaseFactory.newInstance(p37_AccessLevelProvider, p281_FingerprintLocalSource, p116_SessionFacade, p15_KaiserDeviceLog) }


    /**
     * KpSessionManager from SettingsModule, shared by the settings use case, sessionUtil and four
     * view models: add area of care, area of care, data sharing and account security.
     * PhoneNumberMismatchActivity's own session manager does not come from here.
     */
    private val kpSessionManager: KpSessionManager by lazy { SettingsModule.providesKpSessionManager() }

    /**
     * The settings use case. Nine view models and the FCM token service share this instance, so
     * the first of them to ask builds the notification provider and reminder chains.
     */
    private val settingsUseCase: org.kp.m.settings.usecase.SettingsUseCase by lazy {
        // The notification manager, the remote data source and the app version are built inside
        // this lazy block. They exist once per component and no other binding can reach them. If
        // the app version lookup throws, the use case stays unset and the next read tries again.
        SettingsModule.provideNotificationSettingsUseCase(
            p74_AppSettingsStore, kpSessionManager, SettingsModule.provideNotificationManager(p16_Application),
            SettingsRemoteDataSourceFactory.newInstance(p31_RequestExecutor, p5_SessionManager, p14_BuildConfiguration, p0_Gson,
                SettingsModule.provideAppVersion(p16_Application, p15_KaiserDeviceLog), p15_KaiserDeviceLog),
            p6_KillSwitch, p7_EntitlementRepository, p86_NotificationSettingsProviderUseCase, p169_ReminderToTakeUseCase,
            p37_AccessLevelProvider, p15_KaiserDeviceLog
        )
    }

    /**
     * Typed UserSessionService and built from the KpSessionManager, the core user session manager
     * and the logger. The four activities filled through AppBaseActivityMembersInjector and
     * AccountSecurityActivity all receive this one instance.
     */
    private val sessionUtil: org.kp.m.core.usersession.usecase.UserSessionService by lazy {
        SettingsModule.provideSessionUtil(kpSessionManager, p79_UserSessionManager, p15_KaiserDeviceLog)
    }

    /**
     * Built by UpdateEmailRemoteFactory but held as the phone update service. Both the contact
     * info use case and the phone mismatch use case take this one instance.
     */
    private val updatePhoneRemoteService by lazy { UpdateEmailRemoteFactory.newInstance(p31_RequestExecutor, p5_SessionManager, p14_BuildConfiguration, p0_Gson) }

    /**
     * Read only by the phone mismatch use case. That use case is rebuilt on every provider get,
     * but this remote source is made once.
     */
    private val contactInfoRemoteService by lazy { ContactInfoRemoteFactory.newInstance(p31_RequestExecutor, p5_SessionManager, p14_BuildConfiguration) }

    /**
     * Built by UpdatePhoneUseCaseFactory from the phone remote service, the session use case and
     * the notification provider use case. ContactInfoViewModel and PhoneNumberViewModel both
     * receive this instance, so both screens act on one use case object.
     */
    private val contactInfoUseCase by lazy { UpdatePhoneUseCaseFactory.newInstance(updatePhoneRemoteService, p114_SessionUseCase, p86_NotificationSettingsProviderUseCase) }

    /**
     * Comes from the session package's SessionModule, which is a different class from the commons
     * SessionModule in p4. The area of care and area of care confirm view models share it.
     */
    private val roleMappingUseCase by lazy {
        org.kp.m.session.di.SessionModule.providesRoleMappingUsecase(p98_CrossRegionRepository, p101_UserRemoteSource, p79_UserSessionManager, p7_EntitlementRepository)
    }

    /**
     * The area of care remote source is built inside this block, so it exists once and only
     * through this use case. The add area of care and area of care view models share it.
     */
    private val areaOfCareUseCase by lazy {
        AreaOfCareUseCaseFactory.newInstance(p5_SessionManager, p98_CrossRegionRepository,
            AreaOfCareRemoteFactory.newInstance(p31_RequestExecutor, p14_BuildConfiguration, p5_SessionManager), p79_UserSessionManager, p7_EntitlementRepository)
    }

    /**
     * MFA remote source whose mobile config comes from SettingsModule.provideKPMobileConfig rather
     * than from p80. The MFA enrollment and MFA preference use cases both take this instance.
     */
    private val mfaRemoteDataSource by lazy {
        MfaRemoteRepositoryFactory.newInstance(p31_RequestExecutor, p5_SessionManager, p14_BuildConfiguration, SettingsModule.provideKPMobileConfig(p15_KaiserDeviceLog), p0_Gson)
    }

    /**
     * MFA AEM local source built from Gson and the MFA AEM preferences. The enrollment, preference
     * and help use cases all read this one instance.
     */
    private val mfaAemLocalDataSource by lazy { MfaLocalRepositoryFactory.newInstance(p0_Gson, SettingsModule.provideMfaAEMPreferences(p16_Application)) }

    /**
     * Takes only the build configuration. The data sharing web view, paperless and AFFM view
     * models share it.
     */
    private val webViewUrlUseCase by lazy { WebViewUrlUseCaseFactory.newInstance(p14_BuildConfiguration) }

    /**
     * Pairs each of the 32 view model classes with a provider. Building the map runs no provider
     * and reads no lazy field, so a view model's dependency chain is built only when its
     * provider's get runs. Providers that call a factory inline, such as those for update email
     * address, area of care confirm, phone mismatch, documents and the MFA screens, make a new use
     * case on every get. AnalyticsManager is passed by its type name, not taken from a parent
     * component. A repeated key in mapOf keeps only the last pair.
     */
    private fun viewModels(): Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
            org.kp.m.settings.notifications.viewmodel.NotificationSettingsViewModel::class.java to Provider<ViewModel> { SettingsModule.providesNotificationViewModel(settingsUseCase, AnalyticsManager, p91_AppFlow, p37_AccessLevelProvider, p7_EntitlementRepository, p6_KillSwitch) },
            org.kp.m.settings.pushnotification.viewmodel.PushNotificationViewModel::class.java to Provider<ViewModel> { SettingsModule.providesPushNotificationViewModel(settingsUseCase, AnalyticsManager, p91_AppFlow) },
            org.kp.m.settings.notificationPreferences.viewmodel.NotificationPreferencesViewModel::class.java to Provider<ViewModel> { SettingsModule.providesNotificationPreferencesViewModel(settingsUseCase, AnalyticsManager, p15_KaiserDeviceLog, p86_NotificationSettingsProviderUseCase) },
            org.kp.m.settings.emailchannel.viewmodel.EmailChannelViewModel::class.java to Provider<ViewModel> { SettingsModule.providesEmailPreferenceViewModel(settingsUseCase, AnalyticsManager, p91_AppFlow) },
            org.kp.m.settings.textchannel.viewmodel.TextChannelViewModel2::class.java to Provider<ViewModel> { SettingsModule.providesTextMessageViewModel(settingsUseCase, AnalyticsManager, p91_AppFlow) },
            org.kp.m.settings.securemessagechannel.viewmodel.SecureMessagePreferenceViewModel::class.java to Provider<ViewModel> { SettingsModule.providesSecureMessagePreferenceViewModel(settingsUseCase, AnalyticsManager, p91_AppFlow) },
            org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewModel::class.java to Provider<ViewModel> { SettingsModule.providesContactInfoViewModel(AnalyticsManager, contactInfoUseCase, p86_NotificationSettingsProviderUseCase, p91_AppFlow) },
            org.kp.m.settings.postcardchannel.viewmodel.PostcardPreferenceViewModel::class.java to Provider<ViewModel> { SettingsModule.providesPostcardNotificationViewModel(settingsUseCase, AnalyticsManager, p91_AppFlow) },
            org.kp.m.settings.emailchannel.viewmodel.UpdateEmailViewModel::class.java to Provider<ViewModel> { SettingsModule.providesUpdateEmailViewModel(settingsUseCase, AnalyticsManager) },
            org.kp.m.settings.contactinfo.viewmodel.PhoneNumberViewModel::class.java to Provider<ViewModel> { SettingsModule.providesUpdatePhoneNumberViewModel(AnalyticsManager, contactInfoUseCase, p91_AppFlow) },
            org.kp.m.settings.contactinfo.viewmodel.UpdateEmailAddressViewModel::class.java to Provider<ViewModel> { SettingsModule.providesUpdateActivity(AnalyticsManager, UpdateEmailUseCaseFactory.newInstance(ContactInfoRemoteSourceFactory.newInstance(p31_RequestExecutor, p5_SessionManager, p14_BuildConfiguration, p0_Gson)), p91_AppFlow) },
            org.kp.m.settings.textchannel.viewmodel.TextChannelViewModel::class.java to Provider<ViewModel> { SettingsModule.providesConfirmMobileNumberViewModel(settingsUseCase, AnalyticsManager) },
            org.kp.m.settings.saveareaofcare.viewmodel.AddAreaOfCareConfirmViewModel::class.java to Provider<ViewModel> { SettingsModule.providesConfirmationViewModel(SaveAreaOfCareUseCaseFactory.newInstance(SaveAreaOfCareRemoteSourceFactory.newInstance(p31_RequestExecutor, p5_SessionManager, p14_BuildConfiguration)), AnalyticsManager, roleMappingUseCase, p91_AppFlow) },
            org.kp.m.settings.regionerrorscreen.viewmodel.RegionErrorScreenViewModel::class.java to Provider<ViewModel> { SettingsModule.providesBusinessErrorViewModel(AnalyticsManager) },
            org.kp.m.settings.phonenumbermismatch.viewmodel.PhoneNumberMismatchViewModel::class.java to Provider<ViewModel> { SettingsModule.providesPhoneNumberMismatchViewModel(AnalyticsManager, PhoneNumberMismatchUseCaseFactory.newInstance(p114_SessionUseCase, updatePhoneRemoteService, contactInfoRemoteService, p2_LocalAemContentPreferenceRepo), p15_KaiserDeviceLog) },
            org.kp.m.settings.careawayuseraction.view.viewmodel.CareAwayBlockerViewModel::class.java to Provider<ViewModel> { SettingsModule.providesCafhActionBlocker(AnalyticsManager) },
            org.kp.m.settings.addareaofcare.viewmodel.AddAreaOfCareViewModel::class.java to Provider<ViewModel> { SettingsModule.providesAddAreaOfCareViewModel(AnalyticsManager, p14_BuildConfiguration, areaOfCareUseCase, kpSessionManager, p91_AppFlow) },
            org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewModel::class.java to Provider<ViewModel> { SettingsModule.providesAreaOfCareViewModel(AnalyticsManager, p14_BuildConfiguration, areaOfCareUseCase, p114_SessionUseCase, roleMappingUseCase, kpSessionManager, p91_AppFlow, p121_SessionManager, p15_KaiserDeviceLog) },
            org.kp.m.settings.documents.viewmodel.DocumentsViewModel::class.java to Provider<ViewModel> { SettingsModule.providesDocumentsViewModel(DocumentsUseCaseImplFactory.newInstance(p81_AemContentRepository), p15_KaiserDeviceLog, p109_TraceManager, p91_AppFlow) },
            org.kp.m.settings.mfa.viewmodel.MfaEnrollmentViewModel::class.java to Provider<ViewModel> { SettingsModule.providesMfaViewModel(AnalyticsManager, MfaUseCaseImplFactory.newInstance(mfaRemoteDataSource, p86_NotificationSettingsProviderUseCase, mfaAemLocalDataSource, SettingsModule.provideMfaLocalRepo(), p37_AccessLevelProvider), p91_AppFlow) },
            org.kp.m.settings.mfapreference.viewmodel.MfaPreferenceViewModel::class.java to Provider<ViewModel> { SettingsModule.providesMfaPreferenceViewModel(MfaPreferenceUseCaseFactory.newInstance(MfaPreferenceRemoteRepositoryFactory.newInstance(p31_RequestExecutor, p5_SessionManager, p14_BuildConfiguration, p0_Gson), mfaAemLocalDataSource, SettingsModule.provideMfaLocalRepo(), mfaRemoteDataSource), AnalyticsManager, p91_AppFlow) },
            org.kp.m.settings.mfahelp.viewmodel.MfaHelpViewModel::class.java to Provider<ViewModel> { SettingsModule.provideMfaHelpViewModel(MfaHelpUseCaseImplFactory.newInstance(mfaAemLocalDataSource), AnalyticsManager) },
            org.kp.m.settings.datasharingandauth.viewmodel.DataSharingAndAuthWebViewModel::class.java to Provider<ViewModel> { SettingsModule.provideDataSharingAndAuthViewModel(webViewUrlUseCase, p14_BuildConfiguration) },
            org.kp.m.settings.paperlesswebview.viewmodel.PaperlessWebViewModel::class.java to Provider<ViewModel> { SettingsModule.providePaperlessWebviewViewModel(webViewUrlUseCase, p14_BuildConfiguration) },
            org.kp.m.settings.mydocuments.viewmodel.MyDocumentsUrlViewModel::class.java to Provider<ViewModel> { SettingsModule.providesGoPaperlessViewModel(p14_BuildConfiguration) },
            org.kp.m.settings.mydocuments.viewmodel.MyDocumentsViewModel::class.java to Provider<ViewModel> { SettingsModule.providesMyDocumentsViewModel(p14_BuildConfiguration, AnalyticsManager) },
            org.kp.m.settings.paymentmethod.viewmodel.PaymentMethodViewModel::class.java to Provider<ViewModel> { SettingsModule.providesPaymentMethodViewModel(p14_BuildConfiguration, AnalyticsManager, SettingsModule.provideCookieManager()) },
            org.kp.m.settings.kpapp.viewmodel.KpAppSettingsViewModel::class.java to Provider<ViewModel> { SettingsModule.provideKPAppSettingsViewModel(p79_UserSessionManager, AnalyticsManager, p14_BuildConfiguration) },
            org.kp.m.settings.datasharingandauth.viewmodel.DataSharingAndAuthViewModel::class.java to Provider<ViewModel> { SettingsModule.provideRomiDataSharingAndAuthViewModel(DataSharingAndAuthUseCaseImplFactory.newInstance(p81_AemContentRepository), p14_BuildConfiguration, kpSessionManager) },
            org.kp.m.settings.affm.viewmodel.AffmWebviewViewModel::class.java to Provider<ViewModel> { SettingsModule.provideAFFMWebviewViewModel(webViewUrlUseCase, p14_BuildConfiguration, p114_SessionUseCase, p109_TraceManager, p116_SessionFacade) },
            org.kp.m.settings.accountsecurity.viewmodel.AccountSecurityViewModel::class.java to Provider<ViewModel> { SettingsModule.providesAccountSecurityViewModel(AnalyticsManager, kpSessionManager, p6_KillSwitch, p282_AccountSecurityUseCase, p116_SessionFacade, p15_KaiserDeviceLog) },
            org.kp.m.settings.instantmrnsuccess.viewmodel.InstantMRNSuccessViewModel::class.java to Provider<ViewModel> { SettingsModule.providesnstantMRNSuccessViewModel(p14_BuildConfiguration, AnalyticsManager) }
    )

    /**
     * Called once per inject, so each activity gets its own factory over a freshly built map,
     * while the lazy fields behind the providers stay shared. Example: opening ContactInfoActivity
     * and then UpdatePhoneNumberActivity builds two maps and two factories, yet both view models
     * receive the same contactInfoUseCase.
     */
    private fun viewModelFactory(): ViewModelFactory2 = SettingsModule.providesViewModelFactory(viewModels())

    /**
     * Fills the action bar base fields, then the web view base's feature access manager and
     * logger, then the screen's own factory, navigator and app flow. The build configuration,
     * session manager, logger and app flow come from fresh calls on the core component rather than
     * from the lazy fields. Whether they are the very objects the use cases hold therefore depends
     * on the core component.
     */
    override fun inject(paymentMethodActivity: PaymentMethodActivity) {
        KPActionBarActivityInjector.injectMBuildConfiguration(paymentMethodActivity, coreComponent.providesBuildConfiguration())
        KPActionBarActivityInjector.injectMSessionManager(paymentMethodActivity, coreComponent.provideSessionManager())
        KpWebViewActivityInjector.injectMFeatureAccessManager(paymentMethodActivity, coreComponent.provideFeatureAccessManager())
        KpWebViewActivityInjector.injectMKaiserDeviceLog(paymentMethodActivity, coreComponent.provideLogger())
        PaymentMethodMembersInjector.injectViewModelFactory(paymentMethodActivity, viewModelFactory())
        PaymentMethodMembersInjector.injectNavigator(paymentMethodActivity, navigationComponent.providesNavigator())
        PaymentMethodMembersInjector.injectAppFlow(paymentMethodActivity, coreComponent.providesAppFlow())
    }

    /**
     * Action bar base fields, then the factory, navigator and app flow. The email channel view
     * model in this factory reads the shared settings use case.
     */
    override fun inject(emailPreferenceActivity: EmailPreferenceActivity) {
        KPActionBarActivityInjector.injectMBuildConfiguration(emailPreferenceActivity, coreComponent.providesBuildConfiguration())
        KPActionBarActivityInjector.injectMSessionManager(emailPreferenceActivity, coreComponent.provideSessionManager())
        EmailPreferenceActivityMembersInjector.injectViewModelFactory(emailPreferenceActivity, viewModelFactory())
        EmailPreferenceActivityMembersInjector.injectNavigator(emailPreferenceActivity, navigationComponent.providesNavigator())
        EmailPreferenceActivityMembersInjector.injectAppFlow(emailPreferenceActivity, coreComponent.providesAppFlow())
    }

    /**
     * Filled through AppBaseActivityMembersInjector instead of the action bar injector. It
     * receives sessionUtil, so the first inject here builds the KpSessionManager, if nothing else
     * has, and asks the core component for its user session manager.
     */
    override fun inject(postcardNotificationActivity: PostcardNotificationActivity) {
        AppBaseActivityMembersInjector.injectSessionUtil(postcardNotificationActivity, sessionUtil)
        AppBaseActivityMembersInjector.injectSessionManager(postcardNotificationActivity, coreComponent.provideSessionManager())
        AppBaseActivityMembersInjector.injectBuildConfiguration(postcardNotificationActivity, coreComponent.providesBuildConfiguration())
        PostcardNotificationMembersInjector.injectViewModelFactory(postcardNotificationActivity, viewModelFactory())
        PostcardNotificationMembersInjector.injectNavigator(postcardNotificationActivity, navigationComponent.providesNavigator())
        PostcardNotificationMembersInjector.injectAppFlow(postcardNotificationActivity, coreComponent.providesAppFlow())
    }

    /**
     * The token service has no screen and no view model factory. It takes the settings use case
     * directly, so its first inject builds that use case and, through it, the notification
     * provider and reminder chains, even if no settings screen has opened.
     */
    override fun inject(updateFCMTokenService: UpdateFCMTokenService) {
        UpdateFCMTokenServiceInjector.injectUseCase(updateFCMTokenService, settingsUseCase)
        UpdateFCMTokenServiceInjector.injectBuildConfiguration(updateFCMTokenService, coreComponent.providesBuildConfiguration())
        UpdateFCMTokenServiceInjector.injectKaiserDeviceLog(updateFCMTokenService, coreComponent.provideLogger())
    }

    /**
     * Sets the same five fields as the email preference screen. Its factory offers both
     * TextChannelViewModel2 and TextChannelViewModel, each over the shared settings use case, and
     * the activity decides which class it asks for.
     */
    override fun inject(textMessageActivity: TextMessageActivity) {
        KPActionBarActivityInjector.injectMBuildConfiguration(textMessageActivity, coreComponent.providesBuildConfiguration())
        KPActionBarActivityInjector.injectMSessionManager(textMessageActivity, coreComponent.provideSessionManager())
        TextMessageActivityInjector.injectViewModelFactory(textMessageActivity, viewModelFactory())
        TextMessageActivityInjector.injectNavigator(textMessageActivity, navigationComponent.providesNavigator())
        TextMessageActivityInjector.injectAppFlow(textMessageActivity, coreComponent.providesAppFlow())
    }

    /**
     * Gets the base fields, the factory and the navigator, but no app flow from this component.
     */
    override fun inject(confirmMobileNumberActivity: ConfirmMobileNumberActivity) {
        KPActionBarActivityInjector.injectMBuildConfiguration(confirmMobileNumberActivity, coreComponent.providesBuildConfiguration())
        KPActionBarActivityInjector.injectMSessionManager(confirmMobileNumberActivity, coreComponent.provideSessionManager())
        ConfirmMobileNumberActivityInjector.injectViewModelFactory(confirmMobileNumberActivity, viewModelFactory())
        ConfirmMobileNumberActivityInjector.injectNavigator(confirmMobileNumberActivity, navigationComponent.providesNavigator())
    }

    /**
     * Besides the usual fields, it gets the chart component's feature manager and the logger. The
     * feature manager is requested from the chart component on each inject, not cached here.
     */
    override fun inject(notificationChannelActivity: NotificationChannelActivity) {
        KPActionBarActivityInjector.injectMBuildConfiguration(notificationChannelActivity, coreComponent.providesBuildConfiguration())
        KPActionBarActivityInjector.injectMSessionManager(notificationChannelActivity, coreComponent.provideSessionManager())
        NotificationChannelMembersInjector.injectViewModelFactory(notificationChannelActivity, viewModelFactory())
        NotificationChannelMembersInjector.injectNavigator(notificationChannelActivity, navigationComponent.providesNavigator())
        NotificationChannelMembersInjector.injectKPMyChartFeatureManager(notificationChannelActivity, myChartComponent.provideMyChartFeatureManager())
        NotificationChannelMembersInjector.injectKaiserDeviceLog(notificationChannelActivity, coreComponent.provideLogger())
        NotificationChannelMembersInjector.injectAppFlow(notificationChannelActivity, coreComponent.providesAppFlow())
    }

    /**
     * Same five fields as the email preference screen. The push notification view model reads the
     * shared settings use case.
     */
    override fun inject(pushNotificationActivity: PushNotificationActivity) {
        KPActionBarActivityInjector.injectMBuildConfiguration(pushNotificationActivity, coreComponent.providesBuildConfiguration())
        KPActionBarActivityInjector.injectMSessionManager(pushNotificationActivity, coreComponent.provideSessionManager())
        PushNotificationMembersInjector.injectViewModelFactory(pushNotificationActivity, viewModelFactory())
        PushNotificationMembersInjector.injectNavigator(pushNotificationActivity, navigationComponent.providesNavigator())
        PushNotificationMembersInjector.injectAppFlow(pushNotificationActivity, coreComponent.providesAppFlow())
    }

    /**
     * Same five fields as the push screen. The secure message preference view model in its factory
     * reads the shared settings use case.
     */
    override fun inject(preferenceActivity: PreferenceActivity) {
        KPActionBarActivityInjector.injectMBuildConfiguration(preferenceActivity, coreComponent.providesBuildConfiguration())
        KPActionBarActivityInjector.injectMSessionManager(preferenceActivity, coreComponent.provideSessionManager())
        PreferenceActivityInjector.injectViewModelFactory(preferenceActivity, viewModelFactory())
        PreferenceActivityInjector.injectNavigator(preferenceActivity, navigationComponent.providesNavigator())
        PreferenceActivityInjector.injectAppFlow(preferenceActivity, coreComponent.providesAppFlow())
    }

    /**
     * Only the two action bar base fields and the view model factory are set. This screen gets no
     * navigator or app flow from this component.
     */
    override fun inject(updateEmailNotificationActivity: UpdateEmailNotificationActivity) {
        KPActionBarActivityInjector.injectMBuildConfiguration(updateEmailNotificationActivity, coreComponent.providesBuildConfiguration())
        KPActionBarActivityInjector.injectMSessionManager(updateEmailNotificationActivity, coreComponent.provideSessionManager())
        UpdateEmailNotificationActivityMembersInjector.injectViewModelFactory(updateEmailNotificationActivity, viewModelFactory())
    }

    /**
     * The logger is set twice, once through the web view base injector and once through the
     * screen's own injector, each from a separate provideLogger call on the core component.
     */
    override fun inject(myDocumentsActivity: MyDocumentsActivity) {
        KPActionBarActivityInjector.injectMBuildConfiguration(myDocumentsActivity, coreComponent.providesBuildConfiguration())
        KPActionBarActivityInjector.injectMSessionManager(myDocumentsActivity, coreComponent.provideSessionManager())
        KpWebViewActivityInjector.injectMFeatureAccessManager(myDocumentsActivity, coreComponent.provideFeatureAccessManager())
        KpWebViewActivityInjector.injectMKaiserDeviceLog(myDocumentsActivity, coreComponent.provideLogger())
        MyDocumentsMembersInjector.injectViewModelFactory(myDocumentsActivity, viewModelFactory())
        MyDocumentsMembersInjector.injectNavigator(myDocumentsActivity, navigationComponent.providesNavigator())
        MyDocumentsMembersInjector.injectKaiserDeviceLog(myDocumentsActivity, coreComponent.provideLogger())
        MyDocumentsMembersInjector.injectAppFlow(myDocumentsActivity, coreComponent.providesAppFlow())
    }

    /**
     * Filled through AppBaseActivityMembersInjector like the postcard screen, plus the chart
     * feature manager and the logger. Its documents view model's provider builds a new documents
     * use case over the shared AEM content repository on every get.
     */
    override fun inject(documentsActivity: DocumentsActivity) {
        AppBaseActivityMembersInjector.injectSessionUtil(documentsActivity, sessionUtil)
        AppBaseActivityMembersInjector.injectSessionManager(documentsActivity, coreComponent.provideSessionManager())
        AppBaseActivityMembersInjector.injectBuildConfiguration(documentsActivity, coreComponent.providesBuildConfiguration())
        DocumentsActivityMembersInjector.injectViewModelFactory(documentsActivity, viewModelFactory())
        DocumentsActivityMembersInjector.injectNavigator(documentsActivity, navigationComponent.providesNavigator())
        DocumentsActivityMembersInjector.injectKPMyChartFeatureManager(documentsActivity, myChartComponent.provideMyChartFeatureManager())
        DocumentsActivityMembersInjector.injectAppFlow(documentsActivity, coreComponent.providesAppFlow())
        DocumentsActivityMembersInjector.injectKaiserDeviceLog(documentsActivity, coreComponent.provideLogger())
    }

    /**
     * The contact info view model draws on contactInfoUseCase, so the first get from this screen's
     * factory builds the session use case chain behind it.
     */
    override fun inject(contactInfoActivity: ContactInfoActivity) {
        KPActionBarActivityInjector.injectMBuildConfiguration(contactInfoActivity, coreComponent.providesBuildConfiguration())
        KPActionBarActivityInjector.injectMSessionManager(contactInfoActivity, coreComponent.provideSessionManager())
        ContactInfoActivityMembersInjector.injectViewModelFactory(contactInfoActivity, viewModelFactory())
        ContactInfoActivityMembersInjector.injectNavigator(contactInfoActivity, navigationComponent.providesNavigator())
        ContactInfoActivityMembersInjector.injectKaiserDeviceLog(contactInfoActivity, coreComponent.provideLogger())
        ContactInfoActivityMembersInjector.injectAppFlow(contactInfoActivity, coreComponent.providesAppFlow())
    }

    /**
     * Sets the base fields, factory, navigator, app flow and logger. Nothing in the lazy graph is
     * read until the activity asks its factory for a view model.
     */
    override fun inject(editEmailActivity: EditEmailActivity) {
        KPActionBarActivityInjector.injectMBuildConfiguration(editEmailActivity, coreComponent.providesBuildConfiguration())
        KPActionBarActivityInjector.injectMSessionManager(editEmailActivity, coreComponent.provideSessionManager())
        EditEmailActivityMembersInjector.injectViewModelFactory(editEmailActivity, viewModelFactory())
        EditEmailActivityMembersInjector.injectNavigator(editEmailActivity, navigationComponent.providesNavigator())
        EditEmailActivityMembersInjector.injectAppFlow(editEmailActivity, coreComponent.providesAppFlow())
        EditEmailActivityMembersInjector.injectKaiserDeviceLog(editEmailActivity, coreComponent.provideLogger())
    }

    /**
     * PhoneNumberViewModel, if asked for here, shares contactInfoUseCase with the contact info
     * screen's view model.
     */
    override fun inject(updatePhoneNumberActivity: UpdatePhoneNumberActivity) {
        KPActionBarActivityInjector.injectMBuildConfiguration(updatePhoneNumberActivity, coreComponent.providesBuildConfiguration())
        KPActionBarActivityInjector.injectMSessionManager(updatePhoneNumberActivity, coreComponent.provideSessionManager())
        UpdatePhoneNumberActivityMembersInjector.injectViewModelFactory(updatePhoneNumberActivity, viewModelFactory())
        UpdatePhoneNumberActivityMembersInjector.injectNavigator(updatePhoneNumberActivity, navigationComponent.providesNavigator())
        UpdatePhoneNumberActivityMembersInjector.injectKaiserDeviceLog(updatePhoneNumberActivity, coreComponent.provideLogger())
        UpdatePhoneNumberActivityMembersInjector.injectAppFlow(updatePhoneNumberActivity, coreComponent.providesAppFlow())
    }

    /**
     * Web view base fields plus the factory and app flow. Unlike the my documents screen, this one
     * gets no navigator.
     */
    override fun inject(goPaperlessActivity: GoPaperlessActivity) {
        KPActionBarActivityInjector.injectMBuildConfiguration(goPaperlessActivity, coreComponent.providesBuildConfiguration())
        KPActionBarActivityInjector.injectMSessionManager(goPaperlessActivity, coreComponent.provideSessionManager())
        KpWebViewActivityInjector.injectMFeatureAccessManager(goPaperlessActivity, coreComponent.provideFeatureAccessManager())
        KpWebViewActivityInjector.injectMKaiserDeviceLog(goPaperlessActivity, coreComponent.provideLogger())
        GoPaperlessMembersInjector.injectViewModelFactory(goPaperlessActivity, viewModelFactory())
        GoPaperlessMembersInjector.injectAppFlow(goPaperlessActivity, coreComponent.providesAppFlow())
    }

    /**
     * The area of care view model's provider takes nine bindings, including the chart session
     * manager, the session use case and role mapping. The first get from this screen's factory can
     * therefore build the whole session chain.
     */
    override fun inject(areaOfCareActivity: AreaOfCareActivity) {
        KPActionBarActivityInjector.injectMBuildConfiguration(areaOfCareActivity, coreComponent.providesBuildConfiguration())
        KPActionBarActivityInjector.injectMSessionManager(areaOfCareActivity, coreComponent.provideSessionManager())
        AreaOfCareActivityMembersInjector.injectViewModelFactory(areaOfCareActivity, viewModelFactory())
        AreaOfCareActivityMembersInjector.injectNavigator(areaOfCareActivity, navigationComponent.providesNavigator())
        AreaOfCareActivityMembersInjector.injectKaiserDeviceLog(areaOfCareActivity, coreComponent.provideLogger())
        AreaOfCareActivityMembersInjector.injectAppFlow(areaOfCareActivity, coreComponent.providesAppFlow())
    }

    /**
     * Base fields, factory and navigator only. The care-away blocker view model takes nothing but
     * AnalyticsManager.
     */
    override fun inject(careAwayUserAccessBlockerActivity: CareAwayUserAccessBlockerActivity) {
        KPActionBarActivityInjector.injectMBuildConfiguration(careAwayUserAccessBlockerActivity, coreComponent.providesBuildConfiguration())
        KPActionBarActivityInjector.injectMSessionManager(careAwayUserAccessBlockerActivity, coreComponent.provideSessionManager())
        CareAwayUserAccessBlockerActivityMembersInjector.injectViewModelFactory(careAwayUserAccessBlockerActivity, viewModelFactory())
        CareAwayUserAccessBlockerActivityMembersInjector.injectNavigator(careAwayUserAccessBlockerActivity, navigationComponent.providesNavigator())
    }

    /**
     * Base fields, factory, navigator, logger and app flow. The region error view model takes only
     * AnalyticsManager.
     */
    override fun inject(businessErrorActivity: BusinessErrorActivity) {
        KPActionBarActivityInjector.injectMBuildConfiguration(businessErrorActivity, coreComponent.providesBuildConfiguration())
        KPActionBarActivityInjector.injectMSessionManager(businessErrorActivity, coreComponent.provideSessionManager())
        BusinessErrorMembersInjector.injectViewModelFactory(businessErrorActivity, viewModelFactory())
        BusinessErrorMembersInjector.injectNavigator(businessErrorActivity, navigationComponent.providesNavigator())
        BusinessErrorMembersInjector.injectKaiserDeviceLog(businessErrorActivity, coreComponent.provideLogger())
        BusinessErrorMembersInjector.injectAppFlow(businessErrorActivity, coreComponent.providesAppFlow())
    }

    /**
     * The navigator and logger are set before the factory here. The add area of care view model
     * reuses areaOfCareUseCase and the KpSessionManager from the lazy fields.
     */
    override fun inject(addAreaOfCareActivity: AddAreaOfCareActivity) {
        KPActionBarActivityInjector.injectMBuildConfiguration(addAreaOfCareActivity, coreComponent.providesBuildConfiguration())
        KPActionBarActivityInjector.injectMSessionManager(addAreaOfCareActivity, coreComponent.provideSessionManager())
        AddAreaOfCareActivityInjector.injectNavigator(addAreaOfCareActivity, navigationComponent.providesNavigator())
        AddAreaOfCareActivityInjector.injectKaiserDeviceLog(addAreaOfCareActivity, coreComponent.provideLogger())
        AddAreaOfCareActivityInjector.injectViewModelFactory(addAreaOfCareActivity, viewModelFactory())
        AddAreaOfCareActivityInjector.injectAppFlow(addAreaOfCareActivity, coreComponent.providesAppFlow())
    }

    /**
     * Its view model's provider builds a new save area of care use case and remote source on every
     * get, while reusing roleMappingUseCase.
     */
    override fun inject(addAreaOfCareConfirmActivity: AddAreaOfCareConfirmActivity) {
        KPActionBarActivityInjector.injectMBuildConfiguration(addAreaOfCareConfirmActivity, coreComponent.providesBuildConfiguration())
        KPActionBarActivityInjector.injectMSessionManager(addAreaOfCareConfirmActivity, coreComponent.provideSessionManager())
        AddAreaOfCareConfirmActivityInjector.injectNavigator(addAreaOfCareConfirmActivity, navigationComponent.providesNavigator())
        AddAreaOfCareConfirmActivityInjector.injectKaiserDeviceLog(addAreaOfCareConfirmActivity, coreComponent.provideLogger())
        AddAreaOfCareConfirmActivityInjector.injectViewModelFactory(addAreaOfCareConfirmActivity, viewModelFactory())
        AddAreaOfCareConfirmActivityInjector.injectAppFlow(addAreaOfCareConfirmActivity, coreComponent.providesAppFlow())
    }

    /**
     * The build configuration is set twice, through the action bar base and through the screen's
     * own injector, each from its own core call.
     */
    override fun inject(instantMRNSuccessActivity: InstantMRNSuccessActivity) {
        KPActionBarActivityInjector.injectMBuildConfiguration(instantMRNSuccessActivity, coreComponent.providesBuildConfiguration())
        KPActionBarActivityInjector.injectMSessionManager(instantMRNSuccessActivity, coreComponent.provideSessionManager())
        InstantMRNSuccessActivityMembersInjector.injectKaiserDeviceLog(instantMRNSuccessActivity, coreComponent.provideLogger())
        InstantMRNSuccessActivityMembersInjector.injectViewModelFactory(instantMRNSuccessActivity, viewModelFactory())
        InstantMRNSuccessActivityMembersInjector.injectBuildConfiguration(instantMRNSuccessActivity, coreComponent.providesBuildConfiguration())
        InstantMRNSuccessActivityMembersInjector.injectNavigator(instantMRNSuccessActivity, navigationComponent.providesNavigator())
        InstantMRNSuccessActivityMembersInjector.injectAppFlow(instantMRNSuccessActivity, coreComponent.providesAppFlow())
    }

    /**
     * Reads p116 directly for the login wrapper and also sets sessionUtil. This inject therefore
     * builds the session facade, the session use case with its twenty-eight bindings and the
     * KpSessionManager before any view model is asked for. The account security view model later
     * gets the same facade instance. The build configuration is set twice, as on the MRN success
     * screen.
     */
    override fun inject(accountSecurityActivity: AccountSecurityActivity) {
        KPActionBarActivityInjector.injectMBuildConfiguration(accountSecurityActivity, coreComponent.providesBuildConfiguration())
        KPActionBarActivityInjector.injectMSessionManager(accountSecurityActivity, coreComponent.provideSessionManager())
        AccountSecurityActivityInjector.injectAppFlow(accountSecurityActivity, coreComponent.providesAppFlow())
        AccountSecurityActivityInjector.injectViewModelFactory(accountSecurityActivity, viewModelFactory())
        AccountSecurityActivityInjector.injectSessionUtil(accountSecurityActivity, sessionUtil)
        AccountSecurityActivityInjector.injectBuildConfiguration(accountSecurityActivity, coreComponent.providesBuildConfiguration())
        AccountSecurityActivityInjector.injectNavigator(accountSecurityActivity, navigationComponent.providesNavigator())
        AccountSecurityActivityInjector.injectLoginWrapper(accountSecurityActivity, p116_SessionFacade)
        AccountSecurityActivityInjector.injectTraceManager(accountSecurityActivity, coreComponent.providesTraceManager())
    }

    /**
     * The mismatch view model's provider builds a new use case on every get, from the session use
     * case, both contact remote services and the AEM preference store.
     */
    override fun inject(phoneNumberMismatchActivity: PhoneNumberMismatchActivity) {
        KPActionBarActivityInjector.injectMBuildConfiguration(phoneNumberMismatchActivity, coreComponent.providesBuildConfiguration())
        KPActionBarActivityInjector.injectMSessionManager(phoneNumberMismatchActivity, coreComponent.provideSessionManager())
        PhoneNumberMismatchMembersInjector.injectNavigator(phoneNumberMismatchActivity, navigationComponent.providesNavigator())
        PhoneNumberMismatchMembersInjector.injectViewModelFactory(phoneNumberMismatchActivity, viewModelFactory())
        // This session manager comes from KpSessionManagerFactory on each inject, not from the
        // kpSessionManager field that the settings use case and sessionUtil hold.
        PhoneNumberMismatchMembersInjector.injectSessionManager(phoneNumberMismatchActivity, KpSessionManagerFactory.providesKpSessionManager())
        PhoneNumberMismatchMembersInjector.injectKaiserDeviceLog(phoneNumberMismatchActivity, coreComponent.provideLogger())
    }

    /**
     * Only base fields, factory and navigator. Its view model reads both the settings use case and
     * the notification provider use case.
     */
    override fun inject(notificationPreferencesActivity: NotificationPreferencesActivity) {
        KPActionBarActivityInjector.injectMBuildConfiguration(notificationPreferencesActivity, coreComponent.providesBuildConfiguration())
        KPActionBarActivityInjector.injectMSessionManager(notificationPreferencesActivity, coreComponent.provideSessionManager())
        NotificationPreferencesMembersInjector.injectViewModelFactory(notificationPreferencesActivity, viewModelFactory())
        NotificationPreferencesMembersInjector.injectNavigator(notificationPreferencesActivity, navigationComponent.providesNavigator())
    }

    /**
     * Base fields, factory and app flow, with no navigator. The help view model's provider builds
     * a new help use case over the shared MFA AEM source on every get.
     */
    override fun inject(mfaHelpActivity: MfaHelpActivity) {
        KPActionBarActivityInjector.injectMBuildConfiguration(mfaHelpActivity, coreComponent.providesBuildConfiguration())
        KPActionBarActivityInjector.injectMSessionManager(mfaHelpActivity, coreComponent.provideSessionManager())
        MfaHelpActivityMembersInjector.injectViewModelFactory(mfaHelpActivity, viewModelFactory())
        MfaHelpActivityMembersInjector.injectAppFlow(mfaHelpActivity, coreComponent.providesAppFlow())
    }

    /**
     * The enrollment view model's provider builds a new MFA use case on every get, over the shared
     * MFA remote and AEM sources and a local repo taken afresh from SettingsModule.
     */
    override fun inject(mfaActivity: MfaActivity) {
        KPActionBarActivityInjector.injectMBuildConfiguration(mfaActivity, coreComponent.providesBuildConfiguration())
        KPActionBarActivityInjector.injectMSessionManager(mfaActivity, coreComponent.provideSessionManager())
        MfaActivityMembersInjector.injectViewModelFactory(mfaActivity, viewModelFactory())
        MfaActivityMembersInjector.injectNavigator(mfaActivity, navigationComponent.providesNavigator())
        MfaActivityMembersInjector.injectAppFlow(mfaActivity, coreComponent.providesAppFlow())
    }

    /**
     * No navigator is set. The preference view model's provider builds a new preference use case
     * and preference remote source on every get, and reuses mfaRemoteDataSource and
     * mfaAemLocalDataSource.
     */
    override fun inject(mfaPreferenceActivity: MfaPreferenceActivity) {
        KPActionBarActivityInjector.injectMBuildConfiguration(mfaPreferenceActivity, coreComponent.providesBuildConfiguration())
        KPActionBarActivityInjector.injectMSessionManager(mfaPreferenceActivity, coreComponent.provideSessionManager())
        MfaPreferenceMembersInjector.injectViewModelFactory(mfaPreferenceActivity, viewModelFactory())
        MfaPreferenceMembersInjector.injectAppFlow(mfaPreferenceActivity, coreComponent.providesAppFlow())
    }

    /**
     * Web view base fields plus the factory and app flow. The paperless view model shares
     * webViewUrlUseCase with the data sharing and AFFM screens.
     */
    override fun inject(paperlessWebviewActivity: PaperlessWebviewActivity) {
        KPActionBarActivityInjector.injectMBuildConfiguration(paperlessWebviewActivity, coreComponent.providesBuildConfiguration())
        KPActionBarActivityInjector.injectMSessionManager(paperlessWebviewActivity, coreComponent.provideSessionManager())
        KpWebViewActivityInjector.injectMFeatureAccessManager(paperlessWebviewActivity, coreComponent.provideFeatureAccessManager())
        KpWebViewActivityInjector.injectMKaiserDeviceLog(paperlessWebviewActivity, coreComponent.provideLogger())
        PaperlessWebviewMembersInjector.injectViewModelFactory(paperlessWebviewActivity, viewModelFactory())
        PaperlessWebviewMembersInjector.injectAppFlow(paperlessWebviewActivity, coreComponent.providesAppFlow())
    }

    /**
     * Filled through AppBaseActivityMembersInjector, so sessionUtil is set. The KP app settings
     * view model reads the core user session manager from p79.
     */
    override fun inject(kPAppSettingsActivity: KPAppSettingsActivity) {
        AppBaseActivityMembersInjector.injectSessionUtil(kPAppSettingsActivity, sessionUtil)
        AppBaseActivityMembersInjector.injectSessionManager(kPAppSettingsActivity, coreComponent.provideSessionManager())
        AppBaseActivityMembersInjector.injectBuildConfiguration(kPAppSettingsActivity, coreComponent.providesBuildConfiguration())
        KPAppSettingsActivityMembersInjector.injectViewModelFactory(kPAppSettingsActivity, viewModelFactory())
        KPAppSettingsActivityMembersInjector.injectAppFlow(kPAppSettingsActivity, coreComponent.providesAppFlow())
    }

    /**
     * Web view base fields plus the factory, navigator and app flow. The data sharing view model's
     * provider builds a new data sharing use case over the AEM content repository on every get.
     */
    override fun inject(dataSharingAndAuthActivity: DataSharingAndAuthActivity) {
        KPActionBarActivityInjector.injectMBuildConfiguration(dataSharingAndAuthActivity, coreComponent.providesBuildConfiguration())
        KPActionBarActivityInjector.injectMSessionManager(dataSharingAndAuthActivity, coreComponent.provideSessionManager())
        KpWebViewActivityInjector.injectMFeatureAccessManager(dataSharingAndAuthActivity, coreComponent.provideFeatureAccessManager())
        KpWebViewActivityInjector.injectMKaiserDeviceLog(dataSharingAndAuthActivity, coreComponent.provideLogger())
        DataSharingAndAuthActivityMembersInjector.injectViewModelFactory(dataSharingAndAuthActivity, viewModelFactory())
        DataSharingAndAuthActivityMembersInjector.injectNavigator(dataSharingAndAuthActivity, navigationComponent.providesNavigator())
        DataSharingAndAuthActivityMembersInjector.injectAppFlow(dataSharingAndAuthActivity, coreComponent.providesAppFlow())
    }

    /**
     * Web view base fields plus the factory and app flow. The AFFM view model takes the session
     * use case and the session facade, so its first get builds the session chain.
     */
    override fun inject(aFFMWebviewActivity: AFFMWebviewActivity) {
        KPActionBarActivityInjector.injectMBuildConfiguration(aFFMWebviewActivity, coreComponent.providesBuildConfiguration())
        KPActionBarActivityInjector.injectMSessionManager(aFFMWebviewActivity, coreComponent.provideSessionManager())
        KpWebViewActivityInjector.injectMFeatureAccessManager(aFFMWebviewActivity, coreComponent.provideFeatureAccessManager())
        KpWebViewActivityInjector.injectMKaiserDeviceLog(aFFMWebviewActivity, coreComponent.provideLogger())
        AFFMWebviewActivityInjector.injectViewModelFactory(aFFMWebviewActivity, viewModelFactory())
        AFFMWebviewActivityInjector.injectAppFlow(aFFMWebviewActivity, coreComponent.providesAppFlow())
    }

    /**
     * Filled through AppBaseActivityMembersInjector, plus the chart component's feature manager
     * and proxy manager. Both are requested from the chart component on each inject.
     */
    override fun inject(myChartDataSharingAndAuthActivity: MyChartDataSharingAndAuthActivity) {
        AppBaseActivityMembersInjector.injectSessionUtil(myChartDataSharingAndAuthActivity, sessionUtil)
        AppBaseActivityMembersInjector.injectSessionManager(myChartDataSharingAndAuthActivity, coreComponent.provideSessionManager())
        AppBaseActivityMembersInjector.injectBuildConfiguration(myChartDataSharingAndAuthActivity, coreComponent.providesBuildConfiguration())
        MyChartDataSharingAndAuthActivityMembersInjector.injectViewModelFactory(myChartDataSharingAndAuthActivity, viewModelFactory())
        MyChartDataSharingAndAuthActivityMembersInjector.injectNavigator(myChartDataSharingAndAuthActivity, navigationComponent.providesNavigator())
        MyChartDataSharingAndAuthActivityMembersInjector.injectKpMyChartFeatureManager(myChartDataSharingAndAuthActivity, myChartComponent.provideMyChartFeatureManager())
        MyChartDataSharingAndAuthActivityMembersInjector.injectKpMyChartProxyManager(myChartDataSharingAndAuthActivity, myChartComponent.provideMyChartProxyManager())
        MyChartDataSharingAndAuthActivityMembersInjector.injectMKaiserDeviceLog(myChartDataSharingAndAuthActivity, coreComponent.provideLogger())
    }
}
