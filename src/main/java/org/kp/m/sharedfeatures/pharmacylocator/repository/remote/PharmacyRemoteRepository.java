package org.kp.m.sharedfeatures.pharmacylocator.repository.remote;

import io.reactivex.Single;
import org.kp.m.sharedfeatures.pharmacylocator.repository.remote.requestmodel.DefaultPharmacyRequestModel;

/**
 * Remote update of the user's default pharmacy, driven by a request model.
 */
public interface PharmacyRemoteRepository {
	Single updateUserDefaultPharmacy(DefaultPharmacyRequestModel requestModel);
}
