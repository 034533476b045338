/*
 * Bundles an environment's config and status into one Serializable value that Navigator passes as
 * an Intent extra.
 */
package org.kp.mdk.kpmario.library.navigation

import java.io.Serializable
import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig
import org.kp.mdk.kpmario.library.environment.EnvironmentStatus

internal data class EnvironmentDetailsExtraData(val config: EnvironmentConfig,
        val status: EnvironmentStatus): Serializable
