/*
 * Produces the login ViewModel from twelve dependencies: a session use case, a UserFeatureConfig,
 * two distinct SessionManager types, a SessionFacade, a button config provider, navigation,
 * logging, tracing, analytics, app flow and locations. The constructor and create() only store
 * providers. get() resolves all twelve on each call and passes them positionally to
 * provideLoginViewModel, which forwards to the LoginProvidersModule companion and throws
 * NullPointerException on a null result. Unlike the front-door factory, it takes a
 * UserFeatureConfig in place of a LoginModule.
 */
package org.kp.m.login.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.config.UserFeatureConfig;
import org.kp.m.dynatrace.TraceManager;
import org.kp.m.locationsprovider.usecase.LocationProviderUseCase;
import org.kp.m.navigation.di.Navigator;
import org.kp.mobile.session.SessionButtonConfigProvider;
import org.kp.mobile.session.SessionFacade;
import org.kp.m.session.usecase.SessionUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class LoginViewModelFactory implements Factory<ViewModel> {
    public final Provider<SessionUseCase> sessionUseCaseProvider;
    /**
     * Supplies the UserFeatureConfig, resolved second on each get().
     */
    public final Provider<UserFeatureConfig> configProvider;
    /**
     * Despite the name, supplies the SessionManager imported from the commons package.
     */
    public final Provider<SessionManager> commonsProvider;
    public final Provider<SessionFacade> sessionProvider;
    /**
     * Supplies the SessionButtonConfigProvider, the type LoginButtonHandlerFactory produces.
     */
    public final Provider<SessionButtonConfigProvider> sessionHandlerProvider;
    public final Provider<Navigator> navigationProvider;
    public final Provider<KaiserDeviceLog> logProvider;
    public final Provider<TraceManager> dynatraceProvider;
    public final Provider<AnalyticsManager2> analyticsProvider;
    public final Provider<AppFlow> appFlowProvider;
    public final Provider<LocationProviderUseCase> locationsProvider;
    /**
     * Fully qualified because its simple name clashes with the imported SessionManager; it is the
     * last argument.
     */
    public final Provider<org.kp.m.epicmychart.session.SessionManager> epicSessionProvider;

    /**
     * Only stores the providers, so creating the factory resolves none of the twelve dependencies.
     */
    public LoginViewModelFactory(Provider<SessionUseCase> sessionUseCaseProvider, Provider<UserFeatureConfig> configProvider, Provider<SessionManager> commonsProvider, Provider<SessionFacade> sessionProvider, Provider<SessionButtonConfigProvider> sessionHandlerProvider, Provider<Navigator> navigationProvider, Provider<KaiserDeviceLog> logProvider, Provider<TraceManager> dynatraceProvider, Provider<AnalyticsManager2> analyticsProvider, Provider<AppFlow> appFlowProvider, Provider<LocationProviderUseCase> locationsProvider, Provider<org.kp.m.epicmychart.session.SessionManager> epicSessionProvider) {
        this.sessionUseCaseProvider = sessionUseCaseProvider;
        this.configProvider = configProvider;
        this.commonsProvider = commonsProvider;
        this.sessionProvider = sessionProvider;
        this.sessionHandlerProvider = sessionHandlerProvider;
        this.navigationProvider = navigationProvider;
        this.logProvider = logProvider;
        this.dynatraceProvider = dynatraceProvider;
        this.analyticsProvider = analyticsProvider;
        this.appFlowProvider = appFlowProvider;
        this.locationsProvider = locationsProvider;
        this.epicSessionProvider = epicSessionProvider;
    }

    /**
     * Resolves every provider in declaration order on each call. Nothing is cached, so provider
     * scoping alone decides whether instances are shared between ViewModels.
     */
    @Override public ViewModel get() {
        return provideLoginViewModel(sessionUseCaseProvider.get(), configProvider.get(), commonsProvider.get(),
                sessionProvider.get(), sessionHandlerProvider.get(), navigationProvider.get(), logProvider.get(),
                dynatraceProvider.get(), analyticsProvider.get(), appFlowProvider.get(),
                locationsProvider.get(), epicSessionProvider.get());
    }

    /**
     * Static alternative to the constructor, with the same twelve providers in the same order.
     */
    public static LoginViewModelFactory create(Provider<SessionUseCase> sessionUseCaseProvider, Provider<UserFeatureConfig> configProvider, Provider<SessionManager> commonsProvider, Provider<SessionFacade> sessionProvider, Provider<SessionButtonConfigProvider> sessionHandlerProvider, Provider<Navigator> navigationProvider, Provider<KaiserDeviceLog> logProvider, Provider<TraceManager> dynatraceProvider, Provider<AnalyticsManager2> analyticsProvider, Provider<AppFlow> appFlowProvider, Provider<LocationProviderUseCase> locationsProvider, Provider<org.kp.m.epicmychart.session.SessionManager> epicSessionProvider) {
        return new LoginViewModelFactory(sessionUseCaseProvider, configProvider, commonsProvider, sessionProvider, sessionHandlerProvider, navigationProvider, logProvider, dynatraceProvider, analyticsProvider, appFlowProvider, locationsProvider, epicSessionProvider);
    }

    /**
     * The parameter locationsACUsecase receives the LocationProviderUseCase from
     * locationsProvider. Resolved instances can be passed here directly, without providers.
     */
    public static ViewModel provideLoginViewModel(SessionUseCase sessionUseCase, UserFeatureConfig config, SessionManager commons, SessionFacade session, SessionButtonConfigProvider sessionHandler, Navigator navigation, KaiserDeviceLog log, TraceManager dynatrace, AnalyticsManager2 analytics, AppFlow appFlow, LocationProviderUseCase locationsACUsecase, org.kp.m.epicmychart.session.SessionManager epicSessionManager) {
        // checkNotNullFromProvides turns a null companion result into a NullPointerException
        // before the ViewModel is returned.
        return checkNotNullFromProvides(LoginProvidersModule.Companion.provideLoginViewModel(sessionUseCase, config, commons, session, sessionHandler, navigation, log, dynatrace, analytics, appFlow, locationsACUsecase, epicSessionManager));
    }
}
