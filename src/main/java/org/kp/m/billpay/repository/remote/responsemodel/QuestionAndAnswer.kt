/*
 * Gson model for one question paired with its answer, both declared non-null.
 */
package org.kp.m.billpay.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class QuestionAndAnswer(
        @SerializedName("question")
        val question: String,
        @SerializedName("answer")
        val answer: String
)
