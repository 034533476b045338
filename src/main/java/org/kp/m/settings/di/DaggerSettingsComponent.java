/*
 * Assembles the settings feature's object graph from a core component, a MyChart component, a
 * navigation component and a CommonsSettingsModule, then writes the results into screen and
 * service fields. Construction runs initializeProviders and then initializeUseCases, which chain
 * javax.inject Provider objects from thin wrappers over CoreComponent up through repositories and
 * use cases to one provider per ViewModel. initializeMap gathers 33 of those ViewModel providers
 * into a map keyed by class, and each screen injection wraps that map in a ViewModelFactory2.
 * Beside the Provider graph, private methods such as loginUseCase(), loginWrapper() and
 * notificationSettingsUseCase() build the same kinds of objects directly, at call time, for fields
 * that take objects rather than factories. Both paths build the same types from the same inputs in
 * the same argument order, so changing one of those constructors means editing both lists.
 */
package org.kp.m.settings.di;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.appflow.AppFlow;
import org.kp.m.auditlogging.di.AuditLoggerRepositoryFactory;
import org.kp.m.auditlogging.di.AuditLoggerUseCaseFactory;
import org.kp.m.auditlogging.repository.AuditLoggerRepository;
import org.kp.m.auditlogging.usecase.AuditLoggerUseCase;
import org.kp.m.commons.AppBaseActivityMembersInjector;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.Security;
import org.kp.m.commons.activity.KPActionBarActivityInjector;
import org.kp.m.commons.activity.KpWebViewActivityInjector;
import org.kp.m.commons.config.MobileConfig;
import org.kp.m.commons.di.CommonsSettingsModule;
import org.kp.m.commons.di.SecurityFactory;
import org.kp.m.commons.di.SettingsManagerFactory;
import org.kp.m.commons.presenter.AEMContentDelegate;
import org.kp.m.commons.provider.ProxyManager;
import org.kp.m.commons.provider.ProxyManagerFactory;
import org.kp.m.commons.repository.AemContentRepository;
import org.kp.m.commons.util.aem.AemConfigurationTask;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.core.config.DeveloperConfig;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.di.kpmychart.MyChartComponent;
import org.kp.m.core.repository.local.CoreDataLocalRepository;
import org.kp.m.epicmychart.session.SessionManager;
import org.kp.m.core.usersession.usecase.UserSessionService;
import org.kp.m.domain.entitlements.EntitlementManager;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.domain.killswitch.KillSwitchManager;
import org.kp.m.dynatrace.TraceManager;
import org.kp.m.epicmychart.session.MyChartSessionManager;
import org.kp.m.navigation.di.NavigationComponent;
import org.kp.m.network.RequestExecutor;
import org.kp.m.network.KpNetworkConfig;
import org.kp.m.notificationsettingsprovider.di.AemContentRepositoryFactory;
import org.kp.m.notificationsettingsprovider.di.NotificationLocalRepositoryFactory;
import org.kp.m.notificationsettingsprovider.di.NotificationSettingsProviderUseCaseFactory;
import org.kp.m.notificationsettingsprovider.di.PreferencesRemoteRepositoryFactory;
import org.kp.m.notificationsettingsprovider.di.ProfileLocalRepositoryFactory;
import org.kp.m.notificationsettingsprovider.di.ProfileRemoteRepositoryFactory;
import org.kp.m.notificationsettingsprovider.di.ProviderNotificationManagerFactory;
import org.kp.m.notificationsettingsprovider.notifications.PlayServicesChecker;
import org.kp.m.notificationsettingsprovider.repository.remote.PreferencesRemoteRepository;
import org.kp.m.notificationsettingsprovider.repository.remote.ProfileRemoteRepository;
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase;
import org.kp.m.remindertotakeprovider.di.DayFrequencyDaoFactory;
import org.kp.m.remindertotakeprovider.di.ReminderConfigDaoFactory;
import org.kp.m.remindertotakeprovider.di.ReminderToTakeViewModelFactory;
import org.kp.m.remindertotakeprovider.di.RemindersToTakeInfoDatabaseFactory;
import org.kp.m.remindertotakeprovider.di.RemindersToTakeProviderLocalRepositoryFactory;
import org.kp.m.remindertotakeprovider.di.RemindersToTakeProviderUseCaseFactory;
import org.kp.m.remindertotakeprovider.di.RxDetailMappingDaoFactory;
import org.kp.m.remindertotakeprovider.di.ScheduleConfigDaoFactory;
import org.kp.m.remindertotakeprovider.di.UserActionDaoFactory;
import org.kp.m.remindertotakeprovider.repository.local.DayFrequencyDao;
import org.kp.m.remindertotakeprovider.repository.local.ReminderConfigDao;
import org.kp.m.remindertotakeprovider.repository.local.RemindersToTakeInfoDatabase;
import org.kp.m.remindertotakeprovider.repository.local.RemindersToTakeProviderLocalRepository;
import org.kp.m.remindertotakeprovider.repository.local.RxDetailMappingDao;
import org.kp.m.remindertotakeprovider.repository.local.ScheduleConfigDao;
import org.kp.m.remindertotakeprovider.repository.local.UserActionDao;
import org.kp.m.remindertotakeprovider.usecase.RemindersToTakeProviderUseCase;
import org.kp.m.remindertotakeprovider.viewmodel.ReminderToTakeViewModel;
import org.kp.mobile.session.LoginWrapper;
import org.kp.mobile.session.LoginWrapper_Factory;
import org.kp.m.session.di.AemContentDelegateFactory;
import org.kp.m.session.di.CommonsConfigFactory;
import org.kp.m.session.di.ContentConfigLoaderFactory;
import org.kp.m.session.di.EntitlementsUseCaseFactory;
import org.kp.m.session.di.ImportantAlertLocalRepositoryFactory;
import org.kp.m.session.di.ImportantAlertRepositoryFactory;
import org.kp.m.session.di.LoadRawHtmlResourceFactory;
import org.kp.m.session.di.LoginUseCaseFactory;
import org.kp.m.session.di.PaperlessPromptRemoteRepositoryFactory;
import org.kp.m.session.di.UserEntitlementsProxyInfoLocalRepositoryFactory;
import org.kp.m.session.repository.local.UserEntitlementsProxyInfoLocalRepository;
import org.kp.m.session.repository.remote.AppConfigRemoteRepository;
import org.kp.m.session.repository.remote.AppConfigRemoteRepository_Factory;
import org.kp.m.session.repository.remote.ConfigRemoteRepository;
import org.kp.m.session.repository.remote.ConfigRemoteRepository_Factory;
import org.kp.m.session.repository.remote.ImportantAlertRepository;
import org.kp.m.session.repository.remote.PaperlessPromptRemoteRepository;
import org.kp.m.session.repository.remote.UserEntitlementsRemoteRepository;
import org.kp.m.session.repository.remote.UserEntitlementsRemoteRepository_Factory;
import org.kp.m.session.usecase.SessionUseCase;
import org.kp.m.settings.UpdateFCMTokenService;
import org.kp.m.settings.UpdateFCMTokenServiceInjector;
import org.kp.m.settings.accountsecurity.repository.local.AccountSecurityLocalRepository_Factory;
import org.kp.m.settings.accountsecurity.usecase.AccountSecurityUseCase_Factory;
import org.kp.m.settings.accountsecurity.view.AccountSecurityActivity;
import org.kp.m.settings.accountsecurity.view.AccountSecurityActivityInjector;
import org.kp.m.settings.accountsecurity.viewmodel.AccountSecurityViewModel;
import org.kp.m.settings.addareaofcare.view.AddAreaOfCareActivity;
import org.kp.m.settings.addareaofcare.view.AddAreaOfCareActivityInjector;
import org.kp.m.settings.addareaofcare.viewmodel.AddAreaOfCareViewModel;
import org.kp.m.settings.affm.view.AFFMWebviewActivity;
import org.kp.m.settings.affm.view.AFFMWebviewActivityInjector;
import org.kp.m.settings.affm.viewmodel.AffmWebviewViewModel;
import org.kp.m.settings.areaofcare.repository.remote.AreaOfCareRemoteRepository_Factory;
import org.kp.m.settings.areaofcare.usecase.AreaOfCareUseCase_Factory;
import org.kp.m.settings.areaofcare.view.AreaOfCareActivity;
import org.kp.m.settings.areaofcare.view.AreaOfCareActivityMembersInjector;
import org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewModel;
import org.kp.m.settings.careawayuseraction.view.CareAwayUserAccessBlockerActivity;
import org.kp.m.settings.careawayuseraction.view.CareAwayUserAccessBlockerActivityMembersInjector;
import org.kp.m.settings.careawayuseraction.view.viewmodel.CareAwayBlockerViewModel;
import org.kp.m.settings.contactinfo.repository.remote.ContactInfoRemoteRepository_Factory;
import org.kp.m.settings.contactinfo.repository.remote.EmailRemoteRepository_Factory;
import org.kp.m.settings.contactinfo.repository.remote.PhoneNumberRemoteRepository_Factory;
import org.kp.m.settings.contactinfo.usecase.ContactInfoUseCase_Factory;
import org.kp.m.settings.contactinfo.usecase.UpdateEmailUseCase_Factory;
import org.kp.m.settings.contactinfo.view.ContactInfoActivity;
import org.kp.m.settings.contactinfo.view.ContactInfoActivityMembersInjector;
import org.kp.m.settings.contactinfo.view.EditEmailActivity;
import org.kp.m.settings.contactinfo.view.EditEmailActivityMembersInjector;
import org.kp.m.settings.contactinfo.view.UpdatePhoneNumberActivity;
import org.kp.m.settings.contactinfo.view.UpdatePhoneNumberActivityMembersInjector;
import org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewModel;
import org.kp.m.settings.contactinfo.viewmodel.PhoneNumberViewModel;
import org.kp.m.settings.contactinfo.viewmodel.UpdateEmailAddressViewModel;
import org.kp.m.settings.datasharingandauth.usecase.DataSharingAndAuthUseCase_Factory;
import org.kp.m.settings.datasharingandauth.view.DataSharingAndAuthActivity;
import org.kp.m.settings.datasharingandauth.view.DataSharingAndAuthActivityMembersInjector;
import org.kp.m.settings.datasharingandauth.view.MyChartDataSharingAndAuthActivity;
import org.kp.m.settings.datasharingandauth.view.MyChartDataSharingAndAuthActivityMembersInjector;
import org.kp.m.settings.datasharingandauth.viewmodel.DataSharingAndAuthViewModel;
import org.kp.m.settings.datasharingandauth.viewmodel.DataSharingAndAuthWebViewModel;
import org.kp.m.settings.documents.usecase.DocumentsUseCase_Factory;
import org.kp.m.settings.documents.view.DocumentsActivity;
import org.kp.m.settings.documents.view.DocumentsActivityMembersInjector;
import org.kp.m.settings.documents.viewmodel.DocumentsViewModel;
import org.kp.m.settings.emailchannel.view.EmailPreferenceActivity;
import org.kp.m.settings.emailchannel.view.EmailPreferenceActivityMembersInjector;
import org.kp.m.settings.emailchannel.view.UpdateEmailNotificationActivity;
import org.kp.m.settings.emailchannel.view.UpdateEmailNotificationActivityMembersInjector;
import org.kp.m.settings.emailchannel.viewmodel.EmailChannelViewModel;
import org.kp.m.settings.emailchannel.viewmodel.UpdateEmailViewModel;
import org.kp.m.settings.instantmrnsuccess.view.InstantMRNSuccessActivity;
import org.kp.m.settings.instantmrnsuccess.view.InstantMRNSuccessActivityMembersInjector;
import org.kp.m.settings.instantmrnsuccess.viewmodel.InstantMRNSuccessViewModel;
import org.kp.m.settings.kpapp.view.KPAppSettingsActivity;
import org.kp.m.settings.kpapp.view.KPAppSettingsActivityMembersInjector;
import org.kp.m.settings.kpapp.viewmodel.KpAppSettingsViewModel;
import org.kp.m.settings.mfa.repository.local.MfaLocalRepository_Factory;
import org.kp.m.settings.mfa.repository.remote.MfaRemoteRepository_Factory;
import org.kp.m.settings.mfa.usecase.MfaUseCase_Factory;
import org.kp.m.settings.mfa.view.MfaActivity;
import org.kp.m.settings.mfa.view.MfaActivityMembersInjector;
import org.kp.m.settings.mfa.viewmodel.MfaEnrollmentViewModel;
import org.kp.m.settings.mfahelp.usecase.MfaHelpUseCase_Factory;
import org.kp.m.settings.mfahelp.view.MfaHelpActivity;
import org.kp.m.settings.mfahelp.view.MfaHelpActivityMembersInjector;
import org.kp.m.settings.mfahelp.viewmodel.MfaHelpViewModel;
import org.kp.m.settings.mfapreference.repository.remote.MfaPreferenceRemoteRepository_Factory;
import org.kp.m.settings.mfapreference.usecase.MfaPreferenceUseCase_Factory;
import org.kp.m.settings.mfapreference.view.MfaPreferenceActivity;
import org.kp.m.settings.mfapreference.view.MfaPreferenceMembersInjector;
import org.kp.m.settings.mfapreference.viewmodel.MfaPreferenceViewModel;
import org.kp.m.settings.mydocuments.view.GoPaperlessActivity;
import org.kp.m.settings.mydocuments.view.GoPaperlessMembersInjector;
import org.kp.m.settings.mydocuments.view.MyDocumentsActivity;
import org.kp.m.settings.mydocuments.view.MyDocumentsMembersInjector;
import org.kp.m.settings.mydocuments.viewmodel.MyDocumentsUrlViewModel;
import org.kp.m.settings.mydocuments.viewmodel.MyDocumentsViewModel;
import org.kp.m.settings.notificationPreferences.view.NotificationPreferencesActivity;
import org.kp.m.settings.notificationPreferences.view.NotificationPreferencesMembersInjector;
import org.kp.m.settings.notificationPreferences.viewmodel.NotificationPreferencesViewModel;
import org.kp.m.settings.notifications.DeviceNotificationSettings;
import org.kp.m.settings.notifications.view.NotificationChannelActivity;
import org.kp.m.settings.notifications.view.NotificationChannelMembersInjector;
import org.kp.m.settings.notifications.viewmodel.NotificationSettingsViewModel;
import org.kp.m.settings.paperlesswebview.view.PaperlessWebviewActivity;
import org.kp.m.settings.paperlesswebview.view.PaperlessWebviewMembersInjector;
import org.kp.m.settings.paperlesswebview.viewmodel.PaperlessWebViewModel;
import org.kp.m.settings.paymentmethod.view.PaymentMethodActivity;
import org.kp.m.settings.paymentmethod.view.PaymentMethodMembersInjector;
import org.kp.m.settings.paymentmethod.viewmodel.PaymentMethodViewModel;
import org.kp.m.settings.phonenumbermismatch.usecase.PhoneNumberMismatchUseCase_Factory;
import org.kp.m.settings.phonenumbermismatch.view.PhoneNumberMismatchActivity;
import org.kp.m.settings.phonenumbermismatch.view.PhoneNumberMismatchMembersInjector;
import org.kp.m.settings.phonenumbermismatch.viewmodel.PhoneNumberMismatchViewModel;
import org.kp.m.settings.postcardchannel.view.PostcardNotificationActivity;
import org.kp.m.settings.postcardchannel.view.PostcardNotificationMembersInjector;
import org.kp.m.settings.postcardchannel.viewmodel.PostcardPreferenceViewModel;
import org.kp.m.settings.pushnotification.view.PushNotificationActivity;
import org.kp.m.settings.pushnotification.view.PushNotificationMembersInjector;
import org.kp.m.settings.pushnotification.viewmodel.PushNotificationViewModel;
import org.kp.m.settings.regionerrorscreen.view.BusinessErrorActivity;
import org.kp.m.settings.regionerrorscreen.view.BusinessErrorMembersInjector;
import org.kp.m.settings.regionerrorscreen.viewmodel.RegionErrorScreenViewModel;
import org.kp.m.settings.repository.remote.SettingsRemoteRepository;
import org.kp.m.settings.repository.remote.SettingsRemoteRepository_Factory;
import org.kp.m.settings.saveareaofcare.repository.remote.SaveAreaOfCareRemoteRepository_Factory;
import org.kp.m.settings.saveareaofcare.usecase.SaveAreaOfCareUseCase_Factory;
import org.kp.m.settings.saveareaofcare.view.AddAreaOfCareConfirmActivity;
import org.kp.m.settings.saveareaofcare.view.AddAreaOfCareConfirmActivityInjector;
import org.kp.m.settings.saveareaofcare.viewmodel.AddAreaOfCareConfirmViewModel;
import org.kp.m.settings.securemessagechannel.view.PreferenceActivity;
import org.kp.m.settings.securemessagechannel.view.PreferenceActivityInjector;
import org.kp.m.settings.securemessagechannel.viewmodel.SecureMessagePreferenceViewModel;
import org.kp.m.settings.textchannel.view.ConfirmMobileNumberActivity;
import org.kp.m.settings.textchannel.view.ConfirmMobileNumberActivityInjector;
import org.kp.m.settings.textchannel.view.TextMessageActivity;
import org.kp.m.settings.textchannel.view.TextMessageActivityInjector;
import org.kp.m.settings.textchannel.viewmodel.TextChannelViewModel;
import org.kp.m.settings.textchannel.viewmodel.TextChannelViewModel2;
import org.kp.m.settings.usecase.NotificationSettingsUseCase;
import org.kp.m.settings.webviewcommons.usecase.WebviewCommonsUseCase_Factory;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * This is the entry point for the settings dependency graph. Callers get a Builder from builder(),
 * pass in the core, MyChart and navigation components, and receive a SettingsComponent. Its
 * inject methods fill the fields of the settings screens and of UpdateFCMTokenService.
 */
