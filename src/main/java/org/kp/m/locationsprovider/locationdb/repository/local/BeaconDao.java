/*
 * Declares a Room lookup of one beacon row by its Major and Minor values, returned as a Maybe.
 */
package org.kp.m.locationsprovider.locationdb.repository.local;

import androidx.room.Query;

import io.reactivex.Maybe;
public interface BeaconDao {
    @Query(value = "SELECT * FROM BEACON WHERE Major == :major AND Minor == :minor")
    Maybe<BeaconEntity> findBeacon(int major, int minor);
}
