/*
 * Gson fills a nullable title and two URLs; the key evisit30Url fills eVisit30Url, and evisit10Url
 * fills eVisit10Url.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class EVisitPage(

    @SerializedName("title")
    val title: String?,

    @SerializedName("evisit30Url")
    val eVisit30Url: String?,

    @SerializedName("evisit10Url")
    val eVisit10Url: String?
)
