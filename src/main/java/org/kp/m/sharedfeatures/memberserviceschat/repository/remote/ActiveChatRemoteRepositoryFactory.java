package org.kp.m.sharedfeatures.memberserviceschat.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Dagger factory for ActiveChatRemoteRepositoryImpl. Its constructor and create() take the
 * providers in the order api, user session, config, device log. The api provider is passed to the
 * repository as a provider rather than resolved. The other three are resolved on each get().
 */
public final class ActiveChatRemoteRepositoryFactory implements Factory {
    public final Provider apiProvider;
    public final Provider configProvider;
    public final Provider deviceLogProvider;
    public final Provider userSessionUseCaseProvider;

    public ActiveChatRemoteRepositoryFactory(Provider apiProvider, Provider userSessionUseCaseProvider, Provider configProvider, Provider deviceLogProvider) {
        this.apiProvider = apiProvider;
        this.userSessionUseCaseProvider = userSessionUseCaseProvider;
        this.configProvider = configProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    public static ActiveChatRemoteRepositoryFactory create(Provider apiProvider, Provider userSessionUseCaseProvider, Provider configProvider, Provider deviceLogProvider) {
        return new ActiveChatRemoteRepositoryFactory(apiProvider, userSessionUseCaseProvider, configProvider, deviceLogProvider);
    }

    /**
     * Takes the api as a Provider, so the repository decides when to obtain the api instance.
     */
    public static ActiveChatRemoteRepositoryImpl newInstance(Provider apiProvider, UserSessionManager userSessionManager, BuildConfiguration buildConfiguration, KaiserDeviceLog kaiserDeviceLog) {
        return new ActiveChatRemoteRepositoryImpl(apiProvider, userSessionManager, buildConfiguration, kaiserDeviceLog);
    }

    @Override // javax.inject.Provider
    public ActiveChatRemoteRepositoryImpl get() {
        return newInstance(this.apiProvider, (UserSessionManager) this.userSessionUseCaseProvider.get(), (BuildConfiguration) this.configProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get());
    }
}
