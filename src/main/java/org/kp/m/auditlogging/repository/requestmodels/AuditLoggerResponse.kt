/*
 * Holds the audit service's reply, which Gson fills through the @SerializedName private fields
 * because the class has no setters or constructor parameters. Callers can only test isSuccessful,
 * compare, hash or print it; equals, hashCode and toString each cover all seven fields, so two
 * replies are equal exactly when every field matches, with nulls counted as matching each other.
 */
package org.kp.m.auditlogging.repository.requestmodels

import com.google.gson.annotations.SerializedName

@SuppressWarnings("unused")
class AuditLoggerResponse {
    @SerializedName("statusType")
    private var statusType: String? = null
    @SerializedName("severity")
    private var severity: String? = null
    @SerializedName("type")
    private var type: String? = null
    @SerializedName("code")
    private var code: String? = null
    @SerializedName("description")
    private var description: String? = null
    @SerializedName("sourceExceptionName")
    private var sourceExceptionName: String? = null
    @SerializedName("detail")
    private var detail: String? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is AuditLoggerResponse) return false
        val audit = other as AuditLoggerResponse
        if (statusType != audit.statusType) return false
        if (severity != audit.severity) return false
        if (type != audit.type) return false
        if (code != audit.code) return false
        if (description != audit.description) return false
        if (sourceExceptionName != audit.sourceExceptionName) return false
        if (detail != audit.detail) return false
        return true
    }

    /**
     * Folds the seven fields in declaration order as result = 31 * result + fieldHash, counting
     * null as 0, so a reply with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = statusType?.hashCode() ?: 0
        result = 31 * result + (severity?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (sourceExceptionName?.hashCode() ?: 0)
        result = 31 * result + (detail?.hashCode() ?: 0)
        return result
    }

    /**
     * Case-sensitive exact match, so a statusType of "ok" or null both give false.
     */
    fun isSuccessful(): Boolean {
        return "OK" == statusType
    }

    override fun toString(): String {
        return "AuditLoggerResponse(statusType=$statusType, severity=$severity, type=$type, code=$code, description=$description, sourceExceptionName=$sourceExceptionName, detail=$detail)"
    }
}
