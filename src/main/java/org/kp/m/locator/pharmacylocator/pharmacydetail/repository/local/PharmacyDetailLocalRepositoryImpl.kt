/*
 * Implements DefaultPharmacyLocalStore by forwarding each call, with its Context, unchanged to
 * DefaultPickupPharmacyManager. It adds no caching or logic of its own, so all storage behaviour
 * comes from that manager.
 */
package org.kp.m.locator.pharmacylocator.pharmacydetail.repository.local

import android.content.Context
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.domain.models.facility.FacilityIdentifiers
import org.kp.m.locationsprovider.locator.business.DefaultPickupPharmacyManager

class PharmacyDetailLocalRepositoryImpl(
    private val defaultPharmacyDataAccess: DefaultPickupPharmacyManager
) : DefaultPharmacyLocalStore {
    override fun addDefaultPickupPharmacy(context: Context, defaultPharmacy: FacilityIdentifiers) =
        defaultPharmacyDataAccess.addDefaultPickupPharmacy(context, defaultPharmacy)

    /**
     * Returns the manager's Boolean result as is for the given department.
     */
    override fun checkForDefaultPickUpPharmacy(
        context: Context,
        department: FacilityDetails
    ): Boolean = defaultPharmacyDataAccess.checkForDefaultPickUpPharmacy(context, department)

    override fun deleteDefaultPickupPharmacy(context: Context) =
        defaultPharmacyDataAccess.deleteDefaultPickupPharmacy(context)
}
