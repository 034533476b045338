/*
 * Hand-assembled dependency graph for the arrival notification screens. A Builder collects the
 * required CoreComponent and NavigationComponent, defaults the two settings modules and creates
 * the component. The component's constructor assigns each provider field once, in dependency
 * order. Many providers are thin adapters that ask CoreComponent for a service on each get(); the
 * rest come from repository, use-case and view-model factories layered on top of them. Each inject
 * call fills an activity's fields and builds a view-model factory from a five-entry
 * class-to-provider map. All five view-model providers in that map draw on the same arrival
 * use-case provider.
 */
package org.kp.m.arrivalnotification.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.analytics.TargetManager;
import org.kp.m.arrivalnotification.caregapsbff.repository.remote.CareGapsRemoteFactory;
import org.kp.m.arrivalnotification.repository.local.ArrivalAemLocalSourceFactory;
import org.kp.m.arrivalnotification.repository.remote.PermissionFlowSourceFactory;
import org.kp.m.arrivalnotification.usecase.ArrivalNotificationUseCaseFactory;
import org.kp.m.arrivalnotification.usecase.PermissionExperienceUseCaseFactory;
import org.kp.m.arrivalnotification.view.ArrivalLocalNotificationHubActivity;
import org.kp.m.arrivalnotification.view.ArrivalLocalNotificationHubActivityInjector;
import org.kp.m.arrivalnotification.view.ArrivalNotificationSetupCompleteActivity;
import org.kp.m.arrivalnotification.view.ArrivalNotificationSetupCompleteActivityInjector;
import org.kp.m.arrivalnotification.view.ArrivalNotificationsSetupActivity;
import org.kp.m.arrivalnotification.view.ArrivalNotificationsSetupActivityInjector;
import org.kp.m.arrivalnotification.view.ArrivalPermissionBaseActivityInjector;
import org.kp.m.arrivalnotification.view.ArrivalPermissionCompletedActivity;
import org.kp.m.arrivalnotification.view.ArrivalPermissionsActivity;
import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationClickViewModel;
import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationSetupCompleteViewModel;
import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationsSetupViewModel;
import org.kp.m.arrivalnotification.viewmodel.ArrivalPermissionCompletedViewModel;
import org.kp.m.arrivalnotification.viewmodel.ArrivalPermissionsViewModel;
import org.kp.m.commons.AppBaseActivityMembersInjector;
import org.kp.m.commons.di.CommonsSettingsModule;
import org.kp.m.commons.di.ProvideSessionManagerFactory;
import org.kp.m.commons.di.SessionModule;
import org.kp.m.commons.di.SessionUtilFactory;
import org.kp.m.commons.di.SettingsManagerFactory;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionService;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.locationsprovider.arrivalnotification.local.ArrivalNotificationLocalRepositoryFactory;
import org.kp.m.locationsprovider.di.FacilityDaoFactory;
import org.kp.m.locationsprovider.di.OnPremBeaconRepoFactory;
import org.kp.m.locationsprovider.di.OnPremPayloadDaoFactory;
import org.kp.m.navigation.di.NavigationComponent;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Abstract holder whose only static entry point is builder(); the real work happens in the nested
 * Builder and ArrivalNotificationComponentImpl.
 */
public abstract class DaggerArrivalNotificationComponent  {

    /**
     * Collects the component's inputs. settingsModule and commonsSettingsModule have no setters
     * here and are filled with defaults in build() when left null.
     */
    public static final class Builder {
        public SessionModule settingsModule;
        public CoreComponent coreComponent;
        public NavigationComponent navigationComponent;
        public CommonsSettingsModule commonsSettingsModule;

        public Builder() {
        }


        /**
         * Defaults the two modules first, then requires coreComponent and navigationComponent.
         * checkBuilderRequirement throws an IllegalStateException naming the missing class if
         * either was never set. Calling build() twice yields two separate components that are
         * handed the same module and component instances.
         */
        public ArrivalActivityInjector build() {
            if(settingsModule == null) {
                this.settingsModule = new SessionModule();
            }
            if(commonsSettingsModule == null) {
                this.commonsSettingsModule = new CommonsSettingsModule();
            }
          Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
          Preconditions.checkBuilderRequirement(this.navigationComponent, NavigationComponent.class);
          return new ArrivalNotificationComponentImpl(settingsModule, commonsSettingsModule, coreComponent, navigationComponent);
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            // Null is rejected here with a NullPointerException, so a null can only reach build()
            // by skipping this setter or writing the public field directly.
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public Builder navigationComponent(NavigationComponent navigationComponent) {
            this.navigationComponent = Preconditions.checkNotNull(navigationComponent);
            return this;
        }
    }

