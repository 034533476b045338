/*
 * Holds one care link read by Gson from the response JSON; each field is nullable and stays null
 * when its key is absent.
 */
package org.kp.m.messages.fasterwaystogetcare.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class CareLink(
    @SerializedName("name")
    val name: String?,
    @SerializedName("routingName")
    val routingName: String?,
    @SerializedName("routingADA")
    val routingADA: String?,
    @SerializedName("analyticsTag")
    val analyticsTag: String?
) {
    /**
     * Prints under the label GetCareLinks, not the class name.
     */
    override fun toString(): String {
        return "GetCareLinks(name=$name, routingName=$routingName, routingADA=$routingADA, analyticsTag=$analyticsTag)"
    }
}
