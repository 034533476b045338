/*
 * One review comment; isInvalidCommentSection rejects it for a blank date, or for a blank comment
 * and rtScore together.
 */
package org.kp.m.finddoctor.model.ratings

import com.google.gson.annotations.SerializedName

data class ProviderComments(
        @SerializedName("comment") val comment: String?,
        @SerializedName("date") val date: String,
        @SerializedName("rtscore") val rtScore: String?
)
