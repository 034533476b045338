/*
 * Holds the loaded influenza model and whether the already-received popup is still pending.
 */
package org.kp.m.dashboard.caregaps.viewmodel

import org.kp.m.dashboard.caregaps.viewmodel.model.InfluenzaUiModel

data class InfluenzaDetailViewState(
    val influenzaUiModel: InfluenzaUiModel,
    val shouldShowAlreadyReceivedFluShotPopup: Boolean = false
)
