/*
 * Dialog text: a title, a message and the label of its OK button.
 */
package org.kp.m.settings.mfa.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class ErrorMessage(
    @SerializedName("title") var title: String,
    @SerializedName("message") var message: String,
    @SerializedName("okButton") var okButton: String
)
