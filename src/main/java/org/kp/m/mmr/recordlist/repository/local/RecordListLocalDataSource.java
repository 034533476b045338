/*
 * Reactive contract between the record-list logic and its local store: each fetch returns a Single
 * of a String-keyed map of cached rows, or a plain string list for immunization keys, and each
 * insert returns a Single<Unit> that signals completion without a payload.
 */
package org.kp.m.mmr.recordlist.repository.local;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.kp.m.mmr.recordlist.repository.local.model.FeatureLocalModel;
import org.kp.m.mmr.recordlist.repository.local.model.MedicalInfoRequestLocalModel;
import org.kp.m.mmr.recordlist.repository.local.model.MedicalRequestFeatureLocalModel;
import org.kp.m.mmr.recordlist.repository.local.model.MyChartFeatureLocalModel;
import org.kp.m.mmr.recordlist.repository.local.model.MyChartMedicalInfoRequestLocalModel;
import org.kp.m.mmr.recordlist.repository.remote.responsemodel.MedicalRecordConfig;

public interface RecordListLocalDataSource {
    Single<Map<String, List<MedicalInfoRequestLocalModel>>> fetchMedicalInfoRequestFeatureList();

    Single<Map<String, List<FeatureLocalModel>>> fetchFeaturesList();

    Single<Map<String, List<MyChartMedicalInfoRequestLocalModel>>> fetchMyChartMedicalInfoRequestFeatureList();

    /**
     * Takes the remote MedicalRecordConfig response model whole, so the implementation, not the
     * caller, decides how it is stored locally.
     */
    Single<Unit> insertFeaturesList(MedicalRecordConfig medicalRecordConfig);

    Single<List<String>> fetchImmunizationKeysList();

    Single<Map<String, List<MedicalRequestFeatureLocalModel>>> fetchMedicalRequestFeaturesList();

    Single<Unit> insertDefaultSortOrder(List<String> defaultSortOrder);

    Single<Map<String, List<MyChartFeatureLocalModel>>> fetchMyChartRomiFeaturesList();
}
