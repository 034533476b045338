/*
 * Carries the text for the transfer confirmation screen, read by Gson from JSON keys that match
 * each property name. As an RxModel subtype it can be passed wherever RxModel is expected, and
 * RxAemContent holds it under transferConfirmationScreen.
 */
package org.kp.m.rxtransfer.data.model.aem

import com.google.gson.annotations.SerializedName
import org.kp.m.rxtransfer.data.model.RxModel

/**
 * Every property is a non-null var, so the strings can be replaced after parsing; button text
 * comes in pairs, such as returnToPharmacyPageButtonLabel with
 * returnToPharmacyPageButtonAccessLabel, each read from its own key.
 */
data class ConfirmationContent(
    @SerializedName("screenTitle")
    var screenTitle: String,
    @SerializedName("subHeader")
    var subHeader: String,
    @SerializedName("prescriptionHeader")
    var prescriptionHeader: String,
    @SerializedName("chooseDoctorHeader")
    var chooseDoctorHeader: String,
    @SerializedName("transferDisclaimer")
    var transferDisclaimer: String,
    @SerializedName("chooseDoctorSubHeader")
    var chooseDoctorSubHeader: String,
    @SerializedName("returnToPharmacyPageButtonLabel")
    var returnToPharmacyPageButtonLabel: String,
    @SerializedName("returnToPharmacyPageButtonAccessLabel")
    var returnToPharmacyPageButtonAccessLabel: String,
    @SerializedName("navigateToPharmacyDetailButtonLabel")
    var navigateToPharmacyDetailButtonLabel: String,
    @SerializedName("navigateToPharmacyDetailAccessLabel")
    var navigateToPharmacyDetailAccessLabel: String,
    @SerializedName("continueButtonTitle")
    var continueButtonTitle: String
) : RxModel()
