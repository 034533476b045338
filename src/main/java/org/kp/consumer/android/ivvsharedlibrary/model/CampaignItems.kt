/*
 * Gson wrapper that reads the JSON "items" array into a list of AEMItem objects.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

data class CampaignItems(
    @field:SerializedName(value = "items") val items: List<AEMItem>
)
