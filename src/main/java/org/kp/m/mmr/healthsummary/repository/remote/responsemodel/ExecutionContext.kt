/*
 * Gson model for the response's execution context: lists of error, warning and info messages, each
 * defaulting to an empty list.
 */
package org.kp.m.mmr.healthsummary.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ExecutionContext(
    @field:SerializedName("errors") val errors: ArrayList<String>? = ArrayList(),
    @field:SerializedName("warnings") val warnings: ArrayList<String>? = ArrayList(),
    @field:SerializedName("info") val info: ArrayList<String>? = ArrayList()
)
