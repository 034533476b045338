/*
 * Builds CareGapRemoteRepositoryImpl for Dagger from three providers. get() pulls a
 * RequestExecutor, a SessionManager and a BuildConfiguration, casts each from its raw Provider,
 * and hands them to newInstance, which calls the constructor directly. Because newInstance always
 * uses new, each get() call yields a separate repository, even when the three dependencies come
 * back as shared objects.
 */
package org.kp.m.arrivalnotification.caregapsbff.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;

public final class CareGapsRemoteFactory implements Factory {
    public final Provider requestExecutorProvider;
    public final Provider sessionManagerProvider;
    public final Provider buildConfigurationProvider;

    @Override
    public CareGapRemoteRepositoryImpl get() {
        // The casts assume each provider is bound to the matching type. A mismatched binding fails
        // here with ClassCastException, not when the factory is constructed.
        return newInstance((RequestExecutor) this.requestExecutorProvider.get(), (SessionManager) this.sessionManagerProvider.get(), (BuildConfiguration) this.buildConfigurationProvider.get());
    }

    public CareGapsRemoteFactory(Provider requestExecutorProvider, Provider sessionManagerProvider, Provider buildConfigurationProvider) {
        this.requestExecutorProvider = requestExecutorProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.buildConfigurationProvider = buildConfigurationProvider;
    }

    public static CareGapsRemoteFactory create(Provider requestExecutorProvider, Provider sessionManagerProvider, Provider buildConfigurationProvider) {
        return new CareGapsRemoteFactory(requestExecutorProvider, sessionManagerProvider, buildConfigurationProvider);
    }

    public static CareGapRemoteRepositoryImpl newInstance(RequestExecutor requestExecutor, SessionManager sessionManager, BuildConfiguration buildConfiguration) {
        return new CareGapRemoteRepositoryImpl(requestExecutor, sessionManager, buildConfiguration);
    }
}
