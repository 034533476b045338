/*
 * Maps a provider's identifier label and local identifier from JSON, and both may be null.
 */
package org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class ProviderIdDetails(

    @SerializedName("providerIdLabel")
    val providerIdLabel: String?,
    @SerializedName("localProviderId")
    val localProviderId: String?
) {
    /**
     * Prints both fields under the class name, with a null field shown as null.
     */
    override fun toString(): String {
        return "ProviderIdDetails(providerIdLabel=$providerIdLabel, localProviderId=$localProviderId)"
    }
}
