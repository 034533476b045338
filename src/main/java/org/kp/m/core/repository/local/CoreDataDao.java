/*
 * Room data access interface for the CrossRegionData table. The annotated SQL runs only once a
 * caller subscribes to the returned Single or Completable.
 */
package org.kp.m.core.repository.local;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.kp.m.core.repository.local.model.CrossRegionData;

public interface CoreDataDao {
    @Query("SELECT * FROM CrossRegionData")
    Single<List<CrossRegionData>> getAllCrossRegionData();

    @Query("DELETE FROM CrossRegionData")
    Single<Integer> deleteAllCrossRegionData();

    /**
     * Returns a row count, 0 when no row has that areaofCare value, rather than a yes or no.
     */
    @Query("SELECT COUNT(*) FROM CrossRegionData WHERE areaofCare  == :regionCode")
    Single<Integer> doesThisRegionExistInCrossRegionData(String regionCode);

    /**
     * REPLACE overwrites a row whose primary key already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertAllCrossRegionData(List<CrossRegionData> crossRegionDataList);
}
