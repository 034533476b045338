package org.kp.m.dashboard.dynamiccaregaps.usecase.model

/**
 * The defaults describe a hidden DMC with an empty content description.
 */
internal data class DMCModel(
    val contentDescription: String = "",
    val isDMCVisible: Boolean = false
)
