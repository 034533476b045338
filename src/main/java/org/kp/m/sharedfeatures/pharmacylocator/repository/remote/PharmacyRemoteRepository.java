package org.kp.m.sharedfeatures.pharmacylocator.repository.remote;

import io.reactivex.z;

import org.kp.m.sharedfeatures.pharmacylocator.repository.remote.requestmodel.DefaultPharmacyRequestModel;

/**
 * Remote update of the user's default pharmacy, driven by a request model.
 */
public interface PharmacyRemoteRepository {
	z updateUserDefaultPharmacy(DefaultPharmacyRequestModel requestModel);
}
