/*
 * Groups display flags for a regional alert; each defaults to true except
 * isOnFacilityDetailsScreen.
 */
package org.kp.m.locator.data.model

data class RegionalAlertData(
    val isLinkWillOpenWebpage: Boolean = true,
    val isUnderlineLink: Boolean? = true,
    val isOnFacilityDetailsScreen: Boolean = false,
    val showAdaDialog: Boolean = true
)
