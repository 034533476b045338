/*
 * Holds one email entry from an update reply; the validator reads only groupGuid and status, while
 * Type and attrValue stay private.
 */
package org.kp.m.settings.contactinfo.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class EmailUpdate(
    @SerializedName("Type") private var type: String,
    @SerializedName("attrValue") private var attrValue: String? = null,
    @SerializedName("groupGuid") var groupGuid: String,
    @SerializedName("status") var status: String
)
