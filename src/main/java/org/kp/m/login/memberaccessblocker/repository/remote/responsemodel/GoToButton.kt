/*
 * Button content from the JSON: its title, a label, and a ButtonTarget that TargetUrlType turns
 * into an Intent.
 */
package org.kp.m.login.memberaccessblocker.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class GoToButton(
    @SerializedName("buttonTitle")
    val buttonTitle: String,
    @SerializedName("buttonTarget")
    val buttonTarget: ButtonTarget,
    @SerializedName("buttonAccessLabel")
    val buttonAccessLabel: String
)