    /**
     * Returns a new Builder each time; the usual chain is
     * builder().coreComponent(c).navigationComponent(n).build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Concrete injector. The raw Provider fields hold the graph wired by initialize(), and the
     * inject methods later read these fields to build each screen's view-model map.
     */
    public static final class ArrivalNotificationComponentImpl implements ArrivalActivityInjector {

        public Provider analyticsManagerProvider;

        public Provider entitlementManagerProvider;

        public Provider buildConfigurationProvider;

        public Provider arrivalLocalRepositoryProvider;

        public Provider setupViewModelProvider;

        /**
         * Holds SetupCompleteViewModelFactory, which viewModelProviders() registers for
         * ArrivalNotificationSetupCompleteViewModel.
         */
        public Provider permissionsViewModelProvider;

        public Provider arrivalPreferencesProvider;

        public Provider targetManagerProvider;

        public Provider arrivalRemoteRepositoryProvider;

        public Provider sharedPreferencesProvider;

        public Provider remoteApiExecutorProvider;

        public Provider loggerProvider;

        public Provider arrivalSessionProvider;

        /**
         * Holds PermissionsViewModelFactory, which viewModelProviders() registers for
         * ArrivalPermissionsViewModel.
         */
        public Provider permissionCompletedViewModelProvider;

        public Provider arrivalUpdateUseCaseProvider;
        /**
         * The arrival use case; every one of the five view-model factories is created with this
         * same provider.
         */
        public Provider arrivalUseCase;
        public Provider arrivalStorageProvider;
        public Provider notificationHubViewModelProvider;
        /**
         * Arrival notification local repository, combining location preferences, the payload and
         * facility DAOs, the logger and the beacon repository.
         */
        public Provider localNotificationManagerProvider;
        public Provider locationsClientProvider;

        public Provider locationManagerProvider;

        public Provider applicationContextProvider;

        public Provider kpSessionManagerProvider;

        public Provider contextProvider;

        public Provider careGapsRepositoryProvider;

        public Provider locationServicesProvider;

        public Provider gsonProvider;

        public Provider aemContentPreferenceProvider;

        public Provider killSwitchProvider;

        public Provider featureAccessManagerProvider;

        /**
         * Holds ArrivalPermissionCompletedViewModelFactory, registered for
         * ArrivalPermissionCompletedViewModel.
         */
        public Provider completeViewModelProvider;
        public final ArrivalNotificationComponentImpl self = this;

        /**
         * These three are kept beyond initialize() because the inject methods and
         * getUserSessionService() query them on every call.
         */
        public final CoreComponent coreComponent;
        /**
         * Holds the SessionModule passed as settingsModule; getUserSessionService() reuses it each
         * time it builds a session utility.
         */
        public final SessionModule commonsModule;

        public final NavigationComponent navigationComponent;


        /**
         * Stores the references before initialize() runs; initialize() receives the same arguments
         * directly rather than reading these fields.
         */
        public ArrivalNotificationComponentImpl(SessionModule settingsModule, CommonsSettingsModule commonsSettingsModule, CoreComponent coreComponent, NavigationComponent navigationComponent) {

            this.commonsModule = settingsModule;
            this.coreComponent = coreComponent;
            this.navigationComponent = navigationComponent;
            initialize(settingsModule, commonsSettingsModule, coreComponent, navigationComponent);
        }


