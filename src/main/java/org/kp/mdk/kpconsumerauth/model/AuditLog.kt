/*
 * Pairs an audit event type with the user it concerns, and derives a result code from that type.
 * Setup, enable, disable, sign-on and sign-off events yield S, while the setup-password failure
 * and scan failure yield F.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

data class AuditLog(
    val type: AuditLogType,
    val user: User,
) : Serializable {

    enum class AuditLogType {
        FINGERPRINT_ENABLED,
        DISABLE_FINGERPRINT,
        FINGERPRINT_SETUP_PWD_FAIL,
        FINGERPRINT_SCAN_FAILED,
        BIOMETRIC_SETUP_REQUESTED,
        SIGN_OFF,
        SIGN_ON_FINGERPRINT,
    }

    enum class AuditLogResultCode {
        S, // success
        F, // fail
        W
    }

    /**
     * Recomputed from type on each read. The when has no else branch, so adding an AuditLogType
     * constant fails compilation until it is mapped here.
     */
    val auditLogResultCode: AuditLogResultCode
        get() = when (type) {
            AuditLogType.FINGERPRINT_ENABLED,
            AuditLogType.DISABLE_FINGERPRINT,
            AuditLogType.BIOMETRIC_SETUP_REQUESTED,
            AuditLogType.SIGN_OFF,
            AuditLogType.SIGN_ON_FINGERPRINT
            -> AuditLogResultCode.S

            AuditLogType.FINGERPRINT_SETUP_PWD_FAIL,
            AuditLogType.FINGERPRINT_SCAN_FAILED
            -> AuditLogResultCode.F
        }
}
