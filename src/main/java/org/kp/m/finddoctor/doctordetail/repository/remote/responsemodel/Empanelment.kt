/*
 * Gson model with an optional label and a boolean flag; an absent flag parses as false.
 */
package org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Empanelment(
    @SerializedName("chooseMeLabel")
    val chooseMeLabel: String?,

    @SerializedName("chooseMeEnabled")
    val chooseMeEnabled: Boolean
)
