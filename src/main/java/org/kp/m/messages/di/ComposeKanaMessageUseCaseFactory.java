/*
 * Dagger factory that assembles the query use case named in its type argument from four
 * dependencies: a remote recipients source, the message store, the entitlement repository and the
 * session manager. get() resolves all four providers each time and hands them, in that order, to
 * the module's provideComposeKanaMessageUseCase, whose result is checked for null. The static
 * create and provide methods let wiring code build the factory, or the value itself, without an
 * existing instance.
 */
package org.kp.m.messages.di;

import org.kp.m.messages.composeepicmessage.repository.remote.ComposeEpicRecipientsRemoteSource;
import org.kp.m.messages.composeepicmessage.usecase.ComposeEpicQueryUseCase;

public final class ComposeKanaMessageUseCaseFactory implements dagger.internal.Factory<ComposeEpicQueryUseCase> {
    /**
     * Provider order here matches the module method's argument order, and the constructor, create
     * and get all keep it.
     */
    public final javax.inject.Provider<ComposeEpicRecipientsRemoteSource> remoteRepositoryProvider;
    public final javax.inject.Provider<org.kp.app.messages.MessageStore> messagesProvider;
    public final javax.inject.Provider<org.kp.m.domain.entitlements.EntitlementRepository> entitlementsProvider;
    public final javax.inject.Provider<org.kp.m.commons.SessionManager> commonsProvider;

    public ComposeKanaMessageUseCaseFactory(javax.inject.Provider<ComposeEpicRecipientsRemoteSource> remoteRepositoryProvider, javax.inject.Provider<org.kp.app.messages.MessageStore> messagesProvider, javax.inject.Provider<org.kp.m.domain.entitlements.EntitlementRepository> entitlementsProvider, javax.inject.Provider<org.kp.m.commons.SessionManager> commonsProvider) {
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        this.messagesProvider = messagesProvider;
        this.entitlementsProvider = entitlementsProvider;
        this.commonsProvider = commonsProvider;
    }

    @Override
    public ComposeEpicQueryUseCase get() {
        // Each provider's get() runs before the module call, so a failure in any dependency
        // surfaces here before the use case is built.
        return provideComposeKanaMessageUseCase(remoteRepositoryProvider.get(), messagesProvider.get(), entitlementsProvider.get(), commonsProvider.get());
    }

    public static ComposeKanaMessageUseCaseFactory create(javax.inject.Provider<ComposeEpicRecipientsRemoteSource> remoteRepositoryProvider, javax.inject.Provider<org.kp.app.messages.MessageStore> messagesProvider, javax.inject.Provider<org.kp.m.domain.entitlements.EntitlementRepository> entitlementsProvider, javax.inject.Provider<org.kp.m.commons.SessionManager> commonsProvider) {
        return new ComposeKanaMessageUseCaseFactory(remoteRepositoryProvider, messagesProvider, entitlementsProvider, commonsProvider);
    }

    public static ComposeEpicQueryUseCase provideComposeKanaMessageUseCase(ComposeEpicRecipientsRemoteSource remoteRepository, org.kp.app.messages.MessageStore messages, org.kp.m.domain.entitlements.EntitlementRepository entitlements, org.kp.m.commons.SessionManager commons) {
        // checkNotNullFromProvides rejects a null result with NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(org.kp.m.messages.di.MessagesDiModule.MessagesProviders.provideComposeKanaMessageUseCase(remoteRepository, messages, entitlements, commons));
    }
}
