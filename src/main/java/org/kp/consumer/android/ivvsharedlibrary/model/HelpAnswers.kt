/*
 * Pairs one help question with its answer, both strings read from JSON.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

data class HelpAnswers(
    @SerializedName("question")
    val question: String,

    @SerializedName("answer")
    val answer: String)
