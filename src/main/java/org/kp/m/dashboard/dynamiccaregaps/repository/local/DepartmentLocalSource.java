/*
 * Looks up facility details for a given NHIN id, synchronously.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.local;

import org.kp.m.domain.models.facility.FacilityDetails;

public interface DepartmentLocalSource {
    FacilityDetails retrieveDepartmentForNhinId(String nhinId);
}
