/*
 * Gson model for a book-soonest card, in which only the title is declared nullable.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class BookSoonestCard(
    @SerializedName("label")
    val label: String,

    @SerializedName("title")
    val title: String?,

    @SerializedName("subText")
    val subText: String,
)
