/*
 * Names the member that a group of prescriptions belongs to, by id type, id value and an optional
 * MemberName.
 */
package org.kp.m.pharmacy.checkoutflow.repository.requestmodel

import com.google.gson.annotations.SerializedName

data class Member(
	@SerializedName("idType") val idType: String? = null,
	@SerializedName("idValue") val idValue: String? = null,
	@SerializedName("name") val name: MemberName? = null
) {
	override fun toString(): String = "MemberObject(idType=$idType, idValue=$idValue, name=$name)"
}
