/*
 * POSTs a SurveyPayload as Gson JSON to the base URL plus /survey. The shared headers come from
 * VvBaseRequestConfig. The URL, body and headers are logged only after the body is set.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.requestConfig

import com.google.gson.Gson
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.kp.kpnetworking.request.BaseRequestConfig

class SurveyRequestConfig(surveyModel: SurveyPayload) :
    VvBaseRequestConfig(BaseRequestConfig.REQUEST_TYPE.POST, "/survey") {
    companion object SurveyCompanion

    init {
        setBody(Gson().toJson(surveyModel))
        Logger2.info({"url =${getUrl()}"})
        Logger2.info({"body =${getBody()}"})
        Logger2.info({"headers =${getHeaders()}"})
    }
}
