/*
 * One help entry pairing a question with its answer text, held inside Help.
 */
package org.kp.m.settings.mfa.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class FAQ(
    @SerializedName("question") var question: String,
    @SerializedName("answer") var answer: String
)
