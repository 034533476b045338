/*
 * Builds the login feature's dependency graph with the Dagger library and fills the fields of its
 * seven activities. A caller gets a Builder, supplies the core, MyChart and navigation components,
 * then calls build, which defaults the two modules and returns a LoginComponentImpl. Its
 * constructor runs initialize, which wires a chain of raw Provider fields: each is made from
 * providers assigned earlier, and the leaf providers at the bottom forward to the parent
 * components. The inject methods set some activity members straight from the core and navigation
 * components. They set the rest through a view-model factory built over a class-keyed map of those
 * providers.
 */
package org.kp.m.login.di;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.auditlogging.di.AuditLoggerRepositoryFactory;
import org.kp.m.auditlogging.di.AuditLoggerUseCaseFactory;
import org.kp.m.commons.AppBaseActivityMembersInjector;
import org.kp.m.commons.activity.KPActionBarActivityInjector;
import org.kp.m.commons.activity.KpWebViewActivityInjector;
import org.kp.m.commons.di.CommonsSettingsModule;
import org.kp.m.commons.di.ProvideSessionManagerFactory;
import org.kp.m.commons.di.SecurityFactory;
import org.kp.m.commons.di.SessionModule;
import org.kp.m.commons.di.SessionUtilFactory;
import org.kp.m.commons.di.SettingsManagerFactory;
import org.kp.m.commons.provider.ProxyManagerFactory;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.core.config.DeveloperConfig;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.di.kpmychart.MyChartComponent;
import org.kp.m.core.repository.local.CrossRegionRepository;
import org.kp.m.core.usersession.usecase.UserSessionService;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.FeatureStore;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.dynatrace.TraceManager;
import org.kp.m.epicmychart.session.SessionManager;
import org.kp.m.gmw.repository.local.GmwLocalRepoImplFactory;
import org.kp.m.gmw.repository.local.LocalDataSourceFactory;
import org.kp.m.gmw.repository.remote.RemoteRepoFactory;
import org.kp.m.gmw.usecase.ContentUseCaseFactory;
import org.kp.m.gmw.usecase.TransferUseCaseFactory;
import org.kp.m.locationsprovider.di.LocationDatabaseHelperFactory;
import org.kp.m.locationsprovider.locationdb.repository.local.LocalLocationDbStoreFactory;
import org.kp.m.locationsprovider.locationdb.usecase.LocationDbUseCaseFactory;
import org.kp.m.locationsprovider.usecase.LocationProviderFactory;
import org.kp.m.login.ciam.view.FrontDoorTransparentActivity;
import org.kp.m.login.ciam.view.FrontDoorTransparentActivityInjector;
import org.kp.m.login.ciam.viewmodel.FrontDoorTransparentViewModel;
import org.kp.m.login.data.viewmodel.CareAwayViewModel;
import org.kp.m.login.globalconsent.usecase.GlobalConsentUseCaseFactory;
import org.kp.m.login.globalconsent.view.GlobalConsentActivity;
import org.kp.m.login.globalconsent.view.GlobalConsentActivityInjector;
import org.kp.m.login.globalconsent.viewmodel.GlobalConsentViewModel;
import org.kp.m.login.memberaccessblocker.view.MemberBlockerActivity;
import org.kp.m.login.memberaccessblocker.view.MemberBlockerActivityInjector;
import org.kp.m.login.memberaccessblocker.viewmodel.MemberAccessBlockerViewModel;
import org.kp.m.login.paperlessprompt.usecase.PaperlessPromptUseCaseFactory;
import org.kp.m.login.paperlessprompt.view.PaperlessPromptActivity;
import org.kp.m.login.paperlessprompt.view.PaperlessPromptActivityInjector;
import org.kp.m.login.paperlessprompt.viewmodel.PaperlessPromptViewModel;
import org.kp.m.login.pemdashboard.repository.remote.PEMDashboardRemoteRepositoryFactory;
import org.kp.m.login.pemdashboard.usecase.PEMDashboardUseCaseFactory;
import org.kp.m.login.pemdashboard.view.PEMDashboardActivity;
import org.kp.m.login.pemdashboard.view.PEMDashboardMembersInjector;
import org.kp.m.login.pemdashboard.viewmodel.PemDashboardViewModel;
import org.kp.m.login.presentation.activity.CareAwayActivity;
import org.kp.m.login.presentation.activity.CareAwayActivityInjector;
import org.kp.m.login.presentation.activity.KpSelfRegistrationWebViewActivity;
import org.kp.m.login.presentation.activity.KpSelfRegistrationWebViewActivityInjector;
import org.kp.m.login.presentation.viewmodel.UrgentAlertsViewModel;
import org.kp.m.login.signin.viewmodel.LoginViewModel;
import org.kp.m.navigation.di.NavigationComponent;
import org.kp.m.navigation.di.Navigator;
import org.kp.m.network.KpNetworkConfig;
import org.kp.m.network.NetworkConnectivity;
import org.kp.m.network.RequestExecutor;
import org.kp.m.notificationsettingsprovider.di.AemContentRepositoryFactory;
import org.kp.m.notificationsettingsprovider.di.NotificationLocalRepositoryFactory;
import org.kp.m.notificationsettingsprovider.di.NotificationManagerFactory;
import org.kp.m.notificationsettingsprovider.di.NotificationSettingsProviderUseCaseFactory;
import org.kp.m.notificationsettingsprovider.di.PreferencesRemoteRepositoryFactory;
import org.kp.m.notificationsettingsprovider.di.ProfileLocalRepositoryFactory;
import org.kp.m.notificationsettingsprovider.di.ProfileRemoteRepositoryFactory;
import org.kp.mobile.session.SessionManagerFactory;
import org.kp.m.session.di.AemContentDelegateFactory;
import org.kp.m.session.di.CommonsConfigFactory;
import org.kp.m.session.di.ContentConfigLoaderFactory;
import org.kp.m.session.di.ImportantAlertLocalRepositoryFactory;
import org.kp.m.session.di.ImportantAlertRepositoryFactory;
import org.kp.m.session.di.ImportantAlertUsecaseFactory;
import org.kp.m.session.di.LoadRawHtmlResourceFactory;
import org.kp.m.session.di.LoginUseCaseFactory;
import org.kp.m.session.di.PaperlessPromptRemoteRepositoryFactory;
import org.kp.m.session.di.UserEntitlementsProxyInfoLocalRepositoryFactory;
import org.kp.m.session.repository.remote.AppConfigRemoteFactory;
import org.kp.m.session.repository.remote.ConfigRemoteFactory;
import org.kp.m.session.repository.remote.DeviceLogRemoteFactory;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Provider and Map are used as raw types throughout, so passing them into typed factory and
 * injector methods needs unchecked conversions; the annotation silences those warnings for the
 * whole class.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class DaggerLoginComponent {

    // A fresh Builder is returned each call, so two callers never share builder state.
    public static Builder builder() {
        return new Builder();
    }

    // The three parent components must be set through their setters before build. The two modules
    // have no setters and are created in build when still null.
    public static final class Builder {
        /**
         * Feeds SettingsManagerFactory and SecurityFactory inside initialize. Being public, it can
         * be assigned directly before build, and build then keeps that instance instead of making
         * a default one.
         */
        public CommonsSettingsModule commonsModule;

        /**
         * Goes both to ProvideSessionManagerFactory in initialize and to the component's retained
         * utilityModule field, which getSessionUtil reads on every PEM dashboard injection.
         */
        public SessionModule utilityModule;

        /**
         * Required: build throws if this is still null, since almost every leaf provider forwards
         * to it.
         */
        public CoreComponent coreComponent;

        public MyChartComponent myChartComponent;

        public NavigationComponent navigationComponent;

        public Builder() {
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            // checkNotNull throws NullPointerException at once on a null argument, so a bad value
            // fails at the setter instead of later at build. Returning this allows chaining, as in
            // builder().coreComponent(c).myChartComponent(m).navigationComponent(n).build().
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        /**
         * Same null check as the other setters; a second call simply replaces the earlier
         * component.
         */
        public Builder myChartComponent(MyChartComponent myChartComponent) {
            this.myChartComponent = Preconditions.checkNotNull(myChartComponent);
            return this;
        }

        /**
         * Same contract as the core setter. The navigation component reaches both
         * NavigatorProvider and the inject methods that read the navigator directly.
         */
        public Builder navigationComponent(NavigationComponent navigationComponent) {
            this.navigationComponent = Preconditions.checkNotNull(navigationComponent);
            return this;
        }

        /**
         * May be called more than once. After the first call both module fields are non-null, so
         * every later component built from this Builder shares the same two module instances while
         * getting its own providers.
         */
        public LoginActivityInjector build() {
            // The default applies only when the field is null, so a module assigned beforehand is
            // kept as is.
            if (this.commonsModule == null) {
                this.commonsModule = new CommonsSettingsModule();
            }
            if (this.utilityModule == null) {
                this.utilityModule = new SessionModule();
            }
            // checkBuilderRequirement throws IllegalStateException naming the missing class when a
            // setter was never called. The checks run after the module defaults but before any
            // component is constructed, so a missing parent leaves no half-built component behind.
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(this.myChartComponent, MyChartComponent.class);
            Preconditions.checkBuilderRequirement(this.navigationComponent, NavigationComponent.class);
            // The arguments must stay in the constructor's parameter order: modules first, then
            // core, MyChart and navigation.
            return new LoginComponentImpl(this.commonsModule, this.utilityModule, this.coreComponent, this.myChartComponent, this.navigationComponent);
        }
    }

    // Holds every provider as a field and implements the seven inject overloads of
    // LoginActivityInjector. The provider graph is built once per instance, but nothing in this
    // class caches the objects those providers return.
    public static final class LoginComponentImpl implements LoginActivityInjector {
        /**
         * Kept after construction because the inject methods read the navigator straight from it
         * rather than through navigatorProvider.
         */
        public final NavigationComponent navigationComponent;

        /**
         * Kept because the inject methods and getSessionUtil read build configuration, session
         * manager, logger, feature access and app flow straight from it on every call.
         */
        public final CoreComponent coreComponent;
        /**
         * Kept only for getSessionUtil. The commons module and MyChart component are not kept:
         * they reach the graph solely as arguments captured inside initialize.
         */
        public final SessionModule utilityModule;
        public final LoginComponentImpl componentSelf = this;
        /**
         * Each Provider field is assigned exactly once in initialize. A field read there before
         * its own assignment would still be null when handed to a factory.
         */
        public Provider applicationProvider;
        public Provider buildConfigProvider;
        /**
         * Holds the ProvideSessionManagerFactory provider over utilityModule. It is the most
         * widely passed provider in initialize.
         */
        public Provider commonsProvider;
        /**
         * Despite the name, this holds the AemContentDelegateFactory provider. The core
         * component's session manager is wrapped in sessionProvider instead.
         */
        public Provider sessionManagerProvider;
        public Provider loginDataProvider;
        public Provider loggerProvider;
        public Provider sessionRepoProvider;
        public Provider presentationViewModelProvider;
        public Provider remoteApiExecutorProvider;
        public Provider sessionDataProvider;
        public Provider gsonProvider;
        public Provider killSwitchProvider;
        public Provider sessionRemoteProvider;
        public Provider entitlementProvider;
        public Provider sessionTokenProvider;
        public Provider featureAccessProvider;
        public Provider coreDataLocalProvider;
        public Provider sessionApiProvider;
        /**
         * Holds the KpMobileConfigFactory provider built from the logger alone. It is consumed by
         * the AEM content repository, the login use case, the member-blocker use case and the PEM
         * dashboard repository.
         */
        public Provider loginApiProvider;
        public Provider aemContentProvider;
        /**
         * Wraps the core component's UserSessionManager through SessionManagerProvider. Keep it
         * apart from sessionManagerProvider, which holds something else.
         */
        public Provider sessionProvider;
        public Provider notificationSettingsRepositoryProvider;
        public Provider sessionRepositoryProvider;
        public Provider sessionStoreProvider;
        public Provider dataSourceProvider;
        public Provider contextProvider;
        public Provider deviceInfoProvider;
        public Provider traceManagerProvider;
        public Provider killSwitchManagerProvider;
        public Provider remoteSessionRepositoryProvider;
        public Provider notificationSettingsProvider;
        public Provider notificationPreferencesProvider;
        public Provider notificationDataProvider;
        public Provider developerConfigProvider;
        public Provider auditLoggerProvider;
        public Provider auditLogProvider;
        public Provider notificationManagerProvider;
        public Provider remoteRequestConfigProvider;
        public Provider appFlowProvider;
        public Provider loginUseCaseProvider;
        public Provider sessionModuleProvider;
        public Provider analyticsProvider;
        public Provider sessionViewModelProvider;
        public Provider loginViewModelProvider;
        public Provider navigatorProvider;
        public Provider locationProvider;
        public Provider locationRepositoryProvider;
        public Provider locationUseCaseProvider;
        public Provider locationUpdateUseCaseProvider;
        public Provider myChartSessionProvider;
        public Provider signInViewModelProvider;
        public Provider memberBlockerRepositoryProvider;
        public Provider memberBlockerUseCaseProvider;
        public Provider memberBlockerViewModelProvider;
        public Provider signInLoaderProvider;
        public Provider paperlessPromptUseCaseProvider;
        public Provider paperlessPromptViewModelProvider;
        public Provider globalConsentUseCaseProvider;
        public Provider globalConsentViewModelProvider;
        public Provider pemRepositoryProvider;
        public Provider gmwRepositoryProvider;
        public Provider gmwLocalDataProvider;
        public Provider gmwLocalProvider;
        public Provider gmwUseCaseProvider;
        public Provider gmwLoaderProvider;
        public Provider gmwRepositoryLocalProvider;
        public Provider pemDashboardUseCaseProvider;
        public Provider connectivityProvider;
        public Provider pemDashboardViewModelProvider;
        public Provider ciamViewModelProvider;

        /**
         * The three retained fields are assigned before initialize, though initialize itself reads
         * only its parameters. Nothing here is lazy: the whole provider graph is wired during
         * construction.
         */
        public LoginComponentImpl(
                CommonsSettingsModule commonsSettingsModuleParam,
                SessionModule utilityModuleParam,
                CoreComponent coreComponentParam,
                MyChartComponent myChartComponentParam,
                NavigationComponent navigationComponentParam) {
            this.coreComponent = coreComponentParam;
            this.navigationComponent = navigationComponentParam;
            this.utilityModule = utilityModuleParam;
            initialize(commonsSettingsModuleParam, utilityModuleParam, coreComponentParam, myChartComponentParam, navigationComponentParam);
        }

        /**
         * The order of assignments is a dependency order: each factory receives provider fields
         * that must already be set. Raw Provider arguments compile in any position, so swapping
         * two arguments of the same call goes unnoticed until runtime.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final CommonsSettingsModule commonsSettingsModuleParam, final SessionModule utilityModuleParam, final CoreComponent coreComponentParam, final MyChartComponent myChartComponentParam, final NavigationComponent navigationComponentParam) {
            // These first three roots (build configuration, the module's session manager, and the
            // logger) are inputs to most of the factories below, so they must stay at the top.
            this.buildConfigProvider = new BuildConfigurationProvider(coreComponentParam);
            this.commonsProvider = ProvideSessionManagerFactory.create(utilityModuleParam);
            this.loggerProvider = new KaiserDeviceLogProvider(coreComponentParam);
            // Reads all three providers assigned just above. Moving it earlier would hand the
            // factory null providers.
            this.sessionManagerProvider = AemContentDelegateFactory.create(buildConfigProvider, commonsProvider, loggerProvider);
            this.loginDataProvider = CareAwayViewModelFactory.create(sessionManagerProvider, commonsProvider, loggerProvider);
            // ImportantAlertLocalRepositoryFactory.create() is called inline here and again in the
            // login use case, rather than held in a field. The two call sites get their own create
            // calls.
            this.sessionRepoProvider = ImportantAlertUsecaseFactory.create(ImportantAlertLocalRepositoryFactory.create(), commonsProvider);
            this.presentationViewModelProvider = LoginFragmentViewModelFactory.create(sessionRepoProvider, loggerProvider);
            // The application provider is placed after lines that do not need it. It must still
            // precede its first consumer, the entitlements proxy repository a few lines below.
            this.applicationProvider = new ApplicationProvider(coreComponentParam);
            this.remoteApiExecutorProvider = new RemoteApiExecutorProvider(coreComponentParam);
            this.gsonProvider = new GsonProvider(coreComponentParam);
            // Reads the executor and Gson providers assigned on the two lines above, plus the
            // three roots.
            this.sessionDataProvider = PaperlessPromptRemoteRepositoryFactory.create(remoteApiExecutorProvider, commonsProvider, buildConfigProvider, gsonProvider, loggerProvider);
            this.killSwitchProvider = new KillSwitchProvider(coreComponentParam);
            this.sessionRemoteProvider = AppConfigRemoteFactory.create(commonsProvider, remoteApiExecutorProvider, buildConfigProvider);
            this.entitlementProvider = new EntitlementManagerProvider(coreComponentParam);
            this.sessionTokenProvider = UserEntitlementsProxyInfoLocalRepositoryFactory.create(applicationProvider, loggerProvider);
            this.featureAccessProvider = new FeatureAccessManagerProvider(coreComponentParam);
            this.coreDataLocalProvider = new CoreDataLocalRepositoryProvider(coreComponentParam);
            this.sessionApiProvider = DeviceLogRemoteFactory.create(remoteApiExecutorProvider, buildConfigProvider, commonsProvider, loggerProvider);
            // This provider must exist before the AEM content repository below, which is its first
            // consumer.
            this.loginApiProvider = KpMobileConfigFactory.create(loggerProvider);
            this.aemContentProvider = new AemContentPreferenceProvider(coreComponentParam);
            this.sessionProvider = new SessionManagerProvider(coreComponentParam);
            // Must precede the content config loader on the next line, which takes this repository
            // as an argument.
            this.notificationSettingsRepositoryProvider = AemContentRepositoryFactory.create(remoteApiExecutorProvider, sessionProvider, buildConfigProvider, loginApiProvider, loggerProvider);
            this.sessionRepositoryProvider = ContentConfigLoaderFactory.create(aemContentProvider, notificationSettingsRepositoryProvider, gsonProvider, loggerProvider);
            this.sessionStoreProvider = ImportantAlertRepositoryFactory.create(sessionManagerProvider, loggerProvider);
            // One of only two places the commons module parameter is used; the other is the
            // SecurityFactory provider. The resulting provider is passed to the notification
            // preferences repository, the notification use case, the login use case and the
            // session factory.
            this.dataSourceProvider = SettingsManagerFactory.create(commonsSettingsModuleParam, applicationProvider, loggerProvider);
            this.contextProvider = new ContextProvider(coreComponentParam);
            this.deviceInfoProvider = ProxyManagerFactory.create(loggerProvider);
            this.traceManagerProvider = new TraceManagerProvider(coreComponentParam);
            this.killSwitchManagerProvider = new KillSwitchManagerProvider(coreComponentParam);
            this.remoteSessionRepositoryProvider = ConfigRemoteFactory.create(remoteApiExecutorProvider, buildConfigProvider, commonsProvider);
            this.notificationSettingsProvider = PreferencesRemoteRepositoryFactory.create(applicationProvider, remoteApiExecutorProvider, commonsProvider, buildConfigProvider, dataSourceProvider, gsonProvider, loggerProvider);
            this.notificationPreferencesProvider = ProfileRemoteRepositoryFactory.create(remoteApiExecutorProvider, commonsProvider, buildConfigProvider, gsonProvider);
            this.notificationDataProvider = NotificationManagerFactory.create(applicationProvider);
            this.developerConfigProvider = new DeveloperConfigProvider(coreComponentParam);
            // The audit logger repository is built first because the audit use case on the next
            // line wraps it together with the session provider.
            this.auditLoggerProvider = AuditLoggerRepositoryFactory.create(remoteApiExecutorProvider, loggerProvider, sessionProvider, buildConfigProvider);
            this.auditLogProvider = AuditLoggerUseCaseFactory.create(auditLoggerProvider, sessionProvider);
            // Takes sixteen arguments, including two local repositories created inline. Everything
            // from the notification preferences repository through the audit use case must be
            // assigned before this line. The parameter order must match the factory's exactly,
            // because raw types hide a misplaced argument.
            this.notificationManagerProvider = NotificationSettingsProviderUseCaseFactory.create(NotificationLocalRepositoryFactory.create(), notificationSettingsProvider, notificationPreferencesProvider, ProfileLocalRepositoryFactory.create(), dataSourceProvider, notificationSettingsRepositoryProvider, gsonProvider, commonsProvider, entitlementProvider, killSwitchProvider, notificationDataProvider, buildConfigProvider, developerConfigProvider, applicationProvider, auditLogProvider, loggerProvider);
            this.remoteRequestConfigProvider = new RemoteRequestConfigProvider(coreComponentParam);
            this.appFlowProvider = new AppFlowProvider(coreComponentParam);
            // The widest consumer in the graph, taking twenty-eight arguments, with
            // CommonsConfigFactory, ImportantAlertLocalRepositoryFactory and
            // LoadRawHtmlResourceFactory created inline. It needs every provider from the
            // notification use case back to the roots. In turn the session factory and three
            // view-model factories below depend on it, so it must stay ahead of them.
            this.loginUseCaseProvider = LoginUseCaseFactory.create(sessionDataProvider, commonsProvider, CommonsConfigFactory.create(), killSwitchProvider, sessionRemoteProvider, entitlementProvider, sessionTokenProvider, featureAccessProvider, coreDataLocalProvider, sessionApiProvider, loginApiProvider, sessionRepositoryProvider, sessionStoreProvider, ImportantAlertLocalRepositoryFactory.create(), dataSourceProvider, contextProvider, deviceInfoProvider, traceManagerProvider, killSwitchManagerProvider, remoteSessionRepositoryProvider, gsonProvider, sessionProvider, notificationManagerProvider, notificationSettingsRepositoryProvider, remoteRequestConfigProvider, LoadRawHtmlResourceFactory.create(), loggerProvider, appFlowProvider);
            this.sessionModuleProvider = SecurityFactory.create(commonsSettingsModuleParam, applicationProvider);
            this.analyticsProvider = new AnalyticsManagerProvider(coreComponentParam);
            // SessionManagerFactory here comes from the org.kp.mobile.session package. Its
            // provider is stored under sessionViewModelProvider and needs the login use case from
            // the line above.
            this.sessionViewModelProvider = SessionManagerFactory.create(applicationProvider, buildConfigProvider, loginUseCaseProvider, commonsProvider, sessionProvider, dataSourceProvider, sessionModuleProvider, analyticsProvider, featureAccessProvider, loggerProvider, traceManagerProvider, appFlowProvider);
            // Holds the LoginButtonHandlerFactory provider built from the application alone. It is
            // shared by three view-model factories below.
            this.loginViewModelProvider = LoginButtonHandlerFactory.create(applicationProvider);
            this.navigatorProvider = new NavigatorProvider(navigationComponentParam);
            // The location chain runs helper, then local store, then use case, then provider. Each
            // step takes the previous one, so these four lines must stay in this order.
            this.locationProvider = LocationDatabaseHelperFactory.create(applicationProvider, loggerProvider);
            this.locationRepositoryProvider = LocalLocationDbStoreFactory.create(applicationProvider, locationProvider, loggerProvider);
            this.locationUseCaseProvider = LocationDbUseCaseFactory.create(locationRepositoryProvider);
            this.locationUpdateUseCaseProvider = LocationProviderFactory.create(applicationProvider, locationUseCaseProvider);
            // The only use of the MyChart component parameter. After construction it survives only
            // inside this provider.
            this.myChartSessionProvider = new MyChartSessionManagerProvider(myChartComponentParam);
            // Holds the KpSelfRegistrationWebViewModelFactory provider. The view-model map
            // registers it under the presentation package's LoginViewModel class.
            this.signInViewModelProvider = KpSelfRegistrationWebViewModelFactory.create(buildConfigProvider, sessionViewModelProvider, loginViewModelProvider, loginUseCaseProvider, navigatorProvider, commonsProvider, LoginModuleFactory.create(), loggerProvider, traceManagerProvider, analyticsProvider, appFlowProvider, locationUpdateUseCaseProvider, myChartSessionProvider);
            // The member-blocker chain runs repository, then use case, then view model.
            // CommonsConfigFactory is created inline again for the view model.
            this.memberBlockerRepositoryProvider = FetchAemContentRepoFactory.create(commonsProvider, remoteApiExecutorProvider, gsonProvider, loggerProvider);
            this.memberBlockerUseCaseProvider = FetchAemContentUseCaseFactory.create(memberBlockerRepositoryProvider, commonsProvider, buildConfigProvider, loginApiProvider);
            this.memberBlockerViewModelProvider = MemberAccessBlockerViewModelFactory.create(memberBlockerUseCaseProvider, analyticsProvider, commonsProvider, CommonsConfigFactory.create());
            // Holds the LoginViewModelFactory provider. The view-model map registers it under the
            // signin package's LoginViewModel, the class imported at the top.
            this.signInLoaderProvider = LoginViewModelFactory.create(loginUseCaseProvider, CommonsConfigFactory.create(), commonsProvider, sessionViewModelProvider, loginViewModelProvider, navigatorProvider, loggerProvider, traceManagerProvider, analyticsProvider, appFlowProvider, locationUpdateUseCaseProvider, myChartSessionProvider);
            // Paperless prompt and global consent each follow the same two-step pattern: a use
            // case built from shared providers, then a view-model factory over that use case and
            // the build configuration.
            this.paperlessPromptUseCaseProvider = PaperlessPromptUseCaseFactory.create(commonsProvider, CommonsConfigFactory.create(), featureAccessProvider, loggerProvider);
            this.paperlessPromptViewModelProvider = PaperlessPromptViewModelFactory.create(buildConfigProvider, paperlessPromptUseCaseProvider);
            this.globalConsentUseCaseProvider = GlobalConsentUseCaseFactory.create(buildConfigProvider, commonsProvider, CommonsConfigFactory.create(), featureAccessProvider, loggerProvider);
            this.globalConsentViewModelProvider = GlobalConsentViewModelFactory.create(globalConsentUseCaseProvider, buildConfigProvider);
            // This starts the PEM dashboard group. The remote repository and the four gmw
            // providers below all feed the dashboard use case.
            this.pemRepositoryProvider = PEMDashboardRemoteRepositoryFactory.create(commonsProvider, remoteApiExecutorProvider, buildConfigProvider, loginApiProvider, appFlowProvider);
            this.gmwRepositoryProvider = RemoteRepoFactory.create(remoteApiExecutorProvider, buildConfigProvider, remoteRequestConfigProvider, commonsProvider, gsonProvider, appFlowProvider, loggerProvider);
            // One SharedPreferencesFactory provider is shared by the gmw local repository and the
            // gmw local data source.
            this.gmwLocalDataProvider = SharedPreferencesFactory.create(applicationProvider);
            this.gmwLocalProvider = GmwLocalRepoImplFactory.create(gsonProvider, gmwLocalDataProvider);
            this.gmwUseCaseProvider = ContentUseCaseFactory.create(gmwRepositoryProvider, gmwLocalProvider, loggerProvider);
            this.gmwLoaderProvider = TransferUseCaseFactory.create(gmwRepositoryProvider, gmwLocalProvider, loggerProvider, commonsProvider);
            this.gmwRepositoryLocalProvider = LocalDataSourceFactory.create(gsonProvider, contextProvider, gmwLocalDataProvider, commonsProvider);
            // Takes eleven arguments, including all five gmw providers, so every line of that
            // group must be assigned first.
            this.pemDashboardUseCaseProvider = PEMDashboardUseCaseFactory.create(commonsProvider, pemRepositoryProvider, killSwitchProvider, entitlementProvider, gmwRepositoryProvider, gmwLocalProvider, gmwUseCaseProvider, gmwLoaderProvider, gmwRepositoryLocalProvider, loggerProvider, featureAccessProvider);
            // Assigned just before its only consumer, the PEM dashboard view-model factory on the
            // next line.
            this.connectivityProvider = new NetworkConnectivityProvider(coreComponentParam);
            this.pemDashboardViewModelProvider = PemViewModelFactory.create(pemDashboardUseCaseProvider, connectivityProvider, analyticsProvider, loggerProvider, commonsProvider);
            // Takes the same providers as the signin LoginViewModel factory, except that
            // LoginModuleFactory replaces CommonsConfigFactory and sits at a different position.
            this.ciamViewModelProvider = FrontDoorTransparentViewModelFactory.create(loginUseCaseProvider, commonsProvider, sessionViewModelProvider, loginViewModelProvider, navigatorProvider, LoginModuleFactory.create(), loggerProvider, traceManagerProvider, analyticsProvider, appFlowProvider, locationUpdateUseCaseProvider, myChartSessionProvider);
        }

        /**
         * Java picks the overload from the argument's static type. Each overload delegates to its
         * injectX helper and discards the instance it returns.
         */
        @Override
        public void inject(CareAwayActivity careAwayActivity) {
            injectCareAwayActivity(careAwayActivity);
        }

        @Override
        public void inject(PaperlessPromptActivity paperlessPromptActivity) {
            injectPaperlessPromptActivity(paperlessPromptActivity);
        }

        @Override
        public void inject(PEMDashboardActivity pemDashboardActivity) {
            injectPEMDashboardActivity(pemDashboardActivity);
        }

        @Override
        public void inject(MemberBlockerActivity memberBlockerActivity) {
            injectMemberBlockerActivity(memberBlockerActivity);
        }

        @Override
        public void inject(FrontDoorTransparentActivity frontDoorTransparentActivity) {
            injectFrontDoorTransparentActivity(frontDoorTransparentActivity);
        }

        @Override
        public void inject(KpSelfRegistrationWebViewActivity kpSelfRegistrationWebViewActivity) {
            injectKpSelfRegistrationWebViewActivity(kpSelfRegistrationWebViewActivity);
        }

        @Override
        public void inject(GlobalConsentActivity globalConsentActivity) {
            injectGlobalConsentActivity(globalConsentActivity);
        }

        /**
         * Sets the base-class members through KPActionBarActivityInjector first, then the
         * view-model factory. Every call reads the core component again and builds a new factory.
         */
        public final CareAwayActivity injectCareAwayActivity(CareAwayActivity instance) {
            // checkNotNullFromComponent throws NullPointerException when the core component
            // returns null. The members set before that point stay set, so injection can stop
            // partway.
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            CareAwayActivityInjector.injectViewModelFactory(instance, getViewModelFactory());
            return instance;
        }

        /**
         * Sets two layers of inherited members: KPActionBarActivityInjector for build
         * configuration and session, then KpWebViewActivityInjector for feature access and logger.
         * Only after that does it set the activity's own navigator and factory.
         */
        public final PaperlessPromptActivity injectPaperlessPromptActivity(PaperlessPromptActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            KpWebViewActivityInjector.injectMFeatureAccessManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));
            KpWebViewActivityInjector.injectMKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            PaperlessPromptActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            PaperlessPromptActivityInjector.injectMViewModelFactory(instance, getViewModelFactory());
            return instance;
        }

        public final PEMDashboardActivity injectPEMDashboardActivity(PEMDashboardActivity instance) {
            // This activity uses AppBaseActivityMembersInjector instead of
            // KPActionBarActivityInjector. It is the only one that gets a UserSessionService.
            AppBaseActivityMembersInjector.injectSessionUtil(instance, getSessionUtil());
            // getSessionUtil, called just above, builds a new UserSessionService for each
            // injection, while the session manager injected here comes straight from the core
            // component.
            AppBaseActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            PEMDashboardMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
            PEMDashboardMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            // App flow is read directly from the core component, not through appFlowProvider, so
            // the two paths are resolved separately.
            PEMDashboardMembersInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Same three steps as the care-away injection: build configuration, session manager, then
         * view-model factory.
         */
        public final MemberBlockerActivity injectMemberBlockerActivity(MemberBlockerActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            MemberBlockerActivityInjector.injectViewModelFactory(instance, getViewModelFactory());
            return instance;
        }

        /**
         * Every member goes through FrontDoorTransparentActivityInjector. None of the base-class
         * injectors used by the other activities are called here.
         */
        public final FrontDoorTransparentActivity injectFrontDoorTransparentActivity(FrontDoorTransparentActivity instance) {
            FrontDoorTransparentActivityInjector.injectKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            FrontDoorTransparentActivityInjector.injectTraceManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesTraceManager()));
            FrontDoorTransparentActivityInjector.injectAppflow(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            // The progress handler comes from a static method of ProgressHandlerModule rather than
            // a parent component. It is the one value in this method not passed through
            // checkNotNullFromComponent.
            FrontDoorTransparentActivityInjector.injectProgressHandler(instance, ProgressHandlerModule.provideProgressHandler());
            FrontDoorTransparentActivityInjector.injectViewModelFactory(instance, getViewModelFactory());
            FrontDoorTransparentActivityInjector.injectBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            FrontDoorTransparentActivityInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            return instance;
        }

        /**
         * Same two base layers as the paperless prompt injection. After them come the activity's
         * own view-model factory, navigator and app flow.
         */
        public final KpSelfRegistrationWebViewActivity injectKpSelfRegistrationWebViewActivity(KpSelfRegistrationWebViewActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            KpWebViewActivityInjector.injectMFeatureAccessManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));
            KpWebViewActivityInjector.injectMKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            KpSelfRegistrationWebViewActivityInjector.injectViewModelFactory(instance, getViewModelFactory());
            KpSelfRegistrationWebViewActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            KpSelfRegistrationWebViewActivityInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Same two base layers as the paperless prompt injection. After them come the navigator
         * and view-model factory through GlobalConsentActivityInjector.
         */
        public final GlobalConsentActivity injectGlobalConsentActivity(GlobalConsentActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            KpWebViewActivityInjector.injectMFeatureAccessManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));
            KpWebViewActivityInjector.injectMKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            GlobalConsentActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            GlobalConsentActivityInjector.injectViewModelFactory(instance, getViewModelFactory());
            return instance;
        }

        /**
         * A new UserSessionService is built on every call. The session manager argument comes straight
         * from the module's static provides method, not through commonsProvider. A null session
         * manager or logger from the core component throws NullPointerException.
         */
        public final UserSessionService getSessionUtil() {
            // utilityModule is used twice: once as the module argument and once to obtain the
            // module-side session manager passed alongside the core one.
            return SessionUtilFactory.provideSessionUtil(utilityModule, ProvideSessionManagerFactory.providesKpSessionManager(utilityModule), Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()), Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        /**
         * Builds a new map on every call. Keys are view-model classes and values are the providers
         * wired in initialize. Nothing here calls get on those providers.
         */
        public final Map getViewModelProviderMap() {
            // The 9 is the expected entry count used to size the map, matching the nine put calls.
            // Two keys are both named LoginViewModel but come from different packages, so they are
            // distinct keys. A new view model needs a provider field, its assignment in initialize
            // and a put call here.
            return MapBuilder
                    .newMapBuilder(9)
                    .put(CareAwayViewModel.class, loginDataProvider)
                    .put(UrgentAlertsViewModel.class, presentationViewModelProvider)
                    .put(org.kp.m.login.presentation.viewmodel.LoginViewModel.class, signInViewModelProvider)
                    .put(MemberAccessBlockerViewModel.class, memberBlockerViewModelProvider)
                    .put(LoginViewModel.class, signInLoaderProvider)
                    .put(PaperlessPromptViewModel.class, paperlessPromptViewModelProvider)
                    .put(GlobalConsentViewModel.class, globalConsentViewModelProvider)
                    .put(PemDashboardViewModel.class, pemDashboardViewModelProvider)
                    .put(FrontDoorTransparentViewModel.class, ciamViewModelProvider).build();
        }

        /**
         * Every inject method calls this, so each injection gets its own factory over a freshly
         * built map.
         */
        public final ViewModelFactory2 getViewModelFactory() {
            return ViewModelFactoryModule.providesViewModelFactory(getViewModelProviderMap());
        }

        /**
         * Like every leaf provider below, this only wraps a parent component and forwards to it.
         * The wrapped component is fixed at construction.
         */
        public static final class BuildConfigurationProvider implements Provider {
            public final CoreComponent coreComponent;

            public BuildConfigurationProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public BuildConfiguration get() {
                // Forwards to the core component on every get, so any scoping is whatever the core
                // component applies. A null result throws NullPointerException.
                return Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration());
            }
        }

        /**
         * Backs loggerProvider, the argument passed to nearly every factory in initialize.
         */
        public static final class KaiserDeviceLogProvider implements Provider {
            public final CoreComponent coreComponent;

            public KaiserDeviceLogProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public KaiserDeviceLog get() {
                // The inject methods call provideLogger directly rather than through this
                // provider.
                return Preconditions.checkNotNullFromComponent(coreComponent.provideLogger());
            }
        }

        /**
         * Returns the Application from providesApplicationContext. Keep it apart from
         * ContextProvider, which calls a different method, provideContext.
         */
        public static final class ApplicationProvider implements Provider {
            public final CoreComponent coreComponent;

            public ApplicationProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public Application get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext());
            }
        }

        /**
         * Backs remoteApiExecutorProvider, which goes to every remote repository factory in
         * initialize.
         */
        public static final class RemoteApiExecutorProvider implements Provider {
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
         * Backs gsonProvider, shared by the repositories and use cases that parse or store data.
         */
        public static final class GsonProvider implements Provider {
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
         * Returns the KillSwitch from provideKillSwitch. KillSwitchManagerProvider below returns a
         * FeatureStore from a different core method.
         */
        public static final class KillSwitchProvider implements Provider {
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
         * The core method is named for an entitlement manager, but what it returns is typed as an
         * EntitlementRepository.
         */
        public static final class EntitlementManagerProvider implements Provider {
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
         * Returns an AccessLevelProvider from provideFeatureAccessManager. The web-view activities
         * get the same method's result injected directly.
         */
        public static final class FeatureAccessManagerProvider implements Provider {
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
         * Its only consumer is the login use case.
         */
        public static final class CoreDataLocalRepositoryProvider implements Provider {
            public final CoreComponent coreComponent;

            public CoreDataLocalRepositoryProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public CrossRegionRepository get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideCoreDataLocalRepository());
            }
        }

        /**
         * Its only consumer is the content config loader.
         */
        public static final class AemContentPreferenceProvider implements Provider {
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
         * Backs sessionProvider. The inject methods call provideSessionManager directly instead.
         */
        public static final class SessionManagerProvider implements Provider {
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
         * Used by the login use case and the gmw local data source, both of which need a Context
         * rather than the Application.
         */
        public static final class ContextProvider implements Provider {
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
         * Feeds the login use case, the session factory and three view-model factories. The
         * front-door activity gets the trace manager directly.
         */
        public static final class TraceManagerProvider implements Provider {
            public final CoreComponent coreComponent;

            public TraceManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public TraceManager get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesTraceManager());
            }
        }

        /**
         * Its only consumer is the login use case.
         */
        public static final class KillSwitchManagerProvider implements Provider {
            public final CoreComponent coreComponent;

            public KillSwitchManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public FeatureStore get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitchManager());
            }
        }

        /**
         * Its only consumer is the notification settings use case.
         */
        public static final class DeveloperConfigProvider implements Provider {
            public final CoreComponent coreComponent;

            public DeveloperConfigProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public DeveloperConfig get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideDeveloperConfig());
            }
        }

        /**
         * Returns a KpNetworkConfig used by the login use case and the gmw remote repository.
         */
        public static final class RemoteRequestConfigProvider implements Provider {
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
         * Feeds the login use case, the session factory, the PEM and gmw repositories, and three
         * view-model factories.
         */
        public static final class AppFlowProvider implements Provider {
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
         * Feeds the session factory and most of the view-model factories.
         */
        public static final class AnalyticsManagerProvider implements Provider {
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
         * The only leaf provider over the navigation component.
         */
        public static final class NavigatorProvider implements Provider {
            public final NavigationComponent navigationComponent;

            public NavigatorProvider(NavigationComponent navigationComponent) {
                this.navigationComponent = navigationComponent;
            }

            @Override
            public Navigator get() {
                // Null-checked the same way as the core-component leaf providers.
                return Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator());
            }
        }

        /**
         * The only reference to the MyChart component that survives construction.
         */
        public static final class MyChartSessionManagerProvider implements Provider {
            public final MyChartComponent myChartComponent;

            public MyChartSessionManagerProvider(MyChartComponent myChartComponent) {
                this.myChartComponent = myChartComponent;
            }

            @Override
            public SessionManager get() {
                // A null MyChart session manager throws NullPointerException when a dependent
                // factory asks for it.
                return Preconditions.checkNotNullFromComponent(myChartComponent.provideMyChartSessionManager());
            }
        }

        /**
         * Wraps the core connectivity service. Its only consumer is the PEM dashboard view-model
         * factory.
         */
        public static final class NetworkConnectivityProvider implements Provider {
            public final CoreComponent coreComponent;

            public NetworkConnectivityProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public NetworkConnectivity get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideConnectivityService());
            }
        }
    }
}
