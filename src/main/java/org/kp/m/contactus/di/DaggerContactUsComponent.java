/*
 * Assembles the contact-us dependency graph from three parent components and uses it to inject
 * ContactUsActivity. The Builder collects the core, member chat provider and navigation
 * components, and build() refuses to proceed unless all three are set. ComponentImpl then wires a
 * chain of providers in initialize(): adapters that read from a parent component, factories that
 * combine them, and DoubleCheck wrappers that keep one configuration and one use case per
 * component. Injection reads some values straight from the parent components and obtains the
 * ViewModel through a factory backed by a one-entry class-to-provider map.
 */
package org.kp.m.contactus.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.activity.KPActionBarActivityInjector;
import org.kp.m.commons.config.MobileConfig;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.contactus.ContactUsConfiguration;
import org.kp.m.contactus.info.repository.remote.ContactUsRemoteSource;
import org.kp.m.contactus.info.usecase.ContactUsUseCase;
import org.kp.m.contactus.info.view.ContactUsActivity;
import org.kp.m.contactus.info.view.ContactUsActivityInjector;
import org.kp.m.contactus.info.viewmodel.ContactUsViewModel;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.locationsprovider.di.LocationDatabaseHelperFactory;
import org.kp.m.locationsprovider.locationdb.repository.local.LocalLocationDbStoreFactory;
import org.kp.m.locationsprovider.locationdb.repository.remote.RemoteLocationDbServiceFactory;
import org.kp.m.locationsprovider.locationdb.usecase.LocationDbUpdateUseCaseFactory;
import org.kp.m.memberchatprovider.MemberChatProvider;
import org.kp.m.memberchatprovider.di.UnreadNotifierComponentInterface;
import org.kp.m.navigation.di.NavigationComponent;
import org.kp.m.network.RequestExecutor;
import org.kp.m.sharedfeatures.di.ActiveChatLocalRepositoryFactory;
import org.kp.m.sharedfeatures.memberserviceschat.repository.remote.ActiveChatRemoteRepositoryFactory;
import org.kp.m.sharedfeatures.memberserviceschat.usecase.ActiveChatUseCaseFactory;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Only the static builder() is used. The class is abstract, so it cannot be instantiated directly.
 */
public abstract class DaggerContactUsComponent {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every setter rejects null immediately, so a missing component can only show up as an unset
     * field when build() runs.
     */
    public static final class Builder {
        public UnreadNotifierComponentInterface memberChatProviderComponent;

        public CoreComponent coreComponent;

        public NavigationComponent navigationComponent;

        public Builder() {
        }

        public Builder memberChatProviderComponent(UnreadNotifierComponentInterface component) {
            this.memberChatProviderComponent = Preconditions.checkNotNull(component);
            return this;
        }

        public Builder coreComponent(CoreComponent component) {
            this.coreComponent = Preconditions.checkNotNull(component);
            return this;
        }

        public Builder navigationComponent(NavigationComponent component) {
            this.navigationComponent = Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException naming the missing type. The checks
         * run core, member chat and navigation in that order, so if both core and navigation are
         * unset, the core component is the one reported.
         */
        public ContactUsComponent build() {
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(memberChatProviderComponent, UnreadNotifierComponentInterface.class);
            Preconditions.checkBuilderRequirement(navigationComponent, NavigationComponent.class);
            return new ComponentImpl(coreComponent, memberChatProviderComponent, navigationComponent);
        }
    }

    public static final class ComponentImpl implements ContactUsComponent {
        public final ComponentImpl selfComponent = this;

        public final CoreComponent coreComponent;

        public final NavigationComponent navigationComponent;

        /**
         * Wrapped in DoubleCheck, so the configuration is created once per component.
         */
        public Provider<ContactUsConfiguration> contactUsConfigProvider;

        public Provider<EntitlementRepository> entitlementsProvider;

        public Provider<KillSwitch> killSwitchProvider;

        public Provider<BuildConfiguration> buildConfigProvider;

        public Provider<KaiserDeviceLog> loggerProvider;

        public Provider<MobileConfig> mobileConfigProvider;

        public Provider<RequestExecutor> remoteApiExecutorProvider;

        public Provider<Gson> gsonProvider;

        public Provider<ContactUsRemoteSource> aemRepoProvider;
        public Provider<MemberChatProvider> unreadNotifierProvider;

        /**
         * Also DoubleCheck-wrapped, so every ViewModel built by this component receives the same
         * use case instance.
         */
        public Provider<ContactUsUseCase> contactUsUseCaseProvider;

        public Provider<Application> applicationProvider;

        public Provider<AppSettingsStore> settingsManagerProvider;

        public Provider<AnalyticsManager2> analyticsProvider;

