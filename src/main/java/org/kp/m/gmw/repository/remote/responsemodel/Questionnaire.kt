/*
 * Gson model of the questionnaire header, subheader and card, plus a back-to-home button.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * cardImageIconAccess is private: Gson fills it, but code outside the class cannot read it.
 */
data class Questionnaire(
    @SerializedName("headerTitle")
    val headerTitle: String,
    @SerializedName("subHeaderTitle")
    val subHeaderTitle: String,
    @SerializedName("cardTitle")
    val cardTitle: String,
    @SerializedName("cardImageIconAccess")
    private val cardImageIconAccess: String,
    @SerializedName("cardDescription")
    val cardDescription: CardDescription,
    @SerializedName("backToHomeButton")
    val backToHomeButton: BackToHomeButton
)
