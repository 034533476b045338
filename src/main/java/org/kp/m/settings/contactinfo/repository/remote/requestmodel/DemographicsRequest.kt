package org.kp.m.settings.contactinfo.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

/**
 * One side (current or new) of the phone update body: the user's phone entries.
 */
data class DemographicsRequest(
    @SerializedName("phones")
    private val phones: List<PhoneRequest>
)
