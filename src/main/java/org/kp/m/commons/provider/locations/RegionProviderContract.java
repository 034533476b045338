/*
 * Defines the content-provider contract for region rows, each with a name, a bounding box given as
 * minimum and maximum latitude and longitude, and a uiVersion value.
 */
package org.kp.m.commons.provider.locations;

import android.net.Uri;
import android.provider.BaseColumns;

import org.kp.m.commons.provider.ProviderAuthorities;

/**
 * Database Columns, URIs etc...
 */

public interface RegionProviderContract {
    String authority = ProviderAuthorities.regionAuthority;

    /**
     * Columns for the Region Database.
     */
    interface RegionColumns extends BaseColumns {
        /**
         * A plain id column is used, not BaseColumns._ID, so projections from this contract carry
         * no _id column.
         */
        String ID = "id";
        String NAME = "name";
        String MAX_LAT = "maxLatitude";
        String MAX_LON = "maxLongitude";
        String MIN_LAT = "minLatitude";
        String MIN_LON = "minLongitude";
        String UIVERISON = "uiVersion";

        Uri CONTENT_URI = Uri.parse("content://" + authority + "/regionRow");
        String[] PROJECTIONS = new String[]{ID, NAME, MAX_LAT, MAX_LON,
                MIN_LAT, MIN_LON, UIVERISON};
    }
}