public abstract class DaggerSettingsComponent {

    /**
     * Each call returns a new Builder, and builders share no state. A SettingsComponentImpl built
     * from one builder has its own Provider graph, separate from one built from another.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds the three outside components until build(). SettingsComponentImpl's constructor is
     * private, so build() is the only way to get a SettingsComponent from this class.
     */
    public static final class Builder {
        private CoreComponent coreComponent;
        private NavigationComponent navigationComponent;
        /**
         * The builder has no setter for this field, so it stays null until build() fills it with a
         * new CommonsSettingsModule. That module later reaches SettingsManagerFactory and
         * SecurityFactory.
         */
        private CommonsSettingsModule commonsModule;
        private MyChartComponent myChartComponent;

        private Builder() {
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on null, so a null component
         * fails at this call rather than later, deep inside the graph. Calling the setter again
         * replaces the stored value, and the builder is returned for chaining.
         */
        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        /**
         * Same contract as coreComponent(...): null is rejected at once. The value later serves
         * the MyChart feature manager, proxy manager and session manager lookups.
         */
        public Builder myChartComponent(MyChartComponent myChartComponent) {
            this.myChartComponent = Preconditions.checkNotNull(myChartComponent);
            return this;
        }

        /**
         * Same null check. The navigation component is used only for the navigator that most
         * screens receive.
         */
        public Builder navigationComponent(NavigationComponent navigationComponent) {
            this.navigationComponent = Preconditions.checkNotNull(navigationComponent);
            return this;
        }

        /**
         * Checks run in the order core, MyChart, navigation, and Dagger's checkBuilderRequirement
         * throws IllegalStateException for the first one still null. For example, a builder given
         * only coreComponent and navigationComponent fails on MyChartComponent, and the navigation
         * check is never reached.
         */
        public SettingsComponent build() {
            // The module is created before the requirement checks and kept in the builder. If one
            // build() fails and the caller then sets the missing component, the next build()
            // reuses that same module instance. Two successful build() calls on one builder also
            // share it.
            if (commonsModule == null) {
                commonsModule = new CommonsSettingsModule();
            }
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(myChartComponent, MyChartComponent.class);
            Preconditions.checkBuilderRequirement(navigationComponent, NavigationComponent.class);
            // Every build() returns a new SettingsComponentImpl, whose constructor wires its whole
            // Provider graph at once.
            return new SettingsComponentImpl(commonsModule, coreComponent, myChartComponent, navigationComponent);
        }
    }

    /**
     * Does the work behind SettingsComponent. The constructor wires the Provider fields, the
     * inject methods fill screen fields, and the private direct-construction methods resolve
     * dependencies from the outside components at the moment they are called.
     */
    static final class SettingsComponentImpl implements SettingsComponent {

        /**
         * Read at call time by the inject methods and the direct-construction methods. The
         * Provider wrapper classes below hold their own references to the same component object.
         */
        private final CoreComponent coreComponent;
        private final SettingsComponentImpl componentImpl = this;
        private final NavigationComponent navigationComponent;
        private final MyChartComponent myChartComponent;
        /**
         * settingsManager() and security() pass this to SettingsManagerFactory and
         * SecurityFactory. It is the same module object that initializeProviders handed to the
         * provider versions of those factories, so both paths start from one module.
         */
        private final CommonsSettingsModule commonsModule;
        /**
         * These raw Provider fields are filled during construction by initializeProviders and
         * initializeUseCases, and are only read afterwards. A field read before its assigning line
         * in those methods is still null and is passed on as null.
         */
        private Provider analyticsManagerProvider;
        private Provider remoteApiExecutorProvider;
        private Provider buildConfigurationProvider;
        private Provider gsonProvider;
        private Provider loggerProvider;
        private Provider paperlessPromptRemoteRepositoryProvider;
        private Provider killSwitchProvider;
        private Provider userEntitlementsRemoteRepositoryProvider;
        private Provider entitlementManagerProvider;
        private Provider applicationContextProvider;
        private Provider userEntitlementsProxyInfoLocalRepositoryProvider;
        private Provider featureAccessManagerProvider;
        private Provider coreDataLocalRepositoryProvider;
        private Provider configRemoteRepositoryProvider;
        private Provider kpMobileConfigProvider;
        private Provider aemContentPreferenceProvider;
        private Provider sessionManagerProvider;
        private Provider aemContentRepositoryProvider;
        private Provider contentConfigLoaderProvider;
        private Provider aemContentDelegateProvider;
        private Provider importantAlertRepositoryProvider;
        private Provider settingsManagerProvider;
        private Provider contextProvider;
        private Provider proxyManagerProvider;
        private Provider traceManagerProvider;
        private Provider killSwitchManagerProvider;
        private Provider sessionRemoteRepositoryProvider;
        private Provider preferencesRemoteRepositoryProvider;
        private Provider profileRemoteRepositoryProvider;
        private Provider notificationSettingsManagerProvider;
        private Provider developerConfigProvider;
        private Provider auditLoggerRepositoryProvider;
        private Provider auditLoggerUseCaseProvider;
        private Provider notificationSettingsProviderUseCaseProvider;
        private Provider remoteRequestConfigProvider;
        private Provider appFlowProvider;
        private Provider loginUseCaseProvider;
        private Provider contactInfoRemoteRepositoryProvider;
        private Provider phoneNumberRemoteRepositoryProvider;
        private Provider phoneNumberMismatchUseCaseProvider;
        private Provider phoneNumberMismatchViewModelProvider;
        private Provider mfaPreferenceRemoteRepositoryProvider;
        private Provider mfaLocalStoreProvider;
        private Provider mfaLocalRepositoryProvider;
        private Provider mfaRemoteRepositoryProvider;
        private Provider mfaPreferenceUseCaseProvider;
        private Provider mfaPreferenceViewModelProvider;
        private Provider deviceNotificationSettingsProvider;
        private Provider appVersionProvider;
        private Provider settingsRemoteRepositoryProvider;
        private Provider remindersToTakeInfoDatabaseProvider;
        private Provider scheduleConfigDaoProvider;
        private Provider reminderConfigDaoProvider;
        private Provider rxDetailMappingDaoProvider;
        private Provider dayFrequencyDaoProvider;
        private Provider userActionDaoProvider;
        private Provider remindersToTakeProviderLocalRepositoryProvider;
        private Provider remindersToTakeProviderUseCaseProvider;
        private Provider notificationSettingsUseCaseProvider;
        private Provider notificationSettingsViewModelProvider;
        private Provider pushNotificationViewModelProvider;
        private Provider textChannelViewModelProvider;
        private Provider textChannelViewModel2Provider;
        private Provider postcardPreferenceViewModelProvider;
        private Provider myDocumentsViewModelProvider;
        private Provider documentsUseCaseProvider;
        private Provider documentsViewModelProvider;
        private Provider paymentMethodViewModelProvider;
        private Provider updateEmailViewModelProvider;
        private Provider emailChannelViewModelProvider;
        private Provider secureMessagePreferenceViewModelProvider;
        private Provider contactInfoUseCaseProvider;
        private Provider contactInfoViewModelProvider;
        private Provider emailRemoteRepositoryProvider;
        private Provider updateEmailUseCaseProvider;
        private Provider updateEmailAddressViewModelProvider;
        private Provider phoneNumberViewModelProvider;
        private Provider myDocumentsUrlViewModelProvider;
        private Provider areaOfCareRemoteRepositoryProvider;
        private Provider areaOfCareUseCaseProvider;
        private Provider entitlementsUseCaseProvider;
        private Provider myChartSessionManagerProvider;
        private Provider areaOfCareViewModelProvider;
        private Provider careAwayBlockerViewModelProvider;
        private Provider regionErrorScreenViewModelProvider;
        private Provider addAreaOfCareViewModelProvider;
        private Provider instantMRNSuccessViewModelProvider;
        private Provider securityProvider;
        private Provider accountSecurityLocalRepositoryProvider;
        private Provider loginWrapperProvider;
        private Provider accountSecurityUseCaseProvider;
        private Provider accountSecurityViewModelProvider;
        private Provider saveAreaOfCareRemoteRepositoryProvider;
        private Provider saveAreaOfCareUseCaseProvider;
        private Provider addAreaOfCareConfirmViewModelProvider;
        private Provider notificationPreferencesViewModelProvider;
        private Provider mfaHelpUseCaseProvider;
        private Provider mfaHelpViewModelProvider;
        private Provider mfaUseCaseProvider;
        private Provider mfaEnrollmentViewModelProvider;
        private Provider kpAppSettingsViewModelProvider;
        private Provider webviewCommonsUseCaseProvider;
        private Provider paperlessWebViewModelProvider;
        private Provider dataSharingAndAuthWebViewModelProvider;
        private Provider affmWebviewViewModelProvider;
        private Provider dataSharingAndAuthUseCaseProvider;
        private Provider dataSharingAndAuthViewModelProvider;
        private Provider reminderToTakeViewModelProvider;

