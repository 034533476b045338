package org.kp.m.linkaccount.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * One area of care the user has an account in that is not linked yet: the account's guid and the
 * region code of the area of care.
 */
data class UnLinkedAccountResponse(
    @SerializedName("guid") val guid: String,
    @SerializedName("unlinkedAOC") val unlinkedAOC: String
)
