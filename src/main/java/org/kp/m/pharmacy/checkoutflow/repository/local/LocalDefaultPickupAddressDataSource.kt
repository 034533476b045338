/*
 * Adapts DefaultPickupPharmacyManager to PickupAddressLocalSource. The stored default pickup
 * pharmacy is read synchronously and wrapped in an already-completed Single. Removal delegates
 * straight to the manager's delete.
 */
package org.kp.m.pharmacy.checkoutflow.repository.local

import android.content.Context
import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.locationsprovider.locator.business.DefaultPickupPharmacyManager

class LocalDefaultPickupAddressDataSource(
    private val defaultPharmacyDataAccess: DefaultPickupPharmacyManager
) : PickupAddressLocalSource {

    override fun getDefaultPickupAddress(context: Context): Single<DataResult<FacilityDetails>> {
        // A stored pharmacy becomes Success; a null result becomes an Error with no cause, so the
        // Single itself never fails.
        return defaultPharmacyDataAccess.getDefaultPickupPharmacy(context)?.let {
            Single.just(DataResult.Success(it))
        } ?: Single.just(DataResult.Error())
    }

    override fun removeDefaultPickupAddress(context: Context) {
        defaultPharmacyDataAccess.deleteDefaultPickupPharmacy(context)
    }
}
