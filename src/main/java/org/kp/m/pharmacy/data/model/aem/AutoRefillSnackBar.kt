/*
 * Gson model for the auto-refill snack bar's dismiss, turnOn and close access label text.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key absent from the JSON simply stays null.
 */
data class AutoRefillSnackBar(
    @SerializedName("dismiss")
    val dismiss: String? = null,
    @SerializedName("turnOn")
    val turnOn: String? = null,
    @SerializedName("closeAccessLabel")
    val closeAccessLabel: String? = null,
)
