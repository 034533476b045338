package org.kp.m.billpay.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

//medical bills FAQ object with categories attribute
data class MedicalBillsFAQ(
    @SerializedName("categories")
    val categories: List<Category>
)
