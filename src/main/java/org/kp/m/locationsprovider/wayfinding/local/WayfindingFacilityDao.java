/*
 * Room contract for the WayfindingFacilityID table, which holds the facility IDs that support
 * wayfinding. Writes return Completable and reads return Single, so nothing runs until a
 * subscriber subscribes.
 */
package org.kp.m.locationsprovider.wayfinding.local;

import androidx.room.Insert;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.kp.m.locationsprovider.wayfinding.local.model.WayfindingFacilityModel;

public interface WayfindingFacilityDao
{
    @Query("DELETE from WayfindingFacilityID")
    Completable clearFacilityIDs();

    @Query("SELECT facilityID FROM WayfindingFacilityID")
    Single<List<String>> getWayfindingSupportedFacilities();

    @Query("SELECT EXISTS (SELECT facilityID FROM WayfindingFacilityID)")
    Single<Boolean> hasFacilities();

    /**
     * Strategy 1 matches the INSERT OR REPLACE statement the implementation runs, so a row that
     * conflicts with an existing one replaces it instead of failing the insert.
     */
    @Insert(onConflict = 1)
    Completable insertFacilityIDs(List<WayfindingFacilityModel> list);

    /**
     * A facility ID that is not stored yields false rather than an empty result.
     */
    @Query("SELECT EXISTS (SELECT facilityID FROM WayfindingFacilityID WHERE facilityID = :facilityID)")
    Single<Boolean> isWayfindingSupportedForFacility(String facilityID);

}
