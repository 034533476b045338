/*
 * Wraps the JSON tier_1 object as a nullable Tier1, which stays null when the key is absent.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class MoopIndividualMed(
    @SerializedName("tier_1")
    val tier1: Tier1?
)
