/*
 * Top-level profile payload that Gson builds from JSON, nesting the person preference, phone,
 * email and address models.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.responsemodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Items in phone and addressInfos are nullable, so single entries can be null.
 */
@Keep
data class ProfileResponse(
    @SerializedName("personPreference")
    val personPreference: PersonPreference,
    @SerializedName("phone")
    val phone: List<ProfilePhone?>,
    @SerializedName("email")
    val email: ProfileEmail,
    @SerializedName("addressInfos")
    val addressInfos: List<AddressInfosItem?>
)
