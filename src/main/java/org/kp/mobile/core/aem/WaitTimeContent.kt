/*
 * Pairs care gaps and detail wait time content read from capitalized JSON keys.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class WaitTimeContent(
    @SerializedName("CareGapsWaitTime")
    val careGapsWaitTime: CareGapsWaitTime,

    @SerializedName("WaitTimeDetail")
    val waitTimeDetail: WaitTimeDetail
)
