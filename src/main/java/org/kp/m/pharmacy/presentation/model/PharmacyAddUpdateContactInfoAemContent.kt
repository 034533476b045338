/*
 * Holds the labels, button titles, error messages and limit warnings for adding or updating
 * contact information, filled from JSON by Gson. Each field is a plain nullable string, and
 * several have an ADA-suffixed companion alongside the visible text.
 */
package org.kp.m.pharmacy.presentation.model

import com.google.gson.annotations.SerializedName

data class PharmacyAddUpdateContactInfoAemContent(
    @SerializedName("contactInformationTitle")
    val contactInformationTitle: String? = null,
    @SerializedName("contactInformationTitleADA")
    val contactInformationTitleADA: String? = null,
    @SerializedName("cancelButtonTitle")
    val cancelButtonTitle: String? = null,
    @SerializedName("cancelButtonTitleADA")
    val cancelButtonTitleADA: String? = null,
    @SerializedName("titleDescription")
    val titleDescription: String? = null,
    @SerializedName("primaryPhoneLabel")
    val primaryPhoneLabel: String? = null,
    @SerializedName("eveningPhoneLabel")
    val eveningPhoneLabel: String? = null,
    @SerializedName("secondaryPhoneLabel")
    val secondaryPhoneLabel: String? = null,
    @SerializedName("emailLabel")
    val emailLabel: String? = null,
    @SerializedName("primaryPhoneADA")
    val primaryPhoneADA: String? = null,
    @SerializedName("eveningPhoneADA")
    val eveningPhoneADA: String? = null,
    @SerializedName("secondaryPhoneADA")
    val secondaryPhoneADA: String? = null,
    @SerializedName("emailADA")
    val emailADA: String? = null,
    @SerializedName("phoneNumberError")
    val phoneNumberError: String? = null,
    @SerializedName("invalidEmailError")
    val invalidEmailError: String? = null,
    @SerializedName("noteLabel")
    val noteLabel: String? = null,
    @SerializedName("noteADA")
    val noteADA: String? = null,
    @SerializedName("doneButtonTitle")
    val doneButtonTitle: String? = null,
    @SerializedName("doneButtonTitleADA")
    val doneButtonTitleADA: String? = null,
    @SerializedName("phoneLimitExceedWarning")
    val phoneLimitExceedWarning: String? = null,
    @SerializedName("emailLimitExceedWarning")
    val emailLimitExceedWarning: String? = null,
    @SerializedName("titleDescriptionADA")
    val titleDescriptionADA: String? = null,
    @SerializedName("phoneNumberErrorADA")
    val phoneNumberErrorADA: String? = null,
    @SerializedName("invalidEmailErrorADA")
    val invalidEmailErrorADA: String? = null,
)
