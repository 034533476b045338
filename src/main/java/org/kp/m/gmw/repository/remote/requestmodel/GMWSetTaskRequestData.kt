/*
 * Holds the body for the set-task PUT, carrying tasks and survey details under their JSON keys.
 */
package org.kp.m.gmw.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName
import org.kp.m.gmw.repository.remote.responsemodel.TaskModel

/**
 * Both parts default to null, so either one may be sent without the other.
 */
data class GMWSetTaskRequestData(@SerializedName("tasks") private val tasks: List<TaskModel>? = null,
                                 @SerializedName ("mobileSurveyDetails") private val surveyDetails: GmwSurveyRequest? = null)
