/*
 * Declares local lookups for order details. One is a synchronous facility lookup that takes a
 * cache-permission flag and the user's location. The other is an Rx Single that yields one order's
 * prescriptions wrapped in DataResult.
 */
package org.kp.m.pharmacy.orderdetails.repository.local;

import android.location.Location;

import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import org.kp.m.pharmacy.data.model.PrescriptionDetails;
import org.kp.mobile.core.DataResult;

import org.kp.m.domain.models.facility.FacilityDetails;

public interface OrderDetailsLocalDataSource {

    FacilityDetails getDepartmentDetails(String departmentId, boolean isCacheAllowed, Location userLocation);

    Single<DataResult<ArrayList<PrescriptionDetails>>> getPrescriptionsByOrder(boolean isUserAtHome, String orderId, String mrn, List<String> rxNumbers);
}
