/*
 * Holds the gateway's base paths and its envlbl string as read from JSON.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

data class KpApiGateway(@SerializedName("basePaths") val basePaths: BasePaths,
                        @SerializedName("envlbl") val envlbl: String)
