/*
 * Holds the full body of a prescription place-order request: payment, delivery, pharmacy, placer,
 * prescription and shipping details, each as a nested Gson-serialized model. It is sent wrapped by
 * RxPlaceOrderRequestModel under the placeOrderReq key.
 */
package org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder

import com.google.gson.annotations.SerializedName

/**
 * Most fields have no default and must be passed explicitly, even when null; only pharmacyId,
 * requestedDeliveryTime and sourceApplication can be omitted. This pharmacyId is a separate key
 * from the one inside pharmacyInfo, and the two are set independently. sourceApplication is "MOB"
 * unless overridden.
 */
data class PlaceOrderReqBody(@SerializedName("creditCardDetails")
                             val creditCardDetails: CreditCardDetailsReq?,
                             @SerializedName("deliveryInfo")
                             val deliveryInfo: DeliveryInfo?,
                             @SerializedName("deliveryMethod")
                             val deliveryMethod: String?,
                             @SerializedName("deliveryShippingOption")
                             val deliveryShippingOption: Int?,
                             @SerializedName("deliveryWindow")
                             val deliveryWindow: String?,
                             @SerializedName("pharmacyId")
                             val pharmacyId: String?=null,
                             @SerializedName("pharmacyInfo")
                             val pharmacyInfo: PharmacyInfo?,
                             @SerializedName("placerDetails")
                             val placerDetails: PlacerDetails?,
                             @SerializedName("rxDetails")
                             val rxDetails: RxDetails?,
                             @SerializedName("shippingAddress")
                             val shippingAddress: ShippingAddress?,
                             @SerializedName("specialInstructions")
                             val specialInstructions: String?,
                             @SerializedName("transactionControlReference")
                             val transactionControlReference: String?,
                             @SerializedName("requestedDeliveryTime")
                             val requestedDeliveryTime: String?=null,
                             @SerializedName("sourceApplication")
                             val sourceApplication: String = "MOB"

)
