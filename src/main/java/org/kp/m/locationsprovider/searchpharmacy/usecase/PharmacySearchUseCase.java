/*
 * Contract for finding pharmacies that match a free-text address, department type, region and
 * same-day pickup choice, returning facility details and surfacing lookup failures as IOException.
 */
package org.kp.m.locationsprovider.searchpharmacy.usecase;

import java.io.IOException;
import java.util.List;

import org.kp.m.domain.models.facility.DepartmentType;
import org.kp.m.domain.models.facility.FacilityDetails;
import org.kp.m.domain.models.user.Region;

public interface PharmacySearchUseCase {
    List<FacilityDetails> searchNearestPharmacy(String address, DepartmentType departmentType, Region region, boolean sameDayPickup) throws IOException;
}
