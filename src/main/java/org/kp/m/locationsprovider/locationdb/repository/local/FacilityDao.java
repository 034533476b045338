/*
 * Declares a Room lookup of one facility row by its _id, returned as a Maybe.
 */
package org.kp.m.locationsprovider.locationdb.repository.local;

import androidx.room.Query;

import io.reactivex.Maybe;
public interface FacilityDao {
    @Query(value = "SELECT * FROM facility WHERE _id = :id")
    Maybe<FacilityEntity> getFacility(String id);
}
