/*
 * Maps a default pharmacy response into a successful DataResult without changing it; errors are
 * not handled here.
 */
package org.kp.m.locator.pharmacylocator.pharmacylist.repository.remote

import org.kp.mobile.core.DataResult
import org.kp.m.locator.pharmacylocator.defaultpharmacy.remote.responsemodel.DefaultPharmacyResponse

internal object DefaultPharmacyResponseMapper : (DefaultPharmacyResponse) -> DataResult<DefaultPharmacyResponse> {

    override fun invoke(it: DefaultPharmacyResponse): DataResult<DefaultPharmacyResponse> {
        return DataResult.Success(it)
    }
}
