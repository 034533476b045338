package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Abstraction model class for Overall error management - warnings, errors, and information messages.
 */
data class ExecutionContext(
    @SerializedName("errors") val errors: List<Errors2>?,
    @SerializedName("infos") val info: List<Any>?,
    @SerializedName("warnings") val warnings: List<Any>?
)
