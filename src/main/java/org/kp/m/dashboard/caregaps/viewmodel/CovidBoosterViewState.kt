/*
 * Pairs the loaded booster model with a one-shot flag that asks for a confirmation popup on
 * resume.
 */
package org.kp.m.dashboard.caregaps.viewmodel

import org.kp.m.dashboard.caregaps.viewmodel.model.CovidBoosterUiModel

data class CovidBoosterViewState(
    val covidBoosterUiModel: CovidBoosterUiModel,
    val shouldShowBoosterConfirmationPopup: Boolean = false
)
