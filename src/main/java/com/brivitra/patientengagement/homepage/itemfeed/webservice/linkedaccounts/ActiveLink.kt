/*
 * Gson-read record of one linked organization and its alert flag, merged into linked account
 * items.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.linkedaccounts

import com.google.gson.annotations.SerializedName

data class ActiveLink(
        @SerializedName("Organization")
        val organization: LinkedOrganization,
        @SerializedName("HasAlerts")
        val hasAlerts: Boolean
)
