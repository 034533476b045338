/*
 * Assembles the ConnectUseCase from nine dependencies: the local and remote connect repositories,
 * the local chat data source, build configuration, mobile config, the member chat provider,
 * DnpEnvironmentLocalSource, entitlements and the shared active-chat repository. get() resolves
 * them in that order and forwards them to MemberServicesChatModule.providesConnectUseCase. The
 * static providesConnectUseCase can be called directly with ready instances and throws if the
 * module returns null. The two connect repository types are the ones ConnectLocalRepositoryFactory
 * and ConnectRemoteRepositoryFactory in this package produce.
 */
package org.kp.m.memberserviceschat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.config.MobileConfig;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.memberchatprovider.MemberChatProvider;
import org.kp.m.memberserviceschat.connect.repository.local.ConnectLocalRepository;
import org.kp.m.memberserviceschat.connect.repository.remote.ConnectRemoteRepository;
import org.kp.m.memberserviceschat.connect.usecase.ConnectUseCase;
import org.kp.m.memberserviceschat.environment.repository.local.DnpEnvironmentLocalSource;
import org.kp.m.memberserviceschat.repository.local.ChatDataSource;
import org.kp.m.sharedfeatures.memberserviceschat.repository.local.ActiveChatLocalRepository;

public final class ConnectUseCaseFactory implements Factory {
    public final Provider chatLocalRepositoryProvider;
    public final Provider configProvider;
    public final Provider connectLocalRepositoryProvider;
    public final Provider connectRemoteRepositoryProvider;
    public final Provider entitlementsProvider;
    public final Provider environmentLocalRepositoryProvider;
    public final Provider memberChatProviderProvider;
    public final Provider mobileConfigProvider;
    public final Provider sharedChatLocalRepositoryProvider;

    /**
     * The mapping is by position: provider is the connect local repository, provider2 the remote
     * repository, provider3 the chat data source, provider4 build configuration, provider5 mobile
     * config, provider6 the member chat provider, provider7 the environment source, provider8
     * entitlements and provider9 the shared active-chat repository. The fields are declared in a
     * different order, so only this parameter list defines what create expects.
     */
    public ConnectUseCaseFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9) {
        this.connectLocalRepositoryProvider = provider;
        this.connectRemoteRepositoryProvider = provider2;
        this.chatLocalRepositoryProvider = provider3;
        this.configProvider = provider4;
        this.mobileConfigProvider = provider5;
        this.memberChatProviderProvider = provider6;
        this.environmentLocalRepositoryProvider = provider7;
        this.entitlementsProvider = provider8;
        this.sharedChatLocalRepositoryProvider = provider9;
    }

    public static ConnectUseCaseFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9) {
        return new ConnectUseCaseFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    public static ConnectUseCase providesConnectUseCase(ConnectLocalRepository connectLocalRepository, ConnectRemoteRepository connectRemoteRepository, ChatDataSource chatDataSource, BuildConfiguration buildConfiguration, MobileConfig mobileConfig, MemberChatProvider memberChatProvider, DnpEnvironmentLocalSource dnpEnvironmentLocalSource, EntitlementRepository entitlementRepository, ActiveChatLocalRepository activeChatLocalRepository) {
        return Preconditions.checkNotNullFromProvides(MemberServicesChatModule.Companion.providesConnectUseCase(connectLocalRepository, connectRemoteRepository, chatDataSource, buildConfiguration, mobileConfig, memberChatProvider, dnpEnvironmentLocalSource, entitlementRepository, activeChatLocalRepository));
    }

    @Override
    public ConnectUseCase get() {
        // Unlike ChatUseCaseFactory, no Application, user session manager or ActiveChatUseCase is
        // resolved here. A provider bound to the wrong type fails at this cast with
        // ClassCastException.
        return providesConnectUseCase((ConnectLocalRepository) this.connectLocalRepositoryProvider.get(), (ConnectRemoteRepository) this.connectRemoteRepositoryProvider.get(), (ChatDataSource) this.chatLocalRepositoryProvider.get(), (BuildConfiguration) this.configProvider.get(), (MobileConfig) this.mobileConfigProvider.get(), (MemberChatProvider) this.memberChatProviderProvider.get(), (DnpEnvironmentLocalSource) this.environmentLocalRepositoryProvider.get(), (EntitlementRepository) this.entitlementsProvider.get(), (ActiveChatLocalRepository) this.sharedChatLocalRepositoryProvider.get());
    }
}
