/*
 * Dagger factory that builds an AuditLoggerRepository from four injected dependencies: the request
 * executor, the device log, the user session manager and the build configuration. Each get()
 * resolves all four providers and hands the values to AuditLoggerModule. The module's result is
 * checked for null before it is returned.
 */
package org.kp.m.auditlogging.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.auditlogging.repository.AuditLoggerRepository;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class AuditLoggerRepositoryFactory implements Factory {
    /**
     * Providers are held rather than instances, so each dependency is resolved only when get()
     * runs.
     */
    public final javax.inject.Provider<RequestExecutor> networkServiceProvider;
    public final javax.inject.Provider<KaiserDeviceLog> deviceLogProvider;
    public final javax.inject.Provider<UserSessionManager> userSessionUseCaseProvider;
    public final javax.inject.Provider<BuildConfiguration> configurationProvider;

    public AuditLoggerRepositoryFactory(javax.inject.Provider<RequestExecutor> networkServiceProvider, javax.inject.Provider<KaiserDeviceLog> deviceLogProvider, javax.inject.Provider<UserSessionManager> userSessionUseCaseProvider, javax.inject.Provider<BuildConfiguration> configurationProvider) {
        this.networkServiceProvider = networkServiceProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.userSessionUseCaseProvider = userSessionUseCaseProvider;
        this.configurationProvider = configurationProvider;
    }

    public static AuditLoggerRepositoryFactory create(javax.inject.Provider<RequestExecutor> networkServiceProvider, javax.inject.Provider<KaiserDeviceLog> deviceLogProvider, javax.inject.Provider<UserSessionManager> userSessionUseCaseProvider, javax.inject.Provider<BuildConfiguration> configurationProvider) {
        return new AuditLoggerRepositoryFactory(networkServiceProvider, deviceLogProvider, userSessionUseCaseProvider, configurationProvider);
    }

    /**
     * Static path usable without a factory instance. checkNotNullFromProvides throws if the module
     * returns null, so callers never receive a null repository.
     */
    public static AuditLoggerRepository provideAuditLoggerRepository(RequestExecutor requestExecutor, KaiserDeviceLog kaiserDeviceLog, UserSessionManager userSessionManager, BuildConfiguration buildConfiguration) {
        return (AuditLoggerRepository) Preconditions.checkNotNullFromProvides(AuditLoggerModule.INSTANCE.provideAuditLoggerRepository(requestExecutor, kaiserDeviceLog, userSessionManager, buildConfiguration));
    }

    @Override // javax.inject.Provider
    public AuditLoggerRepository get() {
        // The providers are called in constructor order on every call, so any scoping of the
        // returned values is left to the providers and the module.
        return provideAuditLoggerRepository(this.networkServiceProvider.get(), this.deviceLogProvider.get(), this.userSessionUseCaseProvider.get(), this.configurationProvider.get());
    }
}
