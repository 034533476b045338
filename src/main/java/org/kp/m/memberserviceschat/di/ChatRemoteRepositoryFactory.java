/*
 * Builds the RemoteChatDataSource for chat. get() resolves the user session manager, build
 * configuration, Gson, mobile config and device log from their providers at call time. It passes
 * them, with the still-unresolved context Provider, to
 * MemberServicesChatModule.providesChatRemoteRepository. The static wrapper makes a null module
 * result throw an exception rather than enter the graph.
 */
package org.kp.m.memberserviceschat.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.log.KaiserDeviceLog;

import org.kp.m.commons.config.MobileConfig;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.memberserviceschat.chat.repository.remote.RemoteChatDataSource;

public final class ChatRemoteRepositoryFactory implements Factory {
    public final Provider configProvider;
    public final Provider contextProvider;
    public final Provider deviceLogProvider;
    public final Provider gsonProvider;
    public final Provider mobileConfigProvider;
    public final Provider userSessionUseCaseProvider;

    /**
     * Parameters are taken by position in the order context, user session, build configuration,
     * Gson, mobile config, device log. This differs from the field declaration order, so callers
     * of create must follow the parameter order.
     */
    public ChatRemoteRepositoryFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        this.contextProvider = provider;
        this.userSessionUseCaseProvider = provider2;
        this.configProvider = provider3;
        this.gsonProvider = provider4;
        this.mobileConfigProvider = provider5;
        this.deviceLogProvider = provider6;
    }

    public static ChatRemoteRepositoryFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        return new ChatRemoteRepositoryFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static RemoteChatDataSource providesChatRemoteRepository(Provider provider, UserSessionManager userSessionManager, BuildConfiguration buildConfiguration, Gson gson, MobileConfig mobileConfig, KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(MemberServicesChatModule.Companion.providesChatRemoteRepository(provider, userSessionManager, buildConfiguration, gson, mobileConfig, kaiserDeviceLog));
    }

    @Override
    public RemoteChatDataSource get() {
        // contextProvider is passed as the Provider itself rather than its value, so the module
        // method decides when, or whether, the context is fetched.
        return providesChatRemoteRepository(this.contextProvider, (UserSessionManager) this.userSessionUseCaseProvider.get(), (BuildConfiguration) this.configProvider.get(), (Gson) this.gsonProvider.get(), (MobileConfig) this.mobileConfigProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get());
    }
}
