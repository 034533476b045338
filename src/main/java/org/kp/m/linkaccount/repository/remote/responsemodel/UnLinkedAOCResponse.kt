/*
 * Gson model for the unlinked-account reply: the list of UnLinkedAccountResponse items, plus an
 * execution context that only this class can read.
 */
package org.kp.m.linkaccount.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.m.session.repository.remote.responsemodel.ExecutionContext

data class UnLinkedAOCResponse(
    @SerializedName("unlinkedAOCResponse")
    val unlinkedAOCResponse: List<UnLinkedAccountResponse>,
    @SerializedName("executionContext") private val executionContext: ExecutionContext
)
