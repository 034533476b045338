/*
 * Holds the phone list and optional email sent in a profile update body.
 */
package org.kp.m.settings.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.ProfileEmail
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.ProfilePhone

/**
 * Gson reads fields by reflection, so these private properties are still written under their
 * serialized names.
 */
data class ProfileUpdateRequestModel(
    @SerializedName("phone")
    private val phone: List<ProfilePhone> = emptyList(),
    @SerializedName("email")
    private val email: ProfileEmail? = null
)
