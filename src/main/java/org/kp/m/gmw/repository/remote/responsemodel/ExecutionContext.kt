/*
 * Holds a nullable errors list whose untyped entries Gson builds as maps, lists, strings, numbers
 * or booleans.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class ExecutionContext(
    @SerializedName("errors") private val errors: List<Any>?
)
