/*
 * Creates the commons dependency graph and injects the app's activities and the alert worker.
 * Builder takes a CoreComponent and a NavigationComponent, defaults CommonsModule and
 * SessionModule, and creates CommonsComponentImpl. Its constructor links a provider chain: the
 * logger feeds the mobile config; executor, session manager, build config, mobile config and
 * logger feed the AEM repository; that repository with the Application, CommonsUtil and logger
 * feeds the terms use case, which feeds the terms view model. Each inject method fetches values
 * from CoreComponent, NavigationComponent or the modules at call time and assigns them through
 * injector helpers, so the component keeps providers but no resolved values.
 */
package org.kp.m.commons.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import org.kp.m.commons.AppBaseActivity;
import org.kp.m.commons.AppBaseActivityMembersInjector;
import org.kp.m.commons.activity.AppFeedbackActivity;
import org.kp.m.commons.activity.AppFeedbackLogInjector;
import org.kp.m.commons.activity.AppInformationActivity;
import org.kp.m.commons.activity.AppInformationLogInjector;
import org.kp.m.commons.activity.GenericAEMWebViewActivity;
import org.kp.m.commons.activity.GenericAEMWebViewNavigatorInjector;
import org.kp.m.commons.activity.KPActionBarActivity;
import org.kp.m.commons.activity.KPActionBarActivityInjector;
import org.kp.m.commons.activity.KpWebViewActivity;
import org.kp.m.commons.activity.KpWebViewActivityInjector;
import org.kp.m.commons.activity.MedicalEmergencyActivity;
import org.kp.m.commons.activity.MedicalEmergencyNavigatorInjector;
import org.kp.m.commons.repository.alerts.AlertsRepository;
import org.kp.m.commons.service.AlertServiceWorker;
import org.kp.m.commons.service.AlertServiceWorkerInjector;
import org.kp.m.commons.termsandconditions.viewmodel.TermsAndConditionsViewModel;
import org.kp.m.commons.view.TermsAndConditionsInfoActivity;
import org.kp.m.commons.view.TermsAndConditionsInjector;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.core.usersession.usecase.UserSessionService;
import org.kp.m.navigation.di.NavigationComponent;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class DaggerCommonsComponent {

    /**
     * The marker argument only selects the overloaded constructor, and its value is ignored, so
     * null is passed.
     */
    public static Builder builder() {
        return new Builder((BuilderMarker) null);
    }

    /**
     * Both components must be supplied through their setters before build(). The module fields are
     * public and have no setters; left null, each is replaced with a new default instance at build
     * time.
     */
    public static final class Builder {
        public CommonsModule commonsModule;
        public CoreComponent coreComponent;
        public NavigationComponent navigationComponent;
        public SessionModule sessionModule;

        /**
         * Ignores the marker and delegates to the no-argument constructor, so both paths leave
         * every field null.
         */
        public Builder(BuilderMarker marker) {
            this();
        }

        public Builder() {
        }

        /**
         * The module defaults are filled first, and then checkBuilderRequirement throws
         * IllegalStateException naming the class if coreComponent or navigationComponent was never
         * set. Each call returns a new graph, but a second build() reuses the module objects
         * stored on this builder by the first.
         */
        public AppComponent build() {
            if (this.commonsModule == null) {
                this.commonsModule = new CommonsModule();
            }
            if (this.sessionModule == null) {
                this.sessionModule = new SessionModule();
            }
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(this.navigationComponent, NavigationComponent.class);
            return new CommonsComponentImpl(this.commonsModule, this.sessionModule, this.coreComponent, this.navigationComponent, null);
        }

        /**
         * A null argument throws NullPointerException here, so a null component is caught at set
         * time rather than surfacing later in build().
         */
        public Builder coreComponent(CoreComponent coreComponent2) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent2);
            return this;
        }

        public Builder navigationComponent(NavigationComponent navigationComponent2) {
            this.navigationComponent = Preconditions.checkNotNull(navigationComponent2);
            return this;
        }
    }

    /**
     * Keeps the two upstream components and both modules for the direct lookups done by the inject
     * methods, and holds the provider chain built in initialize().
     */
    public static final class CommonsComponentImpl implements AppComponent {
        /**
         * These provider fields are written only by initialize(), which the constructor calls
         * once. Each link is created after the providers it consumes.
         */
        public Provider remoteApiExecutorProvider;
        public Provider sessionManagerProvider;
        public Provider buildConfigProvider;
        public Provider loggerProvider;
        public Provider mobileConfigProvider;
        public Provider aemContentRepositoryProvider;
        public Provider applicationProvider;
        public Provider htmlResourceProvider;
        public Provider termsUseCaseProvider;
        public Provider termsViewModelProvider;
        public final CoreComponent coreComponent;
        public final NavigationComponent navigationComponent;
        public final CommonsModule commonsModule;
        public final CommonsComponentImpl self;
        public final SessionModule sessionModule;

        /**
         * The trailing marker is ignored; build() passes null for it.
         */
        public CommonsComponentImpl(CommonsModule commonsModule2, SessionModule sessionModule2, CoreComponent coreComponent2, NavigationComponent navigationComponent2, ComponentMarker marker) {
            this(commonsModule2, sessionModule2, coreComponent2, navigationComponent2);
        }

        public CommonsComponentImpl(CommonsModule commonsModule2, SessionModule sessionModule2, CoreComponent coreComponent2, NavigationComponent navigationComponent2) {
            this.self = this;
            this.coreComponent = coreComponent2;
            this.navigationComponent = navigationComponent2;
            this.commonsModule = commonsModule2;
            this.sessionModule = sessionModule2;
            // initialize() reads its parameters rather than the fields, so it does not depend on
            // the assignments above having run.
            initialize(commonsModule2, sessionModule2, coreComponent2, navigationComponent2);
        }

        /**
         * The map has a single key, TermsAndConditionsViewModel, bound to the terms view model
         * provider. singletonMap is immutable, so adding another view model means building a
         * larger map here.
         */
        public final Map<Class<? extends ViewModel>, Provider> getViewModelMap() {
            return Collections.singletonMap(TermsAndConditionsViewModel.class, this.termsViewModelProvider);
        }

        /**
         * Only creates providers and resolves nothing; dependencies are fetched when some
         * provider's get() runs. The order follows dependencies: loggerProvider (provider4) must
         * exist before MobileConfigFactory, whose result must exist before
         * AemContentRepositoryFactory, which in turn precedes TermsUseCaseFactory and
         * TermsViewModelFactory.
         */
        public final void initialize(CommonsModule commonsModule2, SessionModule sessionModule2, CoreComponent coreComponent2, NavigationComponent navigationComponent2) {
            // The adapter providers created here call a CoreComponent accessor on every get() and
            // null-check its result.
            Provider provider = new RemoteApiExecutorProvider(coreComponent2);
            this.remoteApiExecutorProvider = provider;
            Provider provider2 = new SessionManagerProvider(coreComponent2);
            this.sessionManagerProvider = provider2;
            Provider provider3 = new BuildConfigProvider(coreComponent2);
            this.buildConfigProvider = provider3;
            Provider provider4 = new LoggerProvider(coreComponent2);
            this.loggerProvider = provider4;
            Provider create = MobileConfigFactory.create(commonsModule2, provider4);
            this.mobileConfigProvider = create;
            // Providers are passed by position as executor, session manager, build config, mobile
            // config and logger. The parameters are raw Provider, so a swap compiles and fails
            // with ClassCastException only at get().
            this.aemContentRepositoryProvider = AemContentRepositoryFactory.create(commonsModule2, provider, provider2, provider3, create, this.loggerProvider);
            this.applicationProvider = new ApplicationProvider(coreComponent2);
            Provider create2 = HtmlResourceFactory.create(commonsModule2);
            this.htmlResourceProvider = create2;
            Provider create3 = TermsUseCaseFactory.create(commonsModule2, this.aemContentRepositoryProvider, this.applicationProvider, create2, this.loggerProvider);
            this.termsUseCaseProvider = create3;
            // The view model provider ends the chain: one get() on it resolves a use case, which
            // resolves a repository (and through it the mobile config), the Application, a
            // CommonsUtil and the logger in turn.
            this.termsViewModelProvider = TermsViewModelFactory.create(commonsModule2, create3, this.loggerProvider);
        }

        /**
         * Asks the module for an AlertsRepository on every call. Each CoreComponent value is
         * checked first, and checkNotNullFromComponent throws NullPointerException if the upstream
         * component returned null.
         */
        public final AlertsRepository getAlertRepository() {
            return AlertRepositoryFactory.providesAlertRepository(this.commonsModule, Preconditions.checkNotNullFromComponent(this.coreComponent.provideRemoteApiExecutor()), Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()), Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()), Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger()));
        }

        /**
         * Combines the KP session manager from SessionModule with CoreComponent's session manager
         * and logger into a UserSessionService, built through SessionModule on each call.
         */
        public final UserSessionService getSessionUtil() {
            return SessionUtilFactory.provideSessionUtil(this.sessionModule, ProvideSessionManagerFactory.providesKpSessionManager(this.sessionModule), Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()), Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger()));
        }

        /**
         * A new factory is requested for each call and wraps the single-entry map from
         * getViewModelMap.
         */
        public final ViewModelFactory2 getViewModelFactory() {
            return ViewModelFactoryProvider.providesViewModelFactory(this.commonsModule, getViewModelMap());
        }

        /**
         * Assigns the logger, alerts repository, alert manager and KP session manager. Every value
         * is fetched at injection time, so each injected worker triggers its own repository
         * request to the module. The worker itself is returned.
         */
        public final AlertServiceWorker injectAlertServiceWorker(AlertServiceWorker alertServiceWorker) {
            AlertServiceWorkerInjector.injectMKaiserDeviceLog(alertServiceWorker, Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger()));
            AlertServiceWorkerInjector.injectMAlertsRepository(alertServiceWorker, getAlertRepository());
            AlertServiceWorkerInjector.injectAlertManager(alertServiceWorker, AlertManagerFactory.provideAlertManager(this.commonsModule));
            AlertServiceWorkerInjector.injectKpSessionManager(alertServiceWorker, ProvideSessionManagerFactory.providesKpSessionManager(this.sessionModule));
            return alertServiceWorker;
        }

        /**
         * AppBaseActivity gets the session util, session manager and build configuration. It does
         * not receive the KPActionBarActivity assignments used by the other activities.
         */
        public final AppBaseActivity injectAppBaseActivity(AppBaseActivity appBaseActivity) {
            AppBaseActivityMembersInjector.injectSessionUtil(appBaseActivity, getSessionUtil());
            AppBaseActivityMembersInjector.injectSessionManager(appBaseActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(appBaseActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            return appBaseActivity;
        }

        /**
         * The first two assignments form the KPActionBarActivity set that every activity injection
         * from here on repeats. The assignments are independent of each other, so their order
         * carries no meaning.
         */
        public final AppFeedbackActivity injectAppFeedbackActivity(AppFeedbackActivity appFeedbackActivity) {
            KPActionBarActivityInjector.injectMBuildConfiguration(appFeedbackActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(appFeedbackActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            AppFeedbackLogInjector.injectMKaiserDeviceLog(appFeedbackActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger()));
            return appFeedbackActivity;
        }

        public final AppInformationActivity injectAppInformationActivity(AppInformationActivity appInformationActivity) {
            KPActionBarActivityInjector.injectMBuildConfiguration(appInformationActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(appInformationActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            AppInformationLogInjector.injectMKaiserDeviceLog(appInformationActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger()));
            return appInformationActivity;
        }

        /**
         * Adds the KpWebViewActivity pair (feature access manager, logger) and a navigator from
         * NavigationComponent. A null navigator throws NullPointerException after the earlier
         * fields are already assigned, leaving the activity partly injected.
         */
        public final GenericAEMWebViewActivity injectGenericAEMWebViewActivity(GenericAEMWebViewActivity genericAEMWebViewActivity) {
            KPActionBarActivityInjector.injectMBuildConfiguration(genericAEMWebViewActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(genericAEMWebViewActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            KpWebViewActivityInjector.injectMFeatureAccessManager(genericAEMWebViewActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.provideFeatureAccessManager()));
            KpWebViewActivityInjector.injectMKaiserDeviceLog(genericAEMWebViewActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger()));
            GenericAEMWebViewNavigatorInjector.injectNavigator(genericAEMWebViewActivity, Preconditions.checkNotNullFromComponent(this.navigationComponent.providesNavigator()));
            return genericAEMWebViewActivity;
        }

        public final KPActionBarActivity injectKPActionBarActivity(KPActionBarActivity kPActionBarActivity) {
            KPActionBarActivityInjector.injectMBuildConfiguration(kPActionBarActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(kPActionBarActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            return kPActionBarActivity;
        }

        public final KpWebViewActivity injectKpWebViewActivity(KpWebViewActivity kpWebViewActivity) {
            KPActionBarActivityInjector.injectMBuildConfiguration(kpWebViewActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(kpWebViewActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            KpWebViewActivityInjector.injectMFeatureAccessManager(kpWebViewActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.provideFeatureAccessManager()));
            KpWebViewActivityInjector.injectMKaiserDeviceLog(kpWebViewActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger()));
            return kpWebViewActivity;
        }

        /**
         * The only extra field is the navigator, which comes from NavigationComponent rather than
         * CoreComponent.
         */
        public final MedicalEmergencyActivity injectMedicalEmergencyActivity(MedicalEmergencyActivity medicalEmergencyActivity) {
            KPActionBarActivityInjector.injectMBuildConfiguration(medicalEmergencyActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(medicalEmergencyActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            MedicalEmergencyNavigatorInjector.injectMNavigator(medicalEmergencyActivity, Preconditions.checkNotNullFromComponent(this.navigationComponent.providesNavigator()));
            return medicalEmergencyActivity;
        }

        /**
         * Each injection gets a new ViewModelFactory2 that shares the component's terms view model
         * provider, plus the logger and app flow from CoreComponent.
         */
        public final TermsAndConditionsInfoActivity injectTermsAndConditionsInfoActivity(TermsAndConditionsInfoActivity termsAndConditionsInfoActivity) {
            KPActionBarActivityInjector.injectMBuildConfiguration(termsAndConditionsInfoActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(termsAndConditionsInfoActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            TermsAndConditionsInjector.injectViewModelFactory(termsAndConditionsInfoActivity, getViewModelFactory());
            TermsAndConditionsInjector.injectKaiserDeviceLog(termsAndConditionsInfoActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger()));
            TermsAndConditionsInjector.injectAppFlow(termsAndConditionsInfoActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.providesAppFlow()));
            return termsAndConditionsInfoActivity;
        }

        /**
         * Each inject overload forwards to its typed helper and discards the returned instance,
         * since the argument is changed in place.
         */
        @Override
        public void inject(GenericAEMWebViewActivity genericAEMWebViewActivity) {
            injectGenericAEMWebViewActivity(genericAEMWebViewActivity);
        }

        @Override
        public void inject(KpWebViewActivity kpWebViewActivity) {
            injectKpWebViewActivity(kpWebViewActivity);
        }

        @Override
        public void inject(AppFeedbackActivity appFeedbackActivity) {
            injectAppFeedbackActivity(appFeedbackActivity);
        }

        @Override
        public void inject(AppBaseActivity appBaseActivity) {
            injectAppBaseActivity(appBaseActivity);
        }

        @Override
        public void inject(TermsAndConditionsInfoActivity termsAndConditionsInfoActivity) {
            injectTermsAndConditionsInfoActivity(termsAndConditionsInfoActivity);
        }

        @Override
        public void inject(KPActionBarActivity kPActionBarActivity) {
            injectKPActionBarActivity(kPActionBarActivity);
        }

        @Override
        public void inject(MedicalEmergencyActivity medicalEmergencyActivity) {
            injectMedicalEmergencyActivity(medicalEmergencyActivity);
        }

        @Override
        public void inject(AppInformationActivity appInformationActivity) {
            injectAppInformationActivity(appInformationActivity);
        }

        @Override
        public void inject(AlertServiceWorker alertServiceWorker) {
            injectAlertServiceWorker(alertServiceWorker);
        }

        /**
         * Supplies the Application only to the terms use case factory. Like every adapter below,
         * it asks CoreComponent on each get() and throws NullPointerException on null.
         */
        public static final class ApplicationProvider implements Provider {
            public final CoreComponent coreComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.providesApplicationContext());
            }

            public ApplicationProvider(CoreComponent coreComponent2) {
                this.coreComponent = coreComponent2;
            }
        }

        /**
         * Used only by the AEM repository factory in initialize().
         */
        public static final class BuildConfigProvider implements Provider {
            public final CoreComponent coreComponent;

            @Override
            public BuildConfiguration get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration());
            }

            public BuildConfigProvider(CoreComponent coreComponent2) {
                this.coreComponent = coreComponent2;
            }
        }

        /**
         * One adapter instance is shared by the mobile config, AEM repository, terms use case and
         * terms view model factories.
         */
        public static final class LoggerProvider implements Provider {
            public final CoreComponent coreComponent;

            @Override
            public KaiserDeviceLog get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger());
            }

            public LoggerProvider(CoreComponent coreComponent2) {
                this.coreComponent = coreComponent2;
            }
        }

        /**
         * Feeds the AEM repository factory; the alerts repository instead calls CoreComponent
         * directly.
         */
        public static final class RemoteApiExecutorProvider implements Provider {
            public final CoreComponent coreComponent;

            @Override
            public RequestExecutor get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.provideRemoteApiExecutor());
            }

            public RemoteApiExecutorProvider(CoreComponent coreComponent2) {
                this.coreComponent = coreComponent2;
            }
        }

        /**
         * Feeds the AEM repository factory. The inject methods read the session manager from
         * CoreComponent directly instead of through this provider.
         */
        public static final class SessionManagerProvider implements Provider {
            public final CoreComponent coreComponent;

            @Override
            public UserSessionManager get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager());
            }

            public SessionManagerProvider(CoreComponent coreComponent2) {
                this.coreComponent = coreComponent2;
            }
        }
    }
}
