/*
 * Gson-mapped content for an error message with a header, body text, and a positive and a negative
 * action.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * Each action label is paired with its own access label. All six properties are declared non-null,
 * but Gson can still leave one null when its key is missing.
 */
data class WayfindingErrorContent(
    @SerializedName("errorHeader")
    val errorHeader: String,
    @SerializedName("errorMessage")
    val errorMessage: String,
    @SerializedName("negativeAction")
    val negativeAction: String,
    @SerializedName("negativeActionAccessLabel")
    val negativeActionAccessLabel: String,
    @SerializedName("positiveAction")
    val positiveAction: String,
    @SerializedName("positiveActionAccessLabel")
    val positiveActionAccessLabel: String
)
