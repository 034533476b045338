/*
 * Room data-access interface over six cached record-list tables, with a read-all query per table,
 * a bulk insert per table and clear-all deletes. Reads return every row as a Single list, which
 * emits an empty list rather than an error when the table has no rows. Inserts and deletes are
 * deferred as well, so nothing touches the database until the returned Single or Completable is
 * subscribed.
 */
package org.kp.m.mmr.recordlist.repository.local;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.kp.m.mmr.recordlist.repository.local.model.FeatureLocalModel;
import org.kp.m.mmr.recordlist.repository.local.model.ImmunizationKeysModel;
import org.kp.m.mmr.recordlist.repository.local.model.MedicalInfoRequestLocalModel;
import org.kp.m.mmr.recordlist.repository.local.model.MedicalRequestFeatureLocalModel;
import org.kp.m.mmr.recordlist.repository.local.model.MyChartFeatureLocalModel;
import org.kp.m.mmr.recordlist.repository.local.model.MyChartMedicalInfoRequestLocalModel;

@Dao
public interface RecordListDao {
    @Query("SELECT * from Feature")
    Single<List<FeatureLocalModel>> getFeatureList();

    @Query("SELECT * from MedicalInformationRequest")
    Single<List<MedicalInfoRequestLocalModel>> getMedicalInformationRequestList();

    @Query("SELECT * from MyChartMedicalInformationRequest")
    Single<List<MyChartMedicalInfoRequestLocalModel>> getMyChartMedicalInformationRequestList();

    @Query("SELECT * from Immunization")
    Single<List<ImmunizationKeysModel>> getImmunizationKeysList();

    @Query("SELECT * from MedicalRequestFeature")
    Single<List<MedicalRequestFeatureLocalModel>> getMedicalRequestFeatureList();

    @Query("SELECT * from MyChartFeature")
    Single<List<MyChartFeatureLocalModel>> getMyChartRomiRequestFeatureList();

    /**
     * REPLACE means a row whose primary key already exists is deleted and the new row written in
     * its place, so re-inserting a refreshed list overwrites instead of failing; the Single emits
     * one row id per input element, in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<List<Long>> insertFeatureList(List<FeatureLocalModel> featureList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<List<Long>> insertMedicalRequestFeatureList(List<MedicalRequestFeatureLocalModel> featureList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<List<Long>> insertMyChartRomiFeatureList(List<MyChartFeatureLocalModel> myCharFeatureList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<List<Long>> insertMedicalInformationRequest(List<MedicalInfoRequestLocalModel> medicalInfoList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<List<Long>> insertMyChartMedicalInformationRequest(List<MyChartMedicalInfoRequestLocalModel> myChartMedicalInfoReqList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<List<Long>> insertImmunizationKeysList(List<ImmunizationKeysModel> immunizationKeysList);

    /**
     * Empties the whole table in one statement; running it before insertFeatureList gives a full
     * replacement, whereas REPLACE alone keeps old rows whose keys are absent from the new list.
     */
    @Query("DELETE from Feature")
    Completable deleteFeatureList();

    @Query("DELETE from MedicalInformationRequest")
    Completable deleteMedicalInformationRequestList();

    @Query("DELETE from Immunization")
    Completable deleteImmunizationKeyList();

    @Query("DELETE from MedicalRequestFeature")
    Completable deleteMedicalRequestFeatureList();
}
