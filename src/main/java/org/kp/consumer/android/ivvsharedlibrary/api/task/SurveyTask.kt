/*
 * Submits a survey payload through the survey request config; the reply goes through the generic
 * converter rather than a survey-specific one.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.task

import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.SurveyPayload
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.SurveyRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.api.response.GenericConverter

class SurveyTask(surveyRequestModel: SurveyPayload) : VVBaseHttpTask(
    SurveyRequestConfig(surveyRequestModel),
    GenericConverter()
)
