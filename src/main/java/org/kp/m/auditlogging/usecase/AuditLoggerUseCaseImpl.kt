/*
 * Turns failure, success and warning events into AuditLoggerData and hands each one to
 * AuditLoggerRepository.submit, returning its Single unchanged. Every call reads
 * userSessionManager.userGUID at that moment, so the record names whichever user is current when
 * logging happens. The methods differ only in the result code they send, F, S or W, and in which
 * fields they fill.
 */
package org.kp.m.auditlogging.usecase

import io.reactivex.Single
import org.kp.m.auditlogging.model.AuditLoggerData
import org.kp.m.auditlogging.repository.AuditLoggerRepository
import org.kp.m.auditlogging.repository.requestmodels.AuditLoggerResponse
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.mobile.core.DataResult

class AuditLoggerUseCaseImpl constructor(
    private val auditLoggerRepository: AuditLoggerRepository,
    private val userSessionManager: UserSessionManager
) : AuditLoggerUseCase {

    override fun logFailure(
        failureReason: String,
        transactionType: String,
        feature: String,
        action: String,
        details: String
    ): Single<DataResult<AuditLoggerResponse>> {
        // Sends transactionType as the type code and action right after the result code, then
        // failureReason and details positionally.
        return auditLoggerRepository.submit(
            AuditLoggerData(
                userSessionManager.userGUID, feature,
                transactionType, "F",
                action, failureReason,
                details
            )
        )
    }

    override fun logFailureWithFailureCode(
        failureReason: String,
        txFailureCode: String,
        feature: String,
        action: String,
        details: String
    ): Single<DataResult<AuditLoggerResponse>> {
        // Same as logFailure, except that txFailureCode takes the transaction-type position.
        return auditLoggerRepository.submit(
            AuditLoggerData(
                userSessionManager.userGUID, feature,
                txFailureCode, "F",
                action, failureReason,
                details
            )
        )
    }

    override fun logSuccess(
        transactionType: String,
        feature: String,
        action: String,
        details: String
    ): Single<DataResult<AuditLoggerResponse>> {
        // No reason is sent; details goes by name to basicAuditLogDetails, and the constructor
        // parameters not given are left out.
        return auditLoggerRepository.submit(
            AuditLoggerData(
                userSessionManager.userGUID, feature,
                transactionType, "S",
                action,
                basicAuditLogDetails = details
            )
        )
    }

    override fun logWarning(
        transactionType: String,
        feature: String,
        action: String,
        details: String
    ): Single<DataResult<AuditLoggerResponse>> {
        // Mirrors logSuccess, but with result code W.
        return auditLoggerRepository.submit(
            AuditLoggerData(
                userSessionManager.userGUID, feature,
                transactionType, "W",
                action,
                basicAuditLogDetails = details
            )
        )
    }

}
