/*
 * Declares what an environment source must supply: flagship extras, plus a Mario environment
 * config that can be built with optional extras text.
 */
package org.kp.m.configuration.environment.local

import org.kp.m.configuration.environment.FlagshipEnvironmentExtras
import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig

interface EnvironmentConfigProvider {
    val flagshipEnvironmentConfig: FlagshipEnvironmentExtras
    fun getMarioEnvironmentConfig(extra: String? = null): EnvironmentConfig
}
