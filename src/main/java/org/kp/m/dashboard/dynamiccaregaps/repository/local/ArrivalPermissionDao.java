/*
 * Room DAO for per-user arrival-permission state, keyed by guid. It offers a single-row read as a
 * Single and an upserting insert as a Completable.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.local;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.kp.m.dashboard.dynamiccaregaps.repository.local.model.DynamicCareGapsArrivalPermissionUserState;

public interface ArrivalPermissionDao {
    /**
     * LIMIT 1 keeps the Single to one row even if several rows share a guid.
     */
    @Query("SELECT * FROM ArrivalPermissionUsersState WHERE guid = :guid LIMIT 1")
    Single<DynamicCareGapsArrivalPermissionUserState> getArrivalPermissionCurrentUserState(String guid);

    /**
     * A conflicting row is overwritten rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertArrivalPermissionUserState(DynamicCareGapsArrivalPermissionUserState dynamicCareGapsArrivalPermissionUserState);
}
