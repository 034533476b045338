/*
 * Holds one user's e-business account record, filled from JSON by Gson through the @SerializedName
 * keys rather than through setters or a constructor. Only pznId can be read from outside; every
 * other field is private and surfaces only through equals, hashCode and toString. Those three
 * methods cover the same seven fields, so two instances that compare equal also hash alike.
 */
package org.kp.m.domain.models.user

import com.google.gson.annotations.SerializedName

/**
 * provides the ebusiness account information per user
 */
class EbizAccountInfo {
    /**
     * The private setter lets Gson write the value reflectively while callers can only read it.
     */
    @SerializedName("pznId")
    var pznId: Int? = null
        private set

    @SerializedName("accountId")
    private var accountId: Long = 0

    @SerializedName("accountIdType")
    private var accountIdType: String? = null

    @SerializedName("accountStatus")
    private var accountStatus: String? = null

    @SerializedName("eBizAccountRoleInfo")
    private var bizAccountRoles: List<Any>? = null

    @SerializedName("mrnSwapDetected")
    private var mrnSwapDetected: Boolean = false

    @SerializedName("registrationDate")
    private var registrationDate: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EbizAccountInfo) return false
        if (pznId != other.pznId) return false
        if (accountId != other.accountId) return false
        if (accountIdType != other.accountIdType) return false
        if (accountStatus != other.accountStatus) return false
        if (bizAccountRoles != other.bizAccountRoles) return false
        if (mrnSwapDetected != other.mrnSwapDetected) return false
        if (registrationDate != other.registrationDate) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode yields 0 for a null field, so null values hash without
        // throwing.
        var result = pznId.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + accountIdType.hashCode()
        result = 31 * result + accountStatus.hashCode()
        result = 31 * result + bizAccountRoles.hashCode()
        // The Boolean adds 1 for true and 0 for false.
        result = 31 * result + if (mrnSwapDetected) 1 else 0
        result = 31 * result + registrationDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "EbizAccountInfo(pznId=$pznId, accountId=$accountId, accountIdType=$accountIdType, accountStatus=$accountStatus, eBizAccountRoleInfo=$bizAccountRoles, mrnSwapDetected=$mrnSwapDetected, registrationDate=$registrationDate)"
    }

}
