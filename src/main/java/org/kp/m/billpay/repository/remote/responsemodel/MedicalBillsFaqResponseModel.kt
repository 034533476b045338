package org.kp.m.billpay.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

//medical bills FAQ response object with medicalBillsFAQ attribute
data class MedicalBillsFaqResponseModel(
    @SerializedName("MedicalBillsFAQ")
    val medicalBillsFAQ: MedicalBillsFAQ?
)
