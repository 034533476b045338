/*
 * Gson-read record of a failed link's organization, a signup-allowed flag and a status integer,
 * merged into linked account items.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.linkedaccounts

import com.google.gson.annotations.SerializedName

data class FailedLink(
        @SerializedName("Organization")
        val organization: LinkedOrganization,
        @SerializedName("IsSignupAllowed")
        val isSignupAllowed: Boolean,
        @SerializedName("UserMyChartStatus")
        val userMyChartStatus: Int
)
