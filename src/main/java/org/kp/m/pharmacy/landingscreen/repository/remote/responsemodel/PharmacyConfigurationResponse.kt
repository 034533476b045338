/*
 * Describes the pharmacy settings sent under pharmacyConfigurations: several lists of region
 * strings, a strength pattern string, the nested field validation limits, allowed states and two
 * integer settings.
 */
package org.kp.m.pharmacy.landingscreen.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * The rxtransferSupportedRegions property reads the singular key
 * rxtransferSupportedRegionForNewOrReturningMember, so renaming either side breaks the mapping.
 * allowedStates is a list of string-to-string maps, so each entry's values are looked up by key.
 */
data class PharmacyConfigurationResponse(
        @SerializedName("rxtransferSupportedRegionForNewOrReturningMember") val rxtransferSupportedRegions: List<String>,
        @SerializedName("rxtransferSupportedRegionsForSimplifiedForm") val rxtransferSupportedRegionsForSimplifiedForm: List<String>?,
        @SerializedName("rxTransferRefillsRemainingUnSupportedRegions") val rxTransferRefillsRemainingUnSupportedRegions: List<String>?,
        @SerializedName("rxStrengthRegex") val rxStrengthRegex: String?,
        @SerializedName("rxtransferSupportedRegionForBirthControlPrescriptions") val rxtransferSupportedRegionForBirthControlPrescriptions: List<String>,
        @SerializedName("fieldCountValidations") val fieldCountValidations : FieldCountValidations?,
        @SerializedName("allowedStates") val allowedStates : List<HashMap<String,String>>?,
        @SerializedName("cartRegCountLimit") val cartRegCountLimit : Int?,
        @SerializedName("notificationDismissTimeInterval") val notificationDismissTimeInterval : Int?
)
