/*
 * Carries the banner, title, description and e-visit texts of the faster-care response together
 * with its nested list of CareLink entries; Gson fills each field and leaves null any key missing
 * from the JSON.
 */
package org.kp.m.messages.fasterwaystogetcare.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class FasterCareOptions(
    @SerializedName("bannerHeading")
    val bannerHeading: String?,
    @SerializedName("bannerSubHeading")
    val bannerSubHeading: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("getCareLinks")
    val getCareLinks: List<CareLink>?,
    @SerializedName("evisitsDescription")
    val evisitsDescription: String?
) {
    /**
     * Nested links print through CareLink's own toString.
     */
    override fun toString(): String {
        return "MessageFasterCareOptions(bannerHeading=$bannerHeading, bannerSubHeading=$bannerSubHeading, title=$title, description=$description, getCareLinks=$getCareLinks, " +
            "evisitsDescription=$evisitsDescription)"
    }
}
