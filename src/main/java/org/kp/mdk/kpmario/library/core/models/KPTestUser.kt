/*
 * Holds one test user as Gson reads it from JSON: a user string, an integer status, and optional
 * interrupts, info and attributes.
 */
package org.kp.mdk.kpmario.library.core.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KPTestUser(
    @SerializedName("user")
    val user: String,
    @SerializedName("interrupts")
    val interrupts: List<String>?,
    @SerializedName("info")
    val userInfo:KPTestUserInfo?,
    @SerializedName("attributes")
    val userAttributes:KPUserAttributes?,
    @SerializedName("status")
    val status:Int
):Serializable
