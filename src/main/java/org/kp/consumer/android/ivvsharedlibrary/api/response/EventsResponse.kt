/*
 * Holds an event list and its count, with the count kept as a string, plus nullable errors.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.response

import com.google.gson.annotations.SerializedName
import org.kp.consumer.android.ivvsharedlibrary.model.CMEvent

/**
 * Gson fills eventCount and event from the matching JSON keys.
 */
class EventsResponse(
    @SerializedName("eventCount") val eventCount: String,
    @SerializedName("event") val event: List<CMEvent>,
    override val errors: List<ResponseError>?
) : ApiResponse
