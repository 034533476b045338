/*
 * Holds the survey's message text and button text, mapped from JSON.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class Survey2(
    @SerializedName("surveyMessage") val surveyMessage: String,
    @SerializedName("surveyButton") val surveyButton: String,
) {
    /**
     * Prints the class name as Survey, not Survey2, in logs and string output.
     */
    override fun toString(): String =
        "Survey(surveyMessage=$surveyMessage, surveyButton=$surveyButton)"
}
