/*
 * One contact inside a section, with a display name and a phone number, both nullable.
 */
package org.kp.m.getadvice.data.model

import com.google.gson.annotations.SerializedName

data class AdviceContentDetail(
    @SerializedName(value = "name")
    val name: String?,
    @SerializedName(value = "contactNumber")
    val contactNumber: String?
)
