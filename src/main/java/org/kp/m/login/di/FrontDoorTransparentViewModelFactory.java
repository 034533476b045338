/*
 * Produces the front-door transparent ViewModel from twelve dependencies covering sessions,
 * navigation, login, logging, tracing, analytics, app flow and locations. The constructor and
 * create() only store the twelve providers. get() resolves all of them, in the order listed, on
 * every call. It passes them positionally to provideFrontDoorTransparentViewModel, which forwards
 * to the LoginProvidersModule companion and rejects a null result.
 */
package org.kp.m.login.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.dynatrace.TraceManager;
import org.kp.m.locationsprovider.usecase.LocationProviderUseCase;
import org.kp.m.login.LoginModule;
import org.kp.m.navigation.di.Navigator;
import org.kp.mobile.session.SessionButtonConfigProvider;
import org.kp.mobile.session.SessionFacade;
import org.kp.m.session.usecase.SessionUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class FrontDoorTransparentViewModelFactory implements Factory<ViewModel> {
    public final Provider<SessionUseCase> sessionUseCaseProvider;
    /**
     * Despite the name, this supplies the SessionManager imported from the commons package, not
     * the session facade.
     */
    public final Provider<SessionManager> commonsProvider;
    /**
     * Supplies the SessionFacade; sessionHandlerProvider below supplies the
     * SessionButtonConfigProvider.
     */
    public final Provider<SessionFacade> sessionProvider;
    public final Provider<SessionButtonConfigProvider> sessionHandlerProvider;
    public final Provider<Navigator> navigationProvider;
    public final Provider<LoginModule> loginProvider;
    public final Provider<KaiserDeviceLog> logProvider;
    /**
     * Supplies the TraceManager, passed eighth to the companion method.
     */
    public final Provider<TraceManager> dynatraceProvider;
    public final Provider<AnalyticsManager2> analyticsProvider;
    public final Provider<AppFlow> appFlowProvider;
    public final Provider<LocationProviderUseCase> locationsProvider;
    /**
     * Fully qualified because its simple name clashes with the imported SessionManager held by
     * commonsProvider; the two fields are separate dependencies.
     */
    public final Provider<org.kp.m.epicmychart.session.SessionManager> epicSessionProvider;

    public FrontDoorTransparentViewModelFactory(Provider<SessionUseCase> sessionUseCaseProvider, Provider<SessionManager> commonsProvider, Provider<SessionFacade> sessionProvider, Provider<SessionButtonConfigProvider> sessionHandlerProvider, Provider<Navigator> navigationProvider, Provider<LoginModule> loginProvider, Provider<KaiserDeviceLog> logProvider, Provider<TraceManager> dynatraceProvider, Provider<AnalyticsManager2> analyticsProvider, Provider<AppFlow> appFlowProvider, Provider<LocationProviderUseCase> locationsProvider, Provider<org.kp.m.epicmychart.session.SessionManager> epicSessionProvider) {
        this.sessionUseCaseProvider = sessionUseCaseProvider;
        this.commonsProvider = commonsProvider;
        this.sessionProvider = sessionProvider;
        this.sessionHandlerProvider = sessionHandlerProvider;
        this.navigationProvider = navigationProvider;
        this.loginProvider = loginProvider;
        this.logProvider = logProvider;
        this.dynatraceProvider = dynatraceProvider;
        this.analyticsProvider = analyticsProvider;
        this.appFlowProvider = appFlowProvider;
        this.locationsProvider = locationsProvider;
        this.epicSessionProvider = epicSessionProvider;
    }

    /**
     * Every provider is resolved on each call, so an unscoped provider can hand a fresh instance
     * to every new ViewModel. Constructing the factory triggers none of them.
     */
    @Override public ViewModel get() {
        return provideFrontDoorTransparentViewModel(sessionUseCaseProvider.get(), commonsProvider.get(),
                sessionProvider.get(), sessionHandlerProvider.get(), navigationProvider.get(),
                loginProvider.get(), logProvider.get(), dynatraceProvider.get(), analyticsProvider.get(),
                appFlowProvider.get(), locationsProvider.get(), epicSessionProvider.get());
    }

    /**
     * Static alternative to the constructor, with the same twelve parameters in the same order.
     */
    public static FrontDoorTransparentViewModelFactory create(Provider<SessionUseCase> sessionUseCaseProvider, Provider<SessionManager> commonsProvider, Provider<SessionFacade> sessionProvider, Provider<SessionButtonConfigProvider> sessionHandlerProvider, Provider<Navigator> navigationProvider, Provider<LoginModule> loginProvider, Provider<KaiserDeviceLog> logProvider, Provider<TraceManager> dynatraceProvider, Provider<AnalyticsManager2> analyticsProvider, Provider<AppFlow> appFlowProvider, Provider<LocationProviderUseCase> locationsProvider, Provider<org.kp.m.epicmychart.session.SessionManager> epicSessionProvider) {
        return new FrontDoorTransparentViewModelFactory(sessionUseCaseProvider, commonsProvider, sessionProvider, sessionHandlerProvider, navigationProvider, loginProvider, logProvider, dynatraceProvider, analyticsProvider, appFlowProvider, locationsProvider, epicSessionProvider);
    }

    /**
     * Can be called directly with resolved instances. The location use case goes in eleventh place
     * and the second SessionManager type goes last, matching the companion's signature.
     */
    public static ViewModel provideFrontDoorTransparentViewModel(SessionUseCase sessionUseCase, SessionManager commons, SessionFacade session, SessionButtonConfigProvider sessionHandler, Navigator navigation, LoginModule login, KaiserDeviceLog log, TraceManager dynatrace, AnalyticsManager2 analytics, AppFlow appFlow, LocationProviderUseCase locationsACUsecase, org.kp.m.epicmychart.session.SessionManager epicSessionManager) {
        // checkNotNullFromProvides throws NullPointerException if the companion returns null, so
        // no null ViewModel reaches the caller.
        return checkNotNullFromProvides(LoginProvidersModule.Companion.provideFrontDoorTransparentViewModel(sessionUseCase, commons, session, sessionHandler, navigation, login, log, dynatrace, analytics, appFlow, locationsACUsecase, epicSessionManager));
    }
}
