/*
 * Holds one phone entry from the profile response; preferredFlag and contactMethod are private, so
 * only groupGuid, displayOrder and phoneNumber can be read.
 */
package org.kp.m.settings.contactinfo.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Phone(
    @SerializedName("groupGuid") var groupGuid: String,
    @SerializedName("displayOrder") var displayOrder: Int,
    @SerializedName("preferredFlag") private var preferredFlag: Boolean,
    @SerializedName("contactMethod") private var contactMethod: String,
    @SerializedName("phoneNumber") var phoneNumber: String
)
