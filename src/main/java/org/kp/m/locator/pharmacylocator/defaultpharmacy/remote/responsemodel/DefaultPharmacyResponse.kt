/*
 * Gson model of the default pharmacy payload: nullable string fields mapped by their JSON keys, a
 * nested address object and a default-pharmacy flag. Every constructor parameter has a default, so
 * keys absent from the JSON leave address as an empty DefaultPharmacyAddressInfo and
 * isDefaultPharmacy as false.
 */
package org.kp.m.locator.pharmacylocator.defaultpharmacy.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class DefaultPharmacyResponse(
    @SerializedName("guid")
    var guid: String? = null,
    @SerializedName("pharmacyName")
    var pharmacyName: String? = null,
    @SerializedName("channel")
    var channel: String? = null,
    @SerializedName("lastModifiedDateTime")
    var lastModifiedDateTime: String? = null,
    @SerializedName("address")
    var address: DefaultPharmacyAddressInfo = DefaultPharmacyAddressInfo(),
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null,
    @SerializedName("phoneLabel")
    var phoneLabel: String? = null,
    @SerializedName("hoursOfOperation")
    var hoursOfOperation: String? = null,
    @SerializedName("pharmacyID")
    var pharmacyID: String? = null,
    @SerializedName("isDefaultPharmacy")
    var isDefaultPharmacy: Boolean = false
)
