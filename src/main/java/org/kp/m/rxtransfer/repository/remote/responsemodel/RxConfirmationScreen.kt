/*
 * A Gson model of the full confirmation screen content. It combines the banner, prescriptions,
 * what-to-expect and snack bar sections with the screen's own labels. The fields after the
 * requests divider hold the RxRequests-flow variants, kept beside the transfer-flow fields rather
 * than in a separate type. Because it extends RxModel, it can be passed wherever the module uses
 * its RxModel type.
 */
package org.kp.m.rxtransfer.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.m.rxtransfer.data.model.RxModel

/**
 * Only prescriptions and continueButtonLabel are declared nullable, so callers must handle those
 * two being absent; every other property is typed non-null.
 */
data class RxConfirmationScreen(
    @SerializedName("screenTitle")
    val screenTitle: String,
    @SerializedName("attentionAccessLabel")
    val attentionAccessLabel: String,
    @SerializedName("attentionHeader")
    val attentionHeader: String,
    @SerializedName("attentionMessage")
    val attentionMessage: String,
    @SerializedName("notificationBanner")
    val notificationBanner: NotificationBanner,
    @SerializedName("prescriptions")
    val prescriptions: Prescriptions?,
    @SerializedName("whatToExpect")
    val whatToExpect: WhatToExpect,
    @SerializedName("findDoctorHeader")
    val findDoctorHeader: String,
    @SerializedName("findDoctorSubHeader")
    val findDoctorSubHeader: String,
    @SerializedName("findDoctorAccessLabel")
    val findDoctorAccessLabel: String,
    @SerializedName("snackBar")
    val snackBar: SnackBar,
    @SerializedName("goToPharmacyHome")
    val goToPharmacyHome: String,
    @SerializedName("continueButtonLabel")
    val continueButtonLabel: String?,


    // Rx transfer- Requests
    @SerializedName("screenTitleRxRequests")
    val screenTitleRxRequests: String,
    @SerializedName("attentionHeaderRxRequests")
    val attentionHeaderRxRequests: String,
    @SerializedName("attentionMessageRxRequests")
    val attentionMessageRxRequests: String,
    @SerializedName("attentionMessageRxRequestsWithUrl")
    val attentionMessageRxRequestsWithUrl: String,
    @SerializedName("backButton")
    val backButton: String,
    @SerializedName("haveQuestionHeader")
    val haveQuestionHeader: String,
    @SerializedName("haveQuestionSubHeader")
    val haveQuestionSubHeader: String,
    @SerializedName("doneButtonTitle")
    val doneButtonTitle: String,
) : RxModel()
