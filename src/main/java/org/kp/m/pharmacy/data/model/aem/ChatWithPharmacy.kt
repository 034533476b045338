/*
 * Gson model for the chat-with-pharmacy section's title, subtitle, disclaimer and
 * chatWithPharmacySectionADA text.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

/**
 * Every property is private, so no getters are visible outside this class. Gson still sets the
 * fields by reflection.
 */
data class ChatWithPharmacy(
    @SerializedName("chatWithPharmacySectionADA")
    private val chatWithPharmacySectionADA: String,
    @SerializedName("subTitle")
    private val subTitle: String,
    @SerializedName("title")
    private val title: String,
    @SerializedName("disclaimerText")
    private val disclaimerText: String,
)
