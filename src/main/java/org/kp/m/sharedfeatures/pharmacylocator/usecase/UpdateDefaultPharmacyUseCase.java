/*
 * Contract that pushes facility details as the default pharmacy to a common data store, with a
 * boolean flag, and returns a raw Single.
 */
package org.kp.m.sharedfeatures.pharmacylocator.usecase;

import io.reactivex.Single;
import org.kp.m.domain.models.facility.FacilityDetails;

public interface UpdateDefaultPharmacyUseCase {

	Single updateDefaultPharmacyToCommonDataStore(boolean updateDefaultCardToStore, FacilityDetails facilityDetails);
}
