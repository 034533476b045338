/*
 * Gson model with complete and incomplete variants for the review contact info task.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class ReviewContactInfo(
        @SerializedName("complete")
        val complete: TaskComplete,
        @SerializedName("inComplete")
        val inComplete: TaskInComplete
)
