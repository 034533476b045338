package org.kp.m.contactus.info.repository.local.model

import com.google.gson.annotations.SerializedName

/**
 * Value object (holder) that for each category with name and hours of operation. A category contains
 * phone numbers (contact information).
 *
 * @property name category name.
 * @property hours hours of operation for category.
 * @property phoneNumbers contact numbers for category.
 */
data class ContactCategory(
    @SerializedName("name") val name: String,
    @SerializedName("hours") val hours: String,
    @SerializedName("phoneNumbers") val phoneNumbers: List<PhoneNumber>?
)
