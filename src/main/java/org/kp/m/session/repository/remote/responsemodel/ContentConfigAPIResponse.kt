/*
 * Gson model of the content config: URL intercept rules plus a raw JSON object whose entries
 * toAEMContentMap parses.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class ContentConfigAPIResponse(
    @field:SerializedName("urlInterceptRules")
    val urlInterceptRules: List<UrlInterceptRule>,
    @field:SerializedName("urls")
    val urls: JsonObject
)
