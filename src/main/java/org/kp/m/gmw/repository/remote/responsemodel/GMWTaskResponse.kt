/*
 * Maps a task response whose properties are all nullable, so a key missing from the JSON leaves
 * null.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * The hyphenated key task-update-success maps to taskStatusUpdate.
 */
data class GMWTaskResponse(
    @SerializedName("executionContext") private val executionContext: ExecutionContext?,
    @SerializedName("overallStatus") private val overallStatus: String?,
    @SerializedName("tasks") val tasks: List<TaskModel>?,
    @SerializedName("task-update-success") private val taskStatusUpdate: Boolean?
)
