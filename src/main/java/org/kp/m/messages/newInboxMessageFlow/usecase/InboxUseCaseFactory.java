/*
 * Dagger-style factory that builds an InboxMessageListUseCaseImpl from a local and a remote
 * mailbox data source. The providers are held untyped, so get() fetches both on each call, casts
 * them and passes them to newInstance, which produces a new use case every time.
 */
package org.kp.m.messages.newInboxMessageFlow.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.messages.messagecentermailbox.repository.local.MailboxLocalDataSource;
import org.kp.m.messages.messagecentermailbox.repository.remote.MailboxRemoteDataSource;

public final class InboxUseCaseFactory implements Factory {
    public final Provider localRepositoryProvider;
    public final Provider remoteRepositoryProvider;

    public InboxUseCaseFactory(Provider localProvider, Provider remoteProvider) {
        this.localRepositoryProvider = localProvider;
        this.remoteRepositoryProvider = remoteProvider;
    }

    public static InboxUseCaseFactory create(Provider localProvider, Provider remoteProvider) {
        return new InboxUseCaseFactory(localProvider, remoteProvider);
    }

    public static InboxMessageListUseCaseImpl newInstance(MailboxLocalDataSource mailboxLocalDataSource, MailboxRemoteDataSource mailboxRemoteDataSource) {
        return new InboxMessageListUseCaseImpl(mailboxLocalDataSource, mailboxRemoteDataSource);
    }

    @Override
    public InboxMessageListUseCaseImpl get() {
        // The casts throw ClassCastException if either provider yields another type; local comes
        // first and remote second, matching the constructor.
        return newInstance((MailboxLocalDataSource) this.localRepositoryProvider.get(), (MailboxRemoteDataSource) this.remoteRepositoryProvider.get());
    }
}
