/*
 * Room DAO over OnPremPayloadTable that exposes the stored payload as a Maybe and the writes as
 * Completables.
 */
package org.kp.m.locationsprovider.arrivalnotification.local;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import org.kp.m.locationsprovider.arrivalnotification.local.model.OnPremPayload;

@Dao
public interface OnPremPayloadDao {
    @Query("SELECT * FROM OnPremPayloadTable")
    Maybe<OnPremPayload> getOnPremPayload();
    /**
     * REPLACE overwrites the existing row with the same facilityID instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable updateOnPremStatus(OnPremPayload onPremStatus);


    @Query("DELETE from OnPremPayloadTable")
    Completable clearOnPremStatus();
}
