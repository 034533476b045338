/*
 * Request body for the default-pharmacy update. Gson writes each property under its SerializedName
 * key. Every property is nullable, so missing facility values can be passed through unchanged.
 */
package org.kp.m.sharedfeatures.pharmacylocator.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

data class DefaultPharmacyRequestModel(@SerializedName("address") private val addressRequestInfo: AddressRequestInfo?, @SerializedName("hoursOfOperation") private val hoursOfOperation: String?, @SerializedName("isDefaultPharmacy") private val isDefaultPharmacy: Boolean?, @SerializedName("pharmacyID") private val pharmacyID: Int?, @SerializedName("pharmacyName") private val pharmacyName: String?, @SerializedName("phoneLabel") private val phoneLabel: String?, @SerializedName("phoneNumber") private val phoneNumber: String?)
