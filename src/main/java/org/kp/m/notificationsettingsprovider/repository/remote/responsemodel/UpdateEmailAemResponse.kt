/*
 * Holds fourteen strings that Gson reads from one JSON object, each under a key matching its
 * property name. Most come as plain and Ada-suffixed pairs, while screenTitle stands alone.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * The two valid-email error strings and errorImageAda are private, so only the other eleven fields
 * can be read from outside, while Gson still fills all fourteen from their keys.
 */
data class UpdateEmailAemResponse(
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
    @SerializedName("emailAddressTitle")
    val emailAddressTitle: String,
    @SerializedName("emailAddressTitleAda")
    val emailAddressTitleAda: String,
    @SerializedName("validEmailAddressErrorMessage")
    private val validEmailAddressErrorMessage: String,
    @SerializedName("validEmailAddressErrorMessageAda")
    private val validEmailAddressErrorMessageAda: String,
    @SerializedName("emailDisclaimerText")
    val emailDisclaimerText: String,
    @SerializedName("emailDisclaimerTextAda")
    val emailDisclaimerTextAda: String,
    @SerializedName("updateEmailButtonText")
    val updateEmailButtonText: String,
    @SerializedName("updateEmailButtonTextAda")
    val updateEmailButtonTextAda: String,
    @SerializedName("errorImageAda")
    private val errorImageAda: String
)
