/*
 * Holds pre-visit task strings parsed by Gson, including a medReconUrl value. The
 * preVisitHeaderTitle property reuses the key that PreVisitHeader reads, but it is private here,
 * so callers cannot read it from this class.
 */
package org.kp.m.appts.data.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class PreVisitTasks(
        @SerializedName("preVisitHeaderTitle") private val preVisitHeaderTitle: String,
        @SerializedName("outstandingPrevisitTasks") val outstandingPrevisitTasks: String,
        @SerializedName("completePrevisitForm") val completePrevisitForm: String,
        @SerializedName("outstandingPrevisitTasksSubtext") val outstandingPrevisitTasksSubtext: String,
        @SerializedName("medReconTitle") val medReconTitle: String,
        @SerializedName("goToMedRecon") val goToMedRecon: String,
        @SerializedName("medReconUrl") val medReconUrl: String
)
