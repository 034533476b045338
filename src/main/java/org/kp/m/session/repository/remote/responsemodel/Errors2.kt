/*
 * Gson model of one error entry from a response, with every field nullable.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Errors2(
    @field:SerializedName("system")
    val system: String?,
    @field:SerializedName("message")
    val message: String?,
    @field:SerializedName("code")
    val code: String?,
    @field:SerializedName("detail")
    val detail: String?
) {
    /**
     * Prints under the name Errors; all four fields appear, null ones as the text null.
     */
    override fun toString(): String = "Errors(system=$system, message=$message, code=$code, detail=$detail)"
}
