/*
 * Holds the authority strings, the default pharmacy content URI and fixed settings that the
 * location providers refer to. defaultPharmacyUri combines the default pharmacy authority with the
 * defaultPharmacy path that DefaultPharmacyProvider registers.
 */
package org.kp.m.locationsprovider.locator.provider;

import android.net.Uri;
import android.provider.BaseColumns;

import org.kp.m.domain.AppConstants;

public abstract class ProviderConstants implements BaseColumns {
    public static String authority;
    public static String countryCode = "US";
    public static int databaseVersion = 2;
    /**
     * The chained assignment also sets the mutable authority field to this same string when the
     * class initializes.
     */
    public static final String defaultPharmacyAuthority = authority = AppConstants.basePackage + ".locator.provider.DefaultPharmacyProvider";
    public static final Uri defaultPharmacyUri = Uri
            .parse("content://" + defaultPharmacyAuthority
                    + "/defaultPharmacy");
    public static int defaultPharmacyMatchCode = 1;
    public static final String favoriteFacilityAuthority = AppConstants.basePackage + ".locator.provider.FavoriteFacilityProvider";
    public static int favoriteFacilityMatchCode = 3;
    public static int maxResults = 1;
    public static int pageSize = 250;
}
