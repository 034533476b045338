/*
 * Dagger-style provider that builds a DynamicCareGapsRepositoryImpl from a user session manager, a
 * request executor, a build configuration and a Gson instance. The class name mentions wait time,
 * but no wait-time class is built. Each get() reads each of the four raw providers once, casts the
 * results and hands them to newInstance, so every call constructs a fresh repository.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.network.RequestExecutor;

public final class WaitTimeRemoteRepositoryFactory implements Factory {
    public final Provider sessionUseCaseProvider;
    public final Provider networkProvider;
    public final Provider configProvider;
    public final Provider gsonProvider;

    public WaitTimeRemoteRepositoryFactory(Provider sessionUseCaseProvider, Provider networkProvider, Provider configProvider, Provider gsonProvider) {
        this.sessionUseCaseProvider = sessionUseCaseProvider;
        this.networkProvider = networkProvider;
        this.configProvider = configProvider;
        this.gsonProvider = gsonProvider;
    }

    public static WaitTimeRemoteRepositoryFactory create(Provider sessionUseCaseProvider, Provider networkProvider, Provider configProvider, Provider gsonProvider) {
        return new WaitTimeRemoteRepositoryFactory(sessionUseCaseProvider, networkProvider, configProvider, gsonProvider);
    }

    /**
     * Parameter order differs from the care-gaps repository factory above: the build configuration
     * comes third and Gson last, matching this constructor only.
     */
    public static DynamicCareGapsRepositoryImpl newInstance(UserSessionManager userSessionManager, RequestExecutor requestExecutor, BuildConfiguration buildConfiguration, Gson gson) {
        return new DynamicCareGapsRepositoryImpl(userSessionManager, requestExecutor, buildConfiguration, gson);
    }

    @Override // javax.inject.Provider
    public DynamicCareGapsRepositoryImpl get() {
        // A provider bound to an unexpected type throws ClassCastException at this cast.
        return newInstance((UserSessionManager) this.sessionUseCaseProvider.get(), (RequestExecutor) this.networkProvider.get(), (BuildConfiguration) this.configProvider.get(), (Gson) this.gsonProvider.get());
    }
}
