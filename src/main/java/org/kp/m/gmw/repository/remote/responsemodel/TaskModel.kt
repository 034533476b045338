/*
 * One task's id, name and status; only name and status are readable outside.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class TaskModel(
    @SerializedName("id") private val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("status") val status: String
)
