/*
 * Builds CreateMessageRemoteRepository objects for Dagger from three raw providers. The
 * constructor and create only store them. Each get asks every provider for an object, casts the
 * results to RequestExecutor, SessionManager and BuildConfiguration in that order, and hands them
 * to newInstance, which calls the repository constructor, so each get gives a new repository.
 */
package org.kp.m.messages.createmessage.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;

public final class CreateMessageRemoteRepositoryFactory implements Factory<CreateMessageRemoteRepository> {
    /**
     * Raw providers carry no type; a wrong object surfaces as a ClassCastException inside get, and
     * a null provider also fails only there.
     */
    public final Provider networkManagerProvider;
    public final Provider commonsUtilsProvider;
    public final Provider buildConfigurationProvider;

    public CreateMessageRemoteRepositoryFactory(
            Provider networkManagerProvider,
            Provider commonsUtilsProvider,
            Provider buildConfigurationProvider) {
        this.networkManagerProvider = networkManagerProvider;
        this.commonsUtilsProvider = commonsUtilsProvider;
        this.buildConfigurationProvider = buildConfigurationProvider;
    }

    @Override
    public CreateMessageRemoteRepository get() {
        return newInstance((RequestExecutor) networkManagerProvider.get(), (SessionManager) commonsUtilsProvider.get(),
                (BuildConfiguration) buildConfigurationProvider.get());
    }

    public static CreateMessageRemoteRepositoryFactory create(Provider networkManagerProvider,
                                                              Provider commonsUtilsProvider,
                                                              Provider buildConfigurationProvider) {
        return new CreateMessageRemoteRepositoryFactory(networkManagerProvider, commonsUtilsProvider, buildConfigurationProvider);
    }

    public static CreateMessageRemoteRepository newInstance(RequestExecutor networkManager, SessionManager
            commonUtils,BuildConfiguration buildConfiguration) {
        return new CreateMessageRemoteRepository(networkManager, commonUtils,buildConfiguration);
    }
}
