/*
 * Assembles the ChatUseCase from ten collaborators: the remote and local chat data sources, a chat
 * data change source, the member chat provider, local chat storage, the user session manager, the
 * Application, entitlements, and the shared active-chat repository and use case. Each get() call
 * resolves all ten providers in that fixed order and forwards the values to
 * MemberServicesChatModule.providesChatUseCase. Nothing is cached in this class, so any reuse of
 * instances comes from the providers passed in. The static providesChatUseCase rejects a null
 * module result through Dagger's Preconditions.
 */
package org.kp.m.memberserviceschat.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.memberchatprovider.MemberChatProvider;
import org.kp.m.memberserviceschat.chat.ChatDataChangeSource;
import org.kp.m.memberserviceschat.chat.repository.remote.RemoteChatDataSource;
import org.kp.m.memberserviceschat.chat.usecase.ChatUseCase;
import org.kp.m.memberserviceschat.repository.local.ChatDataSource;
import org.kp.m.memberserviceschat.repository.local.ChatLocalStorage;
import org.kp.m.sharedfeatures.memberserviceschat.repository.local.ActiveChatLocalRepository;
import org.kp.m.sharedfeatures.memberserviceschat.usecase.ActiveChatUseCase;

public final class ChatUseCaseFactory implements Factory {
    public final Provider applicationProvider;
    public final Provider chatLocalCacheProvider;
    public final Provider chatLocalRepositoryProvider;
    public final Provider chatRemoteRepositoryProvider;
    public final Provider chatSessionProvider;
    public final Provider entitlementsProvider;
    public final Provider memberChatProviderProvider;
    public final Provider sharedChatLocalRepositoryProvider;
    public final Provider sharedChatUseCaseProvider;
    public final Provider userSessionUseCaseProvider;

    /**
     * Arguments are matched by position: provider is the remote data source, provider2 the local
     * data source, provider3 the change source (stored as chatSessionProvider), provider4 the
     * member chat provider, provider5 local storage, provider6 user session, provider7
     * Application, provider8 entitlements, provider9 the shared active-chat repository and
     * provider10 the active-chat use case. Swapping two only surfaces later, as a
     * ClassCastException in get().
     */
    public ChatUseCaseFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10) {
        this.chatRemoteRepositoryProvider = provider;
        this.chatLocalRepositoryProvider = provider2;
        this.chatSessionProvider = provider3;
        this.memberChatProviderProvider = provider4;
        this.chatLocalCacheProvider = provider5;
        this.userSessionUseCaseProvider = provider6;
        this.applicationProvider = provider7;
        this.entitlementsProvider = provider8;
        this.sharedChatLocalRepositoryProvider = provider9;
        this.sharedChatUseCaseProvider = provider10;
    }

    public static ChatUseCaseFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10) {
        return new ChatUseCaseFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10);
    }

    public static ChatUseCase providesChatUseCase(RemoteChatDataSource remoteChatDataSource, ChatDataSource chatDataSource, ChatDataChangeSource chatDataChangeSource, MemberChatProvider memberChatProvider, ChatLocalStorage chatLocalStorage, UserSessionManager userSessionManager, Application application, EntitlementRepository entitlementRepository, ActiveChatLocalRepository activeChatLocalRepository, ActiveChatUseCase activeChatUseCase) {
        return Preconditions.checkNotNullFromProvides(MemberServicesChatModule.Companion.providesChatUseCase(remoteChatDataSource, chatDataSource, chatDataChangeSource, memberChatProvider, chatLocalStorage, userSessionManager, application, entitlementRepository, activeChatLocalRepository, activeChatUseCase));
    }

    @Override
    public ChatUseCase get() {
        // Each raw Provider result is cast to its expected type before the module call. A wrongly
        // wired provider therefore fails here with ClassCastException rather than at construction.
        return providesChatUseCase((RemoteChatDataSource) this.chatRemoteRepositoryProvider.get(), (ChatDataSource) this.chatLocalRepositoryProvider.get(), (ChatDataChangeSource) this.chatSessionProvider.get(), (MemberChatProvider) this.memberChatProviderProvider.get(), (ChatLocalStorage) this.chatLocalCacheProvider.get(), (UserSessionManager) this.userSessionUseCaseProvider.get(), (Application) this.applicationProvider.get(), (EntitlementRepository) this.entitlementsProvider.get(), (ActiveChatLocalRepository) this.sharedChatLocalRepositoryProvider.get(), (ActiveChatUseCase) this.sharedChatUseCaseProvider.get());
    }
}
