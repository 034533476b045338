/*
 * Builds the dependency graph for the account-linking screens from a core component and a
 * navigation component, then injects it into their activities. The Builder collects both parent
 * components, and build() creates AccountLinkingComponentImpl. Its constructor runs initialize(),
 * which wires a chain of providers: adapters that defer to CoreComponent, module-backed factories,
 * and finally the two view-model providers. Each inject call takes the build configuration, the
 * session manager, the navigator and, for the main screen, the logger straight from the parent
 * components. It also gives the activity a fresh ViewModelFactory2 keyed by view-model class. No
 * provider in this file caches; each get() goes back to its source.
 */
package org.kp.m.linkaccount.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.activity.KPActionBarActivityInjector;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.repository.local.CrossRegionRepository;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.linkaccount.linkedaoc.repository.remote.LinkAccountRemoteSourceFactory;
import org.kp.m.linkaccount.linkedaoc.usecase.LinkAccountUseCaseFactory;
import org.kp.m.linkaccount.linkedaoc.view.AccountLinkingSuccessScreenActivity;
import org.kp.m.linkaccount.linkedaoc.viewmodel.LinkedAccountSuccessViewModel;
import org.kp.m.linkaccount.usecase.AccountLinkingUseCaseFactory;
import org.kp.m.linkaccount.view.AccountLinkingScreenActivity;
import org.kp.m.linkaccount.viewmodel.LinkAccountViewModel;
import org.kp.m.navigation.di.NavigationComponent;
import org.kp.m.network.RequestExecutor;
import org.kp.m.session.di.RoleMappingUsecaseFactory;
import org.kp.m.session.repository.remote.AppConfigRemoteFactory;

public abstract class DaggerAccountLinkingComponent {
    /**
     * Returns a new, empty Builder on each call; both parent components must be set on it before
     * build().
     */
    public static Builder builder() {
        return new Builder(null);
    }

    public static final class AccountLinkingComponentImpl implements AccountLinkingComponent {
        public final AccountLinkingComponentImpl accountLinkingComponentImpl = this;

        /**
         * The raw Provider fields hold the wired graph; all of them are assigned once, in
         * initialize(), during construction.
         */
        public Provider linkAccountUseCaseProvider;

        public Provider remoteApiExecutorProvider;

        public Provider buildConfigurationProvider;

        public Provider linkedAocRepositoryProvider;

        public Provider linkedAocUseCaseProvider;

        public Provider localRepositoryProvider;

        public Provider sessionRemoteRepositoryProvider;

        public Provider sessionManagerProvider;

        public Provider entitlementManagerProvider;

        public Provider sessionUseCaseProvider;

        public Provider analyticsManagerProvider;

        public Provider linkedAccountViewModelProvider;

        public Provider linkedAccountSuccessViewModelProvider;

        /**
         * Kept for the inject methods, which read from the parent components at injection time
         * rather than through the provider fields.
         */
        public final CoreComponent coreComponent;

        public final NavigationComponent navigationComponent;

        // The last parameter only tells this constructor apart; callers pass null.
        public AccountLinkingComponentImpl(CoreComponent coreComponentParam,
            NavigationComponent navigationComponentParam, AccountLinkingModule accountLinkingModuleParam) {
            this(coreComponentParam, navigationComponentParam);
        }

        /**
         * The fields are assigned before initialize() runs, and initialize() reads only its
         * parameters, so the stored components and the graph come from the same instances.
         */
        public AccountLinkingComponentImpl(CoreComponent coreComponentParam,
            NavigationComponent navigationComponentParam) {
            this.coreComponent = coreComponentParam;
            this.navigationComponent = navigationComponentParam;
            initialize(coreComponentParam, navigationComponentParam);
        }

        /**
         * Builds a new two-entry map on each call, keyed by view-model class, so the factory can
         * find the provider for the class it is asked to create; for example,
         * LinkAccountViewModel.class maps to linkedAccountViewModelProvider.
         */
        public final Map<Class<? extends ViewModel>, Provider> getMapOfClassOfAndProviderOfViewModel() {
            return MapBuilder.<Class<? extends ViewModel>, Provider>newMapBuilder(2).put(LinkAccountViewModel.class, (Provider) linkedAccountViewModelProvider).put(LinkedAccountSuccessViewModel.class, (Provider) linkedAccountSuccessViewModelProvider).build();
        }

