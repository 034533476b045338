/*
 * Carries the running-late interval that Gson reads from the JSON key interval.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

data class ProviderRunningLate(
    @SerializedName("interval")
    val interval: Long
)
