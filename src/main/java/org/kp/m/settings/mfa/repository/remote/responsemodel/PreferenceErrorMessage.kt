/*
 * Has the same three fields as ErrorMessage (title, message and okButton) but is a separate type,
 * so either one can change without the other.
 */
package org.kp.m.settings.mfa.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class PreferenceErrorMessage(
    @SerializedName("title") var title: String,
    @SerializedName("message") var message: String,
    @SerializedName("okButton") var okButton: String
)
