/*
 * Gives each app area its own dual choice message, and Gson fills each property from the JSON key
 * in its annotation.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * Only coverageCostCenter and benefitsAndCoverage are nullable and default to null; the
 * appointmentCenter key binds to appointmentCentre through its annotation.
 */
data class DualChoiceContent(

    @SerializedName("messageCenter")
    var messageCenter: DualChoiceMessageModel,

    @SerializedName("pharmacyLanding")
    var pharmacyLanding: DualChoiceMessageModel,

    @SerializedName("pharmacyLocator")
    var pharmacyLocator: DualChoiceMessageModel,

    @SerializedName("findFacilityMap")
    var findFacilityMap: DualChoiceMessageModel,

    @SerializedName("findDoctor")
    var findDoctor: DualChoiceMessageModel,

    @SerializedName("appointmentCenter")
    var appointmentCentre: DualChoiceMessageModel,

    @SerializedName("coverageAndCosts")
    var coverageCostCenter: DualChoiceMessageModel? = null,

    @SerializedName("benefitsAndCoverage")
    var benefitsAndCoverage: DualChoiceMessageModel? = null,
)
