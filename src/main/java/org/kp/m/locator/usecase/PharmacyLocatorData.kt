/*
 * Groups the pharmacy locator inputs: content, departments, default pharmacy and the dual choice
 * flag. Each field defaults to null, empty or false.
 */
package org.kp.m.locator.usecase

import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.domain.models.facility.FacilityIdentifiers
import org.kp.m.locator.data.model.aem.PharmacyLocatorAemContent

data class PharmacyLocatorData(
    val aemContent: PharmacyLocatorAemContent? = null,
    val departmentList: List<FacilityDetails> = emptyList(),
    val defaultPharmacy: FacilityIdentifiers? = null,
    val isDualChoiceFeatureEnabled: Boolean = false
)
