/*
 * Provides the ClickToChatRemoteRepository. get() resolves the user session, build configuration,
 * mobile config and device log, and hands them with the unresolved context Provider to
 * MemberServicesChatModule.providesClickToChatRemoteRepository. Unlike the chat remote repository,
 * no Gson instance is involved. A null from the module method is turned into an exception by the
 * static wrapper.
 */
package org.kp.m.memberserviceschat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.log.KaiserDeviceLog;

import org.kp.m.commons.config.MobileConfig;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.memberserviceschat.clicktochat.repository.remote.ClickToChatRemoteRepository;

public final class ClickToChatRemoteRepositoryFactory implements Factory {
    public final Provider configProvider;
    public final Provider contextProvider;
    public final Provider deviceLogProvider;
    public final Provider mobileConfigProvider;
    public final Provider userSessionUseCaseProvider;

    /**
     * The positional order is context, user session, build configuration, mobile config, device
     * log, and create must be called in that same order.
     */
    public ClickToChatRemoteRepositoryFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.contextProvider = provider;
        this.userSessionUseCaseProvider = provider2;
        this.configProvider = provider3;
        this.mobileConfigProvider = provider4;
        this.deviceLogProvider = provider5;
    }

    public static ClickToChatRemoteRepositoryFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new ClickToChatRemoteRepositoryFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static ClickToChatRemoteRepository providesClickToChatRemoteRepository(Provider provider, UserSessionManager userSessionManager, BuildConfiguration buildConfiguration, MobileConfig mobileConfig, KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(MemberServicesChatModule.Companion.providesClickToChatRemoteRepository(provider, userSessionManager, buildConfiguration, mobileConfig, kaiserDeviceLog));
    }

    @Override
    public ClickToChatRemoteRepository get() {
        // The context stays a Provider so the module decides when to read it, while the other four
        // values are fetched again on every get() call.
        return providesClickToChatRemoteRepository(this.contextProvider, (UserSessionManager) this.userSessionUseCaseProvider.get(), (BuildConfiguration) this.configProvider.get(), (MobileConfig) this.mobileConfigProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get());
    }
}
