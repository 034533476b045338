/*
 * Builds a ContactInfoRepositoryImpl for Dagger from providers of a request executor, a session
 * manager and a build configuration. get pulls one value from each provider per call and passes
 * them to newInstance, which creates a new repository every time.
 */
package org.kp.m.settings.contactinfo.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;

public final class ContactInfoRemoteFactory implements Factory {
    /**
     * Supplies the RequestExecutor passed as the repository's first constructor argument.
     */
    public final Provider networkProvider;

    public final Provider commonsProvider;

    public final Provider configProvider;

    public ContactInfoRemoteFactory(Provider networkProvider, Provider commonsProvider, Provider configProvider) {
        this.networkProvider = networkProvider;
        this.commonsProvider = commonsProvider;
        this.configProvider = configProvider;
    }

    @Override
    public ContactInfoRepositoryImpl get() {
        // Each call casts the provider results, so a provider yielding the wrong type fails here
        // with ClassCastException.
        return newInstance((RequestExecutor) networkProvider.get(), (SessionManager) commonsProvider.get(),
                (BuildConfiguration) configProvider.get());
    }

    public static ContactInfoRemoteFactory create(Provider networkProvider,
                                                  Provider commonsProvider, Provider configProvider) {
        return new ContactInfoRemoteFactory(networkProvider, commonsProvider, configProvider);
    }

    /**
     * Direct construction path for callers that already hold the three dependencies.
     */
    public static ContactInfoRepositoryImpl newInstance(RequestExecutor requestExecutor,
                                                        SessionManager sessionManager,
                                                        BuildConfiguration configuration) {
        return new ContactInfoRepositoryImpl(requestExecutor, sessionManager, configuration);
    }
}