        /**
         * A new ViewModelFactory2 is made per call, so each injected activity gets its own factory
         * over the same providers.
         */
        public final ViewModelFactory2 getViewModelFactory2() {
            return ViewModelFactoryModule.providesViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        /**
         * Order matters: each factory captures the provider objects passed to it when it is
         * created, so every field must be assigned before a later line uses it. For example,
         * linkedAocRepositoryProvider needs remoteApiExecutorProvider and
         * buildConfigurationProvider from the two lines above it; moving it earlier would capture
         * null.
         */
        public final void initialize(final CoreComponent coreComponentParam,
            final NavigationComponent navigationComponentParam) {
            // Feeds the first argument of both view-model factories below.
            this.linkAccountUseCaseProvider = AccountLinkingUseCaseFactory.create(AccountLinkingDataChangeNotifierFactory.create(), LinkAccountLocalRepositoryFactory.create());
            // Adapters around coreComponentParam defer every lookup to the parent component until
            // get() is called, so nothing is fetched from it during construction.
            this.remoteApiExecutorProvider = new RemoteApiExecutorProvider(coreComponentParam);
            this.buildConfigurationProvider = new BuildConfigurationProvider(coreComponentParam);
            // The remote source is built from the network executor, the build configuration and
            // the module's session manager.
            this.linkedAocRepositoryProvider = LinkAccountRemoteSourceFactory.create(remoteApiExecutorProvider, buildConfigurationProvider, KpSessionManagerFactory.create());
            // Reuses the shared local-repository and notifier factory singletons that
            // linkAccountUseCaseProvider also uses.
            this.linkedAocUseCaseProvider = LinkAccountUseCaseFactory.create(linkedAocRepositoryProvider, LinkAccountLocalRepositoryFactory.create(), AccountLinkingDataChangeNotifierFactory.create());
            this.localRepositoryProvider = new LocalRepositoryProvider(coreComponentParam);
            // The argument order differs from LinkAccountRemoteSourceFactory: session manager
            // first, then executor and configuration.
            this.sessionRemoteRepositoryProvider = AppConfigRemoteFactory.create(KpSessionManagerFactory.create(), remoteApiExecutorProvider, buildConfigurationProvider);
            this.sessionManagerProvider = new SessionManagerProvider(coreComponentParam);
            this.entitlementManagerProvider = new EntitlementManagerProvider(coreComponentParam);
            // The role-mapping use case combines the core local repository, the remote app-config
            // source, the user session manager and entitlements; all four of those providers must
            // already exist at this point.
            this.sessionUseCaseProvider = RoleMappingUsecaseFactory.create(localRepositoryProvider, sessionRemoteRepositoryProvider, sessionManagerProvider, entitlementManagerProvider);
            this.analyticsManagerProvider = new AnalyticsManagerProvider(coreComponentParam);
            // Both view-model providers come last because they depend on providers assigned above.
            this.linkedAccountViewModelProvider = LinkedAccountViewModelFactory.create(linkAccountUseCaseProvider, linkedAocUseCaseProvider, sessionUseCaseProvider, buildConfigurationProvider, analyticsManagerProvider);
            // The success screen needs only the use case and analytics, not the session or remote
            // chain.
            this.linkedAccountSuccessViewModelProvider = LinkedAccountSuccessViewModelFactory.create(linkAccountUseCaseProvider, analyticsManagerProvider);
        }

        /**
         * Sets the base-activity fields first, then the screen's own. Each value comes straight
         * from a parent component, and a null from it fails the checkNotNullFromComponent check
         * during injection rather than later inside the activity.
         */
        public final AccountLinkingScreenActivity injectAccountLinkingScreenActivity(
                AccountLinkingScreenActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.linkaccount.view.AccountLinkingScreenInjector.injectViewModelFactory(instance, getViewModelFactory2());
            org.kp.m.linkaccount.view.AccountLinkingScreenInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            org.kp.m.linkaccount.view.AccountLinkingScreenInjector.injectKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
            return instance;
        }

        /**
         * Same steps as the main screen's injection but without the logger, because the success
         * screen's injector receives only the view-model factory and the navigator.
         */
        public final AccountLinkingSuccessScreenActivity injectAccountLinkingSuccessScreenActivity(
                AccountLinkingSuccessScreenActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            org.kp.m.linkaccount.linkedaoc.view.AccountLinkingSuccessScreenInjector.injectViewModelFactory(instance, getViewModelFactory2());
            org.kp.m.linkaccount.linkedaoc.view.AccountLinkingSuccessScreenInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
            return instance;
        }

        /**
         * Interface entry point; the returned activity is discarded because the fields are set on
         * the instance passed in.
         */
        @Override
        public void inject(AccountLinkingScreenActivity activity) {
            injectAccountLinkingScreenActivity(activity);
        }

        @Override
        public void inject(AccountLinkingSuccessScreenActivity activity) {
            injectAccountLinkingSuccessScreenActivity(activity);
        }

        /**
         * Each adapter holds the parent component and asks it again on every get(), so whether the
         * result is shared depends on the parent component, not on this class.
         */
        public static final class AnalyticsManagerProvider implements Provider<AnalyticsManager2> {
            public final CoreComponent coreComponent;

            public AnalyticsManagerProvider(CoreComponent coreComponentParam) {
              this.coreComponent = coreComponentParam;
            }

            @Override
            public AnalyticsManager2 get() {
              return Preconditions.checkNotNullFromComponent(coreComponent.providesAnalyticsManager());
            }
        }

        /**
         * Read by the linked-account remote source, by the app-config remote source and by the
         * main view model.
         */
        public static final class BuildConfigurationProvider implements Provider<BuildConfiguration> {
            public final CoreComponent coreComponent;

            public BuildConfigurationProvider(CoreComponent coreComponentParam) {
              this.coreComponent = coreComponentParam;
            }

            @Override
            public BuildConfiguration get() {
              return Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration());
            }
        }