        public Provider<AppFlow> appFlowProvider;

        public Provider<UserSessionManager> sessionManagerProvider;

        public Provider memberServicesChatRepoProvider;

        public Provider<AccessLevelProvider> featureAccessProvider;

        public Provider memberServicesChatUseCaseProvider;

        public Provider locationsRepoProvider;

        public Provider locationsDatabaseProvider;

        public Provider locationsLocalRepoProvider;

        public Provider<Context> contextProvider;

        public Provider locationUseCaseProvider;

        /**
         * Not scoped: each get() goes back through ContactUsViewModelFactory to the module.
         */
        public Provider<ViewModel> contactUsViewModelProvider;

        /**
         * The core and navigation components are stored before initialize runs. The member chat
         * component is passed straight through and not kept, because only the
         * UnreadNotifierProvider adapter uses it.
         */
        public ComponentImpl(CoreComponent coreComponentParam, UnreadNotifierComponentInterface memberChatProviderComponentParam, NavigationComponent navigationComponentParam) {
            this.coreComponent = coreComponentParam;
            this.navigationComponent = navigationComponentParam;
            initialize(coreComponentParam, memberChatProviderComponentParam, navigationComponentParam);
        }

        /**
         * Order matters here. Each create() call captures the current value of the fields it
         * receives, so every provider must be assigned before any factory that takes it. For
         * example, moving the loggerProvider assignment below MobileConfigFactory.create would
         * leave that factory holding null, and its first get() would fail.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final CoreComponent coreComponentParam, final UnreadNotifierComponentInterface memberChatProviderComponentParam, final NavigationComponent navigationComponentParam) {
            // ContactUsConfigFactory.create() returns a shared stateless factory; DoubleCheck adds
            // per-component caching on top of it.
            this.contactUsConfigProvider = DoubleCheck.provider(ContactUsConfigFactory.create());
            this.entitlementsProvider = new EntitlementsProvider(coreComponentParam);
            this.killSwitchProvider = new KillSwitchProvider(coreComponentParam);
            this.buildConfigProvider = new BuildConfigProvider(coreComponentParam);
            this.loggerProvider = new LoggerProvider(coreComponentParam);
            this.mobileConfigProvider = MobileConfigFactory.create(loggerProvider);
            this.remoteApiExecutorProvider = new RemoteApiExecutorProvider(coreComponentParam);
            this.gsonProvider = new GsonProvider(coreComponentParam);
            // SessionManagerFactory.create() is called three times in this method but always
            // returns the same holder instance. That factory caches nothing, so every resolution
            // asks the module again.
            this.aemRepoProvider = ContactUsAemRepoFactory.create(SessionManagerFactory.create(), remoteApiExecutorProvider, gsonProvider, loggerProvider);
            this.unreadNotifierProvider = new UnreadNotifierProvider(memberChatProviderComponentParam);
            // Built only after all eight of its inputs exist. With DoubleCheck, the first get()
            // constructs the use case and later calls return that same object.
            this.contactUsUseCaseProvider = DoubleCheck.provider(ContactUsUseCaseFactory.create(contactUsConfigProvider, entitlementsProvider, SessionManagerFactory.create(), killSwitchProvider,
                    buildConfigProvider, mobileConfigProvider, aemRepoProvider, unreadNotifierProvider));
            // The application provider feeds both the settings store and the location database
            // helpers, so all of them receive what the core component returns as application
            // context.
            this.applicationProvider = new ApplicationProvider(coreComponentParam);
            this.settingsManagerProvider = SettingsManagerFactory.create(applicationProvider, loggerProvider);
            this.analyticsProvider = new AnalyticsProvider(coreComponentParam);
            this.appFlowProvider = new AppFlowProvider(coreComponentParam);
            // Adapts the core component's session manager as a UserSessionManager. It feeds the
            // active chat chain, while the ViewModel's session manager comes from
            // SessionManagerFactory.
            this.sessionManagerProvider = new SessionManagerProvider(coreComponentParam);
            this.memberServicesChatRepoProvider = ActiveChatRemoteRepositoryFactory.create(remoteApiExecutorProvider, sessionManagerProvider, buildConfigProvider, loggerProvider);
            this.featureAccessProvider = new FeatureAccessProvider(coreComponentParam);
            // The local chat repository comes from a factory that takes no providers from this
            // graph.
            this.memberServicesChatUseCaseProvider = ActiveChatUseCaseFactory.create(memberServicesChatRepoProvider, ActiveChatLocalRepositoryFactory.create(), sessionManagerProvider,
                    featureAccessProvider);
            // The location chain runs remote service, database helper, local store and context
            // into the update use case that the ViewModel receives as its location dependency.
            this.locationsRepoProvider = RemoteLocationDbServiceFactory.create(remoteApiExecutorProvider, loggerProvider);
            this.locationsDatabaseProvider = LocationDatabaseHelperFactory.create(applicationProvider, loggerProvider);
            this.locationsLocalRepoProvider = LocalLocationDbStoreFactory.create(applicationProvider, locationsDatabaseProvider, loggerProvider);
            this.contextProvider = new ContextProvider(coreComponentParam);
            this.locationUseCaseProvider = LocationDbUpdateUseCaseFactory.create(locationsRepoProvider, locationsLocalRepoProvider, contextProvider);
            // Assigned last because it consumes the use case, settings, analytics, app flow, chat
            // and location providers built above.
            this.contactUsViewModelProvider = ContactUsViewModelFactory.create(contactUsUseCaseProvider, settingsManagerProvider, analyticsProvider, SessionManagerFactory.create(),
                    appFlowProvider, memberServicesChatUseCaseProvider, loggerProvider, locationUseCaseProvider);
        }

        /**
         * Holds a single entry keyed by ContactUsViewModel.class, so a lookup for any other
         * ViewModel class finds nothing in this map.
         */
        public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ContactUsViewModel.class, contactUsViewModelProvider);
        }

