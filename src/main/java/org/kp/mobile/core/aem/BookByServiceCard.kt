/*
 * Gson model for a book-by-service card, in which each of its three text fields may be null.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class BookByServiceCard(
    @SerializedName("label")
    val label: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("subText")
    val subText: String?,
)
