/*
 * Holds one phone entry parsed by Gson: a label string and a formattedNumber string.
 */
package org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Phone(
    @SerializedName("label")
    val label: String,
    @SerializedName("formattedNumber")
    val formattedNumber: String
)
