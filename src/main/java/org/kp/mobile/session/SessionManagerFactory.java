/*
 * Produces LoginWrapperImpl objects for Dagger, though the class is named after SessionManager,
 * which here is only one of the twelve inputs. The constructor and create merely hold twelve
 * providers. get reads each once and passes the values to newInstance, which calls the
 * LoginWrapperImpl constructor. Each dependency type is distinct, so mis-ordered arguments fail to
 * compile. Adding a dependency means updating the fields, constructor, create, newInstance and get
 * together, keeping one order throughout.
 */
package org.kp.mobile.session;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.FingerprintAvailability;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.dynatrace.TraceManager;
import org.kp.m.session.usecase.SessionUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class SessionManagerFactory implements Factory<LoginWrapperImpl> {
    /**
     * A field's name may differ from what it supplies; for example, commonsHelperProvider yields
     * AppSettingsStore and commonsUtilsProvider yields FingerprintAvailability. Rely on the type
     * parameter.
     */
    public final Provider<Application> applicationProvider;
    public final Provider<BuildConfiguration> buildConfigurationProvider;
    public final Provider<SessionUseCase> sessionUseCaseProvider;
    public final Provider<SessionManager> commonsProvider;
    public final Provider<UserSessionManager> userSessionUseCaseProvider;
    public final Provider<AppSettingsStore> commonsHelperProvider;
    public final Provider<FingerprintAvailability> commonsUtilsProvider;
    public final Provider<AnalyticsManager2> analyticsProvider;
    public final Provider<AccessLevelProvider> accessProvider;
    public final Provider<KaiserDeviceLog> deviceLogProvider;
    public final Provider<TraceManager> dynatraceProvider;
    public final Provider<AppFlow> appFlowProvider;

    public SessionManagerFactory(Provider<Application> applicationProvider, Provider<BuildConfiguration> buildConfigurationProvider,
                                 Provider<SessionUseCase> sessionUseCaseProvider, Provider<SessionManager> commonsProvider,
                                 Provider<UserSessionManager> userSessionUseCaseProvider, Provider<AppSettingsStore> commonsHelperProvider,
                                 Provider<FingerprintAvailability> commonsUtilsProvider, Provider<AnalyticsManager2> analyticsProvider,
                                 Provider<AccessLevelProvider> accessProvider, Provider<KaiserDeviceLog> deviceLogProvider,
                                 Provider<TraceManager> dynatraceProvider, Provider<AppFlow> appFlowProvider) {
        // Captures the providers without calling any of them, so building this factory creates no
        // dependency objects.
        this.applicationProvider = applicationProvider;
        this.buildConfigurationProvider = buildConfigurationProvider;
        this.sessionUseCaseProvider = sessionUseCaseProvider;
        this.commonsProvider = commonsProvider;
        this.userSessionUseCaseProvider = userSessionUseCaseProvider;
        this.commonsHelperProvider = commonsHelperProvider;
        this.commonsUtilsProvider = commonsUtilsProvider;
        this.analyticsProvider = analyticsProvider;
        this.accessProvider = accessProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.dynatraceProvider = dynatraceProvider;
        this.appFlowProvider = appFlowProvider;
    }

    /**
     * Static shorthand for the constructor, taking the same twelve providers in the same order.
     */
    public static SessionManagerFactory create(Provider<Application> applicationProvider, Provider<BuildConfiguration> buildConfigurationProvider, Provider<SessionUseCase> sessionUseCaseProvider, Provider<SessionManager> commonsProvider, Provider<UserSessionManager> userSessionUseCaseProvider, Provider<AppSettingsStore> commonsHelperProvider, Provider<FingerprintAvailability> commonsUtilsProvider, Provider<AnalyticsManager2> analyticsProvider, Provider<AccessLevelProvider> accessProvider, Provider<KaiserDeviceLog> deviceLogProvider, Provider<TraceManager> dynatraceProvider, Provider<AppFlow> appFlowProvider) {
        return new SessionManagerFactory(applicationProvider, buildConfigurationProvider, sessionUseCaseProvider, commonsProvider, userSessionUseCaseProvider, commonsHelperProvider, commonsUtilsProvider, analyticsProvider, accessProvider, deviceLogProvider, dynatraceProvider, appFlowProvider);
    }

    /**
     * Builds a LoginWrapperImpl straight from already created objects, skipping the providers
     * entirely.
     */
    public static LoginWrapperImpl newInstance(Application application, BuildConfiguration buildConfiguration, SessionUseCase sessionUseCase, SessionManager sessionManager, UserSessionManager userSessionManager, AppSettingsStore appSettingsStore, FingerprintAvailability fingerprintAvailability, AnalyticsManager2 analyticsManager2, AccessLevelProvider accessLevelProvider, KaiserDeviceLog kaiserDeviceLog, TraceManager traceManager, AppFlow appFlow) {
        return new LoginWrapperImpl(application, buildConfiguration, sessionUseCase, sessionManager, userSessionManager, appSettingsStore, fingerprintAvailability, analyticsManager2, accessLevelProvider, kaiserDeviceLog, traceManager, appFlow);
    }

    @Override // javax.inject.Provider
    public LoginWrapperImpl get() {
        // Arguments are evaluated left to right, so the Application provider is queried first and
        // the AppFlow provider last. A provider that throws stops construction, and the exception
        // propagates out of get. Each call yields a new LoginWrapperImpl.
        return newInstance(this.applicationProvider.get(), this.buildConfigurationProvider.get(), this.sessionUseCaseProvider.get(), this.commonsProvider.get(), this.userSessionUseCaseProvider.get(), this.commonsHelperProvider.get(), this.commonsUtilsProvider.get(), this.analyticsProvider.get(), this.accessProvider.get(), this.deviceLogProvider.get(), this.dynatraceProvider.get(), this.appFlowProvider.get());
    }
}
