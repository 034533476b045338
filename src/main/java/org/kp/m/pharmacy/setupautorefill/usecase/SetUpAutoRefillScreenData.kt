/*
 * Pairs the auto-refill setup screen content with a flag for entitlement to the Tempus web view.
 */
package org.kp.m.pharmacy.setupautorefill.usecase

import org.kp.m.pharmacy.data.model.aem.SetupAutoRefillScreenResponse

data class SetUpAutoRefillScreenData(
    val setupAutoRefillScreenResponse: SetupAutoRefillScreenResponse,
    val isEntitledForTempusWebview: Boolean
)
