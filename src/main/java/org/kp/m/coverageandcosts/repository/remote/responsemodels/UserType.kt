/*
 * Kind of user that the service sends back, decoded by Gson.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

enum class UserType(value: String) {
    @SerializedName("New")
    NEW("New"),
    @SerializedName("Returning")
    RETURNING("Returning")
}
