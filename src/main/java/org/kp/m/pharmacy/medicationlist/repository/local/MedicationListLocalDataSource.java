/*
 * Contract for a local cache of prescriptions and their Rx detail records, keyed by a string id.
 * Reads, inserts and deletes return RxJava Single or Completable values, while adding to the
 * cache, mailability updates and drug-image updates return an int or nothing directly. Callers
 * that mix the two kinds must manage ordering themselves.
 */
package org.kp.m.pharmacy.medicationlist.repository.local;

import io.reactivex.Single;
import java.util.List;

import org.kp.m.pharmacy.data.bff.model.LastDispensedRxInfo;
import org.kp.m.pharmacy.data.model.PrescriptionDetails;
import org.kp.m.pharmacy.repository.local.model.RxDetailLocalModel;

public interface MedicationListLocalDataSource {
    int addPrescriptionsToCache(List<? extends PrescriptionDetails> list, String id);

    Single<Integer> deletePrescriptions(String id);

    Single<List<RxDetailLocalModel>> getAllRxFromCache();

    Single<List<PrescriptionDetails>> getMedicationListFromCache(String id);

    Single<List<RxDetailLocalModel>> getRxDetailsListFromCache(String id);

    Single<List<RxDetailLocalModel>> insertRxDetailData(List<? extends PrescriptionDetails> list);

    /**
     * Takes two id lists so mailable and non-mailable prescriptions can be flagged in a single
     * call.
     */
    void updateMailabilityStatusOfRxDetails(List<String> mailableRxIds, List<String> nonMailableRxIds);

    int updatePrescriptionDetailsWithDrugImage(List<? extends LastDispensedRxInfo> list);

    io.reactivex.Completable updateSelectedDaysOfSupply(String prescriptionId, String daysOfSupply, String userId);
}
