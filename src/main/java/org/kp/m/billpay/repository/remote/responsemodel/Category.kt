package org.kp.m.billpay.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

//category response object
data class Category(
    @SerializedName("categoryName")
    val categoryName: String,
    @SerializedName("categoryAccessLabel")
    val categoryAccessLabel: String,
    @SerializedName("questionAndAnswers")
    val questionAndAnswers: List<QuestionAndAnswer>
)
