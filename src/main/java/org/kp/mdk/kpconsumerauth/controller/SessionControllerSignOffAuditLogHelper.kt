/*
 * Suspending helper that sends a SIGN_OFF audit log through the initialized audit log helper,
 * using the shared context. It must be called from a coroutine.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.model.AuditLog

internal suspend fun sendSignOffAuditLog() {
    SessionController.getInitializedAuditLogHelper().sendAuditLog(
        SessionController.mContext,
        AuditLog.AuditLogType.SIGN_OFF
    )
}
