/*
 * The batch insert of GeoLocationData returns a Completable, and the lookup by a guID string
 * returns a Single list.
 */
package org.kp.m.dashboard.repository.local;

import io.reactivex.Single;
import io.reactivex.Completable;

import org.kp.m.dashboard.repository.local.model.GeoLocationData;

import java.util.List;

/**
 * Writes and reads visited regions.
 */
public interface VisitedRegionDao {
    Completable insertVisitedRegion(List<GeoLocationData> geoLocationData);

    Single<List<GeoLocationData>> getAllVisitedRegionData(String guID);
}
