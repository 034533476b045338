/*
 * Builds the audit-logging repository and use case by hand, passing dependencies straight into the
 * implementation constructors. The use case takes a repository, so the result of
 * provideAuditLoggerRepository is meant to be passed into provideAuditLoggerUseCase along with the
 * same session manager.
 */
package org.kp.m.auditlogging.di

import org.kp.m.auditlogging.repository.AuditLoggerRepository
import org.kp.m.auditlogging.repository.AuditLoggerRepositoryImpl
import org.kp.m.auditlogging.usecase.AuditLoggerUseCase
import org.kp.m.auditlogging.usecase.AuditLoggerUseCaseImpl
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.RequestExecutor
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.mdk.log.KaiserDeviceLog

object AuditLoggerModule {

    /**
     * Each call returns a new AuditLoggerRepositoryImpl, since nothing here caches instances.
     */
    fun provideAuditLoggerRepository(
        remoteApiExecutor: RequestExecutor,
        kaiserDeviceLog: KaiserDeviceLog,
        sessionManager: UserSessionManager,
        buildConfiguration: BuildConfiguration
    ): AuditLoggerRepository {
        return AuditLoggerRepositoryImpl(remoteApiExecutor, kaiserDeviceLog, sessionManager, buildConfiguration)
    }

    /**
     * The session manager is passed separately here, so it should be the same one given to the
     * repository.
     */
    fun provideAuditLoggerUseCase(auditLoggerRepository: AuditLoggerRepository, sessionManager: UserSessionManager): AuditLoggerUseCase {
        return AuditLoggerUseCaseImpl(auditLoggerRepository, sessionManager)
    }
}
