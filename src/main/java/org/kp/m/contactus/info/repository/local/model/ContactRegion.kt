package org.kp.m.contactus.info.repository.local.model

import com.google.gson.annotations.SerializedName

/**
 * Value object (holder) that describes a region with categories.
 *
 * @property id id.
 * @property name region name.
 * @property categories list of categories for the region.
 */
data class ContactRegion(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String,
    @SerializedName("categories") val categories: List<ContactCategory>?
)
