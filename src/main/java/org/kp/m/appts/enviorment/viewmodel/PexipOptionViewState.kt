/*
 * Immutable screen state: the title, the chosen environment option and every option offered.
 */
package org.kp.m.appts.enviorment.viewmodel

import org.kp.m.configuration.environment.EnvironmentOption

data class PexipOptionViewState(
    val title: String,
    val selectedOption: EnvironmentOption,
    val pexipOption: List<EnvironmentOption>
)
