/*
 * Maps the JSON participantCount and participants keys onto count and participantList, with errors
 * declared non-null.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.response

import com.google.gson.annotations.SerializedName
import org.kp.consumer.android.ivvsharedlibrary.model.Participant

/**
 * Field names differ from JSON keys, so renaming a SerializedName value changes what Gson reads.
 */
data class GetParticipantsResponse(
    @SerializedName("participantCount") val count: Int,
    @SerializedName("participants") val participantList: List<Participant>,
    @SerializedName("errors") override val errors: List<ResponseError>
) : ApiResponse
