/*
 * Gson model for a response's errors, infos and warnings lists, whose elements stay untyped;
 * toString prints each list as is.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class ExecutionContext(
    @SerializedName("errors")
    val errors: List<Any>,
    @SerializedName("infos")
    val infos: List<Any>,
    @SerializedName("warnings")
    val warnings: List<Any>,
) {
    override fun toString(): String {
        return "ExecutionContext(errors=$errors, info=$infos, warnings=$warnings)"
    }
}
