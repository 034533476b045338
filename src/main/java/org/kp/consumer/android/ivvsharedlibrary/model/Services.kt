/*
 * Top-level services wrapper holding the kpApiGateway entry parsed from JSON.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

data class Services(
    @SerializedName("kpApiGateway")
    val kpApiGateway: KpApiGateway
)