        private SettingsComponentImpl(CommonsSettingsModule commonsSettingsModuleParam, CoreComponent coreComponentParam,
                                      MyChartComponent myChartComponentParam, NavigationComponent navigationComponentParam) {

            this.coreComponent = coreComponentParam;
            this.navigationComponent = navigationComponentParam;
            this.myChartComponent = myChartComponentParam;
            this.commonsModule = commonsSettingsModuleParam;
            // initializeProviders must run first. initializeUseCases passes
            // sessionManagerProvider, buildConfigurationProvider, aemContentRepositoryProvider,
            // loginUseCaseProvider, traceManagerProvider and loginWrapperProvider, and only the
            // earlier method assigns them. With the two calls reversed, those arguments would be
            // null.
            initializeProviders(commonsSettingsModuleParam, coreComponentParam, myChartComponentParam, navigationComponentParam);
            initializeUseCases(commonsSettingsModuleParam, coreComponentParam, myChartComponentParam, navigationComponentParam);
        }

        /**
         * Each public inject overload forwards to a private method that writes the fields and
         * returns the same instance. Java picks the overload from the argument's declared type, so
         * a subclass passed through a variable of its parent's type receives only the parent's
         * fields.
         */
        @Override
        public void inject(PaymentMethodActivity activity) {
            injectPaymentMethodActivity(activity);
        }

        @Override
        public void inject(EmailPreferenceActivity activity) {
            injectEmailPreferenceActivity(activity);
        }

        @Override
        public void inject(PostcardNotificationActivity activity) {
            injectPostcardNotificationActivity(activity);
        }

        /**
         * The service gets no ViewModel factory. Instead, a NotificationSettingsUseCase object is
         * built for it directly, along with the build configuration and the logger.
         */
        @Override
        public void inject(UpdateFCMTokenService service) {
            injectUpdateFcmTokenService(service);
        }

