/*
 * Wraps a Survey so that Gson serializes it under a single "survey" key.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.requestConfig

import com.google.gson.annotations.SerializedName
import org.kp.consumer.android.ivvsharedlibrary.model.Survey

class SurveyPayload(survey: Survey) {
    @SerializedName("survey")
    private val survey = survey
}
