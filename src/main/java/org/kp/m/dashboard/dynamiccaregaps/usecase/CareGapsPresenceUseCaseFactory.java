/*
 * Dagger-style provider that wraps one raw provider of the presence remote API. On each get() it
 * casts that provider's value and constructs a new CareGapsDashboardUseCaseImpl around it.
 */
package org.kp.m.dashboard.dynamiccaregaps.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.dashboard.dynamiccaregaps.repository.remote.CareGapsPresenceRemoteApi;

public final class CareGapsPresenceUseCaseFactory implements Factory {
    public final Provider repositoryProvider;

    public CareGapsPresenceUseCaseFactory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static CareGapsPresenceUseCaseFactory create(Provider repositoryProvider) {
        return new CareGapsPresenceUseCaseFactory(repositoryProvider);
    }

    /**
     * Builds the use case directly from an API instance, for callers outside the provider path.
     */
    public static CareGapsDashboardUseCaseImpl newInstance(CareGapsPresenceRemoteApi careGapsPresenceRemoteApi) {
        return new CareGapsDashboardUseCaseImpl(careGapsPresenceRemoteApi);
    }

    @Override // javax.inject.Provider
    public CareGapsDashboardUseCaseImpl get() {
        return newInstance((CareGapsPresenceRemoteApi) this.repositoryProvider.get());
    }
}
