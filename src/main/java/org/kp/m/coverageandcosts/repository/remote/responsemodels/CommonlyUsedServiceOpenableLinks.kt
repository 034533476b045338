/*
 * Gson maps one commonly used service link from JSON keys id, title, adaLabel and url, each
 * nullable.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class CommonlyUsedServiceOpenableLinks(
    @SerializedName("id") var id: String?,
    @SerializedName("title") var title: String?,
    @SerializedName("adaLabel") var adaLabel: String?,
    @SerializedName("url") var url: String?,
)