        /**
         * Order matters: each create() receives provider fields that must already be assigned, so
         * moving a line below its first consumer would pass null into that factory. For example,
         * contextProvider is set before locationsClientProvider and locationServicesProvider,
         * which both wrap it. Those two are set before localNotificationManagerProvider consumes
         * them.
         */
        public final void initialize(SessionModule settingsModule, CommonsSettingsModule commonsSettingsModule, CoreComponent coreComponent, NavigationComponent navigationComponent) {

            // Constructing a core-backed adapter only stores the component; nothing is fetched
            // from CoreComponent until get() is called.
            this.analyticsManagerProvider = new AnalyticsManagerProvider(coreComponent);

            this.applicationContextProvider = new ApplicationContextProvider(coreComponent);

            // Uses the locationsprovider package's SharedPreferencesFactory. That class is
            // distinct from this package's class of the same name, which backs
            // sharedPreferencesProvider below.
            this.locationManagerProvider = org.kp.m.locationsprovider.di.SharedPreferencesFactory.create(this.applicationContextProvider);

            this.contextProvider = new ContextProvider(coreComponent);

            this.locationsClientProvider = OnPremPayloadDaoFactory.create(this.contextProvider);

            this.locationServicesProvider = FacilityDaoFactory.create(this.contextProvider);


            this.loggerProvider = new LoggerProvider(coreComponent);

            this.localNotificationManagerProvider = ArrivalNotificationLocalRepositoryFactory.create(this.locationManagerProvider, this.contextProvider, this.locationsClientProvider, this.locationServicesProvider, this.loggerProvider, OnPremBeaconRepoFactory.create());

            this.remoteApiExecutorProvider = new RemoteApiExecutorProvider(coreComponent);

            // KP session manager from the session module; it is shared by the care gaps source,
            // the arrival use case and the permission flow source.
            this.kpSessionManagerProvider = ProvideSessionManagerFactory.create(settingsModule);

            this.buildConfigurationProvider = new BuildConfigurationProvider(coreComponent);

            // The care gaps remote source needs the request executor, session manager and build
            // configuration, all assigned just above.
            this.careGapsRepositoryProvider = CareGapsRemoteFactory.create(this.remoteApiExecutorProvider, this.kpSessionManagerProvider, this.buildConfigurationProvider);

            // Arrival storage and this package's shared preferences both derive from the
            // Application provider, not from contextProvider.
            this.arrivalStorageProvider = AwarenessManagerFactory.create(this.applicationContextProvider);

            this.sharedPreferencesProvider = SharedPreferencesFactory.create(this.applicationContextProvider);

            // Arrival preferences are built on this package's shared preferences, which also feed
            // the AEM local source on the next wiring step.
            this.arrivalPreferencesProvider = OnPremNotifierFactory.create(this.sharedPreferencesProvider);


            this.gsonProvider = new GsonProvider(coreComponent);

            this.aemContentPreferenceProvider = new AemContentPreferenceProvider(coreComponent);

            this.arrivalLocalRepositoryProvider = ArrivalAemLocalSourceFactory.create(this.gsonProvider, this.contextProvider, this.aemContentPreferenceProvider, this.sharedPreferencesProvider);

            this.killSwitchProvider = new KillSwitchProvider(coreComponent);

            this.entitlementManagerProvider = new EntitlementManagerProvider(coreComponent);

            this.featureAccessManagerProvider = new FeatureAccessManagerProvider(coreComponent);


            // Central arrival use case. It pulls in the local, care gaps and AEM repositories,
            // storage, preferences, kill switch, entitlements, analytics, feature access and
            // logging, so all of those must be assigned before this line.
            this.arrivalUseCase = ArrivalNotificationUseCaseFactory.create(this.localNotificationManagerProvider, this.careGapsRepositoryProvider, this.kpSessionManagerProvider, this.arrivalStorageProvider, this.arrivalPreferencesProvider, this.arrivalLocalRepositoryProvider, OsVersionUtilFactory.create(), this.killSwitchProvider, this.entitlementManagerProvider, this.analyticsManagerProvider, this.featureAccessManagerProvider, this.loggerProvider, OnPremBeaconRepoFactory.create());

            // The setup, hub and setup-complete view-model providers depend only on analytics, the
            // arrival use case and, for setup complete, the logger.
            this.setupViewModelProvider = ArrivalViewModelFactory.create(this.analyticsManagerProvider, this.arrivalUseCase);

            this.notificationHubViewModelProvider = ArrivalLocalNotificationsViewModelFactory.create(this.arrivalUseCase);

            this.permissionsViewModelProvider = SetupCompleteViewModelFactory.create(this.analyticsManagerProvider, this.arrivalUseCase, this.loggerProvider);


            this.targetManagerProvider = new TargetManagerProvider(coreComponent);


            // The permission remote source is the only consumer of targetManagerProvider, which
            // therefore must be created just before it.
            this.arrivalRemoteRepositoryProvider = PermissionFlowSourceFactory.create(this.targetManagerProvider, this.buildConfigurationProvider, this.kpSessionManagerProvider, this.gsonProvider, this.loggerProvider);


            // commonsSettingsModule is used only here; the session module is used for the KP
            // session manager and later by getUserSessionService().
            this.arrivalSessionProvider = SettingsManagerFactory.create(commonsSettingsModule, this.applicationContextProvider, this.loggerProvider);


            // Second use case for the permission experience; its only consumer is
            // PermissionsViewModelFactory on the next line.
            this.arrivalUpdateUseCaseProvider = PermissionExperienceUseCaseFactory.create(this.arrivalRemoteRepositoryProvider, this.arrivalSessionProvider, OsVersionUtilFactory.create());

            this.permissionCompletedViewModelProvider = PermissionsViewModelFactory.create(this.analyticsManagerProvider, this.arrivalUseCase, this.arrivalUpdateUseCaseProvider, this.loggerProvider);

            this.completeViewModelProvider = ArrivalPermissionCompletedViewModelFactory.create(this.analyticsManagerProvider, this.arrivalUseCase, this.loggerProvider);

        }


