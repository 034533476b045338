/*
 * Holds a test user's password, the one non-null key, plus optional last name, guid, region and
 * date of birth from JSON.
 */
package org.kp.mdk.kpmario.library.core.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KPTestUserInfo(
    @SerializedName("password")
    val password: String,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("guid")
    val guid: String?,
    @SerializedName("region")
    val region: String?,
    @SerializedName("dob")
    val dateOfBirth: String?
):Serializable
