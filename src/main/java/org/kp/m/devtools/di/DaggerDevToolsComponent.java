/*
 * Builds the developer-tools dependency graph from a CoreComponent and a NavigationComponent and
 * injects it into each developer-tool activity. Builder collects both parent components, and
 * build() creates DevToolsComponentImpl, whose constructor runs initialize() to wire Provider
 * objects: small adapters pull services from CoreComponent, and view-model factories wrap those
 * adapters. Each inject call routes to an injectX method that writes a ViewModelFactory2, and for
 * some screens a Navigator or core services, into the activity. The ViewModelFactory2 is backed by
 * a map from view-model class to Provider that is rebuilt on every call to getViewModelFactory().
 */
package org.kp.m.devtools.di;

import android.app.Application;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.activity.KPActionBarActivityInjector;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.FeatureOverrides;
import org.kp.m.core.config.DeveloperConfig;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.devtools.alltools.view.AllDevToolsActivity;
import org.kp.m.devtools.alltools.view.AllDevToolsActivityInjector;
import org.kp.m.devtools.alltools.viewmodel.DevToolsViewModel;
import org.kp.m.devtools.apilog.all.view.ApiLogActivity;
import org.kp.m.devtools.apilog.all.view.ApiLogActivityInjector;
import org.kp.m.devtools.apilog.all.viewmodel.ApiLogViewModel;
import org.kp.m.devtools.apilog.detail.view.ApiLogDetailsActivity;
import org.kp.m.devtools.apilog.detail.view.ApiLogDetailsActivityInjector;
import org.kp.m.devtools.apilog.detail.viewmodel.ApiLogDetailViewModel;
import org.kp.m.devtools.appflow.view.AppFlowActivity;
import org.kp.m.devtools.appflow.view.AppFlowActivityInjector;
import org.kp.m.devtools.appflow.viewmodel.AppFlowViewModel;
import org.kp.m.devtools.crashlog.view.CrashLogActivity;
import org.kp.m.devtools.crashlog.view.CrashLogActivityInjector;
import org.kp.m.devtools.crashlog.viewmodel.CrashLogViewModel;
import org.kp.m.devtools.devicelog.view.DeviceLogActivity;
import org.kp.m.devtools.devicelog.view.DeviceLogInjector;
import org.kp.m.devtools.devicelog.viewmodel.DeviceLogViewModel;
import org.kp.m.devtools.featureflagtoggle.view.FeatureFlagToggleActivity;
import org.kp.m.devtools.featureflagtoggle.view.FeatureFlagToggleActivityInjector;
import org.kp.m.devtools.featureflagtoggle.viewmodel.FeatureToggleViewModel;
import org.kp.m.devtools.logs.view.LogsActivity;
import org.kp.m.devtools.logs.view.LogsActivityInjector;
import org.kp.m.devtools.logs.viewmodel.LogsViewModel;
import org.kp.m.devtools.notificationtakeoverdate.usecase.NotificationTakeOverDateFactory;
import org.kp.m.devtools.notificationtakeoverdate.view.NotificationTakeOverDateActivity;
import org.kp.m.devtools.notificationtakeoverdate.view.NotificationTakeOverDateInjector;
import org.kp.m.devtools.notificationtakeoverdate.viewmodel.NotificationTakeOverDateViewModel;
import org.kp.m.devtools.sessiontimeout.view.SessionTimeoutActivity;
import org.kp.m.devtools.sessiontimeout.view.SessionTimeoutActivityInjector;
import org.kp.m.devtools.wayfinding.view.WayfindingConfigActivity;
import org.kp.m.devtools.wayfinding.view.WayfindingConfigInjector;
import org.kp.m.devtools.wayfinding.viewmodel.WayfindingConfigViewModel;
import org.kp.m.devtools.webtools.view.WebToolsActivity;
import org.kp.m.devtools.webtools.view.WebToolsInjector;
import org.kp.m.devtools.webtools.viewmodel.WebToolsViewModel;
import org.kp.m.navigation.di.NavigationComponent;
import org.kp.m.network.NetworkConnectivity;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class DaggerDevToolsComponent {
    /**
     * The null argument only selects the tagged constructor, which chains to the no-argument one.
     */
    public static Builder builder() {
        return new Builder(null);
    }

    /**
     * Both fields start null and must be set through their setters before build() is called.
     */
    public static final class Builder {
        public CoreComponent coreComponent;
        public NavigationComponent navigationComponent;

        /**
         * The DevToolsComponentBase parameter is never read; it only distinguishes this overload.
         */
        public Builder(DevToolsComponentBase tag) {
            this();
        }

        public Builder() {
        }

        /**
         * checkBuilderRequirement throws IllegalStateException if either component was never set,
         * so a half-configured builder fails here rather than later during injection; each call
         * creates a separate DevToolsComponentImpl with its own providers.
         */
        public DevToolsComponent build() {
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(this.navigationComponent, NavigationComponent.class);
            return new DevToolsComponentImpl(this.coreComponent, this.navigationComponent, null);
        }

        /**
         * Rejects null at once with NullPointerException; calling it again replaces the earlier
         * value, and the builder is returned for chaining.
         */
        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        /**
         * Same rules as coreComponent(): null throws NullPointerException, a repeat call
         * overwrites, and the builder is returned.
         */
        public Builder navigationComponent(NavigationComponent navigationComponent) {
            this.navigationComponent = Preconditions.checkNotNull(navigationComponent);
            return this;
        }
    }

    /**
     * Every Provider field is assigned once by initialize() during construction and afterwards
     * only read by getViewModelMap() and the injectX methods.
     */
    public static final class DevToolsComponentImpl implements DevToolsComponent {
        /**
         * Raw Provider fields: the consuming factory casts each get() result, so a mismatched
         * provider shows up as ClassCastException only when a value is requested.
         */
        public javax.inject.Provider applicationProvider;
        public javax.inject.Provider connectivityServiceProvider;
        public javax.inject.Provider sharedPreferencesProvider;
        public javax.inject.Provider sessionManagerProvider;
        public javax.inject.Provider loggerProvider;
        public javax.inject.Provider developerConfigProvider;
        public javax.inject.Provider featureToggleManagerProvider;
        public javax.inject.Provider apiLogDetailsViewModelProvider;
        public javax.inject.Provider apiLogViewModelProvider;
        public javax.inject.Provider crashLogViewModelProvider;
        public javax.inject.Provider webToolsViewModelProvider;
        public javax.inject.Provider allLogsViewModelProvider;
        public javax.inject.Provider notificationTakeOverUseCaseProvider;
        public javax.inject.Provider notificationTakeOverViewModelProvider;
        public javax.inject.Provider wayfindingViewModelProvider;
        public javax.inject.Provider allDevToolsViewModelProvider;
        public javax.inject.Provider featureFlagToggleViewModelProvider;
        public javax.inject.Provider buildConfigurationProvider;
        public javax.inject.Provider deviceLogViewModelProvider;
        public final DevToolsComponentImpl self = this;
        /**
         * Both parent components are kept because the injectX methods and getSettingsManager()
         * query them directly on each injection for the Navigator, build configuration, session
         * manager, context and logger.
         */
        public final NavigationComponent navigationComponent;
        public final CoreComponent coreComponent;

        /**
         * The DevToolsModule argument is ignored; it only marks this overload, and Builder.build()
         * passes null.
         */
        public DevToolsComponentImpl(CoreComponent coreComponent, NavigationComponent navigationComponent, DevToolsModule tag) {
            this(coreComponent, navigationComponent);
        }

        /**
         * Fields are assigned before initialize() runs, though initialize() itself works from its
         * parameters.
         */
        public DevToolsComponentImpl(CoreComponent coreComponent, NavigationComponent navigationComponent) {
            this.navigationComponent = navigationComponent;
            this.coreComponent = coreComponent;
            initialize(coreComponent, navigationComponent);
        }

        /**
         * Each inject overload only forwards to its injectX method; the activity that method
         * returns is discarded.
         */
        @Override
        public void inject(AllDevToolsActivity allDevToolsActivity) {
            injectAllDevToolsActivity(allDevToolsActivity);
        }

        @Override
        public void inject(FeatureFlagToggleActivity featureFlagToggleActivity) {
            injectFeatureFlagToggleActivity(featureFlagToggleActivity);
        }

        @Override
        public void inject(ApiLogActivity apiLogActivity) {
            injectApiLogActivity(apiLogActivity);
        }

        @Override
        public void inject(SessionTimeoutActivity sessionTimeoutActivity) {
            injectSessionTimeoutActivity(sessionTimeoutActivity);
        }

        @Override
        public void inject(WebToolsActivity webToolsActivity) {
            injectWebToolsActivity(webToolsActivity);
        }

        @Override
        public void inject(ApiLogDetailsActivity apiLogDetailsActivity) {
            injectApiLogDetailsActivity(apiLogDetailsActivity);
        }

        @Override
        public void inject(DeviceLogActivity deviceLogActivity) {
            injectDeviceLogActivity(deviceLogActivity);
        }

        @Override
        public void inject(NotificationTakeOverDateActivity notificationTakeOverDateActivity) {
            injectNotificationTakeOverDateActivity(notificationTakeOverDateActivity);
        }

        @Override
        public void inject(WayfindingConfigActivity wayfindingConfigActivity) {
            injectWayfindingConfigActivity(wayfindingConfigActivity);
        }

        @Override
        public void inject(LogsActivity logsActivity) {
            injectLogsActivity(logsActivity);
        }

        @Override
        public void inject(AppFlowActivity appFlowActivity) {
            injectAppFlowActivity(appFlowActivity);
        }

        @Override
        public void inject(CrashLogActivity crashLogActivity) {
            injectCrashLogActivity(crashLogActivity);
        }

        /**
         * Order matters because each create() stores the Provider references it is given: an input
         * provider must be assigned before any factory that uses it. For example,
         * buildConfigurationProvider comes first since five view-model factories take it; creating
         * allLogsViewModelProvider before sharedPreferencesProvider would store null and fail with
         * NullPointerException only when that view model is first requested.
         */
        public final void initialize(CoreComponent coreComponent, NavigationComponent navigationComponent) {
            this.buildConfigurationProvider = new BuildConfigurationProvider(coreComponent);
            // Takes KpSessionManagerFactory.create() as its SessionManager source instead of
            // sessionManagerProvider, which supplies a UserSessionManager from CoreComponent.
            this.allDevToolsViewModelProvider = AllDevToolsViewModelFactory.create(this.buildConfigurationProvider, KpSessionManagerFactory.create());
            this.applicationProvider = new ApplicationProvider(coreComponent);
            // Shared preferences are derived from the Application, so applicationProvider has to
            // be assigned on the line before.
            this.sharedPreferencesProvider = LogLevelPreferencesFactory.create(this.applicationProvider);
            this.connectivityServiceProvider = new ConnectivityServiceProvider(coreComponent);
            this.sessionManagerProvider = new SessionManagerProvider(coreComponent);
            this.loggerProvider = new LoggerProvider(coreComponent);
            // AllLogsUseCaseFactory.create() is passed inline as the ApiAndDeviceLogsProvider
            // source and gets no field of its own.
            this.allLogsViewModelProvider = AllLogsViewModelFactory.create(this.buildConfigurationProvider, this.sharedPreferencesProvider, this.connectivityServiceProvider, this.sessionManagerProvider, AllLogsUseCaseFactory.create(), this.loggerProvider);
            this.featureToggleManagerProvider = new FeatureToggleManagerProvider(coreComponent);
            this.featureFlagToggleViewModelProvider = FeatureFlagToggleViewModelFactory.create(this.featureToggleManagerProvider);
            this.developerConfigProvider = new DeveloperConfigProvider(coreComponent);
            this.webToolsViewModelProvider = DeveloperToolsViewModelFactory.create(this.developerConfigProvider);
            this.apiLogViewModelProvider = ApiLogViewModelFactory.create(this.buildConfigurationProvider, this.connectivityServiceProvider, this.loggerProvider, this.sessionManagerProvider);
            // Unlike apiLogViewModelProvider above, the session source here is
            // KpSessionManagerFactory.create(), matching the SessionManager type
            // ApiLogDetailsViewModelFactory casts to.
            this.apiLogDetailsViewModelProvider = ApiLogDetailsViewModelFactory.create(this.buildConfigurationProvider, this.connectivityServiceProvider, this.loggerProvider, KpSessionManagerFactory.create());
            this.crashLogViewModelProvider = CrashLogViewModelFactory.create(this.loggerProvider);
            this.deviceLogViewModelProvider = DeviceLogViewModelFactory.create(this.buildConfigurationProvider, this.connectivityServiceProvider, this.loggerProvider, this.sessionManagerProvider);
            // Not a map entry: this use-case provider only feeds
            // notificationTakeOverViewModelProvider on the next line, so it must be assigned
            // first.
            this.notificationTakeOverUseCaseProvider = NotificationTakeOverDateFactory.create(this.developerConfigProvider);
            this.notificationTakeOverViewModelProvider = NotificationTakeOverDateViewModelFactory.create(this.notificationTakeOverUseCaseProvider);
            this.wayfindingViewModelProvider = WayfindingConfigViewModelFactory.create(this.developerConfigProvider);
        }

        /**
         * Sets the view-model factory and then the Navigator; checkNotNullFromComponent throws
         * NullPointerException if NavigationComponent returns null.
         */
        public final AllDevToolsActivity injectAllDevToolsActivity(AllDevToolsActivity allDevToolsActivity) {
            AllDevToolsActivityInjector.injectViewModelFactory(allDevToolsActivity, getViewModelFactory());
            AllDevToolsActivityInjector.injectNavigator(allDevToolsActivity, Preconditions.checkNotNullFromComponent(this.navigationComponent.providesNavigator()));
            return allDevToolsActivity;
        }

        /**
         * Only the view-model factory is set; this screen receives no Navigator.
         */
        public final FeatureFlagToggleActivity injectFeatureFlagToggleActivity(FeatureFlagToggleActivity featureFlagToggleActivity) {
            FeatureFlagToggleActivityInjector.injectViewModelFactory(featureFlagToggleActivity, getViewModelFactory());
            return featureFlagToggleActivity;
        }

        public final ApiLogActivity injectApiLogActivity(ApiLogActivity apiLogActivity) {
            ApiLogActivityInjector.injectViewModelFactory(apiLogActivity, getViewModelFactory());
            ApiLogActivityInjector.injectNavigator(apiLogActivity, Preconditions.checkNotNullFromComponent(this.navigationComponent.providesNavigator()));
            return apiLogActivity;
        }

        /**
         * The one screen without a ViewModelFactory2: it gets a session manager from
         * KpSessionManagerFactory and an AppSettingsStore obtained through getSettingsManager() on
         * each injection.
         */
        public final SessionTimeoutActivity injectSessionTimeoutActivity(SessionTimeoutActivity sessionTimeoutActivity) {
            SessionTimeoutActivityInjector.injectSessionManager(sessionTimeoutActivity, KpSessionManagerFactory.providesKpSessionManager());
            SessionTimeoutActivityInjector.injectSettingsManager(sessionTimeoutActivity, getSettingsManager());
            return sessionTimeoutActivity;
        }

        /**
         * Sets the base-activity fields through KPActionBarActivityInjector before the screen's
         * own fields; the build configuration is requested from CoreComponent twice, once for each
         * injector.
         */
        public final WebToolsActivity injectWebToolsActivity(WebToolsActivity webToolsActivity) {
            KPActionBarActivityInjector.injectMBuildConfiguration(webToolsActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(webToolsActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            WebToolsInjector.injectViewModelFactory(webToolsActivity, getViewModelFactory());
            WebToolsInjector.injectNavigator(webToolsActivity, Preconditions.checkNotNullFromComponent(this.navigationComponent.providesNavigator()));
            WebToolsInjector.injectBuildConfiguration(webToolsActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            return webToolsActivity;
        }

        /**
         * Only the view-model factory is set, as for the feature-flag, notification-takeover-date,
         * app-flow and crash-log screens.
         */
        public final ApiLogDetailsActivity injectApiLogDetailsActivity(ApiLogDetailsActivity apiLogDetailsActivity) {
            ApiLogDetailsActivityInjector.injectViewModelFactory(apiLogDetailsActivity, getViewModelFactory());
            return apiLogDetailsActivity;
        }

        public final DeviceLogActivity injectDeviceLogActivity(DeviceLogActivity deviceLogActivity) {
            DeviceLogInjector.injectViewModelFactory(deviceLogActivity, getViewModelFactory());
            DeviceLogInjector.injectNavigator(deviceLogActivity, Preconditions.checkNotNullFromComponent(this.navigationComponent.providesNavigator()));
            return deviceLogActivity;
        }

        public final NotificationTakeOverDateActivity injectNotificationTakeOverDateActivity(NotificationTakeOverDateActivity notificationTakeOverDateActivity) {
            NotificationTakeOverDateInjector.injectViewModelFactory(notificationTakeOverDateActivity, getViewModelFactory());
            return notificationTakeOverDateActivity;
        }

        /**
         * Same two-stage pattern as injectWebToolsActivity, but without the second
         * build-configuration injection.
         */
        public final WayfindingConfigActivity injectWayfindingConfigActivity(WayfindingConfigActivity wayfindingConfigActivity) {
            KPActionBarActivityInjector.injectMBuildConfiguration(wayfindingConfigActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(wayfindingConfigActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            WayfindingConfigInjector.injectViewModelFactory(wayfindingConfigActivity, getViewModelFactory());
            WayfindingConfigInjector.injectNavigator(wayfindingConfigActivity, Preconditions.checkNotNullFromComponent(this.navigationComponent.providesNavigator()));
            return wayfindingConfigActivity;
        }

        /**
         * View-model factory first, then a Navigator checked for null.
         */
        public final LogsActivity injectLogsActivity(LogsActivity logsActivity) {
            LogsActivityInjector.injectViewModelFactory(logsActivity, getViewModelFactory());
            LogsActivityInjector.injectNavigator(logsActivity, Preconditions.checkNotNullFromComponent(this.navigationComponent.providesNavigator()));
            return logsActivity;
        }

        public final AppFlowActivity injectAppFlowActivity(AppFlowActivity appFlowActivity) {
            AppFlowActivityInjector.injectViewModelFactory(appFlowActivity, getViewModelFactory());
            return appFlowActivity;
        }

        public final CrashLogActivity injectCrashLogActivity(CrashLogActivity crashLogActivity) {
            CrashLogActivityInjector.injectViewModelFactory(crashLogActivity, getViewModelFactory());
            return crashLogActivity;
        }

        /**
         * Builds a new map on every call, with capacity 11 matching the eleven put calls. Keys are
         * view-model classes and values are the Providers wired by initialize(), so a new entry
         * needs its provider assigned there first; AppFlowViewModelFactory.create() is the one
         * value created inline instead of read from a field.
         */
        public final Map getViewModelMap() {
            return MapBuilder.newMapBuilder(11).put(DevToolsViewModel.class, this.allDevToolsViewModelProvider).put(LogsViewModel.class, this.allLogsViewModelProvider).put(FeatureToggleViewModel.class, this.featureFlagToggleViewModelProvider).put(WebToolsViewModel.class, this.webToolsViewModelProvider).put(ApiLogViewModel.class, this.apiLogViewModelProvider).put(ApiLogDetailViewModel.class, this.apiLogDetailsViewModelProvider).put(AppFlowViewModel.class, AppFlowViewModelFactory.create()).put(CrashLogViewModel.class, this.crashLogViewModelProvider).put(DeviceLogViewModel.class, this.deviceLogViewModelProvider).put(NotificationTakeOverDateViewModel.class, this.notificationTakeOverViewModelProvider).put(WayfindingConfigViewModel.class, this.wayfindingViewModelProvider).build();
        }

        /**
         * Asks CoreComponent for the context and logger on each call and passes them to
         * SettingsManagerProvider; either being null throws NullPointerException.
         */
        public final AppSettingsStore getSettingsManager() {
            return SettingsManagerProvider.providesSettingsManager(Preconditions.checkNotNullFromComponent(this.coreComponent.provideContext()), Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger()));
        }

        /**
         * Each injection wraps a freshly built map, so activities injected separately never share
         * a map instance.
         */
        public final ViewModelFactory2 getViewModelFactory() {
            return ViewModelFactoryProvider.providesViewModelFactory(getViewModelMap());
        }

        /**
         * Each adapter below stores the CoreComponent and queries it again on every get(); nothing
         * is cached, and a null result throws NullPointerException through
         * checkNotNullFromComponent.
         */
        public static final class ApplicationProvider implements javax.inject.Provider {
            public final CoreComponent coreComponent;

            public ApplicationProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public Application get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.providesApplicationContext());
            }
        }

        /**
         * Feeds five view-model factories: all-dev-tools, all-logs, API-log, API-log-details and
         * device-log.
         */
        public static final class BuildConfigurationProvider implements javax.inject.Provider {
            public final CoreComponent coreComponent;

            public BuildConfigurationProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public BuildConfiguration get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration());
            }
        }

        /**
         * Supplies NetworkConnectivity to the all-logs, API-log, API-log-details and device-log
         * factories.
         */
        public static final class ConnectivityServiceProvider implements javax.inject.Provider {
            public final CoreComponent coreComponent;

            public ConnectivityServiceProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public NetworkConnectivity get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.provideConnectivityService());
            }
        }

        /**
         * Shared by the web-tools factory, the notification-takeover-date use case and the
         * wayfinding factory.
         */
        public static final class DeveloperConfigProvider implements javax.inject.Provider {
            public final CoreComponent coreComponent;

            public DeveloperConfigProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public DeveloperConfig get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.provideDeveloperConfig());
            }
        }

        /**
         * Read only by FeatureFlagToggleViewModelFactory.
         */
        public static final class FeatureToggleManagerProvider implements javax.inject.Provider {
            public final CoreComponent coreComponent;

            public FeatureToggleManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public FeatureOverrides get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.provideFeatureToggleManager());
            }
        }

        /**
         * Logger source for the all-logs, API-log, API-log-details, crash-log and device-log
         * factories.
         */
        public static final class LoggerProvider implements javax.inject.Provider {
            public final CoreComponent coreComponent;

            public LoggerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public KaiserDeviceLog get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger());
            }
        }

        /**
         * Serves the all-logs, API-log and device-log factories; the API-log-details and
         * all-dev-tools factories take KpSessionManagerFactory instead.
         */
        public static final class SessionManagerProvider implements javax.inject.Provider {
            public final CoreComponent coreComponent;

            public SessionManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public UserSessionManager get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager());
            }
        }
    }
}
