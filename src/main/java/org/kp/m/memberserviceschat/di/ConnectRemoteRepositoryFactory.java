/*
 * Provides the ConnectRemoteRepository from a context Provider, the user session manager, build
 * configuration and device log. get() resolves the last three and leaves the context Provider
 * unresolved for MemberServicesChatModule.providesConnectRemoteRepository to read. The static
 * wrapper turns a null module result into an exception.
 */
package org.kp.m.memberserviceschat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.log.KaiserDeviceLog;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.memberserviceschat.connect.repository.remote.ConnectRemoteRepository;

public final class ConnectRemoteRepositoryFactory implements Factory {
    public final Provider configProvider;
    public final Provider contextProvider;
    public final Provider deviceLogProvider;
    public final Provider userSessionUseCaseProvider;

    /**
     * The order is context, user session, build configuration, device log. No mobile config is
     * taken, unlike the chat and click-to-chat remote repository factories.
     */
    public ConnectRemoteRepositoryFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.contextProvider = provider;
        this.userSessionUseCaseProvider = provider2;
        this.configProvider = provider3;
        this.deviceLogProvider = provider4;
    }

    public static ConnectRemoteRepositoryFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new ConnectRemoteRepositoryFactory(provider, provider2, provider3, provider4);
    }

    public static ConnectRemoteRepository providesConnectRemoteRepository(Provider provider, UserSessionManager userSessionManager, BuildConfiguration buildConfiguration, KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(MemberServicesChatModule.Companion.providesConnectRemoteRepository(provider, userSessionManager, buildConfiguration, kaiserDeviceLog));
    }

    @Override
    public ConnectRemoteRepository get() {
        // Each call fetches fresh values from the three providers, so this factory holds no
        // instance between calls.
        return providesConnectRemoteRepository(this.contextProvider, (UserSessionManager) this.userSessionUseCaseProvider.get(), (BuildConfiguration) this.configProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get());
    }
}
