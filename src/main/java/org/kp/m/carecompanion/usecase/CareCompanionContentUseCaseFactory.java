/*
 * Dagger factory that produces CareCompanionUseCaseImpl by resolving the remote source provider
 * and passing the result to newInstance.
 */
package org.kp.m.carecompanion.usecase;

import org.kp.m.carecompanion.repository.remote.CareCompanionContentRemoteSource;

public final class CareCompanionContentUseCaseFactory implements dagger.internal.Factory {
    public final javax.inject.Provider remoteSourceProvider;

    public CareCompanionContentUseCaseFactory(javax.inject.Provider aVar) {
        this.remoteSourceProvider = aVar;
    }

    public static CareCompanionContentUseCaseFactory create(javax.inject.Provider aVar) {
        return new CareCompanionContentUseCaseFactory(aVar);
    }

    public static CareCompanionUseCaseImpl newInstance(CareCompanionContentRemoteSource careCompanionContentRemoteSource) {
        return new CareCompanionUseCaseImpl(careCompanionContentRemoteSource);
    }

    @Override // javax.inject.Provider
    public CareCompanionUseCaseImpl get() {
        // The provider result is cast to CareCompanionContentRemoteSource, so a provider bound to
        // another type fails here with ClassCastException.
        return newInstance((CareCompanionContentRemoteSource) this.remoteSourceProvider.get());
    }
}
