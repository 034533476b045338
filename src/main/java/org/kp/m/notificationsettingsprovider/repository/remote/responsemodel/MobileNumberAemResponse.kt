/*
 * Holds the text for a mobile-number entry screen, parsed by Gson from a JSON response, with each
 * field bound to the JSON key in its SerializedName annotation. Most visible strings have an
 * Ada-suffixed counterpart, while errorImageAda stands alone.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection rather than through this constructor, so a key missing from
 * the JSON leaves its property null despite the non-null String type.
 */
data class MobileNumberAemResponse(
    @SerializedName("screenTitle")
    val screenTitle: String,
    @SerializedName("screenSubTitle")
    val screenSubTitle: String,
    @SerializedName("screenSubTitleAda")
    val screenSubTitleAda: String,
    @SerializedName("header")
    val header: String,
    @SerializedName("headerAda")
    val headerAda: String,
    @SerializedName("mobileNumberTitle")
    val mobileNumberTitle: String,
    @SerializedName("mobileNumberTitleAda")
    val mobileNumberTitleAda: String,
    @SerializedName("validMobileNumberErrorMessage")
    val validMobileNumberErrorMessage: String,
    @SerializedName("validMobileNumberErrorMessageAda")
    val validMobileNumberErrorMessageAda: String,
    @SerializedName("mobileNumberDisclaimerText")
    val mobileNumberDisclaimerText: String,
    @SerializedName("mobileNumberDisclaimerTextAda")
    val mobileNumberDisclaimerTextAda: String,
    @SerializedName("infoText")
    val infoText: String,
    @SerializedName("infoTextAda")
    val infoTextAda: String,
    @SerializedName("textMessageButtonText")
    val textMessageButtonText: String,
    @SerializedName("textMessageButtonTextAda")
    val textMessageButtonTextAda: String,
    @SerializedName("errorImageAda")
    val errorImageAda: String,
)
