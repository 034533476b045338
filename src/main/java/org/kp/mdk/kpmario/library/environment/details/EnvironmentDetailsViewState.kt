package org.kp.mdk.kpmario.library.environment.details

import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig3

/**
 * View state of [EnvironmentDetailsActivity]: the environment detail items, the environment
 * config and the name of the currently selected environment, if any.
 */
data class ViewState(
    val environmentDetails: List<EnvironmentDetailsItemTypeProvider>,
    val config: EnvironmentConfig3,
    val selectedEnvName: String?
)
