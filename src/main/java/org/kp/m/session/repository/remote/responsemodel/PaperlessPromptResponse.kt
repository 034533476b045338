/*
 * Gson model wrapping the paperless prompt details list from the response.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class PaperlessPromptResponse(
    @SerializedName(value = "prompts")
    var prompts: List<PromptDetails>
)