        /**
         * notificationSettingsUseCase() resolves its whole chain on each injection. The settings
         * store factory is asked three times, the reminders database factory five times, and a new
         * SettingsRemoteRepository is constructed, so a second injection repeats all of that work.
         */
        private UpdateFCMTokenService injectUpdateFcmTokenService(UpdateFCMTokenService updateFcmTokenService) {
            UpdateFCMTokenServiceInjector.injectUseCase(updateFcmTokenService, notificationSettingsUseCase());
            UpdateFCMTokenServiceInjector.injectBuildConfiguration(updateFcmTokenService, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            UpdateFCMTokenServiceInjector.injectKaiserDeviceLog(updateFcmTokenService, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            return updateFcmTokenService;
        }

        @Override
        public void inject(TextMessageActivity activity) {
            injectTextMessageActivity(activity);

        }

        @Override
        public void inject(ConfirmMobileNumberActivity activity) {
            injectConfirmMobileNumberActivity(activity);
        }

        @Override
        public void inject(NotificationChannelActivity activity) {
            injectNotificationChannelActivity(activity);
        }

        @Override
        public void inject(PushNotificationActivity pushNotificationActivity) {
            injectPushNotificationActivity(pushNotificationActivity);
        }

        @Override
        public void inject(PreferenceActivity requireActivity) {
            injectPreferenceActivity(requireActivity);
        }

        @Override
        public void inject(UpdateEmailNotificationActivity updateEmailNotificationActivity) {
            injectUpdateEmailNotificationActivity(updateEmailNotificationActivity);
        }

        @Override
        public void inject(MyDocumentsActivity myDocumentsActivity) {
            injectMyDocumentsActivity(myDocumentsActivity);
        }

        @Override
        public void inject(DocumentsActivity documentsActivity) {
            injectDocumentsActivity(documentsActivity);
        }

        @Override
        public void inject(ContactInfoActivity contactInfoActivity) {
            injectContactInfoActivity(contactInfoActivity);
        }

        @Override
        public void inject(EditEmailActivity editEmailActivity) {
            injectEditEmailActivity(editEmailActivity);
        }

        @Override
        public void inject(UpdatePhoneNumberActivity updatePhoneNumberActivity) {
            injectUpdatePhoneNumberActivity(updatePhoneNumberActivity);
        }

        @Override
        public void inject(GoPaperlessActivity goPaperlessActivity) {
            injectGoPaperlessActivity(goPaperlessActivity);
        }

        @Override
        public void inject(AreaOfCareActivity areaOfCareActivity) {
            injectAreaOfCareActivity(areaOfCareActivity);
        }

        @Override
        public void inject(CareAwayUserAccessBlockerActivity accessBlockerActivity) {
            injectCareAwayAccessBlockerActivity(accessBlockerActivity);
        }

        @Override
        public void inject(BusinessErrorActivity businessErrorActivity) {
            injectBusinessErrorActivity(businessErrorActivity);
        }

        @Override
        public void inject(AddAreaOfCareActivity addAreaOfCareActivity) {
            injectAddAreaOfCareActivity(addAreaOfCareActivity);
        }

        @Override
        public void inject(AddAreaOfCareConfirmActivity addAreaOfCareConfirmActivity) {
            injectAddAreaOfCareConfirmActivity(addAreaOfCareConfirmActivity);
        }

        @Override
        public void inject(InstantMRNSuccessActivity instantMRNSuccessActivity) {
            injectInstantMrnSuccessActivity(instantMRNSuccessActivity);
        }

        @Override
        public void inject(AccountSecurityActivity accountSecurityActivity) {
            injectAccountSecurityActivity(accountSecurityActivity);
        }

        @Override
        public void inject(PhoneNumberMismatchActivity activity) {
            injectPhoneNumberMismatchActivity(activity);
        }

        @Override
        public void inject(NotificationPreferencesActivity notificationPreferencesActivity) {
            injectNotificationPreferencesActivity(notificationPreferencesActivity);
        }

        @Override
        public void inject(MfaHelpActivity mfaHelpActivity) {
            injectMfaHelpActivity(mfaHelpActivity);
        }

        @Override
        public void inject(MfaActivity mfaActivity) {
            injectMfaActivity(mfaActivity);
        }

        @Override
        public void inject(MfaPreferenceActivity mfaPreferenceActivity) {
            injectMfaPreferenceActivity(mfaPreferenceActivity);
        }

        @Override
        public void inject(PaperlessWebviewActivity paperlessWebviewActivity) {
            injectPaperlessWebViewActivity(paperlessWebviewActivity);
        }

        @Override
        public void inject(KPAppSettingsActivity kpAppSettingsActivity) {
            injectKpAppSettingsActivity(kpAppSettingsActivity);
        }

        @Override
        public void inject(DataSharingAndAuthActivity dataSharingAndAuthActivity) {
            injectDataSharingAndAuthActivity(dataSharingAndAuthActivity);
        }

        @Override
        public void inject(AFFMWebviewActivity webviewActivity) {
            injectAFFMWebviewActivity(webviewActivity);
        }

        @Override
        public void inject(MyChartDataSharingAndAuthActivity myChartDataSharingAndAuthActivity) {
            injectMyChartDataSharingAndAuthActivity(myChartDataSharingAndAuthActivity);
        }

        /**
         * Screens injected through AppBaseActivityMembersInjector receive a UserSessionService along with
         * the core session manager and build configuration. Screens that use
         * KPActionBarActivityInjector receive only those last two. Throughout this file,
         * base-class fields are written before the screen's own fields.
         */
        private PostcardNotificationActivity injectPostcardNotificationActivity(PostcardNotificationActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, sessionUtilProvider());
            // If a core method returns null, checkNotNullFromComponent throws NullPointerException
            // and injection stops partway. Fields set by the earlier calls stay set and the later
            // ones stay unset. This holds for every inject method in this class.
            AppBaseActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            // viewModelFactoryProvider() runs once per injection, so each screen gets its own
            // ViewModelFactory2. All of them look up the same Provider fields through the
            // class-keyed map.
            PostcardNotificationMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            PostcardNotificationMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            PostcardNotificationMembersInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Web-view screens add a second base layer: after the two KPActionBarActivityInjector
         * fields, KpWebViewActivityInjector sets the feature access manager and the logger before
         * the screen's own fields. Six injections open this way: this one, MyDocuments,
         * GoPaperless, AFFM, DataSharingAndAuth and PaperlessWebview.
         */
        private PaymentMethodActivity injectPaymentMethodActivity(PaymentMethodActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            KpWebViewActivityInjector.injectMFeatureAccessManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));
            KpWebViewActivityInjector.injectMKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            PaymentMethodMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            PaymentMethodMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            PaymentMethodMembersInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Base pair, then factory, navigator and AppFlow. PreferenceActivity, TextMessageActivity,
         * PushNotificationActivity and MfaActivity are injected with the same shape.
         */
        private EmailPreferenceActivity injectEmailPreferenceActivity(EmailPreferenceActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            EmailPreferenceActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            EmailPreferenceActivityMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            EmailPreferenceActivityMembersInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * The logger reaches this screen twice: once for the web-view base field and once for the
         * screen's own field. Each comes from a separate coreComponent.provideLogger() call, so
         * whether they are one object depends on the core component.
         */
        private MyDocumentsActivity injectMyDocumentsActivity(MyDocumentsActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            KpWebViewActivityInjector.injectMFeatureAccessManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));
            KpWebViewActivityInjector.injectMKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            MyDocumentsMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            MyDocumentsMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            MyDocumentsMembersInjector.injectKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            MyDocumentsMembersInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Combines the UserSessionService base path with the MyChart feature manager. This is one
         * of three injections that read MyChartComponent; the other two are
         * NotificationChannelActivity and MyChartDataSharingAndAuthActivity.
         */
        private DocumentsActivity injectDocumentsActivity(DocumentsActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, sessionUtilProvider());
            AppBaseActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            DocumentsActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            DocumentsActivityMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            DocumentsActivityMembersInjector.injectKPMyChartFeatureManager(instance, Preconditions.checkNotNullFromComponent(myChartComponent.provideMyChartFeatureManager()));
            DocumentsActivityMembersInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            DocumentsActivityMembersInjector.injectKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        private PreferenceActivity injectPreferenceActivity(PreferenceActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            PreferenceActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            PreferenceActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            PreferenceActivityInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Like DocumentsActivity, this screen needs MyChartComponent to return a non-null feature
         * manager. Otherwise injection stops with NullPointerException before the logger and
         * AppFlow are set.
         */
        private NotificationChannelActivity injectNotificationChannelActivity(NotificationChannelActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            NotificationChannelMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            NotificationChannelMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            NotificationChannelMembersInjector.injectKPMyChartFeatureManager(instance, Preconditions.checkNotNullFromComponent(myChartComponent.provideMyChartFeatureManager()));
            NotificationChannelMembersInjector.injectKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            NotificationChannelMembersInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * The smallest injection here: only the two base fields and the ViewModel factory. This
         * screen gets no navigator, logger or AppFlow from this component.
         */
        private UpdateEmailNotificationActivity injectUpdateEmailNotificationActivity(UpdateEmailNotificationActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            UpdateEmailNotificationActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            return instance;
        }

        private TextMessageActivity injectTextMessageActivity(TextMessageActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            TextMessageActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            TextMessageActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            TextMessageActivityInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Takes a navigator but, unlike TextMessageActivity, no AppFlow.
         */
        private ConfirmMobileNumberActivity injectConfirmMobileNumberActivity(ConfirmMobileNumberActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            ConfirmMobileNumberActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            ConfirmMobileNumberActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return instance;
        }

        private PushNotificationActivity injectPushNotificationActivity(PushNotificationActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            PushNotificationMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            PushNotificationMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            PushNotificationMembersInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Adds the logger between navigator and AppFlow. UpdatePhoneNumberActivity,
         * AreaOfCareActivity and BusinessErrorActivity receive the same four screen fields in this
         * order.
         */
        private ContactInfoActivity injectContactInfoActivity(ContactInfoActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            ContactInfoActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            ContactInfoActivityMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            ContactInfoActivityMembersInjector.injectKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            ContactInfoActivityMembersInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Same four screen fields as ContactInfoActivity, but AppFlow is written before the
         * logger.
         */
        private EditEmailActivity injectEditEmailActivity(EditEmailActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            EditEmailActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            EditEmailActivityMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            EditEmailActivityMembersInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            EditEmailActivityMembersInjector.injectKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        private UpdatePhoneNumberActivity injectUpdatePhoneNumberActivity(UpdatePhoneNumberActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            UpdatePhoneNumberActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            UpdatePhoneNumberActivityMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            UpdatePhoneNumberActivityMembersInjector.injectKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            UpdatePhoneNumberActivityMembersInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Web-view base fields, factory and AppFlow, with no navigator. PaperlessWebviewActivity
         * and AFFMWebviewActivity follow the same shape.
         */
        private GoPaperlessActivity injectGoPaperlessActivity(GoPaperlessActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            KpWebViewActivityInjector.injectMFeatureAccessManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));
            KpWebViewActivityInjector.injectMKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            GoPaperlessMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            GoPaperlessMembersInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        private AreaOfCareActivity injectAreaOfCareActivity(AreaOfCareActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AreaOfCareActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            AreaOfCareActivityMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            AreaOfCareActivityMembersInjector.injectKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            AreaOfCareActivityMembersInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Each call rebuilds the 33-entry map from initializeMap() and hands it to
         * ViewModelFactoryProvider. The map's values are Provider fields set in the constructor.
         * Only inject methods call this, so those fields are set by then.
         */
        private ViewModelFactory2 viewModelFactoryProvider() {
            return ViewModelFactoryProvider.providesViewModelFactory(initializeMap());
        }

        /**
         * Only the base fields, the factory and a navigator; no logger or AppFlow.
         */
        private CareAwayUserAccessBlockerActivity injectCareAwayAccessBlockerActivity(CareAwayUserAccessBlockerActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            CareAwayUserAccessBlockerActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            CareAwayUserAccessBlockerActivityMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return instance;
        }

        private BusinessErrorActivity injectBusinessErrorActivity(BusinessErrorActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            BusinessErrorMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            BusinessErrorMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            BusinessErrorMembersInjector.injectKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            BusinessErrorMembersInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }


        /**
         * Writes the navigator and logger before the ViewModel factory, unlike most screens; the
         * base fields still come first.
         */
        private AddAreaOfCareActivity injectAddAreaOfCareActivity(AddAreaOfCareActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AddAreaOfCareActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            AddAreaOfCareActivityInjector.injectKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            AddAreaOfCareActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            AddAreaOfCareActivityInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Same screen fields, in the same order, as AddAreaOfCareActivity: navigator, logger,
         * factory, AppFlow.
         */
        private AddAreaOfCareConfirmActivity injectAddAreaOfCareConfirmActivity(AddAreaOfCareConfirmActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AddAreaOfCareConfirmActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            AddAreaOfCareConfirmActivityInjector.injectKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            AddAreaOfCareConfirmActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            AddAreaOfCareConfirmActivityInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * The build configuration is requested twice: once for the action-bar base field and once
         * for this screen's own field. Both come from coreComponent.providesBuildConfiguration().
         */
        private InstantMRNSuccessActivity injectInstantMrnSuccessActivity(InstantMRNSuccessActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            InstantMRNSuccessActivityMembersInjector.injectKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            InstantMRNSuccessActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            InstantMRNSuccessActivityMembersInjector.injectBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            InstantMRNSuccessActivityMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            InstantMRNSuccessActivityMembersInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }


        /**
         * No navigator here, unlike MfaActivity, which receives one.
         */
        private MfaHelpActivity injectMfaHelpActivity(MfaHelpActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            MfaHelpActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            MfaHelpActivityMembersInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        private MfaPreferenceActivity injectMfaPreferenceActivity(MfaPreferenceActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            MfaPreferenceMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            MfaPreferenceMembersInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        private MfaActivity injectMfaActivity(MfaActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            MfaActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            MfaActivityMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            MfaActivityMembersInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * This is the heaviest injection in the file. It builds a UserSessionService and, through
         * loginWrapper(), a new LoginWrapper with a complete login use case graph each time it
         * runs.
         */
        private AccountSecurityActivity injectAccountSecurityActivity(AccountSecurityActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AccountSecurityActivityInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            AccountSecurityActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            // Although this screen takes the action-bar base path, its own injector adds a
            // UserSessionService and a second build configuration field.
            AccountSecurityActivityInjector.injectSessionUtil(instance, sessionUtilProvider());
            AccountSecurityActivityInjector.injectBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            AccountSecurityActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            // loginWrapper() builds a LoginWrapper with new, so this field holds an object
            // distinct from anything loginWrapperProvider hands the account security view model.
            AccountSecurityActivityInjector.injectLoginWrapper(instance, loginWrapper());
            AccountSecurityActivityInjector.injectTraceManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesTraceManager()));
            return instance;
        }

        /**
         * Uses the AppBase base path; the screen's own fields are only the ViewModel factory and
         * AppFlow.
         */
        private KPAppSettingsActivity injectKpAppSettingsActivity(KPAppSettingsActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, sessionUtilProvider());
            AppBaseActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPAppSettingsActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            KPAppSettingsActivityMembersInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        private AFFMWebviewActivity injectAFFMWebviewActivity(AFFMWebviewActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            KpWebViewActivityInjector.injectMFeatureAccessManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));
            KpWebViewActivityInjector.injectMKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            AFFMWebviewActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            AFFMWebviewActivityInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Web-view base fields plus navigator and AppFlow. The MyChart variant of this screen
         * instead uses the AppBase path and no AppFlow.
         */
        private DataSharingAndAuthActivity injectDataSharingAndAuthActivity(DataSharingAndAuthActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            KpWebViewActivityInjector.injectMFeatureAccessManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));
            KpWebViewActivityInjector.injectMKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            DataSharingAndAuthActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            DataSharingAndAuthActivityMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            DataSharingAndAuthActivityMembersInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * AppBase base path plus both MyChart lookups, the feature manager and the proxy manager.
         * No AppFlow is set.
         */
        private MyChartDataSharingAndAuthActivity injectMyChartDataSharingAndAuthActivity(MyChartDataSharingAndAuthActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, sessionUtilProvider());
            AppBaseActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            MyChartDataSharingAndAuthActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            MyChartDataSharingAndAuthActivityMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            MyChartDataSharingAndAuthActivityMembersInjector.injectKpMyChartFeatureManager(instance, Preconditions.checkNotNullFromComponent(myChartComponent.provideMyChartFeatureManager()));
            MyChartDataSharingAndAuthActivityMembersInjector.injectKpMyChartProxyManager(instance, Preconditions.checkNotNullFromComponent(myChartComponent.provideMyChartProxyManager()));
            MyChartDataSharingAndAuthActivityMembersInjector.injectMKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        private PaperlessWebviewActivity injectPaperlessWebViewActivity(PaperlessWebviewActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            KpWebViewActivityInjector.injectMFeatureAccessManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));
            KpWebViewActivityInjector.injectMKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            PaperlessWebviewMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            PaperlessWebviewMembersInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Base pair, factory and navigator only; neither AppFlow nor logger is set.
         */
        private NotificationPreferencesActivity injectNotificationPreferencesActivity(NotificationPreferencesActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            NotificationPreferencesMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            NotificationPreferencesMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return instance;
        }

        private PhoneNumberMismatchActivity injectPhoneNumberMismatchActivity(PhoneNumberMismatchActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            PhoneNumberMismatchMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            PhoneNumberMismatchMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider());
            // This field takes the KpSessionManagerFactory session manager, while the base
            // mSessionManager set above received coreComponent.provideSessionManager(). The two
            // fields come from different sources.
            PhoneNumberMismatchMembersInjector.injectSessionManager(instance, KpSessionManagerFactory.providesKpSessionManager());
            PhoneNumberMismatchMembersInjector.injectKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        /**
         * This creates a new ProxyManager on every call, and only loginUseCase() uses it. The
         * Provider path builds the same thing through ProxyManagerFactory over loggerProvider.
         */
        private ProxyManager commonsProxyJavaProvider() {
            return new ProxyManager(Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        /**
         * Direct counterpart of userEntitlementsProxyInfoLocalRepositoryProvider, with the same
         * factory, application context and logger. loginUseCase() is its only caller.
         */
        private UserEntitlementsProxyInfoLocalRepository userEntitlementsLocalRepository() {
            return UserEntitlementsProxyInfoLocalRepositoryFactory.providesUserEntitlementsProxyInfoLocalRepository(
                    Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        /**
         * Called only from notificationSettingsUseCase(). It builds the local repository first and
         * passes it to the use case factory, the same shape as
         * remindersToTakeProviderUseCaseProvider.
         */
        private RemindersToTakeProviderUseCase remindersUseCase() {
            return RemindersToTakeProviderUseCaseFactory.provideRemindersToTakeProviderUseCase(remindersLocalRepository());
        }

        private RemindersToTakeProviderLocalRepository remindersLocalRepository() {
            // Each DAO method calls remindersToTakeInfoDatabase() itself, so one call here asks
            // the database factory five times before the repository exists. The argument order is
            // schedule config, reminder config, rx detail mapping, day frequency, user action,
            // matching RemindersToTakeProviderLocalRepositoryFactory.create in
            // initializeProviders.
            return RemindersToTakeProviderLocalRepositoryFactory.provideRemindersToTakeProviderLocalRepository$reminderstotakeprovider_release(
                    scheduleConfigDao(), reminderConfigDao(), rxDetailMappingDao(), dayFrequencyDao(), userActionDao());
        }

        private ReminderConfigDao reminderConfigDao() {
            return ReminderConfigDaoFactory.provideReminderConfigDao$reminderstotakeprovider_release(remindersToTakeInfoDatabase());
        }

        private ScheduleConfigDao scheduleConfigDao() {
            return ScheduleConfigDaoFactory.provideScheduleConfigDao$reminderstotakeprovider_release(remindersToTakeInfoDatabase());
        }

        /**
         * Caches nothing. Every DAO method calls this, and each call goes to
         * RemindersToTakeInfoDatabaseFactory with the application context.
         */
        private RemindersToTakeInfoDatabase remindersToTakeInfoDatabase() {
            return RemindersToTakeInfoDatabaseFactory.provideRemindersToTakeInfoDatabase$reminderstotakeprovider_release(
                    Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext()));
        }

        private RxDetailMappingDao rxDetailMappingDao() {
            return RxDetailMappingDaoFactory.provideRxDetailMappingDao$reminderstotakeprovider_release(remindersToTakeInfoDatabase());
        }

        private DayFrequencyDao dayFrequencyDao() {
            return DayFrequencyDaoFactory.provideDayFrequencyDao$reminderstotakeprovider_release(remindersToTakeInfoDatabase());
        }

        private UserActionDao userActionDao() {
            return UserActionDaoFactory.provideUserActionDao$reminderstotakeprovider_release(remindersToTakeInfoDatabase());
        }

        // Each ViewModel class is mapped to the provider that builds it for the shared factory.
        private Map initializeMap() {
            // The 33 passed to newMapBuilder is a size hint equal to the 33 put calls below. Keys
            // are ViewModel classes and values are Provider fields, so a new ViewModel needs both
            // a provider assigned in an initialize method and an entry here. A class left out has
            // no provider in the map that ViewModelFactory2 receives.
            return MapBuilder.newMapBuilder(33)
                    .put(PhoneNumberMismatchViewModel.class, phoneNumberMismatchViewModelProvider)
                    .put(MfaPreferenceViewModel.class, mfaPreferenceViewModelProvider)
                    .put(NotificationSettingsViewModel.class, notificationSettingsViewModelProvider)
                    .put(PushNotificationViewModel.class, pushNotificationViewModelProvider)
                    .put(TextChannelViewModel.class, textChannelViewModelProvider)
                    .put(TextChannelViewModel2.class, textChannelViewModel2Provider)
                    .put(PostcardPreferenceViewModel.class, postcardPreferenceViewModelProvider)
                    .put(MyDocumentsViewModel.class, myDocumentsViewModelProvider)
                    .put(DocumentsViewModel.class, documentsViewModelProvider)
                    .put(PaymentMethodViewModel.class, paymentMethodViewModelProvider)
                    .put(UpdateEmailViewModel.class, updateEmailViewModelProvider)
                    .put(EmailChannelViewModel.class, emailChannelViewModelProvider)
                    .put(SecureMessagePreferenceViewModel.class, secureMessagePreferenceViewModelProvider)
                    .put(ContactInfoViewModel.class, contactInfoViewModelProvider)
                    .put(UpdateEmailAddressViewModel.class, updateEmailAddressViewModelProvider)
                    .put(PhoneNumberViewModel.class, phoneNumberViewModelProvider)
                    .put(MyDocumentsUrlViewModel.class, myDocumentsUrlViewModelProvider)
                    .put(AreaOfCareViewModel.class, areaOfCareViewModelProvider)
                    .put(CareAwayBlockerViewModel.class, careAwayBlockerViewModelProvider)
                    .put(RegionErrorScreenViewModel.class, regionErrorScreenViewModelProvider)
                    .put(AddAreaOfCareViewModel.class, addAreaOfCareViewModelProvider)
                    .put(InstantMRNSuccessViewModel.class, instantMRNSuccessViewModelProvider)
                    .put(AccountSecurityViewModel.class, accountSecurityViewModelProvider)
                    .put(AddAreaOfCareConfirmViewModel.class, addAreaOfCareConfirmViewModelProvider)
                    .put(NotificationPreferencesViewModel.class, notificationPreferencesViewModelProvider)
                    .put(MfaHelpViewModel.class, mfaHelpViewModelProvider)
                    .put(MfaEnrollmentViewModel.class, mfaEnrollmentViewModelProvider)
                    .put(KpAppSettingsViewModel.class, kpAppSettingsViewModelProvider)
                    .put(PaperlessWebViewModel.class, paperlessWebViewModelProvider)
                    .put(DataSharingAndAuthWebViewModel.class, dataSharingAndAuthWebViewModelProvider)
                    .put(AffmWebviewViewModel.class, affmWebviewViewModelProvider)
                    .put(DataSharingAndAuthViewModel.class, dataSharingAndAuthViewModelProvider)
                    .put(ReminderToTakeViewModel.class, reminderToTakeViewModelProvider)
                    .build();
        }

        /**
         * Wires eight providers: app settings, the shared web view use case, the paperless and
         * data sharing web view models, AFFM, the data sharing use case and view model, and
         * reminders. Apart from the two it assigns itself, every provider field it reads was set
         * by initializeProviders.
         */
        private void initializeUseCases(CommonsSettingsModule commonsSettingsModuleParam, CoreComponent coreComponentParam, MyChartComponent myChartComponentParam,
                                        NavigationComponent navigationComponentParam) {
            this.kpAppSettingsViewModelProvider = KpAppSettingsViewModelFactory.create(sessionManagerProvider, analyticsManagerProvider, buildConfigurationProvider);
            // Assigned before the three web view models that take it. If it were moved below them,
            // they would receive null.
            this.webviewCommonsUseCaseProvider = WebviewCommonsUseCase_Factory.create(buildConfigurationProvider);
            this.paperlessWebViewModelProvider = PaperlessWebViewModelFactory.create(webviewCommonsUseCaseProvider, buildConfigurationProvider);
            this.dataSharingAndAuthWebViewModelProvider = DataSharingAndAuthWebViewModelFactory.create(webviewCommonsUseCaseProvider, buildConfigurationProvider);
            // The only provider in this method that reaches the login graph, through
            // loginUseCaseProvider and loginWrapperProvider.
            this.affmWebviewViewModelProvider = AffmWebviewViewModelFactory.create(webviewCommonsUseCaseProvider, buildConfigurationProvider,
                    loginUseCaseProvider, traceManagerProvider, loginWrapperProvider);
            this.dataSharingAndAuthUseCaseProvider = DataSharingAndAuthUseCase_Factory.create(aemContentRepositoryProvider);
            // KpSessionManagerFactory.create() is called inline, as everywhere in this class; no
            // field holds a shared result.
            this.dataSharingAndAuthViewModelProvider = DataSharingAndAuthViewModelFactory.create(dataSharingAndAuthUseCaseProvider, buildConfigurationProvider,
                    KpSessionManagerFactory.create());
            // Takes only a KpSessionManagerFactory provider. The reminders repository chain from
            // initializeProviders reaches notificationSettingsUseCaseProvider, not this view
            // model.
            this.reminderToTakeViewModelProvider = ReminderToTakeViewModelFactory.create(KpSessionManagerFactory.create());
        }

        /**
         * Builds the graph bottom-up: wrappers over CoreComponent, then repositories, use cases
         * and view model providers. Java reads each field when its create call runs, so a provider
         * must be assigned on an earlier line than any create that takes it. For example, moving
         * loggerProvider below the paperless prompt repository would hand that factory null.
         */
        private void initializeProviders(CommonsSettingsModule commonsSettingsModuleParam, CoreComponent coreComponentParam,
                                         MyChartComponent myChartComponentParam, NavigationComponent navigationComponentParam) {

            // The wrapper classes only store coreComponentParam here. Nothing is fetched from
            // CoreComponent while they are constructed, and each later get() asks the component
            // again.
            this.analyticsManagerProvider = new ProvidesAnalyticsManagerProvider(coreComponentParam);
            this.remoteApiExecutorProvider = new ProvideRemoteApiExecutorProvider(coreComponentParam);
            this.buildConfigurationProvider = new ProvidesBuildConfigurationProvider(coreComponentParam);
            this.gsonProvider = new ProvideGsonProvider(coreComponentParam);
            this.loggerProvider = new ProvideLoggerProvider(coreComponentParam);
            // Like the entitlements and config repositories and most remote repositories below,
            // this one gets a KpSessionManagerFactory provider rather than sessionManagerProvider,
            // which wraps the core session manager.
            this.paperlessPromptRemoteRepositoryProvider = PaperlessPromptRemoteRepositoryFactory.create(remoteApiExecutorProvider,
                    KpSessionManagerFactory.create(), buildConfigurationProvider, gsonProvider, loggerProvider);
            this.killSwitchProvider = new ProvideKillSwitchProvider(coreComponentParam);
            this.userEntitlementsRemoteRepositoryProvider = UserEntitlementsRemoteRepository_Factory.create(KpSessionManagerFactory.create(),
                    remoteApiExecutorProvider, buildConfigurationProvider);
            this.entitlementManagerProvider = new ProvidesEntitlementManagerProvider(coreComponentParam);
            this.applicationContextProvider = new ProvidesApplicationContextProvider(coreComponentParam);
            this.userEntitlementsProxyInfoLocalRepositoryProvider = UserEntitlementsProxyInfoLocalRepositoryFactory.create(applicationContextProvider, loggerProvider);
            this.featureAccessManagerProvider = new ProvideFeatureAccessManagerProvider(coreComponentParam);
            this.coreDataLocalRepositoryProvider = new ProvideCoreDataLocalRepositoryProvider(coreComponentParam);
            this.configRemoteRepositoryProvider = ConfigRemoteRepository_Factory.create(remoteApiExecutorProvider, buildConfigurationProvider,
                    KpSessionManagerFactory.create(), loggerProvider);
            // Shared by the AEM content repository, the MFA remote repository and the login use
            // case.
            this.kpMobileConfigProvider = KPMobileConfigFactory.create(loggerProvider);
            this.aemContentPreferenceProvider = new ProvidesAemContentPreferenceProvider(coreComponentParam);
            this.sessionManagerProvider = new ProvideSessionManagerProvider(coreComponentParam);
            // Needs sessionManagerProvider from the line above. This repository gets the core
            // session manager, while the prompt, entitlements and config repositories above got
            // KpSessionManagerFactory providers. Its provider is then shared by the content config
            // loader, the notification settings provider use case, the login use case and the
            // documents and data sharing use cases.
            this.aemContentRepositoryProvider = AemContentRepositoryFactory.create(remoteApiExecutorProvider, sessionManagerProvider,
                    buildConfigurationProvider, kpMobileConfigProvider, loggerProvider);
            this.contentConfigLoaderProvider = ContentConfigLoaderFactory.create(aemContentPreferenceProvider, aemContentRepositoryProvider,
                    gsonProvider, loggerProvider);
            // Feeds only importantAlertRepositoryProvider. Like aemContentDelegate(), it takes the
            // KpSessionManagerFactory session manager rather than the core one.
            this.aemContentDelegateProvider = AemContentDelegateFactory.create(buildConfigurationProvider, KpSessionManagerFactory.create(), loggerProvider);
            this.importantAlertRepositoryProvider = ImportantAlertRepositoryFactory.create(aemContentDelegateProvider, loggerProvider);
            // Uses the builder's module, the same object settingsManager() passes on the direct
            // path. Six factories read this provider: the preferences repository, the notification
            // settings provider use case, the login use case, the notification settings use case,
            // the account security local repository and the login wrapper.
            this.settingsManagerProvider = SettingsManagerFactory.create(commonsSettingsModuleParam, applicationContextProvider, loggerProvider);
            // Context from provideContext(), a different core method from
            // providesApplicationContext(). The login use case is its only consumer.
            this.contextProvider = new ProvideContextProvider(coreComponentParam);
            this.proxyManagerProvider = ProxyManagerFactory.create(loggerProvider);
            this.traceManagerProvider = new ProvidesTraceManagerProvider(coreComponentParam);
            this.killSwitchManagerProvider = new ProvideKillSwitchManagerProvider(coreComponentParam);
            // Holds the AppConfigRemoteRepository provider. Its three inputs (executor, build
            // configuration, KpSessionManagerFactory manager) are in the same order as in
            // sessionRemoteRepository().
            this.sessionRemoteRepositoryProvider = AppConfigRemoteRepository_Factory.create(remoteApiExecutorProvider, buildConfigurationProvider,
                    KpSessionManagerFactory.create());
            // Seven inputs, application context first, in the order preferencesRemoteRepository()
            // uses.
            this.preferencesRemoteRepositoryProvider = PreferencesRemoteRepositoryFactory.create(applicationContextProvider, remoteApiExecutorProvider,
                    KpSessionManagerFactory.create(), buildConfigurationProvider, settingsManagerProvider, gsonProvider, loggerProvider);
            this.profileRemoteRepositoryProvider = ProfileRemoteRepositoryFactory.create(remoteApiExecutorProvider, KpSessionManagerFactory.create(),
                    buildConfigurationProvider, gsonProvider);
            this.notificationSettingsManagerProvider = ProviderNotificationManagerFactory.create(applicationContextProvider);
            this.developerConfigProvider = new ProvideDeveloperConfigProvider(coreComponentParam);
            // The audit logger repository and use case must be set before the notification
            // settings provider use case, which takes auditLoggerUseCaseProvider as its fifteenth
            // input.
            this.auditLoggerRepositoryProvider = AuditLoggerRepositoryFactory.create(remoteApiExecutorProvider, loggerProvider, sessionManagerProvider,
                    buildConfigurationProvider);
            this.auditLoggerUseCaseProvider = AuditLoggerUseCaseFactory.create(auditLoggerRepositoryProvider, sessionManagerProvider);
            // Sixteen inputs in the same order as notificationSettingsProviderUseCase(). The local
            // notification and profile repositories come from factories that take no inputs. Six
            // consumers read this provider: the login, notification settings, contact info and MFA
            // use cases, and the contact info and notification preferences view models.
            this.notificationSettingsProviderUseCaseProvider = NotificationSettingsProviderUseCaseFactory.create(NotificationLocalRepositoryFactory.create(),
                    preferencesRemoteRepositoryProvider, profileRemoteRepositoryProvider, ProfileLocalRepositoryFactory.create(), settingsManagerProvider,
                    aemContentRepositoryProvider, gsonProvider, KpSessionManagerFactory.create(), entitlementManagerProvider, killSwitchProvider,
                    notificationSettingsManagerProvider, buildConfigurationProvider, developerConfigProvider, applicationContextProvider,
                    auditLoggerUseCaseProvider, loggerProvider);
            // Supplies the network config only to the login use case.
            this.remoteRequestConfigProvider = new ProvideRemoteRequestConfigProvider(coreComponentParam);
            this.appFlowProvider = new ProvidesAppFlowProvider(coreComponentParam);
            // Twenty-eight inputs, matching loginUseCase() position by position. The logger is
            // 27th and AppFlow 28th in both lists, so a new parameter has to go at the same
            // position in each. This line must follow the notification settings provider use case,
            // its 23rd input. Five providers read the result: the phone number mismatch and
            // contact info use cases, the area of care and AFFM view models, and the login
            // wrapper.
            this.loginUseCaseProvider = LoginUseCaseFactory.create(paperlessPromptRemoteRepositoryProvider, KpSessionManagerFactory.create(),
                    CommonsConfigFactory.create(), killSwitchProvider, userEntitlementsRemoteRepositoryProvider, entitlementManagerProvider,
                    userEntitlementsProxyInfoLocalRepositoryProvider, featureAccessManagerProvider, coreDataLocalRepositoryProvider,
                    configRemoteRepositoryProvider, kpMobileConfigProvider, contentConfigLoaderProvider, importantAlertRepositoryProvider,
                    ImportantAlertLocalRepositoryFactory.create(), settingsManagerProvider, contextProvider, proxyManagerProvider,
                    traceManagerProvider, killSwitchManagerProvider, sessionRemoteRepositoryProvider, gsonProvider, sessionManagerProvider,
                    notificationSettingsProviderUseCaseProvider, aemContentRepositoryProvider, remoteRequestConfigProvider,
                    LoadRawHtmlResourceFactory.create(), loggerProvider, appFlowProvider);
            this.contactInfoRemoteRepositoryProvider = ContactInfoRemoteRepository_Factory.create(remoteApiExecutorProvider, KpSessionManagerFactory.create(),
                    buildConfigurationProvider, gsonProvider);
            this.phoneNumberRemoteRepositoryProvider = PhoneNumberRemoteRepository_Factory.create(remoteApiExecutorProvider, KpSessionManagerFactory.create(),
                    buildConfigurationProvider);
            // Combines the login use case with the contact info and phone number repositories
            // built just above, so both must be assigned first.
            this.phoneNumberMismatchUseCaseProvider = PhoneNumberMismatchUseCase_Factory.create(loginUseCaseProvider, contactInfoRemoteRepositoryProvider,
                    phoneNumberRemoteRepositoryProvider, aemContentPreferenceProvider);
            this.phoneNumberMismatchViewModelProvider = PhoneNumberMismatchViewModelFactory.create(analyticsManagerProvider, phoneNumberMismatchUseCaseProvider,
                    loggerProvider);
            this.mfaPreferenceRemoteRepositoryProvider = MfaPreferenceRemoteRepository_Factory.create(remoteApiExecutorProvider, KpSessionManagerFactory.create(),
                    buildConfigurationProvider, gsonProvider);
            // The MFA local store must come before the local repository. That repository is then
            // shared by the MFA preference, MFA help and MFA use cases.
            this.mfaLocalStoreProvider = MfaLocalStoreFactory.create(applicationContextProvider);
            this.mfaLocalRepositoryProvider = MfaLocalRepository_Factory.create(gsonProvider, mfaLocalStoreProvider);
            // Shared by the MFA preference use case and the MFA use case; it also takes
            // kpMobileConfigProvider.
            this.mfaRemoteRepositoryProvider = MfaRemoteRepository_Factory.create(remoteApiExecutorProvider, KpSessionManagerFactory.create(),
                    buildConfigurationProvider, kpMobileConfigProvider, gsonProvider);
            // MfaSettingsFactory.create() is called inline here and again for mfaUseCaseProvider,
            // as two separate calls.
            this.mfaPreferenceUseCaseProvider = MfaPreferenceUseCase_Factory.create(mfaPreferenceRemoteRepositoryProvider, mfaLocalRepositoryProvider,
                    MfaSettingsFactory.create(), mfaRemoteRepositoryProvider);
            this.mfaPreferenceViewModelProvider = MfaPreferenceViewModelFactory.create(mfaPreferenceUseCaseProvider, analyticsManagerProvider, appFlowProvider);
            // Two similarly named providers come from the application context, and they are not
            // interchangeable. This one (SettingsNotificationManagerFactory,
            // DeviceNotificationSettings on the direct path) feeds the notification settings use
            // case. notificationSettingsManagerProvider (ProviderNotificationManagerFactory,
            // PlayServicesChecker on the direct path) feeds the notification settings provider use
            // case.
            this.deviceNotificationSettingsProvider = SettingsNotificationManagerFactory.create(applicationContextProvider);
            // The app version is needed only by the settings remote repository. That repository's
            // six inputs keep the order settingsRemoteRepository() uses, with the app version
            // fifth.
            this.appVersionProvider = AppVersionFactory.create(applicationContextProvider, loggerProvider);
            this.settingsRemoteRepositoryProvider = SettingsRemoteRepository_Factory.create(remoteApiExecutorProvider, KpSessionManagerFactory.create(),
                    buildConfigurationProvider, gsonProvider, appVersionProvider, loggerProvider);
            // One database provider object feeds all five DAO providers here. On the direct path,
            // each DAO method asks the database factory separately.
            this.remindersToTakeInfoDatabaseProvider = RemindersToTakeInfoDatabaseFactory.create(applicationContextProvider);
            this.scheduleConfigDaoProvider = ScheduleConfigDaoFactory.create(remindersToTakeInfoDatabaseProvider);
            this.reminderConfigDaoProvider = ReminderConfigDaoFactory.create(remindersToTakeInfoDatabaseProvider);
            this.rxDetailMappingDaoProvider = RxDetailMappingDaoFactory.create(remindersToTakeInfoDatabaseProvider);
            this.dayFrequencyDaoProvider = DayFrequencyDaoFactory.create(remindersToTakeInfoDatabaseProvider);
            this.userActionDaoProvider = UserActionDaoFactory.create(remindersToTakeInfoDatabaseProvider);
            this.remindersToTakeProviderLocalRepositoryProvider = RemindersToTakeProviderLocalRepositoryFactory.create(scheduleConfigDaoProvider,
                    reminderConfigDaoProvider, rxDetailMappingDaoProvider, dayFrequencyDaoProvider, userActionDaoProvider);
            this.remindersToTakeProviderUseCaseProvider = RemindersToTakeProviderUseCaseFactory.create(remindersToTakeProviderLocalRepositoryProvider);
            // Ten inputs matching notificationSettingsUseCase(). This provider then feeds nine
            // view models: notification settings, push, both text channel models, postcard, update
            // email, email channel, secure message and notification preferences.
            this.notificationSettingsUseCaseProvider = NotificationSettingsUseCaseFactory.create(settingsManagerProvider, KpSessionManagerFactory.create(),
                    deviceNotificationSettingsProvider, settingsRemoteRepositoryProvider, killSwitchProvider, entitlementManagerProvider,
                    notificationSettingsProviderUseCaseProvider, remindersToTakeProviderUseCaseProvider, featureAccessManagerProvider, loggerProvider);
            // Besides the use case, this view model takes the feature access, entitlement and kill
            // switch providers directly.
            this.notificationSettingsViewModelProvider = NotificationSettingsViewModelFactory.create(notificationSettingsUseCaseProvider, analyticsManagerProvider,
                    appFlowProvider, featureAccessManagerProvider, entitlementManagerProvider, killSwitchProvider);
            this.pushNotificationViewModelProvider = PushNotificationViewModelFactory.create(notificationSettingsUseCaseProvider, analyticsManagerProvider,
                    appFlowProvider);
            this.textChannelViewModelProvider = TextChannelViewModelFactory.create(notificationSettingsUseCaseProvider, analyticsManagerProvider);
            this.textChannelViewModel2Provider = TextChannelViewModel2Factory.create(notificationSettingsUseCaseProvider, analyticsManagerProvider,
                    appFlowProvider);
            this.postcardPreferenceViewModelProvider = PostcardPreferenceViewModelFactory.create(notificationSettingsUseCaseProvider, analyticsManagerProvider,
                    appFlowProvider);
            this.myDocumentsViewModelProvider = MyDocumentsViewModelFactory.create(buildConfigurationProvider, analyticsManagerProvider);
            // The documents use case depends only on the AEM content repository provider.
            this.documentsUseCaseProvider = DocumentsUseCase_Factory.create(aemContentRepositoryProvider);
            this.documentsViewModelProvider = DocumentsViewModelFactory.create(documentsUseCaseProvider, loggerProvider, traceManagerProvider, appFlowProvider);
            // PaymentMethodSettingsFactory.create() is inline and takes no inputs.
            this.paymentMethodViewModelProvider = PaymentMethodViewModelFactory.create(buildConfigurationProvider, analyticsManagerProvider,
                    PaymentMethodSettingsFactory.create());
            this.updateEmailViewModelProvider = UpdateEmailViewModelFactory.create(notificationSettingsUseCaseProvider, analyticsManagerProvider);
            this.emailChannelViewModelProvider = EmailChannelViewModelFactory.create(notificationSettingsUseCaseProvider, analyticsManagerProvider,
                    appFlowProvider);
            this.secureMessagePreferenceViewModelProvider = SecureMessagePreferenceViewModelFactory.create(notificationSettingsUseCaseProvider,
                    analyticsManagerProvider, appFlowProvider);
            // Reads both the login use case and the notification settings provider use case. Its
            // provider is shared by the contact info and phone number view models.
            this.contactInfoUseCaseProvider = ContactInfoUseCase_Factory.create(contactInfoRemoteRepositoryProvider, loginUseCaseProvider,
                    notificationSettingsProviderUseCaseProvider);
            this.contactInfoViewModelProvider = ContactInfoViewModelFactory.create(analyticsManagerProvider, contactInfoUseCaseProvider,
                    notificationSettingsProviderUseCaseProvider, appFlowProvider);
            // A chain separate from updateEmailViewModelProvider: email remote repository, then
            // update email use case, then the update email address view model. The similarly named
            // UpdateEmailViewModel is built from the notification settings use case instead.
            this.emailRemoteRepositoryProvider = EmailRemoteRepository_Factory.create(remoteApiExecutorProvider, KpSessionManagerFactory.create(),
                    buildConfigurationProvider, gsonProvider);
            this.updateEmailUseCaseProvider = UpdateEmailUseCase_Factory.create(emailRemoteRepositoryProvider);
            this.updateEmailAddressViewModelProvider = UpdateEmailAddressViewModelFactory.create(analyticsManagerProvider, updateEmailUseCaseProvider,
                    appFlowProvider);
            this.phoneNumberViewModelProvider = PhoneNumberViewModelFactory.create(analyticsManagerProvider, contactInfoUseCaseProvider, appFlowProvider);
            this.myDocumentsUrlViewModelProvider = MyDocumentsUrlViewModelFactory.create(buildConfigurationProvider);
            this.areaOfCareRemoteRepositoryProvider = AreaOfCareRemoteRepository_Factory.create(remoteApiExecutorProvider, buildConfigurationProvider,
                    KpSessionManagerFactory.create());
            // Receives a KpSessionManagerFactory provider and the core sessionManagerProvider as
            // separate arguments.
            this.areaOfCareUseCaseProvider = AreaOfCareUseCase_Factory.create(KpSessionManagerFactory.create(), coreDataLocalRepositoryProvider,
                    areaOfCareRemoteRepositoryProvider, sessionManagerProvider, entitlementManagerProvider);
            // Shared by the area of care view model and the add area of care confirm view model.
            this.entitlementsUseCaseProvider = EntitlementsUseCaseFactory.create(coreDataLocalRepositoryProvider, userEntitlementsRemoteRepositoryProvider,
                    sessionManagerProvider, entitlementManagerProvider);
            // The only provider built over myChartComponentParam; the area of care view model is
            // its sole consumer.
            this.myChartSessionManagerProvider = new ProvideMyChartSessionManagerProvider(myChartComponentParam);
            // Nine inputs, reaching both the area of care use case and the login use case.
            this.areaOfCareViewModelProvider = AreaOfCareViewModelFactory.create(analyticsManagerProvider, buildConfigurationProvider,
                    areaOfCareUseCaseProvider, loginUseCaseProvider, entitlementsUseCaseProvider, KpSessionManagerFactory.create(), appFlowProvider,
                    myChartSessionManagerProvider, loggerProvider);
            this.careAwayBlockerViewModelProvider = CareAwayBlockerViewModelFactory.create(analyticsManagerProvider);
            this.regionErrorScreenViewModelProvider = RegionErrorScreenViewModelFactory.create(analyticsManagerProvider);
            this.addAreaOfCareViewModelProvider = AddAreaOfCareViewModelFactory.create(analyticsManagerProvider, buildConfigurationProvider,
                    areaOfCareUseCaseProvider, KpSessionManagerFactory.create(), appFlowProvider);
            this.instantMRNSuccessViewModelProvider = InstantMRNSuccessViewModelFactory.create(buildConfigurationProvider, analyticsManagerProvider);
            // Uses the builder's module and the application context, as security() does on the
            // direct path. Read by the account security local repository and the login wrapper.
            this.securityProvider = SecurityFactory.create(commonsSettingsModuleParam, applicationContextProvider);
            this.accountSecurityLocalRepositoryProvider = AccountSecurityLocalRepository_Factory.create(settingsManagerProvider,
                    KpSessionManagerFactory.create(), securityProvider, loggerProvider);
            // Twelve inputs, in the order loginWrapper() passes them. Read here by the account
            // security use case and view model, and in initializeUseCases by the AFFM view model.
            this.loginWrapperProvider = LoginWrapper_Factory.create(applicationContextProvider, buildConfigurationProvider, loginUseCaseProvider,
                    KpSessionManagerFactory.create(), sessionManagerProvider, settingsManagerProvider, securityProvider, analyticsManagerProvider,
                    featureAccessManagerProvider, loggerProvider, traceManagerProvider, appFlowProvider);
            // Needs loginWrapperProvider and accountSecurityLocalRepositoryProvider, both assigned
            // above.
            this.accountSecurityUseCaseProvider = AccountSecurityUseCase_Factory.create(featureAccessManagerProvider, accountSecurityLocalRepositoryProvider,
                    loginWrapperProvider, loggerProvider);
            this.accountSecurityViewModelProvider = AccountSecurityViewModelFactory.create(analyticsManagerProvider, KpSessionManagerFactory.create(),
                    killSwitchProvider, accountSecurityUseCaseProvider, loginWrapperProvider, loggerProvider);
            // Save area of care chain: remote repository, then use case, then the confirm view
            // model, each on the line after the one it needs.
            this.saveAreaOfCareRemoteRepositoryProvider = SaveAreaOfCareRemoteRepository_Factory.create(remoteApiExecutorProvider,
                    KpSessionManagerFactory.create(), buildConfigurationProvider);
            this.saveAreaOfCareUseCaseProvider = SaveAreaOfCareUseCase_Factory.create(saveAreaOfCareRemoteRepositoryProvider);
            this.addAreaOfCareConfirmViewModelProvider = AddAreaOfCareConfirmViewModelFactory.create(saveAreaOfCareUseCaseProvider, analyticsManagerProvider,
                    entitlementsUseCaseProvider, appFlowProvider);
            // Takes both notification use cases: the settings one and the provider one.
            this.notificationPreferencesViewModelProvider = NotificationPreferencesViewModelFactory.create(notificationSettingsUseCaseProvider,
                    analyticsManagerProvider, loggerProvider, notificationSettingsProviderUseCaseProvider);
            this.mfaHelpUseCaseProvider = MfaHelpUseCase_Factory.create(mfaLocalRepositoryProvider);
            this.mfaHelpViewModelProvider = MfaHelpViewModelFactory.create(mfaHelpUseCaseProvider, analyticsManagerProvider);
            // Last of the three consumers of the MFA local repository. It also takes the MFA
            // remote repository and the notification settings provider use case.
            this.mfaUseCaseProvider = MfaUseCase_Factory.create(mfaRemoteRepositoryProvider, notificationSettingsProviderUseCaseProvider,
                    mfaLocalRepositoryProvider, MfaSettingsFactory.create(), featureAccessManagerProvider);
            this.mfaEnrollmentViewModelProvider = MfaEnrollmentViewModelFactory.create(analyticsManagerProvider, mfaUseCaseProvider, appFlowProvider);
        }

        /**
         * Direct counterpart of securityProvider. loginWrapper() is its only caller, so it runs
         * once per AccountSecurityActivity injection.
         */
        private Security security() {
            return SecurityFactory.providesSecurity(commonsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext()));
        }

        /**
         * Resolves all 28 inputs now rather than through providers; loginWrapper() is its only
         * caller. One call asks for the AEM content repository three times (directly, through
         * contentConfigLoader() and through notificationSettingsProviderUseCase()). It asks for
         * the mobile config four times (once directly and once inside each AEM repository) and for
         * the settings store three times.
         */
        private SessionUseCase loginUseCase() {
            return LoginUseCaseFactory.provideLoginUseCase(
                    paperlessPromptRemoteRepository(),
                    KpSessionManagerFactory.providesKpSessionManager(),
                    CommonsConfigFactory.providesCommonsConfig(),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitch()),
                    userEntitlementsRemoteRepository(),
                    Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager()),
                    userEntitlementsLocalRepository(),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideCoreDataLocalRepository()),
                    configRemoteRepository(),
                    kpMobileConfig(),
                    contentConfigLoader(),
                    importantAlertRepository(),
                    ImportantAlertLocalRepositoryFactory.providesImportantAlertLocalRepository(),
                    settingsManager(),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideContext()),
                    commonsProxyJavaProvider(),
                    Preconditions.checkNotNullFromComponent(coreComponent.providesTraceManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitchManager()),
                    sessionRemoteRepository(),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideGson()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()),
                    notificationSettingsProviderUseCase(),
                    aemContentRepository(),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideRemoteRequestConfig()),
                    LoadRawHtmlResourceFactory.provideLoadRawHTMLResource(),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()),
                    Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
        }

        /**
         * One call resolves the whole login graph and asks for the settings store a fourth time,
         * on top of the three requests inside loginUseCase(). The result goes only to
         * AccountSecurityActivity.
         */
        private LoginWrapper loginWrapper() {
            return new LoginWrapper(Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext()),
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()), loginUseCase(),
                    KpSessionManagerFactory.providesKpSessionManager(),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()), settingsManager(), security(),
                    Preconditions.checkNotNullFromComponent(coreComponent.providesAnalyticsManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()),
                    Preconditions.checkNotNullFromComponent(coreComponent.providesTraceManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
        }

        /**
         * Called directly by loginUseCase() and inside every aemContentRepository() call; each
         * call reaches the factory with the logger again.
         */
        private MobileConfig kpMobileConfig() {
            return KPMobileConfigFactory.provideKPMobileConfig(Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        /**
         * Only settingsRemoteRepository() calls this. The version string comes from the factory,
         * using the application context and the logger.
         */
        private String appVersion() {
            return AppVersionFactory.provideAppVersion(Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        /**
         * Returns DeviceNotificationSettings for notificationSettingsUseCase().
         * notificationSettingsManager() instead returns a PlayServicesChecker from a different
         * factory for the provider use case; both start from the application context.
         */
        private DeviceNotificationSettings deviceNotificationSettings() {
            return SettingsNotificationManagerFactory.provideNotificationManager(
                    Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext()));
        }

        private PlayServicesChecker notificationSettingsManager() {
            return ProviderNotificationManagerFactory.provideNotificationManager(
                    Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext()));
        }

        /**
         * Passes the KpSessionManagerFactory session manager, not the core one.
         * importantAlertRepository() is its only caller.
         */
        private AEMContentDelegate aemContentDelegate() {
            return AemContentDelegateFactory.providesAEMContentDelegate(
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()),
                    KpSessionManagerFactory.providesKpSessionManager(),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        /**
         * Called by loginUseCase() and notificationSettingsUseCase(). Inside, the settings store
         * is requested twice (directly and through preferencesRemoteRepository()), and the audit
         * logger use case builds its own repository.
         */
        private NotificationSettingsProviderUseCase notificationSettingsProviderUseCase() {
            return NotificationSettingsProviderUseCaseFactory.provideNotificationSettingsProviderUseCase$notificationsettingsprovider_release(
                    NotificationLocalRepositoryFactory.provideNotificationLocalRepository$notificationsettingsprovider_release(),
                    preferencesRemoteRepository(), profileRemoteRepository(),
                    ProfileLocalRepositoryFactory.provideProfileLocalRepository$notificationsettingsprovider_release(),
                    settingsManager(), aemContentRepository(), Preconditions.checkNotNullFromComponent(coreComponent.provideGson()),
                    KpSessionManagerFactory.providesKpSessionManager(),
                    Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitch()), notificationSettingsManager(),
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideDeveloperConfig()),
                    Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext()), auditLoggerUseCase(),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        /**
         * Requests its own AEM content repository through aemContentRepository(). loginUseCase()
         * is its only caller.
         */
        private AemConfigurationTask contentConfigLoader() {
            return ContentConfigLoaderFactory.providesContentConfigLoader(
                    Preconditions.checkNotNullFromComponent(coreComponent.providesAemContentPreference()),
                    aemContentRepository(), Preconditions.checkNotNullFromComponent(coreComponent.provideGson()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        /**
         * Only injectUpdateFcmTokenService calls this. Per call, the settings store is requested
         * three times (once here, twice inside notificationSettingsProviderUseCase()) and the
         * reminders database factory five times through remindersUseCase().
         */
        private NotificationSettingsUseCase notificationSettingsUseCase() {
            return NotificationSettingsUseCaseFactory.provideNotificationSettingsUseCase(settingsManager(),
                    KpSessionManagerFactory.providesKpSessionManager(), deviceNotificationSettings(), settingsRemoteRepository(),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitch()),
                    Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager()),
                    notificationSettingsProviderUseCase(), remindersUseCase(),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        /**
         * Uses the core session manager, unlike most direct repositories in this class, which take
         * the KpSessionManagerFactory one. It calls kpMobileConfig() each time.
         */
        private AemContentRepository aemContentRepository() {
            return AemContentRepositoryFactory.provideAemContentRepository(
                    Preconditions.checkNotNullFromComponent(coreComponent.provideRemoteApiExecutor()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()), kpMobileConfig(),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        /**
         * Five inputs in the same order as paperlessPromptRemoteRepositoryProvider: executor,
         * KpSessionManagerFactory manager, build configuration, Gson, logger.
         */
        private PaperlessPromptRemoteRepository paperlessPromptRemoteRepository() {
            return PaperlessPromptRemoteRepositoryFactory.providePaperlessPromptRemoteRepository(
                    Preconditions.checkNotNullFromComponent(coreComponent.provideRemoteApiExecutor()),
                    KpSessionManagerFactory.providesKpSessionManager(),
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideGson()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        /**
         * Constructs a new AppConfigRemoteRepository on each call; loginUseCase() is its only
         * caller.
         */
        private AppConfigRemoteRepository sessionRemoteRepository() {
            return new AppConfigRemoteRepository(
                    Preconditions.checkNotNullFromComponent(coreComponent.provideRemoteApiExecutor()),
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()),
                    KpSessionManagerFactory.providesKpSessionManager());
        }

        /**
         * Calls settingsManager() itself, which is why one notificationSettingsProviderUseCase()
         * call asks for the settings store twice.
         */
        private PreferencesRemoteRepository preferencesRemoteRepository() {
            return PreferencesRemoteRepositoryFactory.providePreferencesRemoteRepository$notificationsettingsprovider_release(
                    Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideRemoteApiExecutor()),
                    KpSessionManagerFactory.providesKpSessionManager(),
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()), settingsManager(),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideGson()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        /**
         * Argument order is executor, logger, core session manager, build configuration, matching
         * auditLoggerRepositoryProvider. Only auditLoggerUseCase() calls it.
         */
        private AuditLoggerRepository auditLoggerRepository() {
            return AuditLoggerRepositoryFactory.provideAuditLoggerRepository(
                    Preconditions.checkNotNullFromComponent(coreComponent.provideRemoteApiExecutor()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
        }

        /**
         * Four inputs, with the KpSessionManagerFactory manager second, matching
         * profileRemoteRepositoryProvider.
         */
        private ProfileRemoteRepository profileRemoteRepository() {
            return ProfileRemoteRepositoryFactory.provideProfileRemoteRepository$notificationsettingsprovider_release(
                    Preconditions.checkNotNullFromComponent(coreComponent.provideRemoteApiExecutor()),
                    KpSessionManagerFactory.providesKpSessionManager(),
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideGson()));
        }

        /**
         * Builds its repository first, then passes the core session manager as the second input.
         */
        private AuditLoggerUseCase auditLoggerUseCase() {
            return AuditLoggerUseCaseFactory.provideAuditLoggerUseCase(auditLoggerRepository(),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
        }

        /**
         * New instance on each call. The argument order matches
         * ConfigRemoteRepository_Factory.create in initializeProviders, with the
         * KpSessionManagerFactory manager third.
         */
        private ConfigRemoteRepository configRemoteRepository() {
            return new ConfigRemoteRepository(
                    Preconditions.checkNotNullFromComponent(coreComponent.provideRemoteApiExecutor()),
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()),
                    KpSessionManagerFactory.providesKpSessionManager(),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        /**
         * Goes through aemContentDelegate() first, so each call also asks the delegate factory
         * again.
         */
        private ImportantAlertRepository importantAlertRepository() {
            return ImportantAlertRepositoryFactory.providesImportantAlertRepository(aemContentDelegate(),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        /**
         * This builds a new UserSessionService on every call. It combines the KpSessionManagerFactory
         * session manager with the core session manager.
         */
        private UserSessionService sessionUtilProvider() {
            return SessionUtilFactory.provideSessionUtil(KpSessionManagerFactory.providesKpSessionManager(),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        /**
         * Every direct path to the settings store comes through here. The callers are
         * loginWrapper(), loginUseCase(), notificationSettingsProviderUseCase(),
         * preferencesRemoteRepository() and notificationSettingsUseCase().
         */
        private AppSettingsStore settingsManager() {
            return SettingsManagerFactory.provideSettingsManager(commonsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        /**
         * New instance on each call. appVersion() is resolved as the fifth argument, matching
         * settingsRemoteRepositoryProvider's order.
         */
        private SettingsRemoteRepository settingsRemoteRepository() {
            return new SettingsRemoteRepository(
                    Preconditions.checkNotNullFromComponent(coreComponent.provideRemoteApiExecutor()),
                    KpSessionManagerFactory.providesKpSessionManager(),
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideGson()), appVersion(),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        /**
         * Here the KpSessionManagerFactory manager comes first and the executor second, unlike
         * most repositories in this class. UserEntitlementsRemoteRepository_Factory.create uses
         * the same order.
         */
        private UserEntitlementsRemoteRepository userEntitlementsRemoteRepository() {
            return new UserEntitlementsRemoteRepository(KpSessionManagerFactory.providesKpSessionManager(),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideRemoteApiExecutor()),
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
        }

        /**
         * Adapts one CoreComponent method to javax.inject.Provider, as the wrapper classes below
         * do. It stores the component and calls the method on every get(), throwing
         * NullPointerException if the core returns null. Nothing is cached here, so each get()
         * returns whatever the core gives at that moment.
         */
        private static final class ProvidesAnalyticsManagerProvider implements Provider<AnalyticsManager> {
            private final CoreComponent coreComponent;

            ProvidesAnalyticsManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public AnalyticsManager get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesAnalyticsManager());
            }
        }

        /**
         * Read by the remote repositories wired in initializeProviders.
         */
        private static final class ProvideRemoteApiExecutorProvider implements Provider<RequestExecutor> {
            private final CoreComponent coreComponent;

            ProvideRemoteApiExecutorProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public RequestExecutor get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideRemoteApiExecutor());
            }
        }

        private static final class ProvidesBuildConfigurationProvider implements Provider<BuildConfiguration> {
            private final CoreComponent coreComponent;

            ProvidesBuildConfigurationProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public BuildConfiguration get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration());
            }
        }

        private static final class ProvideGsonProvider implements Provider<Gson> {
            private final CoreComponent coreComponent;

            ProvideGsonProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public Gson get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideGson());
            }
        }

        private static final class ProvideLoggerProvider implements Provider<KaiserDeviceLog> {
            private final CoreComponent coreComponent;

            ProvideLoggerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public KaiserDeviceLog get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideLogger());
            }
        }

        /**
         * The KillSwitch goes to the login, notification settings provider and notification
         * settings use cases and to the notification settings and account security view models.
         */
        private static final class ProvideKillSwitchProvider implements Provider<KillSwitch> {
            private final CoreComponent coreComponent;

            ProvideKillSwitchProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public KillSwitch get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitch());
            }
        }

        private static final class ProvidesEntitlementManagerProvider implements Provider<EntitlementManager> {
            private final CoreComponent coreComponent;

            ProvidesEntitlementManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public EntitlementManager get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager());
            }
        }

        /**
         * Returns the Application from providesApplicationContext(). ProvideContextProvider below
         * is distinct: it calls provideContext() and returns a plain Context.
         */
        private static final class ProvidesApplicationContextProvider implements Provider<Application> {
            private final CoreComponent coreComponent;

            ProvidesApplicationContextProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public Application get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext());
            }
        }

        /**
         * Yields the AccessLevelProvider that featureAccessManagerProvider passes to the login and
         * notification settings use cases, the notification settings view model, the login
         * wrapper, the account security use case and the MFA use case.
         */
        private static final class ProvideFeatureAccessManagerProvider implements Provider<AccessLevelProvider> {
            private final CoreComponent coreComponent;

            ProvideFeatureAccessManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public AccessLevelProvider get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager());
            }
        }

        /**
         * Read by the login, area of care and entitlements use cases.
         */
        private static final class ProvideCoreDataLocalRepositoryProvider implements Provider<CoreDataLocalRepository> {
            private final CoreComponent coreComponent;

            ProvideCoreDataLocalRepositoryProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public CoreDataLocalRepository get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideCoreDataLocalRepository());
            }
        }

        /**
         * Read by the content config loader and the phone number mismatch use case.
         */
        private static final class ProvidesAemContentPreferenceProvider implements Provider<LocalAemContentPreferenceRepo> {
            private final CoreComponent coreComponent;

            ProvidesAemContentPreferenceProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public LocalAemContentPreferenceRepo get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesAemContentPreference());
            }
        }

