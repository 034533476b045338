/*
 * Gson-mapped model holding the region strings from the "regions" JSON key.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

data class WaitingRoomAEMContent(
    @SerializedName("regions")
    val regions:List<String>
)
