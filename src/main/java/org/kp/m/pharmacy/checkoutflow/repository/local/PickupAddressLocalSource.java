package org.kp.m.pharmacy.checkoutflow.repository.local;

import android.content.Context;

import io.reactivex.Single;
import org.kp.m.domain.models.facility.FacilityDetails;
import org.kp.mobile.core.DataResult;
/**
 * Local store for the default pickup address; both operations need a Context to reach it.
 */
public interface PickupAddressLocalSource {
    /**
     * This method retrieves the default pickup address
     */
    Single<DataResult<FacilityDetails>> getDefaultPickupAddress(Context context);

    /**
     * This method removes the default pickup address
     */
    void removeDefaultPickupAddress(Context context);
}