        /**
         * Each overload forwards to its matching inject method. The activity's static type picks
         * which set of fields gets filled.
         */
        @Override
        public void inject(ArrivalNotificationsSetupActivity arrivalNotificationsSetupActivity) {
           injectArrivalNotificationsSetupActivity(arrivalNotificationsSetupActivity);
        }

        @Override
        public void inject(ArrivalNotificationSetupCompleteActivity notificationSetupCompleteActivity) {
            injectArrivalNotificationSetupCompleteActivity(notificationSetupCompleteActivity);

        }

        @Override
        public void inject(ArrivalPermissionsActivity activity) {
            injectPermissionsActivity(activity);

        }

        @Override
        public void inject(ArrivalPermissionCompletedActivity activity) {
            injectPermissionCompletedActivity(activity);

        }

        @Override
        public void inject(ArrivalLocalNotificationHubActivity activity) {
            injectArrivalLocalNotificationHubActivity(activity);

        }

        /**
         * The hub activity receives only navigation and the view-model factory, not the session
         * and build-configuration members the other screens get.
         */
        public final ArrivalLocalNotificationHubActivity injectArrivalLocalNotificationHubActivity(
            ArrivalLocalNotificationHubActivity instance) {
            ArrivalLocalNotificationHubActivityInjector
                .injectNavigation(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            ArrivalLocalNotificationHubActivityInjector
                .injectViewModelFactory(instance, getViewModelFactory());
            return instance;
        }

        /**
         * Base-activity members are injected first, then the screen's view-model factory.
         * getUserSessionService() and getViewModelFactory() are called afresh for every injection.
         */
        public final ArrivalNotificationSetupCompleteActivity injectArrivalNotificationSetupCompleteActivity(
            ArrivalNotificationSetupCompleteActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, getUserSessionService());
            AppBaseActivityMembersInjector
                .injectSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector
                .injectBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            ArrivalNotificationSetupCompleteActivityInjector
                .injectViewModelFactory(instance, getViewModelFactory());
            return instance;
        }

        /**
         * Same base members as the other AppBaseActivity screens, plus navigation. A null
         * navigator from NavigationComponent throws a NullPointerException instead of being
         * injected.
         */
        public final ArrivalNotificationsSetupActivity injectArrivalNotificationsSetupActivity(
            ArrivalNotificationsSetupActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, getUserSessionService());
            AppBaseActivityMembersInjector
                .injectSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector
                .injectBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            ArrivalNotificationsSetupActivityInjector
                .injectViewModelFactory(instance, getViewModelFactory());
            ArrivalNotificationsSetupActivityInjector
                .injectNavigation(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return instance;
        }

        /**
         * Both permission screens go through ArrivalPermissionBaseActivityInjector for navigation
         * and factory, so a change there affects both.
         */
        public final ArrivalPermissionCompletedActivity injectPermissionCompletedActivity(
            ArrivalPermissionCompletedActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, getUserSessionService());
            AppBaseActivityMembersInjector
                .injectSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector
                .injectBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            ArrivalPermissionBaseActivityInjector
                .injectNavigation(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            ArrivalPermissionBaseActivityInjector
                .injectViewModelFactory(instance, getViewModelFactory());
            return instance;
        }

        public final ArrivalPermissionsActivity injectPermissionsActivity(
            ArrivalPermissionsActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, getUserSessionService());
            AppBaseActivityMembersInjector
                .injectSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector
                .injectBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            ArrivalPermissionBaseActivityInjector
                .injectNavigation(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            ArrivalPermissionBaseActivityInjector
                .injectViewModelFactory(instance, getViewModelFactory());
            return instance;
        }

