/*
 * Wraps a single DialOut so that, as a JSON body, it sits under the key dialOut.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.requestConfig

import com.google.gson.annotations.SerializedName
import java.io.Serializable

import org.kp.consumer.android.ivvsharedlibrary.model.DialOut

data class DialOutRequestModel(
    @SerializedName("dialOut")
    val dialOut: DialOut
):Serializable
