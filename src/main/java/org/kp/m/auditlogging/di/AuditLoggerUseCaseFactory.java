/*
 * Dagger factory for AuditLoggerUseCase. get() asks the repository and user-session providers for
 * their values and passes them to AuditLoggerModule, rejecting a null result.
 */
package org.kp.m.auditlogging.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.auditlogging.repository.AuditLoggerRepository;
import org.kp.m.auditlogging.usecase.AuditLoggerUseCase;
import org.kp.m.core.usersession.usecase.UserSessionManager;

public final class AuditLoggerUseCaseFactory implements Factory {
    public final javax.inject.Provider<AuditLoggerRepository> repositoryProvider;
    public final javax.inject.Provider<UserSessionManager> userSessionUseCaseProvider;

    /**
     * Stores the providers without calling them, so nothing is resolved until get().
     */
    public AuditLoggerUseCaseFactory(javax.inject.Provider<AuditLoggerRepository> repositoryProvider, javax.inject.Provider<UserSessionManager> userSessionUseCaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.userSessionUseCaseProvider = userSessionUseCaseProvider;
    }

    public static AuditLoggerUseCaseFactory create(javax.inject.Provider<AuditLoggerRepository> repositoryProvider, javax.inject.Provider<UserSessionManager> userSessionUseCaseProvider) {
        return new AuditLoggerUseCaseFactory(repositoryProvider, userSessionUseCaseProvider);
    }

    public static AuditLoggerUseCase provideAuditLoggerUseCase(AuditLoggerRepository auditLoggerRepository, UserSessionManager userSessionManager) {
        // checkNotNullFromProvides throws instead of returning null if the module's provide method
        // yields null.
        return (AuditLoggerUseCase) Preconditions.checkNotNullFromProvides(AuditLoggerModule.INSTANCE.provideAuditLoggerUseCase(auditLoggerRepository, userSessionManager));
    }

    @Override // javax.inject.Provider
    public AuditLoggerUseCase get() {
        // Both providers are queried on each call, so a repository provider that builds new
        // objects gives each use case its own repository.
        return provideAuditLoggerUseCase(this.repositoryProvider.get(), this.userSessionUseCaseProvider.get());
    }
}
