/*
 * Top-level Gson model of the advice content: a postText string and the nullable list of sections.
 */
package org.kp.m.getadvice.data.model

import com.google.gson.annotations.SerializedName

data class GetAdviceContentResponse(
    @SerializedName(value = "postText")
    val postText: String?,
    @SerializedName(value = "adviseContent")
    val adviceContent: List<AdviceContent>?
)
