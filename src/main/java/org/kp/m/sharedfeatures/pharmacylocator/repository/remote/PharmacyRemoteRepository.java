/*
 * Remote contract for setting the user's default pharmacy: it takes a request model and emits one
 * DataResult wrapping a UserDefaultPharmacyResponse.
 */
package org.kp.m.sharedfeatures.pharmacylocator.repository.remote;

import io.reactivex.Single;
import org.kp.m.sharedfeatures.pharmacylocator.repository.remote.requestmodel.DefaultPharmacyRequestModel;
import org.kp.m.sharedfeatures.pharmacylocator.repository.remote.responsemodel.UserDefaultPharmacyResponse;
import org.kp.mobile.core.DataResult;

public interface PharmacyRemoteRepository {
	Single<DataResult<UserDefaultPharmacyResponse>> updateUserDefaultPharmacy(DefaultPharmacyRequestModel requestModel);
}
