/*
 * Supplies MfaHelpContentUseCase objects built from an MfaAemLocalDataSource obtained through a
 * Provider. get resolves the provider on each call and passes the result to newInstance, the only
 * place the constructor runs; create is a static way to make the factory itself.
 */
package org.kp.m.settings.mfahelp.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.settings.mfa.repository.local.MfaAemLocalDataSource;

public final class MfaHelpUseCaseImplFactory implements Factory<MfaHelpContentUseCase> {
    public final Provider<MfaAemLocalDataSource> repositoryProvider;

    public MfaHelpUseCaseImplFactory(Provider<MfaAemLocalDataSource> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override // javax.inject.Provider
    public MfaHelpContentUseCase get() {
        return newInstance(this.repositoryProvider.get());
    }

    public static MfaHelpUseCaseImplFactory create(Provider<MfaAemLocalDataSource> repositoryProvider) {
        return new MfaHelpUseCaseImplFactory(repositoryProvider);
    }

    public static MfaHelpContentUseCase newInstance(MfaAemLocalDataSource mfaAemLocalDataSource) {
        return new MfaHelpContentUseCase(mfaAemLocalDataSource);
    }
}
