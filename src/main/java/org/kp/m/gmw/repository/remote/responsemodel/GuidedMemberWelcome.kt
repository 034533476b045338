/*
 * Top-level Gson model of the welcome response; version is parsed but private, so unreadable
 * outside.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class GuidedMemberWelcome(
    @SerializedName("dashboard")
    val dashboard: Dashboard,
    @SerializedName("landingScreen")
    val landingScreen: LandingScreen,
    @SerializedName("version")
    private val version: String
)
