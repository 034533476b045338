/*
 * Describes one prescription in the order, held in RxDetails.rxInfo, with supply days, member
 * name, identifiers and estimated copay. All fields are nullable strings except the name object.
 */
package org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder

import com.google.gson.annotations.SerializedName

/**
 * The idValue property is serialized under the key id, so renaming the Kotlin property leaves the
 * JSON unchanged, but editing the annotation string changes the request.
 */
data class RxInfoPlaceOrder(@SerializedName("daysSupplyMax")
                        val daysSupplyMax: String?,
                        @SerializedName("daysSupplyRequested")
                        val daysSupplyRequested: String?,
                        @SerializedName("memberName")
                        val memberName: MemberNameDetails?,
                        @SerializedName("id")
                        val idValue: String?,
                        @SerializedName("nhinId")
                        val nhinId: String?,
                        @SerializedName("responseCode")
                        val responseCode: String?,
                        @SerializedName("rxNumber")
                        val rxNumber: String?,
                        @SerializedName("idType")
                        val idType: String?,
                        @SerializedName("estimatedCopay")
                        val estimatedCopay: String?,
                        @SerializedName("estimatedCopaySource")
                        val estimatedCopaySource: String?

)
