package org.kp.m.locationsprovider.locator.business;

import android.content.Context;

import org.kp.m.domain.models.facility.FacilityDetails;
import org.kp.m.domain.models.facility.FacilityIdentifiers;

/**
 * Used to communicate with the DB where default pharmacy is stored.
 */
public interface DefaultPharmacyStorage {
  /**
   * True when facilityDetails matches the stored default pickup pharmacy.
   */
  boolean checkForDefaultPickUpPharmacy(Context ctx, FacilityDetails facilityDetails);
  FacilityIdentifiers retrieveDefaultPharmacyFromStorage(Context ctx);
}
