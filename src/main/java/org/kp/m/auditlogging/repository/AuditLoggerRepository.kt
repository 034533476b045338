/*
 * A one-method contract for submitting an audit log record; the result arrives once, wrapped in a
 * DataResult.
 */
package org.kp.m.auditlogging.repository

import io.reactivex.Single
import org.kp.m.auditlogging.model.AuditLoggerData
import org.kp.m.auditlogging.repository.requestmodels.AuditLoggerResponse
import org.kp.mobile.core.DataResult

interface AuditLoggerRepository {
    fun submit(auditLogData: AuditLoggerData): Single<DataResult<AuditLoggerResponse>>
}
