/*
 * Pairs a providerId with a departmentID for the slots request's provider header, and Gson keeps
 * these exact key spellings.
 */
package org.kp.m.sharedfeatures.enterprisebooking.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

data class SlotsProviderRequestData(
    @SerializedName("providerId") private val providerId: String?,
    @SerializedName("departmentID") private val departmentID: String?
    )
