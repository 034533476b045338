/*
 * Holds a reply that Gson fills by the serialized names: an interval, a title, two AEMItem lists
 * and optional errors from ApiResponse.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.response

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import org.kp.consumer.android.ivvsharedlibrary.model.AEMItem

class AEMResponse(
    @SerializedName("timeInterval")
    val timeInterval: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("campaignItems")
    val campaignItems: List<AEMItem>,
    @SerializedName("otherContent")
    val otherContent: List<AEMItem>,
    override val errors: List<ResponseError>?) : ApiResponse {

    /**
     * Renders the object as JSON via a fresh Gson.
     */
    override fun toString(): String {
        return Gson().toJson(this).toString()
    }
}
