/*
 * Gson model carrying one nullable status string read from key status.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class UserMigrationStatusResponse(
    @SerializedName("status")
    val status: String?
)
