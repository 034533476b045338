/*
 * Gson model of the link-account response. Every field is nullable with a null default, so a
 * missing JSON key simply leaves that field null. Success is kept as a string and interpreted by
 * isValid.
 */
package org.kp.m.linkaccount.linkedaoc.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.m.session.repository.remote.responsemodel.ExecutionContext

data class LinkedAccountsResponse(
    @SerializedName("success") val success: String? = null,
    @SerializedName("empiId") val empiId: String? = null,
    @SerializedName("linkedAreaOfCares") val linkedAOCAccounts: List<Any>? = null,
    @SerializedName("executionContext") val executionContext: ExecutionContext? = null
) {
    /**
     * Builds the string from the fields themselves, so nested objects print through their own
     * toString.
     */
    override fun toString(): String =
        "LinkedAOCResponse(success=$success, empiId=$empiId, linkedAOCAccounts=$linkedAOCAccounts, executionContext=$executionContext)"
}
