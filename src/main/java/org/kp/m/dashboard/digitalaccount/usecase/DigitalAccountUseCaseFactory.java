/*
 * Dagger factory that builds an UnlinkedAccountUseCaseImpl. It draws on three link-account
 * providers and one dashboard provider. Fields are declared alphabetically, but the constructor,
 * create and newInstance take remote source, local source, linking use case, then entitlement
 * checker. get() pulls each dependency on every call, casts it, and returns a new impl.
 */
package org.kp.m.dashboard.digitalaccount.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.dashboard.repository.local.EntitlementChecker;
import org.kp.m.linkaccount.repository.local.AocLocalDataSource;
import org.kp.m.linkaccount.repository.remote.UnlinkedAccountRemoteSource;
import org.kp.m.linkaccount.usecase.AccountLinkingUseCase;

public final class DigitalAccountUseCaseFactory implements Factory {
    public final Provider dashboardLocalProvider;
    public final Provider linkAccountLocalProvider;
    public final Provider linkAccountRemoteProvider;
    public final Provider linkAccountUseCaseProvider;

    /**
     * Argument order must match the positions used in get(); reordering these parameters silently
     * rebinds providers to the wrong casts.
     */
    public DigitalAccountUseCaseFactory(Provider linkAccountRemoteProvider, Provider linkAccountLocalProvider, Provider linkAccountUseCaseProvider, Provider dashboardLocalProvider) {
        this.linkAccountRemoteProvider = linkAccountRemoteProvider;
        this.linkAccountLocalProvider = linkAccountLocalProvider;
        this.linkAccountUseCaseProvider = linkAccountUseCaseProvider;
        this.dashboardLocalProvider = dashboardLocalProvider;
    }

    public static DigitalAccountUseCaseFactory create(Provider linkAccountRemoteProvider, Provider linkAccountLocalProvider, Provider linkAccountUseCaseProvider, Provider dashboardLocalProvider) {
        return new DigitalAccountUseCaseFactory(linkAccountRemoteProvider, linkAccountLocalProvider, linkAccountUseCaseProvider, dashboardLocalProvider);
    }

    /**
     * Direct construction path for callers that already hold the four dependencies.
     */
    public static UnlinkedAccountUseCaseImpl newInstance(UnlinkedAccountRemoteSource unlinkedAccountRemoteSource, AocLocalDataSource aocLocalDataSource, AccountLinkingUseCase accountLinkingUseCase, EntitlementChecker entitlementChecker) {
        return new UnlinkedAccountUseCaseImpl(unlinkedAccountRemoteSource, aocLocalDataSource, accountLinkingUseCase, entitlementChecker);
    }

    @Override
    public UnlinkedAccountUseCaseImpl get() {
        // dashboardLocalProvider must supply an EntitlementChecker; any other type throws
        // ClassCastException here.
        return newInstance((UnlinkedAccountRemoteSource) this.linkAccountRemoteProvider.get(), (AocLocalDataSource) this.linkAccountLocalProvider.get(), (AccountLinkingUseCase) this.linkAccountUseCaseProvider.get(), (EntitlementChecker) this.dashboardLocalProvider.get());
    }
}
