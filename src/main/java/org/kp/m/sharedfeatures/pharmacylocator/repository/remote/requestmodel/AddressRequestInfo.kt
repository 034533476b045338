/*
 * Request body for a pharmacy address, written as the addressLine, state and zip JSON fields, all
 * non-null strings.
 */
package org.kp.m.sharedfeatures.pharmacylocator.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

data class AddressRequestInfo(@SerializedName("addressLine") private val addressLine: String, @SerializedName("state") private val state: String, @SerializedName("zip") private val zip: String)
