/*
 * Serializable holder for an optional list of environment configs; SerializedName fixes its JSON
 * key as hardCodedEnvironments for Gson.
 */
package org.kp.mdk.kpmario.library.navigation

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig

data class HardCodedEnvironmentsExtraData(@SerializedName("hardCodedEnvironments")val hardCodedEnvironments: List<EnvironmentConfig>?): Serializable
