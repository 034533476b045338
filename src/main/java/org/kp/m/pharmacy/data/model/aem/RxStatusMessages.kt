/*
 * Holds prescription status message strings parsed from JSON by Gson, one String per key; a
 * missing key leaves its property null.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

/**
 * Some keys differ from their property names: "falseScenarioDefaultText" fills defaultMessage, so
 * the annotation string must match the JSON.
 */
data class RxStatusMessages (

        @SerializedName("authorizationOrInProgressRarPending")
        val authOrInProgressRarPending: String,

        @SerializedName("readyForPickup")
        val readyForPickup: String,

        @SerializedName("inProgressOrOnHold")
        val inProgressOrOnHold: String,


        @SerializedName("noLastSold_WithNextFillDate")
        val noLastSoldWithNextRefilldate: String,

        @SerializedName("withLastSoldAndNextFillDate")
        val withLastSoldNextRefillDate: String,

        @SerializedName("fillableAndRarTrueStatusText")
        val fillableAndRarTrueMessage: String,

        @SerializedName("falseScenarioDefaultText")
        val defaultMessage: String,

        @SerializedName("trackingTappableText")
        val trackingUrlDisplayText: String
)
