/*
 * Holds tiers, which default to a fresh Tiers() when a Kotlin caller omits them.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class Coverage(
    @SerializedName("tiers")
    val tiers: Tiers? = Tiers()
)
