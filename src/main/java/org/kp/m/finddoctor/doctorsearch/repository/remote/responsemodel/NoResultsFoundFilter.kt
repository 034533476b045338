/*
 * Holds one parameter/value string pair, read by Gson from the JSON keys of the same names.
 */
package org.kp.m.finddoctor.doctorsearch.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class NoResultsFoundFilter(
    @SerializedName("parameter")
    val parameter: String,
    @SerializedName("value")
    val value: String
)
