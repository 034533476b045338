/*
 * Declares the Room queries on RxDetail: reads by relId or of all rows, a replacing insert, two
 * updates and a full delete.
 */
package org.kp.m.pharmacy.repository.local;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.kp.m.pharmacy.repository.local.model.RxDetailLocalModel;

@Dao
public interface RxDetailDao {

    @Query("SELECT * FROM RxDetail WHERE relId = :relId")
    Single<List<RxDetailLocalModel>> getRxDetailsList(String relId);

    @Query("SELECT * FROM RxDetail")
    Single<List<RxDetailLocalModel>> getAllRxDetailsList();

    /**
     * Replaces any row with the same rxNumber and relId; with its void return, the call runs
     * synchronously on the caller's thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRxDetailsList(List<RxDetailLocalModel> rxDetailLocalModelList);

    /**
     * Matches on rxNumber alone, so the row for every relId of that prescription gets the new
     * supply values.
     */
    @Query("UPDATE RxDetail SET selectedDaysOfSupplyForMailable = :selectedDaysOfSupplyForMailable, selectedDaysOfSupplyForPickup = :selectedDaysOfSupplyForPickUp WHERE rxNumber = :rxNumber")
    Completable updateSelectedDaysOfSupply(final String selectedDaysOfSupplyForMailable,final String selectedDaysOfSupplyForPickUp, final String rxNumber);

    /**
     * Example: listMailableRx [A] with rxNumbers [A, B] sets A to 1 and B to 0, and other rows are
     * untouched. Returns the count of updated rows.
     */
    @Query("UPDATE RxDetail SET isMailable = CASE WHEN rxNumber IN (:listMailableRx) THEN 1  ELSE 0  END WHERE rxNumber IN (:rxNumbers)")
    int updateRxMailabilityInfo(final List<String> listMailableRx, final List<String> rxNumbers);

    @Query("DELETE FROM RxDetail")
    Completable deleteRxDetailList();
}
