/*
 * Dagger factory that wraps one provider of GetCareOptionEpicRepository. On each get(), it builds
 * a new GetEpicConfigurationUseCase around the resolved repository.
 */
package org.kp.m.dashboard.getcareoption.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.dashboard.getcareoption.repository.remote.GetCareOptionEpicRepository;

public final class GetCareOptionEpicUseCaseFactory implements Factory {
    public final Provider remoteRepositoryProvider;

    public GetCareOptionEpicUseCaseFactory(Provider remoteRepositoryProvider) {
        this.remoteRepositoryProvider = remoteRepositoryProvider;
    }

    @Override // javax.inject.Provider
    public GetEpicConfigurationUseCase get() {
        // The raw provider is cast here, so a binding of another type fails with
        // ClassCastException only when the use case is first requested.
        return newInstance((GetCareOptionEpicRepository) this.remoteRepositoryProvider.get());
    }

    public static GetCareOptionEpicUseCaseFactory create(Provider remoteRepositoryProvider) {
        return new GetCareOptionEpicUseCaseFactory(remoteRepositoryProvider);
    }

    public static GetEpicConfigurationUseCase newInstance(GetCareOptionEpicRepository remoteRepository) {
        return new GetEpicConfigurationUseCase(remoteRepository);
    }
}
