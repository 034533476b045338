/*
 * Gson model with complete and incomplete variants; LandingScreen reads it from the
 * reviewMemberInfo key.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class ReviewMemberId(
        @SerializedName("complete")
        val complete: TaskComplete,
        @SerializedName("inComplete")
        val inComplete: TaskInComplete
)
