/*
 * A phone number split into number, area code and extension. Each part is nullable and defaults to
 * null.
 */
package org.kp.m.pharmacy.checkoutflow.repository.requestmodel

import com.google.gson.annotations.SerializedName

data class Phone(
	@SerializedName("number") val number: String? = null,
	@SerializedName("areaCode") val areaCode: String? = null,
	@SerializedName("extension") val extension: String? = null
) {
	override fun toString(): String = "PhoneObject(number=$number, areaCode=$areaCode, extension=$extension)"
}
