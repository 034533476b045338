/*
 * Declares a lookup that returns facility details for a department type and region, with a flag
 * for the default pharmacy case.
 */
package org.kp.m.locationsprovider.searchpharmacy.repository.local;

import java.util.List;

import org.kp.m.domain.models.facility.DepartmentType;
import org.kp.m.domain.models.facility.FacilityDetails;
import org.kp.m.domain.models.user.Region;

public interface DepartmentLocalDataSource {
    List<FacilityDetails> getDepartments(DepartmentType departmentId, Region region,
                                         boolean isDefaultPharmacy);
}