        /**
         * Goes through the module on every call rather than caching; injection calls it once per
         * activity injected.
         */
        public final ViewModelFactory2 viewModelFactory() {
            return ViewModelFactoryModule.providesViewModelFactory(viewModelMap());
        }

        @Override
        public void inject(ContactUsActivity target) {
            injectContactUsActivity(target);
        }

        /**
         * Fills the base activity's build configuration and session manager first, then the
         * contact-us fields. Apart from the ViewModel factory and the configuration, each value
         * comes straight from a parent component and is null-checked, so a parent returning null
         * fails injection with a NullPointerException. The core session manager is fetched twice,
         * once for each injector.
         */
        public final ContactUsActivity injectContactUsActivity(ContactUsActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            ContactUsActivityInjector.injectViewModelFactory(instance, viewModelFactory());
            ContactUsActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            // Uses the DoubleCheck-scoped provider, so the activity gets the same configuration
            // object the use case received.
            ContactUsActivityInjector.injectContactUsConfig(instance, contactUsConfigProvider.get());
            ContactUsActivityInjector.injectKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            ContactUsActivityInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            ContactUsActivityInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * This adapter and the ones below defer to a parent component on each get() and cache
         * nothing. A null from the parent throws NullPointerException at that point.
         */
        public static final class EntitlementsProvider implements Provider<EntitlementRepository> {
            public final CoreComponent coreComponent;

            public EntitlementsProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public EntitlementRepository get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager());
            }
        }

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
         * The only adapter that reads from the member chat provider component rather than the core
         * component.
         */
        public static final class UnreadNotifierProvider implements Provider<MemberChatProvider> {
            public final UnreadNotifierComponentInterface memberChatProviderComponent;

            public UnreadNotifierProvider(UnreadNotifierComponentInterface component) {
                this.memberChatProviderComponent = component;
            }

            @Override
            public MemberChatProvider get() {
                return Preconditions.checkNotNullFromComponent(memberChatProviderComponent.providesMemberServicesChatUnreadChangeNotifier());
            }
        }

        public static final class BuildConfigProvider implements Provider<BuildConfiguration> {
            public final CoreComponent coreComponent;

            public BuildConfigProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public BuildConfiguration get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration());
            }
        }

        /**
         * Returns the core component's application context, typed as Application.
         */
        public static final class ApplicationProvider implements Provider<Application> {
            public final CoreComponent coreComponent;

            public ApplicationProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public Application get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext());
            }
        }

        public static final class AnalyticsProvider implements Provider<AnalyticsManager2> {
            public final CoreComponent coreComponent;

            public AnalyticsProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public AnalyticsManager2 get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesAnalyticsManager());
            }
        }

        public static final class AppFlowProvider implements Provider<AppFlow> {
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
         * Yields the core component's session manager typed as UserSessionManager. It is consumed
         * by the active chat repository and use case.
         */
        public static final class SessionManagerProvider implements Provider<UserSessionManager> {
            public final CoreComponent coreComponent;

            public SessionManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public UserSessionManager get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager());
            }
        }

        public static final class FeatureAccessProvider implements Provider<AccessLevelProvider> {
            public final CoreComponent coreComponent;

            public FeatureAccessProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public AccessLevelProvider get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager());
            }
        }

        /**
         * Supplies Context separately from Application; in this graph only the location update use
         * case consumes it.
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
    }
}
