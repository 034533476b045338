/*
 * Contact fields for Gson, each nullable and tied to its JSON key: emailId, eveningPhone,
 * mobilePhone and dayPhone.
 */
package org.kp.m.rxtransfer.data.model

import com.google.gson.annotations.SerializedName

data class RxContactInfo(
    @SerializedName("emailId")
    val emailId: String?,
    @SerializedName("eveningPhone")
    val eveningPhone: String?,
    @SerializedName("mobilePhone")
    val mobilePhone: String?,
    @SerializedName("dayPhone")
    val dayPhone: String?
)
