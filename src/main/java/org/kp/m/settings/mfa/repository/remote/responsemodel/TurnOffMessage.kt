/*
 * Gson-parsed text for a turn-off confirmation: a title, a message and labels for the OK and
 * cancel buttons.
 */
package org.kp.m.settings.mfa.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class TurnOffMessage(@SerializedName("title")
    val title: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("okButton")
    val okButton: String,
    @SerializedName("cancelButton")
    val cancelButton: String)
