/*
 * Shipping and tracking data for a prescription: tracking number and URL may be null, while
 * carrier and the filter flag are declared non-null.
 */
package org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class RxShippingDetails(
    @SerializedName("rxTrackingFilterApplied") val rxTrackingFilterApplied: Boolean,
    @SerializedName("rxTrackingNumber") val rxTrackingNumber: String?,
    @SerializedName("rxTrackingURL") val rxTrackingURL: String?,
    @SerializedName("rxShipCarrier") val rxShipCarrier: String
)
