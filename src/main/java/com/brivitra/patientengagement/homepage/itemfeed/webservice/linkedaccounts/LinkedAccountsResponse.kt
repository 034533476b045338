/*
 * Gson model of the linked-accounts reply; either list is null when its key is missing.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.linkedaccounts

import com.google.gson.annotations.SerializedName

internal data class LinkedAccountsResponse (
        @SerializedName("ActiveLinks") val activeLinks: List<ActiveLink>?,
        @SerializedName("FailedLinks") val failedLinks: List<FailedLink>?
)
