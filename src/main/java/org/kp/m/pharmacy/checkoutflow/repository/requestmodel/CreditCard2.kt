/*
 * The payment card in an order request. Gson writes each field under its SerializedName key, and
 * every field defaults to null.
 */
package org.kp.m.pharmacy.checkoutflow.repository.requestmodel

import com.google.gson.annotations.SerializedName

data class CreditCard2(
	@SerializedName("type") val type: String? = null,
	@SerializedName("pciToken") val pciToken: String? = null,
	@SerializedName("zipCode") val zipCode: String? = null,
	@SerializedName("expirationDate") val expirationDate: String? = null,
	@SerializedName("lastFourDigits") val lastFourDigits: String? = null,
	@SerializedName("cardHolderName") val cardHolderName: CardHolderName? = null
) {
	/**
	 * Fields that are set show as *** here: pciToken, zipCode, expirationDate and cardHolderName.
	 * Null fields stay "null". Only type and lastFourDigits print as they are.
	 */
	override fun toString(): String =
		"CreditCardObject(type=$type, pciToken=${pciToken?.let { "***" }}, zipCode=${zipCode?.let { "***" }}, expirationDate=${expirationDate?.let { "***" }}, lastFourDigits=$lastFourDigits, cardHolderName=${cardHolderName?.let { "***" }})"
}
