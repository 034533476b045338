/*
 * Lists the navigation events for premium billing. Every case except the latest-charges one
 * carries a string for the screen to open.
 */
package org.kp.m.coverageandcosts.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class PremiumBillingEvent : ViewModelMarker {
    data class LaunchCoverageSummary(val coverageSummary: String) : PremiumBillingEvent()
    /**
     * It carries no data, so it is a single shared object.
     */
    object LaunchLatestPremiumCharges : PremiumBillingEvent()
    data class LaunchPremiumPaymentHistory(val premiumPaymentHistory: String) : PremiumBillingEvent()
    data class LaunchPremiumBillingHelp(val premiumBillingHelpUrl: String) : PremiumBillingEvent()
}
