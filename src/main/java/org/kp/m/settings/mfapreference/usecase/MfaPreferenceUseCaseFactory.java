/*
 * Builds MfaPreferenceUseCaseImpl objects for Dagger by taking one value from each of four
 * providers and passing them to the constructor in a fixed order. get() calls every provider again
 * on each invocation, so whether instances are shared depends on the providers supplied, not on
 * this class. create() wraps the providers in a new factory. newInstance() skips providers
 * entirely and constructs directly from resolved dependencies.
 */
package org.kp.m.settings.mfapreference.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.settings.mfa.repository.local.MfaAemLocalDataSource;
import org.kp.m.settings.mfa.repository.local.MfaEnrollmentLocalDataSource;
import org.kp.m.settings.mfa.repository.remote.MfaRemoteDataSource;
import org.kp.m.settings.mfapreference.repository.remote.MfaPreferenceRemoteDataSource;

public final class MfaPreferenceUseCaseFactory implements Factory<MfaPreferenceUseCaseImpl> {
    /**
     * Despite its name, this provider supplies the preference remote data source, which becomes
     * the first constructor argument.
     */
    public final Provider<MfaPreferenceRemoteDataSource> mfaRemoteRepositoryProvider;
    public final Provider<MfaAemLocalDataSource> mfaLocalRepositoryProvider;
    public final Provider<MfaEnrollmentLocalDataSource> mfaLocalDataSourceProvider;
    public final Provider<MfaRemoteDataSource> mfaRemoteDataSourceProvider;

    public MfaPreferenceUseCaseFactory(Provider<MfaPreferenceRemoteDataSource> mfaRemoteRepositoryProvider, Provider<MfaAemLocalDataSource> mfaLocalRepositoryProvider, Provider<MfaEnrollmentLocalDataSource> mfaLocalDataSourceProvider, Provider<MfaRemoteDataSource> mfaRemoteDataSourceProvider) {
        this.mfaRemoteRepositoryProvider = mfaRemoteRepositoryProvider;
        this.mfaLocalRepositoryProvider = mfaLocalRepositoryProvider;
        this.mfaLocalDataSourceProvider = mfaLocalDataSourceProvider;
        this.mfaRemoteDataSourceProvider = mfaRemoteDataSourceProvider;
    }

    @Override // javax.inject.Provider
    public MfaPreferenceUseCaseImpl get() {
        // Argument order must match the MfaPreferenceUseCaseImpl constructor. Each provider is
        // queried exactly once per call, so a provider that creates new objects yields a fresh
        // dependency set every time.
        return newInstance(this.mfaRemoteRepositoryProvider.get(), this.mfaLocalRepositoryProvider.get(), this.mfaLocalDataSourceProvider.get(), this.mfaRemoteDataSourceProvider.get());
    }

    public static MfaPreferenceUseCaseFactory create(Provider<MfaPreferenceRemoteDataSource> mfaRemoteRepositoryProvider, Provider<MfaAemLocalDataSource> mfaLocalRepositoryProvider, Provider<MfaEnrollmentLocalDataSource> mfaLocalDataSourceProvider, Provider<MfaRemoteDataSource> mfaRemoteDataSourceProvider) {
        return new MfaPreferenceUseCaseFactory(mfaRemoteRepositoryProvider, mfaLocalRepositoryProvider, mfaLocalDataSourceProvider, mfaRemoteDataSourceProvider);
    }

    /**
     * Lets code that already holds the four dependencies build the use case without Provider
     * wrappers.
     */
    public static MfaPreferenceUseCaseImpl newInstance(MfaPreferenceRemoteDataSource mfaPreferenceRemoteDataSource, MfaAemLocalDataSource mfaAemLocalDataSource, MfaEnrollmentLocalDataSource mfaEnrollmentLocalDataSource, MfaRemoteDataSource mfaRemoteDataSource) {
        return new MfaPreferenceUseCaseImpl(mfaPreferenceRemoteDataSource, mfaAemLocalDataSource, mfaEnrollmentLocalDataSource, mfaRemoteDataSource);
    }
}
