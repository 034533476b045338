/*
 * Holds the refill reminder screen's text as Gson reads it from a JSON response, with each
 * property bound to its exact JSON key by @SerializedName. The properties mostly come in pairs: a
 * display string and a companion whose key adds an Ada or ADA suffix. The groups cover the main
 * title and subtitles, note and disclaimer, manage button, banner, on and off switch labels,
 * email, text and push titles, and separate empty, proxy and teen screen variants.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

/**
 * Keys are matched case-sensitively and the suffix casing is mixed ("screenTitleAda" against
 * "emailTitleADA"), so a renamed annotation must keep the key exactly as the JSON sends it. Every
 * property is a non-null String, but Gson sets fields reflectively without Kotlin null checks, so
 * a key missing from the JSON leaves that property null at runtime.
 */
data class RefillReminderScreenResponse(
    @SerializedName("screenTitle")
    val screenTitle: String,
    @SerializedName("screenTitleAda")
    val screenTitleAda: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("titleAda")
    val titleAda: String,
    @SerializedName("subTitle")
    val subTitle: String,
    @SerializedName("subTitleAda")
    val subTitleAda: String,
    @SerializedName("subTitleWithAutoRefill")
    val subTitleWithAutoRefill: String,
    @SerializedName("subTitleWithAutoRefillAda")
    val subTitleWithAutoRefillAda: String,
    @SerializedName("note")
    val note: String,
    @SerializedName("noteAda")
    val noteAda: String,
    @SerializedName("disclaimerText")
    val disclaimerText: String,
    @SerializedName("disclaimerTextAda")
    val disclaimerTextAda: String,
    @SerializedName("manageButton")
    val manageButton: String,
    @SerializedName("manageButtonAda")
    val manageButtonAda: String,
    @SerializedName("bannerMessage")
    val bannerMessage: String,
    @SerializedName("bannerMessageAda")
    val bannerMessageAda: String,
    @SerializedName("bannerGoToButton")
    val bannerGoToButton: String,
    @SerializedName("bannerGoToButtonAda")
    val bannerGoToButtonAda: String,
    @SerializedName("switchOn")
    val switchOn: String,
    @SerializedName("switchOff")
    val switchOff: String,
    @SerializedName("emailTitle")
    val emailTitle: String,
    @SerializedName("emailTitleADA")
    val emailTitleADA: String,
    @SerializedName("textTitle")
    val textTitle: String,
    @SerializedName("textTitleADA")
    val textTitleADA: String,
    @SerializedName("pushTitle")
    val pushTitle: String,
    @SerializedName("pushTitleADA")
    val pushTitleADA: String,
    @SerializedName("textAtTitle")
    val textAtTitle: String,
    @SerializedName("textAtTitleADA")
    val textAtTitleADA: String,
    @SerializedName("emptyScreenTitle")
    val emptyScreenTitle: String,
    @SerializedName("emptyScreenTitleAda")
    val emptyScreenTitleAda: String,
    @SerializedName("emptyScreenSubTitle")
    val emptyScreenSubTitle: String,
    @SerializedName("emptyScreenSubTitleAda")
    val emptyScreenSubTitleAda: String,
    @SerializedName("proxyScreenTitle")
    val proxyScreenTitle: String,
    @SerializedName("proxyScreenTitleAda")
    val proxyScreenTitleAda: String,
    @SerializedName("proxyScreenSubtitle")
    val proxyScreenSubtitle: String,
    @SerializedName("proxyScreenSubtitleAda")
    val proxyScreenSubtitleAda: String,
    @SerializedName("teenScreenTitle")
    val teenScreenTitle: String,
    @SerializedName("teenScreenTitleAda")
    val teenScreenTitleAda: String,
    @SerializedName("teenScreenSubtitle")
    val teenScreenSubtitle: String,
    @SerializedName("teenScreenSubtitleAda")
    val teenScreenSubtitleAda: String
)
