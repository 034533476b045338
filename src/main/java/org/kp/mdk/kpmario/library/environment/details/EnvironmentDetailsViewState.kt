package org.kp.mdk.kpmario.library.environment.details

import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig

/**
 * View state of [EnvironmentDetailsActivity]: the environment detail items, the environment
 * config and the name of the currently selected environment, if any.
 */
data class EnvironmentDetailsViewState(
    val environmentDetails: List<EnvironmentDetailsItemTypeProvider>,
    val config: EnvironmentConfig,
    val selectedEnvName: String?
)
