/*
 * Top-level JSON model: Gson fills formerMemberAccess from the key of the same name.
 */
package org.kp.m.login.memberaccessblocker.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class AemContentDataModelResponse(
    @SerializedName("formerMemberAccess")
    val formerMemberAccess: FormerMemberAccess
)
