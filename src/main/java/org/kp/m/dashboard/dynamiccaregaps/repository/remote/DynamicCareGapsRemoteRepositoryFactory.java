/*
 * Dagger-style provider that builds a CareGapsRepositoryImpl from four injected dependencies. The
 * four raw providers are held as given. Each get() pulls one value from each provider, casts it to
 * the expected type and passes all four through newInstance to the constructor, so every call
 * yields a new repository object.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.network.RequestExecutor;

public final class DynamicCareGapsRemoteRepositoryFactory implements Factory {
    public final Provider sessionUseCaseProvider;
    public final Provider networkProvider;
    public final Provider commonsProvider;
    public final Provider configProvider;

    public DynamicCareGapsRemoteRepositoryFactory(Provider sessionUseCaseProvider, Provider networkProvider, Provider commonsProvider, Provider configProvider) {
        this.sessionUseCaseProvider = sessionUseCaseProvider;
        this.networkProvider = networkProvider;
        this.commonsProvider = commonsProvider;
        this.configProvider = configProvider;
    }

    public static DynamicCareGapsRemoteRepositoryFactory create(Provider sessionUseCaseProvider, Provider networkProvider, Provider commonsProvider, Provider configProvider) {
        return new DynamicCareGapsRemoteRepositoryFactory(sessionUseCaseProvider, networkProvider, commonsProvider, configProvider);
    }

    /**
     * Argument order must match the constructor: session use case, request executor, session
     * manager, build configuration. Callers can use this directly without going through the
     * providers.
     */
    public static CareGapsRepositoryImpl newInstance(UserSessionManager userSessionManager, RequestExecutor requestExecutor, SessionManager sessionManager, BuildConfiguration buildConfiguration) {
        return new CareGapsRepositoryImpl(userSessionManager, requestExecutor, sessionManager, buildConfiguration);
    }

    @Override // javax.inject.Provider
    public CareGapsRepositoryImpl get() {
        // The providers are raw, so these casts are unchecked at compile time. A provider bound to
        // the wrong type fails here with ClassCastException.
        return newInstance((UserSessionManager) this.sessionUseCaseProvider.get(), (RequestExecutor) this.networkProvider.get(), (SessionManager) this.commonsProvider.get(), (BuildConfiguration) this.configProvider.get());
    }
}
