/*
 * Supplies LinkAccountUseCase2 instances from three dependencies: a LinkAccountRemoteSource, an
 * AocLocalDataSource that stores account response lists, and an AccountLinkingUseCase. create()
 * only captures the providers; get() pulls one value from each and passes them through
 * newInstance(), which callers can also use directly with ready instances.
 */
package org.kp.m.linkaccount.linkedaoc.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.linkaccount.linkedaoc.repository.remote.LinkAccountRemoteSource;
import org.kp.m.linkaccount.repository.local.AocLocalDataSource;
import org.kp.m.linkaccount.usecase.AccountLinkingUseCase;

/**
 * get() constructs a fresh LinkAccountUseCase2 on every call.
 */
public final class LinkAccountUseCaseFactory implements Factory {
    public final Provider remoteRepositoryProvider;

    public final Provider localRepositoryProvider;

    public final Provider accountLinkingUseCaseProvider;

    public LinkAccountUseCaseFactory(Provider remoteRepositoryProvider, Provider localRepositoryProvider, Provider accountLinkingUseCaseProvider) {
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        this.localRepositoryProvider = localRepositoryProvider;
        this.accountLinkingUseCaseProvider = accountLinkingUseCaseProvider;
    }

    @Override
    public LinkAccountUseCase2 get() {
        // Every provider is resolved again on each call, so any sharing of instances depends on
        // the providers themselves. Each cast throws ClassCastException if its provider yields the
        // wrong type.
        return newInstance((LinkAccountRemoteSource) remoteRepositoryProvider.get(), (AocLocalDataSource) localRepositoryProvider.get(), (AccountLinkingUseCase) accountLinkingUseCaseProvider.get());
    }

    public static LinkAccountUseCaseFactory create(Provider remoteRepositoryProvider, Provider localRepositoryProvider, Provider accountLinkingUseCaseProvider) {
        return new LinkAccountUseCaseFactory(remoteRepositoryProvider, localRepositoryProvider, accountLinkingUseCaseProvider);
    }

    public static LinkAccountUseCase2 newInstance(LinkAccountRemoteSource remoteRepository, AocLocalDataSource localRepository, AccountLinkingUseCase accountLinkingUseCase) {
        return new LinkAccountUseCase2(remoteRepository, localRepository, accountLinkingUseCase);
    }
}