        /**
         * Builds a new map on every call, sized for its five entries. Keys map to factories as
         * follows: setup to ArrivalViewModelFactory, click to
         * ArrivalLocalNotificationsViewModelFactory, setup complete to
         * SetupCompleteViewModelFactory, permissions to PermissionsViewModelFactory, and
         * permission completed to ArrivalPermissionCompletedViewModelFactory.
         */
        public final Map viewModelProviders() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(5)
                .put(ArrivalNotificationsSetupViewModel.class, (Provider) setupViewModelProvider)
                .put(ArrivalNotificationClickViewModel.class,notificationHubViewModelProvider)
                .put(ArrivalNotificationSetupCompleteViewModel.class,permissionsViewModelProvider)
                .put(ArrivalPermissionsViewModel.class,permissionCompletedViewModelProvider)
                .put(ArrivalPermissionCompletedViewModel.class,completeViewModelProvider)
                .build();
        }

        /**
         * Assembles the session utility from the session module and a KP session manager produced
         * directly from that module, not through kpSessionManagerProvider. It also takes the core
         * session manager and logger, both null-checked.
         */
        public final UserSessionService getUserSessionService() {
            return SessionUtilFactory.provideSessionUtil(commonsModule, ProvideSessionManagerFactory.providesKpSessionManager(commonsModule),Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()),Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        /**
         * Wraps the freshly built provider map in a ViewModelFactory2 for the activity being
         * injected.
         */
        public final ViewModelFactory2 getViewModelFactory() {
            return ArrivalViewModelModule2.providesViewModelFactory(viewModelProviders());
        }

        /**
         * Each nested provider keeps only the CoreComponent and asks it again on every get(),
         * throwing a NullPointerException if it returns null; any instance reuse is up to
         * CoreComponent. This one supplies analytics to the arrival use case and every view-model
         * factory.
         */
        public static final class AnalyticsManagerProvider implements Provider<AnalyticsManager2> {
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
         * Supplies the Application, used for location preferences, arrival storage, this package's
         * shared preferences and the settings manager.
         */
        public static final class ApplicationContextProvider implements Provider<Application> {
            public final CoreComponent coreComponent;

            public ApplicationContextProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public Application get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext());
            }
        }

        /**
         * Supplies a plain Context, separate from the Application above. It is used by the payload
         * and facility DAOs, the local repository and the AEM local source.
         */
        public static final class ContextProvider implements Provider<Context> {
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
         * Supplies the logger to the local repository, the arrival use case, the permission flow
         * source, the settings manager and three view-model factories.
         */
        public static final class LoggerProvider implements Provider<KaiserDeviceLog> {
            public final CoreComponent coreComponent;

            public LoggerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public KaiserDeviceLog get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideLogger());
            }
        }

        /**
         * Request executor, consumed only by the care gaps remote source.
         */
        public static final class RemoteApiExecutorProvider implements Provider<RequestExecutor> {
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
         * Build configuration for the care gaps and permission flow sources. The inject methods
         * fetch it straight from CoreComponent instead of through this provider.
         */
        public static final class BuildConfigurationProvider implements Provider<BuildConfiguration> {
            public final CoreComponent coreComponent;

            public BuildConfigurationProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public BuildConfiguration get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration());
            }
        }

        /**
         * Gson for the AEM local source and the permission flow source.
         */
        public static final class GsonProvider implements Provider<Gson> {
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
         * AEM content preferences, consumed only by ArrivalAemLocalSourceFactory.
         */
        public static final class AemContentPreferenceProvider
            implements Provider<LocalAemContentPreferenceRepo> {
            public final CoreComponent coreComponent;

            public AemContentPreferenceProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public LocalAemContentPreferenceRepo get() {
                return Preconditions.checkNotNullFromComponent(
                    coreComponent.providesAemContentPreference());
            }
        }

        /**
         * Kill switch, consumed only by the arrival use case.
         */
        public static final class KillSwitchProvider implements Provider<KillSwitch> {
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
         * Entitlement repository, consumed only by the arrival use case.
         */
        public static final class EntitlementManagerProvider
            implements Provider<EntitlementRepository> {
            public final CoreComponent coreComponent;

            public EntitlementManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public EntitlementRepository get() {
                return Preconditions.checkNotNullFromComponent(
                    coreComponent.providesEntitlementManager());
            }
        }

        /**
         * Feature access level provider, consumed only by the arrival use case.
         */
        public static final class FeatureAccessManagerProvider
            implements Provider<AccessLevelProvider> {
            public final CoreComponent coreComponent;

            public FeatureAccessManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public AccessLevelProvider get() {
                return Preconditions.checkNotNullFromComponent(
                    coreComponent.provideFeatureAccessManager());
            }
        }

        /**
         * Target manager, consumed only by the permission flow remote source.
         */
        public static final class TargetManagerProvider implements Provider<TargetManager> {
            public final CoreComponent coreComponent;

            public TargetManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public TargetManager get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesTargetManager());
            }
        }
    }
}
