package org.kp.m.notificationsettingsprovider.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

/**
 * Body of the update preferences request: the preferences to change, under the key the
 * preferences response uses.
 */
data class PreferenceListPayload(
    @field:SerializedName("preferences") val preferences: List<Preference2?>
)
