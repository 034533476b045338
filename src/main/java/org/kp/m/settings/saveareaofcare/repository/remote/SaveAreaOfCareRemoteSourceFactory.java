/*
 * Dagger factory that builds a RemoteSaveAreaOfCareRepositoryImpl from three providers. The
 * constructor and create() only store the providers, so nothing is resolved until get() runs.
 * get() then pulls a request executor, a session manager and a build configuration, and passes
 * them to newInstance, which calls the constructor.
 */
package org.kp.m.settings.saveareaofcare.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;

public final class SaveAreaOfCareRemoteSourceFactory implements Factory {
    public final Provider networkProvider;
    public final Provider commonsProvider;
    public final Provider configProvider;

    @Override
    public RemoteSaveAreaOfCareRepositoryImpl get() {
        // Each raw provider result is cast here, so a provider yielding another type throws
        // ClassCastException; every call constructs a new instance.
        return newInstance((RequestExecutor) networkProvider.get(), (SessionManager) commonsProvider.get(), (BuildConfiguration) configProvider.get());
    }

    public SaveAreaOfCareRemoteSourceFactory(Provider networkProvider, Provider commonsProvider, Provider configProvider) {
        this.networkProvider = networkProvider;
        this.commonsProvider = commonsProvider;
        this.configProvider = configProvider;
    }

    public static SaveAreaOfCareRemoteSourceFactory create(Provider networkProvider, Provider commonsProvider, Provider configProvider) {
        return new SaveAreaOfCareRemoteSourceFactory(networkProvider, commonsProvider, configProvider);
    }

    public static RemoteSaveAreaOfCareRepositoryImpl newInstance(RequestExecutor requestExecutor, SessionManager sessionManager, BuildConfiguration buildConfiguration) {
        return new RemoteSaveAreaOfCareRepositoryImpl(requestExecutor, sessionManager, buildConfiguration);
    }
}
