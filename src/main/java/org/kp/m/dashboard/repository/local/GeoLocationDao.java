/*
 * Room DAO contract for GeoLocationData rows: reads every row whose guId matches as a list, and
 * inserts a batch, replacing rows that conflict on a key.
 */
package org.kp.m.dashboard.repository.local;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Single;
import io.reactivex.Completable;

import org.kp.m.dashboard.repository.local.model.GeoLocationData;

import java.util.List;

public interface GeoLocationDao {
    @Query("SELECT * FROM GeoLocationData WHERE guId=:guID")
    Single<List<GeoLocationData>> getAllGeoLocationData(String guID);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertVisitedRegionData(List<GeoLocationData> regions);
}
