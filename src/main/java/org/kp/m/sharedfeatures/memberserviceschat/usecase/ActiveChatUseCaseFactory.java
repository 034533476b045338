/*
 * Dagger factory for ActiveChatUseCaseImpl. It takes providers for the remote api, the local
 * repository, the user session manager and the access level provider. The constructor and create()
 * accept them in that order, which differs from the field order. Unlike the remote repository
 * factory, this one resolves the api provider itself before constructing, so the use case receives
 * a concrete api instance.
 */
package org.kp.m.sharedfeatures.memberserviceschat.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.sharedfeatures.memberserviceschat.repository.local.ActiveChatLocalRepository;
import org.kp.m.sharedfeatures.memberserviceschat.repository.remote.ActiveChatRemoteApi;

public final class ActiveChatUseCaseFactory implements Factory {
    public final Provider activeChatApiProvider;
    public final Provider accessProvider;
    public final Provider localRepositoryProvider;
    public final Provider userSessionUseCaseProvider;

    public ActiveChatUseCaseFactory(Provider activeChatApiProvider, Provider localRepositoryProvider, Provider userSessionUseCaseProvider, Provider accessProvider) {
        this.activeChatApiProvider = activeChatApiProvider;
        this.localRepositoryProvider = localRepositoryProvider;
        this.userSessionUseCaseProvider = userSessionUseCaseProvider;
        this.accessProvider = accessProvider;
    }

    public static ActiveChatUseCaseFactory create(Provider activeChatApiProvider, Provider localRepositoryProvider, Provider userSessionUseCaseProvider, Provider accessProvider) {
        return new ActiveChatUseCaseFactory(activeChatApiProvider, localRepositoryProvider, userSessionUseCaseProvider, accessProvider);
    }

    /**
     * Creates a new use case directly from resolved dependencies, for callers outside Dagger.
     */
    public static ActiveChatUseCaseImpl newInstance(ActiveChatRemoteApi activeChatRemoteApi, ActiveChatLocalRepository activeChatLocalRepository, UserSessionManager userSessionManager, AccessLevelProvider accessLevelProvider) {
        return new ActiveChatUseCaseImpl(activeChatRemoteApi, activeChatLocalRepository, userSessionManager, accessLevelProvider);
    }

    @Override // javax.inject.Provider
    public ActiveChatUseCaseImpl get() {
        return newInstance((ActiveChatRemoteApi) this.activeChatApiProvider.get(), (ActiveChatLocalRepository) this.localRepositoryProvider.get(), (UserSessionManager) this.userSessionUseCaseProvider.get(), (AccessLevelProvider) this.accessProvider.get());
    }
}
