/*
 * Gson model of a surgeon holding only the JSON name field.
 */
package org.kp.m.appts.base.ncal.converter

import com.google.gson.annotations.SerializedName

data class Surgeon(
        @SerializedName("name") val name: String
)
