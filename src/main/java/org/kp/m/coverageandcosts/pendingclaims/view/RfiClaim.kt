/*
 * Carries a claim's vendor, service, member and letter details, all as nullable strings with dates
 * left unparsed; Serializable lets instances be stored in a Bundle or Intent.
 */
package org.kp.m.coverageandcosts.pendingclaims.view

import java.io.Serializable

data class RfiClaim(
    val claimId: String?,
    val claimDisplayStatus: String?,
    val vendor: String?,
    val vendorId: String?,
    val vendorTIN: String?,
    val serviceFromDate: String?,
    val serviceName: String?,
    val serviceNameFirst: String?,
    val availableServices: String?,
    val dob: String?,
    val firstName: String?,
    val lastName: String?,
    val mrn: String?,
    val rfiLetterDate: String?
) : Serializable
