/*
 * Wraps the current and new demographics that the phone update serializes as its JSON body.
 */
package org.kp.m.settings.contactinfo.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

data class UpdatePhoneNumberDemographicRequest(
    @SerializedName("currentDemographics")
    private val currentDemographics: DemographicsRequest,
    @SerializedName("newDemographics")
    private val newDemographics: DemographicsRequest
)
