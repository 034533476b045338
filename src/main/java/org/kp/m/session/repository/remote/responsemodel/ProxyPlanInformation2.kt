/*
 * Gson model of a plan entry holding only a nullable self-funded flag; toString reports it as
 * ProxyPlanInformation.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class ProxyPlanInformation2(
    @field:SerializedName("selfFunded")
    val selfFunded: Boolean?
) {
    override fun toString(): String = "ProxyPlanInformation(selfFunded=$selfFunded)"
}
