/*
 * Holds a private photo indicator string that Gson fills but outside code cannot read.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class MemberPhotoIndicator(
    @SerializedName("photoIndicator") private val photoIndicator: String? = null
)
