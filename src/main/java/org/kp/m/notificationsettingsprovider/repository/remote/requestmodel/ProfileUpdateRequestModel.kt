/*
 * The request body for a profile update: a list of phones that defaults to empty, and an email
 * that defaults to null.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.ProfileEmail
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.ProfilePhone

/**
 * With Gson's default settings, a null email is left out of the JSON, while an empty phone list is
 * sent as [].
 */
data class ProfileUpdateRequestModel(
    @field:SerializedName("phone") val phone: List<ProfilePhone> = emptyList(),
    @field:SerializedName("email") val email: ProfileEmail? = null
)
