/*
 * Declares a text search over a caller-supplied pharmacy list; the raw Single leaves its result
 * type unstated.
 */
package org.kp.m.locator.pharmacylocator.pharmacysearch.usecase;

import io.reactivex.Single;
import java.util.List;

import org.kp.m.domain.models.facility.FacilityDetails;

public interface PharmacySearchUseCase {

    Single getDepartmentBySearchText(String searchString, List<? extends FacilityDetails> pharmacyList);
}