        /**
         * Supplies coreComponent.provideSessionManager(), kept apart from the
         * KpSessionManagerFactory providers used elsewhere in this class.
         */
        private static final class ProvideSessionManagerProvider implements Provider<SessionManager> {
            private final CoreComponent coreComponent;

            ProvideSessionManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public SessionManager get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager());
            }
        }

        private static final class ProvideContextProvider implements Provider<Context> {
            private final CoreComponent coreComponent;

            ProvideContextProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideContext());
            }
        }

        /**
         * Read by the login use case, the login wrapper and the documents and AFFM view models.
         */
        private static final class ProvidesTraceManagerProvider implements Provider<TraceManager> {
            private final CoreComponent coreComponent;

            ProvidesTraceManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public TraceManager get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesTraceManager());
            }
        }

        /**
         * Distinct from the KillSwitch wrapper above; its KillSwitchManager goes only to the login
         * use case.
         */
        private static final class ProvideKillSwitchManagerProvider implements Provider<KillSwitchManager> {
            private final CoreComponent coreComponent;

            ProvideKillSwitchManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public KillSwitchManager get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitchManager());
            }
        }

        /**
         * The developer config goes only to the notification settings provider use case.
         */
        private static final class ProvideDeveloperConfigProvider implements Provider<DeveloperConfig> {
            private final CoreComponent coreComponent;

            ProvideDeveloperConfigProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public DeveloperConfig get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideDeveloperConfig());
            }
        }

        /**
         * Returns the KpNetworkConfig from provideRemoteRequestConfig(); the login use case is its
         * only consumer.
         */
        private static final class ProvideRemoteRequestConfigProvider implements Provider<KpNetworkConfig> {
            private final CoreComponent coreComponent;

            ProvideRemoteRequestConfigProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public KpNetworkConfig get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideRemoteRequestConfig());
            }
        }

        private static final class ProvidesAppFlowProvider implements Provider<AppFlow> {
            private final CoreComponent coreComponent;

            ProvidesAppFlowProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public AppFlow get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow());
            }
        }

        /**
         * The only wrapper over MyChartComponent; it asks for the MyChart session manager on each
         * get().
         */
        private static final class ProvideMyChartSessionManagerProvider implements Provider<MyChartSessionManager> {
            private final MyChartComponent myChartComponent;

            ProvideMyChartSessionManagerProvider(MyChartComponent myChartComponent) {
                this.myChartComponent = myChartComponent;
            }

            @Override
            public MyChartSessionManager get() {
                return Preconditions.checkNotNullFromComponent(myChartComponent.provideMyChartSessionManager());
            }
        }
    }
}
