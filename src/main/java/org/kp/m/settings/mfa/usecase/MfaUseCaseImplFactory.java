/*
 * Builds MfaUseCaseImpl objects for dependency injection from five Providers: the remote MFA data
 * source, the notification settings use case, the AEM and enrollment local data sources, and an
 * AccessLevelProvider. The constructor and create store the providers, get resolves all five each
 * time it is called, and newInstance forwards the resolved objects to the MfaUseCaseImpl
 * constructor. The constructor, create and newInstance all use the same argument order, which must
 * stay aligned with MfaUseCaseImpl when its parameters change.
 */
package org.kp.m.settings.mfa.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase;
import org.kp.m.settings.mfa.repository.local.MfaAemLocalDataSource;
import org.kp.m.settings.mfa.repository.local.MfaEnrollmentLocalDataSource;
import org.kp.m.settings.mfa.repository.remote.MfaRemoteDataSource;

public final class MfaUseCaseImplFactory implements Factory<MfaUseCaseImpl> {

    public final Provider<AccessLevelProvider> accessManagerProvider;
    /**
     * Holds the MfaAemLocalDataSource provider, passed in as aemLocalDataSourceProvider.
     */
    public final Provider<MfaAemLocalDataSource> localDataSourceProvider;
    /**
     * Holds the MfaEnrollmentLocalDataSource provider, passed in as
     * enrollmentLocalDataSourceProvider. The two local providers have different generic types, so
     * swapping them would fail to compile rather than silently mix up the data sources.
     */
    public final Provider<MfaEnrollmentLocalDataSource> localRepositoryProvider;
    public final Provider<MfaRemoteDataSource> remoteRepositoryProvider;
    public final Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider;

    public MfaUseCaseImplFactory(Provider<MfaRemoteDataSource> remoteRepositoryProvider, Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider, Provider<MfaAemLocalDataSource> aemLocalDataSourceProvider, Provider<MfaEnrollmentLocalDataSource> enrollmentLocalDataSourceProvider, Provider<AccessLevelProvider> accessManagerProvider) {
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        this.notificationSettingsProvider = notificationSettingsProvider;
        this.localDataSourceProvider = aemLocalDataSourceProvider;
        this.localRepositoryProvider = enrollmentLocalDataSourceProvider;
        this.accessManagerProvider = accessManagerProvider;
    }

    @Override
    public MfaUseCaseImpl get() {
        // Java evaluates these arguments left to right, so the providers are resolved in that
        // order on every get.
        return newInstance(this.remoteRepositoryProvider.get(), this.notificationSettingsProvider.get(), this.localDataSourceProvider.get(), this.localRepositoryProvider.get(), this.accessManagerProvider.get());
    }

    public static MfaUseCaseImplFactory create(Provider<MfaRemoteDataSource> remoteRepositoryProvider, Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider, Provider<MfaAemLocalDataSource> aemLocalDataSourceProvider, Provider<MfaEnrollmentLocalDataSource> enrollmentLocalDataSourceProvider, Provider<AccessLevelProvider> accessManagerProvider) {
        return new MfaUseCaseImplFactory(remoteRepositoryProvider, notificationSettingsProvider, aemLocalDataSourceProvider, enrollmentLocalDataSourceProvider, accessManagerProvider);
    }

    public static MfaUseCaseImpl newInstance(MfaRemoteDataSource mfaRemoteDataSource, NotificationSettingsProviderUseCase notificationSettingsProviderUseCase, MfaAemLocalDataSource mfaAemLocalDataSource, MfaEnrollmentLocalDataSource mfaEnrollmentLocalDataSource, AccessLevelProvider accessLevelProvider) {
        return new MfaUseCaseImpl(mfaRemoteDataSource, notificationSettingsProviderUseCase, mfaAemLocalDataSource, mfaEnrollmentLocalDataSource, accessLevelProvider);
    }
}
