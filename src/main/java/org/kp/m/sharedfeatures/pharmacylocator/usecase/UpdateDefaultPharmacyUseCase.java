package org.kp.m.sharedfeatures.pharmacylocator.usecase;

import io.reactivex.z;

import org.kp.m.domain.models.facility.FacilityDetails;

/**
 * Default-pharmacy update; callers pass the store-update flag first, then the facility details.
 */
public interface UpdateDefaultPharmacyUseCase {

	z updateDefaultPharmacyToCommonDataStore(boolean updateDefaultCardToStore, FacilityDetails facilityDetails);
}
