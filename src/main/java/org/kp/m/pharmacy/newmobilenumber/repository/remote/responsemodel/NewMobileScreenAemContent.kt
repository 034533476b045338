/*
 * Holds the text shown on the new mobile number screen, parsed by Gson from JSON. Each visible
 * string has a matching "...Ada" field, plus extra ones for the disabled save button and the
 * character counter. Every property is a non-null String.
 */
package org.kp.m.pharmacy.newmobilenumber.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class NewMobileScreenAemContent(
    @SerializedName("screenTitle")
    val screenTitle: String,
    @SerializedName("screenTitleAda")
    val screenTitleAda: String,
    @SerializedName("close")
    val close: String,
    @SerializedName("closeAda")
    val closeAda: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("titleAda")
    val titleAda: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("descriptionAda")
    val descriptionAda: String,
    @SerializedName("mobileNumberInputTitle")
    val mobileNumberInputTitle: String,
    @SerializedName("mobileNumberInputTitleAda")
    val mobileNumberInputTitleAda: String,
    @SerializedName("save")
    val save: String,
    @SerializedName("saveAda")
    val saveAda: String,
    @SerializedName("saveDisabledAda")
    val saveDisabledAda: String,
    @SerializedName("counterTextAda")
    val counterTextAda: String,
    @SerializedName("validMobileNumberErrorMessage")
    val validMobileNumberErrorMessage: String,
    @SerializedName("validMobileNumberErrorMessageAda")
    val validMobileNumberErrorMessageAda: String,
    @SerializedName("mobileNumberDisclaimerText")
    val mobileNumberDisclaimerText: String,
    @SerializedName("mobileNumberDisclaimerTextAda")
    val mobileNumberDisclaimerTextAda: String

)
