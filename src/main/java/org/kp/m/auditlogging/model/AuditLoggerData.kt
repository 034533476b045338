/*
 * Holds one audit log entry for submission, and every field defaults to an empty string.
 */
package org.kp.m.auditlogging.model

data class AuditLoggerData(
    val userId: String = "",
    val feature: String = "",
    val typeCode: String = "",
    val resultCode: String = "",
    val portlet: String = "",
    val reason: String = "",
    val basicAuditLogDetails: String = "",
    val sensitiveAuditDetails: String = ""
)
