/*
 * Sends one audit log entry for the current session's user on a background executor. The session
 * controller is taken from the DaggerWrapper component on first use. Nothing is sent when the
 * session has no user. Inside the launched block the repository and the tracing tags are looked
 * up, and the request carries the session's access token.
 */
package org.kp.mdk.kpconsumerauth.util

import android.content.Context
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.AuditLog
import org.kp.mdk.kpconsumerauth.repository.AuditLogRepository

class AuditLogHelper {

    internal lateinit var sessionController: SessionController
    /**
     * When set, this repository is used instead of the one from the component.
     */
    internal var mockAuditLogRepository: AuditLogRepository? = null
    internal var executor: Executor = ExecutorImpl()

    internal fun sendAuditLog(context: Context, auditLogType: AuditLog.AuditLogType) {
        try {
            // An already assigned controller is kept, so lookup happens only once.
            if (!::sessionController.isInitialized)
                sessionController = DaggerWrapper.getComponent(context).sessionController
            val nationalIdUser = sessionController.session?.user
            if (nationalIdUser != null) {
                // Captured before launching, so the background block reads the token from this
                // session object.
                val authToken = sessionController.session
                executor.launchIO {
                    val auditLogRepository =
                        mockAuditLogRepository
                            ?: DaggerWrapper.getComponent(context).auditLogRepository
                    // The first value of the returned pair becomes the source system and the
                    // second the correlation id.
                    val (sourceSystem, correlationId) = DaggerWrapper.getComponent(context).dynaTraceUtil.getTagAndTiming()
                    auditLogRepository.auditLogRequest(
                        AuditLog(auditLogType, nationalIdUser),
                        authToken?.accessToken, sourceSystem, correlationId
                    )
                }
            }
        } catch (e: Exception) {
            // Only the log type's name is recorded; if kaiserDeviceLog is null nothing is logged.
            DaggerWrapper.getComponent(context).kaiserDeviceLog?.e(
                AuditLogHelper::class.java.simpleName,
                "Something went wrong sending ${auditLogType.name} audit log"
            )
        }
    }
}
