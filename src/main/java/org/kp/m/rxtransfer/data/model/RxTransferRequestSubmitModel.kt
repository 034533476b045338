/*
 * Top-level body of a transfer submission: allergy strings, one entry per prescription, an
 * optional destination pharmacy and contact details.
 */
package org.kp.m.rxtransfer.data.model

import com.google.gson.annotations.SerializedName

/**
 * pharmacyInfoTransferTo is the only nullable field, so a request can be built without a
 * destination pharmacy.
 */
data class RxTransferRequestSubmitModel(
    @SerializedName("allergies")
    val allergies: ArrayList<String>,

    @SerializedName("rxList")
    val rxList: ArrayList<RxTransferPrescriptionRequestModel>,

    @SerializedName("pharmacyInfoTransferTo")
    val pharmacyInfoTransferTo: RxPharmacyInfoTransferTo?,

    @SerializedName("contactInfo")
    val contactInfo: RxContactInfo
)
