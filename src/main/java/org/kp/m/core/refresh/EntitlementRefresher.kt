/*
 * Answers entitlement checks for self by delegating to EntitlementRepository. Pharmacy API calls
 * are allowed only when the REFILLABLE_RX_COUNT entitlement is held.
 */
package org.kp.m.core.refresh

import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement

class EntitlementRefresher(private val entitlementsManager: EntitlementRepository) :
    PharmacyApiCallPolicy {
    fun hasEntitlement(entitlement: Entitlement?): Boolean {
        return entitlementsManager.hasEntitlementForSelf(entitlement)
    }

    override fun makePharmacyApiCalls(): Boolean {
        return hasEntitlement(Entitlement.REFILLABLE_RX_COUNT)
    }
}
