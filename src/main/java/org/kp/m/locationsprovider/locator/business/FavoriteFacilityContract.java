/*
 * Defines the favorite-facility content URI, built from the authority in ProviderConstants plus
 * the "/favoriteFacility" path, and the columns projected from it.
 */
package org.kp.m.locationsprovider.locator.business;

import android.net.Uri;
import android.provider.BaseColumns;

import org.kp.m.locationsprovider.locator.provider.ProviderConstants;

/**
 * Content provider contract for favorite facilities.
 */
public interface FavoriteFacilityContract {
  String PROVIDER_AUTHORITY = ProviderConstants.favoriteFacilityAuthority;

  interface FavoriteFacilityColumns extends BaseColumns {
    /**
     * {@link Uri} of the favorite facilities.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + PROVIDER_AUTHORITY
        + "/favoriteFacility");

    /**
     * BaseColumns adds _ID and _COUNT, which this projection does not include.
     */
    public static final String[] PROJECTION =
        {"facilityId", "departmentId", "isDepartmentInd"};
  }
}
