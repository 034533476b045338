/*
 * Declares the Room queries on the RxAutoRefill table: a replacing bulk insert, a full read, a
 * per-prescription read and a full delete.
 */
package org.kp.m.pharmacy.repository.local;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.kp.m.pharmacy.repository.local.model.AutoRefillLocalModel;

@Dao
public interface AutoRefillStatusDao {
  /**
   * A row that conflicts with an existing key is overwritten rather than rejected, so inserting
   * again refreshes the enrollment flag.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  Single<List<Long>> insertAutoRefillStatusList(List<AutoRefillLocalModel> autoRefillLocalModels);

  @Query("SELECT * FROM RxAutoRefill")
  Single<List<AutoRefillLocalModel>> getAutoRefillStatusList();

  @Query("DELETE FROM RxAutoRefill")
  Completable deleteAutoRefillStatusList();

  @Query("SELECT * FROM RxAutoRefill WHERE rxNumber = :rxNumber")
  Single<List<AutoRefillLocalModel>> getAutoRefillStatusForRx(String rxNumber);
}
