/*
 * Produces the self-registration web ViewModel from thirteen dependencies: a BuildConfiguration
 * plus the same session, navigation, login, logging, tracing, analytics, app-flow and location
 * inputs the front-door factory takes. The constructor and create() only store the providers.
 * get() resolves all thirteen on each call in declaration order and passes them to
 * provideKpSelfRegistrationWebViewModel, which forwards to the LoginProvidersModule companion and
 * null-checks the result.
 */
package org.kp.m.login.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.dynatrace.TraceManager;
import org.kp.m.locationsprovider.usecase.LocationProviderUseCase;
import org.kp.m.login.LoginModule;
import org.kp.m.navigation.di.Navigator;
import org.kp.mobile.session.SessionButtonConfigProvider;
import org.kp.mobile.session.SessionFacade;
import org.kp.m.session.usecase.SessionUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class KpSelfRegistrationWebViewModelFactory implements Factory<ViewModel> {
    /**
     * Supplies the BuildConfiguration, the one dependency this factory has that the front-door
     * factory lacks; it is resolved and passed first.
     */
    public final Provider<BuildConfiguration> configurationProvider;
    /**
     * Supplies the SessionFacade. The order here differs from the front-door factory, where the
     * session use case comes first.
     */
    public final Provider<SessionFacade> sessionProvider;
    public final Provider<SessionButtonConfigProvider> sessionHandlerProvider;
    public final Provider<SessionUseCase> sessionUseCaseProvider;
    public final Provider<Navigator> navigationProvider;
    /**
     * Despite the name, supplies the SessionManager imported from the commons package.
     */
    public final Provider<SessionManager> commonsProvider;
    public final Provider<LoginModule> loginProvider;
    public final Provider<KaiserDeviceLog> logProvider;
    /**
     * Supplies the TraceManager, passed ninth.
     */
    public final Provider<TraceManager> dynatraceProvider;
    public final Provider<AnalyticsManager2> analyticsProvider;
    public final Provider<AppFlow> appFlowProvider;
    public final Provider<LocationProviderUseCase> locationsProvider;
    /**
     * Fully qualified because its simple name clashes with the imported SessionManager; it is
     * resolved and passed last.
     */
    public final Provider<org.kp.m.epicmychart.session.SessionManager> epicSessionProvider;

    /**
     * Only stores the providers; none is resolved until get(), so building the factory creates
     * none of its dependencies.
     */
    public KpSelfRegistrationWebViewModelFactory(Provider<BuildConfiguration> configurationProvider, Provider<SessionFacade> sessionProvider, Provider<SessionButtonConfigProvider> sessionHandlerProvider, Provider<SessionUseCase> sessionUseCaseProvider, Provider<Navigator> navigationProvider, Provider<SessionManager> commonsProvider, Provider<LoginModule> loginProvider, Provider<KaiserDeviceLog> logProvider, Provider<TraceManager> dynatraceProvider, Provider<AnalyticsManager2> analyticsProvider, Provider<AppFlow> appFlowProvider, Provider<LocationProviderUseCase> locationsProvider, Provider<org.kp.m.epicmychart.session.SessionManager> epicSessionProvider) {
        this.configurationProvider = configurationProvider;
        this.sessionProvider = sessionProvider;
        this.sessionHandlerProvider = sessionHandlerProvider;
        this.sessionUseCaseProvider = sessionUseCaseProvider;
        this.navigationProvider = navigationProvider;
        this.commonsProvider = commonsProvider;
        this.loginProvider = loginProvider;
        this.logProvider = logProvider;
        this.dynatraceProvider = dynatraceProvider;
        this.analyticsProvider = analyticsProvider;
        this.appFlowProvider = appFlowProvider;
        this.locationsProvider = locationsProvider;
        this.epicSessionProvider = epicSessionProvider;
    }

    /**
     * Resolves every provider on each call, so the factory holds no ViewModel of its own and each
     * result comes from a fresh companion call.
     */
    @Override public ViewModel get() {
        return provideKpSelfRegistrationWebViewModel(configurationProvider.get(), sessionProvider.get(),
                sessionHandlerProvider.get(), sessionUseCaseProvider.get(), navigationProvider.get(),
                commonsProvider.get(), loginProvider.get(), logProvider.get(), dynatraceProvider.get(),
                analyticsProvider.get(), appFlowProvider.get(), locationsProvider.get(), epicSessionProvider.get());
    }

    /**
     * Static alternative to the constructor, taking the same thirteen providers in the same order.
     */
    public static KpSelfRegistrationWebViewModelFactory create(Provider<BuildConfiguration> configurationProvider, Provider<SessionFacade> sessionProvider, Provider<SessionButtonConfigProvider> sessionHandlerProvider, Provider<SessionUseCase> sessionUseCaseProvider, Provider<Navigator> navigationProvider, Provider<SessionManager> commonsProvider, Provider<LoginModule> loginProvider, Provider<KaiserDeviceLog> logProvider, Provider<TraceManager> dynatraceProvider, Provider<AnalyticsManager2> analyticsProvider, Provider<AppFlow> appFlowProvider, Provider<LocationProviderUseCase> locationsProvider, Provider<org.kp.m.epicmychart.session.SessionManager> epicSessionProvider) {
        return new KpSelfRegistrationWebViewModelFactory(configurationProvider, sessionProvider, sessionHandlerProvider, sessionUseCaseProvider, navigationProvider, commonsProvider, loginProvider, logProvider, dynatraceProvider, analyticsProvider, appFlowProvider, locationsProvider, epicSessionProvider);
    }

    /**
     * The parameter named loginModule receives the LoginModule from loginProvider, and
     * locationsACUsecase receives the LocationProviderUseCase; both names differ from their
     * fields.
     */
    public static ViewModel provideKpSelfRegistrationWebViewModel(BuildConfiguration buildConfig, SessionFacade session, SessionButtonConfigProvider sessionHandler, SessionUseCase sessionUseCase, Navigator navigation, SessionManager commons, LoginModule loginModule, KaiserDeviceLog log, TraceManager dynatrace, AnalyticsManager2 analytics, AppFlow appFlow, LocationProviderUseCase locationsACUsecase, org.kp.m.epicmychart.session.SessionManager epicSessionManager) {
        // A null from the companion becomes a NullPointerException here, so get() either returns a
        // ViewModel or throws.
        return checkNotNullFromProvides(LoginProvidersModule.Companion.provideKpSelfRegistrationWebViewModel(buildConfig, session, sessionHandler, sessionUseCase, navigation, commons, loginModule, log, dynatrace, analytics, appFlow, locationsACUsecase, epicSessionManager));
    }
}
