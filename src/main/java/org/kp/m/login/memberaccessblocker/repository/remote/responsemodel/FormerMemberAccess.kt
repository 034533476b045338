/*
 * Text for the blocker screen read by Gson, with each property mapped from the JSON key of the
 * same name; the nested goToButton describes the screen's button.
 */
package org.kp.m.login.memberaccessblocker.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class FormerMemberAccess(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("descriptionAccessLabel")
    val descriptionAccessLabel: String,
    @SerializedName("goToButton")
    val goToButton: GoToButton
)
