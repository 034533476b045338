/*
 * Gathers the content for each screen of the transfer flow into one object, so a single JSON
 * document with one key per screen is parsed by Gson in one pass.
 */
package org.kp.m.rxtransfer.data.model.aem

import com.google.gson.annotations.SerializedName
import org.kp.m.rxtransfer.data.model.RxModel
import org.kp.m.rxtransfer.repository.remote.responsemodel.RxConfirmationScreen

/**
 * Each nested model is non-null in Kotlin and mapped from a screen key, for example
 * choosePharmacyScreen fills PickupPharmacyContent; confirmationScreen takes a type from the
 * remote response model package.
 */
data class RxAemContent(
    @SerializedName("landingScreen")
    var landingScreen: RxLandingAemContent,
    @SerializedName("listScreen")
    var listScreen: RxPrescriptionListContent,
    @SerializedName("formScreen")
    var formScreen: RxFormContent,
    @SerializedName("choosePharmacyScreen")
    var choosePharmacyScreen: PickupPharmacyContent,
    @SerializedName("reviewScreen")
    var reviewScreen: RxReviewContent,
    @SerializedName("transferConfirmationScreen")
    var transferConfirmationScreen: ConfirmationContent,
    @SerializedName("allergyScreen")
    var allergyScreen: RxAllergiesContent,
    @SerializedName("confirmationScreen")
    var confirmationScreen: RxConfirmationScreen,
) : RxModel()
