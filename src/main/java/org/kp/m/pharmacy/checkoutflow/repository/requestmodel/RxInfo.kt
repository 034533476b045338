/*
 * Groups one member's prescriptions. rxs starts as an empty mutable ArrayList, so items can be
 * added after construction.
 */
package org.kp.m.pharmacy.checkoutflow.repository.requestmodel

import com.google.gson.annotations.SerializedName

data class RxInfo(
	@SerializedName("member") val member: Member? = null,
	@SerializedName("rxs") val rxs: ArrayList<RxInformation> = ArrayList()
) {
	override fun toString(): String = "RxInfoArray(member=$member, rxs=$rxs)"
}
