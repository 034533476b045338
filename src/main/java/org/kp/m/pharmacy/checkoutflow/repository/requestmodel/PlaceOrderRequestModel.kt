/*
 * The top-level place-order request body. It holds instructions, the submitter, prescription
 * groups per member, delivery method and address, card, pharmacy and optional rapid-delivery
 * details.
 */
package org.kp.m.pharmacy.checkoutflow.repository.requestmodel

import com.google.gson.annotations.SerializedName
import org.kp.m.pharmacy.revieworder.repository.remote.requestmodel.RapidDeliveryRequestModel

/**
 * There is no toString override, so the data class default prints the card through CreditCard2's
 * masked toString. rxOrderLineItems defaults to an empty list instead of null.
 */
data class PlaceOrderRequestModel(
	@SerializedName("specialInstructions") val specialInstructions: String? = null,
	@SerializedName("submittedBy") val submittedBy: SubmittedUserContactInfo? = null,
	@SerializedName("rxOrderLineItems") val rxOrderLineItems: List<RxInfo> = ArrayList(),
	@SerializedName("deliveryMethod") val deliveryMethod: String? = null,
	@SerializedName("address") val address: ShippingAddress? = null,
	@SerializedName("creditCard") val creditCard: CreditCard2? = null,
	@SerializedName("pharmacyId") val pharmacyId: String? = null,
	@SerializedName("rapidDelivery") val rapidDelivery: RapidDeliveryRequestModel? = null
)
