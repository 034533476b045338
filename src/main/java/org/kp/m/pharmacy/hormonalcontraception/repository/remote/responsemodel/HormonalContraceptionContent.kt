/*
 * Gson model for hormonal contraception screen text; each JSON key must match its @SerializedName
 * exactly, so renaming a property alone does not change parsing.
 */
package org.kp.m.pharmacy.hormonalcontraception.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class HormonalContraceptionContent(
    @SerializedName("screeTitle")
    val screeTitle: String,
    @SerializedName("doneButtonTitle")
    private val doneButtonTitle: String,
    @SerializedName("closeButtonTitle")
    val closeButtonTitle: String,
    @SerializedName("header")
    val header: String,
    @SerializedName("message")
    val message: String
)
