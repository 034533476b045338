/*
 * Gson fills these five nullable strings from the JSON keys in the SerializedName annotations.
 */
package org.kp.m.pharmacy.data.model.aem

/**
 * All properties are nullable, so a missing key yields null that readers must handle.
 */
data class RxReadyForPickup(
    @field:com.google.gson.annotations.SerializedName("chevronADA")
    val chevronADA: String?,
    @field:com.google.gson.annotations.SerializedName("badgeADA")
    val badgeADA: String?,
    @field:com.google.gson.annotations.SerializedName("subTitle")
    val subTitle: String?,
    @field:com.google.gson.annotations.SerializedName("qrCodeWebViewTitle")
    val qrCodeWebViewTitle: String?,
    @field:com.google.gson.annotations.SerializedName("title")
    val title: String?
)