        /**
         * Feeds only the role-mapping use case.
         */
        public static final class EntitlementManagerProvider implements Provider<EntitlementRepository> {
            public final CoreComponent coreComponent;

            public EntitlementManagerProvider(CoreComponent coreComponentParam) {
              this.coreComponent = coreComponentParam;
            }

            @Override
            public EntitlementRepository get() {
              return Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager());
            }
        }

        /**
         * Feeds only the role-mapping use case.
         */
        public static final class LocalRepositoryProvider implements Provider<CrossRegionRepository> {
            public final CoreComponent coreComponent;

            public LocalRepositoryProvider(CoreComponent coreComponentParam) {
              this.coreComponent = coreComponentParam;
            }

            @Override
            public CrossRegionRepository get() {
              return Preconditions.checkNotNullFromComponent(coreComponent.provideCoreDataLocalRepository());
            }
        }

        /**
         * Shared by the link-account remote source and the app-config remote source.
         */
        public static final class RemoteApiExecutorProvider implements Provider<RequestExecutor> {
            public final CoreComponent coreComponent;

            public RemoteApiExecutorProvider(CoreComponent coreComponentParam) {
              this.coreComponent = coreComponentParam;
            }

            @Override
            public RequestExecutor get() {
              return Preconditions.checkNotNullFromComponent(coreComponent.provideRemoteApiExecutor());
            }
        }

        /**
         * Used only by the role-mapping use case; the activities get their session manager from
         * coreComponent directly.
         */
        public static final class SessionManagerProvider implements Provider<UserSessionManager> {
            public final CoreComponent coreComponent;

            public SessionManagerProvider(CoreComponent coreComponentParam) {
              this.coreComponent = coreComponentParam;
            }

            @Override
            public UserSessionManager get() {
              return Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager());
            }
        }
    }

    /**
     * Both setters must be called before build(). A missing one makes build() fail at
     * checkBuilderRequirement, and a null argument is rejected at once by checkNotNull.
     */
    public static final class Builder {
        public CoreComponent coreComponent;

        public NavigationComponent navigationComponent;

        // The parameter only tells this constructor apart; callers pass null.
        public Builder(AccountLinkingComponentBase base) {
            this();
        }

        public Builder() {
        }

        /**
         * Each call creates a separate component with its own provider graph over the same parent
         * components.
         */
        public AccountLinkingComponent build() {
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(navigationComponent, NavigationComponent.class);
            return new AccountLinkingComponentImpl(coreComponent, navigationComponent, null);
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public Builder navigationComponent(NavigationComponent navigationComponent) {
            this.navigationComponent = Preconditions.checkNotNull(navigationComponent);
            return this;
        }
    }
}
