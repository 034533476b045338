/*
 * Wires WhatsNewActivity and WhatsNewFragment to their dependencies, most of which come from a
 * required CoreComponent. Builder collects the core component and two modules, and build() creates
 * WhatsNewComponentImpl, whose constructor runs initialize() once to set up a chain of providers
 * that ends in the view model provider. Each inject call then builds a fresh view model factory
 * over a one-entry map from WhatsNewViewModel to that provider and hands it to the target. The
 * nested provider classes cache nothing, so every get() asks the core component again.
 */
package org.kp.m.whatsnew.di;

import android.app.Application;

import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.commons.AppBaseActivityMembersInjector;
import org.kp.m.commons.di.CommonsSettingsModule;
import org.kp.m.commons.di.ProvideSessionManagerFactory;
import org.kp.m.commons.di.SecurityFactory;
import org.kp.m.commons.di.SessionModule;
import org.kp.m.commons.di.SessionUtilFactory;
import org.kp.m.commons.di.SettingsManagerFactory;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionService;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.whatsnew.view.WhatsNewActivity;
import org.kp.m.whatsnew.view.WhatsNewActivityMembersInjector;
import org.kp.m.whatsnew.view.WhatsNewFragment;
import org.kp.m.whatsnew.view.WhatsNewFragmentMembersInjector;
import org.kp.m.whatsnew.viewmodel.WhatsNewViewModel;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class DaggerWhatsNewComponent {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds the inputs for build(); the two modules are public fields that may be assigned
     * directly, and any left null gets a default instance in build().
     */
    public static final class Builder {
        public SessionModule sessionModule;
        public CommonsSettingsModule commonsSettingsModule;
        public CoreComponent coreComponent;

        public Builder() {}

        public WhatsNewComponent build() {
            // Modules without state are created on demand; the core component must be supplied.
            if (sessionModule == null) {
                sessionModule = new SessionModule();
            }
            if (commonsSettingsModule == null) {
                commonsSettingsModule = new CommonsSettingsModule();
            }
            // Throws IllegalStateException when coreComponent(...) was never called, because every
            // provider built later reads from the core component.
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            return new WhatsNewComponentImpl(sessionModule, commonsSettingsModule, coreComponent);
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            // Rejects null here with a NullPointerException, so a bad argument fails at the call
            // site rather than later inside build().
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }
    }

    public static final class WhatsNewComponentImpl implements WhatsNewComponent {
        public Provider killSwitchProvider;
        public Provider applicationProvider;
        public Provider fingerprintAvailabilityProvider;
        public Provider loggerProvider;
        public Provider appSettingsStoreProvider;
        public Provider analyticsManagerProvider;
        public Provider whatsNewViewModelProvider;
        public final WhatsNewComponentImpl whatsNewComponentImpl = this;
        /**
         * The session module and core component are kept because sessionUtil() and
         * injectWhatsNewActivity read them after construction; the settings module is only needed
         * inside initialize().
         */
        public final SessionModule sessionModule;
        public final CoreComponent coreComponent;

        @Override
        public void inject(WhatsNewActivity activity) {
            injectWhatsNewActivity(activity);
        }

        public WhatsNewComponentImpl(SessionModule sessionModule, CommonsSettingsModule commonsSettingsModule,
                CoreComponent coreComponent) {
            this.sessionModule = sessionModule;
            this.coreComponent = coreComponent;
            // Running initialize() here means every inject call finds whatsNewViewModelProvider
            // already set; without it viewModelProviders() would map the view model class to null.
            initialize(sessionModule, commonsSettingsModule, coreComponent);
        }

        @Override
        public void inject(WhatsNewFragment fragment) {
            injectWhatsNewFragment(fragment);
        }

        public final void initialize(SessionModule sessionModule, CommonsSettingsModule commonsSettingsModule,
                CoreComponent coreComponent) {
            killSwitchProvider = new KillSwitchProvider(coreComponent);
            applicationProvider = new ApplicationProvider(coreComponent);
            // applicationProvider must exist first because this factory and the settings-store
            // factory both take it, and the settings store also needs the logger built just above.
            fingerprintAvailabilityProvider = SecurityFactory.create(commonsSettingsModule, applicationProvider);
            LoggerProvider logger = new LoggerProvider(coreComponent);
            loggerProvider = logger;
            appSettingsStoreProvider = SettingsManagerFactory.create(commonsSettingsModule, applicationProvider, logger);
            AnalyticsManagerProvider analyticsManager = new AnalyticsManagerProvider(coreComponent);
            analyticsManagerProvider = analyticsManager;
            // Built last because it takes five providers made above; the positions follow
            // WhatsNewViewModelProvider: kill switch, FingerprintAvailability, settings store,
            // analytics, logger.
            whatsNewViewModelProvider = WhatsNewViewModelProvider.create(killSwitchProvider,
                    fingerprintAvailabilityProvider, appSettingsStoreProvider, analyticsManager, loggerProvider);
        }

        /**
         * Fills the session and build-configuration members of the base activity first, then the
         * view model factory; sessionUtil() and viewModelFactory() make new objects on every call.
         */
        public final WhatsNewActivity injectWhatsNewActivity(WhatsNewActivity activity) {
            AppBaseActivityMembersInjector.injectSessionUtil(activity, sessionUtil());
            // checkNotNullFromComponent throws NullPointerException if the core component returns
            // null, instead of injecting a null session manager.
            AppBaseActivityMembersInjector.injectSessionManager(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(activity,
                    Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
            WhatsNewActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory());
            return activity;
        }

        public final WhatsNewFragment injectWhatsNewFragment(WhatsNewFragment fragment) {
            // The fragment gets its own factory instance, separate from the activity's, yet both
            // resolve through the same whatsNewViewModelProvider.
            WhatsNewFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            return fragment;
        }

        public final Map viewModelProviders() {
            // The map holds exactly one entry and cannot be changed, so WhatsNewViewModel is the
            // only class keyed in the factory built from it.
            return Collections.singletonMap(WhatsNewViewModel.class, whatsNewViewModelProvider);
        }

        public final UserSessionService sessionUtil() {
            SessionModule module = sessionModule;
            // Builds a new UserSessionService on each call from the session module, the session
            // manager that module supplies, and the core component's session manager and logger.
            return SessionUtilFactory.provideSessionUtil(module, ProvideSessionManagerFactory.providesKpSessionManager(module),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        public final ViewModelFactory2 viewModelFactory() {
            return WhatsNewFactoryModule.providesViewModelFactory(viewModelProviders());
        }

        /**
         * Adapts one core-component accessor to Provider: get() asks the core component each time,
         * keeps nothing, and throws NullPointerException on a null result. The three provider
         * classes below follow the same pattern.
         */
        public static final class KillSwitchProvider implements Provider<KillSwitch> {
            public final CoreComponent coreComponent;

            @Override
            public KillSwitch get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitch());
            }

            public KillSwitchProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }
        }

        public static final class ApplicationProvider implements Provider<Application> {
            public final CoreComponent coreComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext());
            }

            public ApplicationProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }
        }

        public static final class LoggerProvider implements Provider<KaiserDeviceLog> {
            public final CoreComponent coreComponent;

            @Override
            public KaiserDeviceLog get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.provideLogger());
            }

            public LoggerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }
        }

        public static final class AnalyticsManagerProvider implements Provider<AnalyticsManager2> {
            public final CoreComponent coreComponent;

            @Override
            public AnalyticsManager2 get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.providesAnalyticsManager());
            }

            public AnalyticsManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }
        }
    }
}
