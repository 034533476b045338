/*
 * Gson model pairing an entitlement decision string with a numeric short id that defaults to 0.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class MemberEntitlement(

	@SerializedName(value = "decision")
	var decision: String,

	@SerializedName(value = "shortId")
	var shortId: Int = 0
)
