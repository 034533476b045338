package org.kp.m.sharedfeatures.enterprisebooking.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

/**
 * One provider and one of its specialties, sent as a JSON array in X-providerSpecialityMapping.
 */
data class SlotsProviderSpecialtyRequestData(
    @SerializedName("providerId") private val providerId: String?,
    @SerializedName("specialty") private val specialty: String?
)
