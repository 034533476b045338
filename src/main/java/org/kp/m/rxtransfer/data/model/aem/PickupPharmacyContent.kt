/*
 * Holds the strings for the choose-pharmacy step, parsed by Gson and stored in RxAemContent under
 * choosePharmacyScreen. It extends RxModel like the other screen content types.
 */
package org.kp.m.rxtransfer.data.model.aem

import com.google.gson.annotations.SerializedName
import org.kp.m.rxtransfer.data.model.RxModel

/**
 * Most strings have a companion with an ADA suffix, such as stepIndicator and stepIndicatorADA,
 * each read from its own key; screenTitle, subHeader, defaultPharmacyTitle and
 * pharmacyNotAvailable have none. All properties are non-null vars.
 */
data class PickupPharmacyContent(
    @SerializedName("screenTitle")
    var screenTitle: String,
    @SerializedName("stepIndicator")
    var stepIndicator: String,
    @SerializedName("stepIndicatorADA")
    var stepIndicatorADA: String,
    @SerializedName("subHeader")
    var subHeader: String,
    @SerializedName("attention")
    var attention: String,
    @SerializedName("attentionADA")
    var attentionADA: String,
    @SerializedName("noPharmacyButtonTitle")
    var noPharmacyButtonTitle: String,
    @SerializedName("noPharmacyButtonADA")
    var noPharmacyButtonADA: String,
    @SerializedName("pharmacySelectedButtonTitle")
    var pharmacySelectedButtonTitle: String,
    @SerializedName("pharmacySelectedButtonADA")
    var pharmacySelectedButtonADA: String,
    @SerializedName("transferPharmacyButtonTitle")
    var transferPharmacyButtonTitle: String,
    @SerializedName("transferPharmacyButtonADA")
    var transferPharmacyButtonADA: String,
    @SerializedName("defaultPharmacyTitle")
    var defaultPharmacyTitle: String,
    @SerializedName("pharmacyNotAvailable")
    var pharmacyNotAvailable: String
) : RxModel()
