/*
 * Holds optional snack bar text mapped from JSON keys by Gson; every field is nullable and
 * defaults to null.
 */
package org.kp.m.pharmacy.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class SnackBarContent(
    @SerializedName("dismiss") val dismiss: String? = null,
    @SerializedName("turnOnNotifications") val turnOnNotifications: String? = null,
    @SerializedName("closeAccessLabel") val closeAccessLabel: String? = null,
)
