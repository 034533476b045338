/*
 * Declares how a locator finds facilities for a category and region, with an optional filter, and
 * how it is given a current location.
 */
package org.kp.m.locationsprovider.locator.business;

import android.content.Context;
import android.location.Location;

import org.kp.m.domain.models.facility.FacilityDetails;

import java.util.List;

/**
 * Interface for the retriever classes to locate facilities.
 */
public interface DepartmentLocator {

  List<FacilityDetails> findDepartments(Context context, String categoryId,
                                        String regionName, boolean applyFilter);

  void setCurrentLocation(Location location);

}
