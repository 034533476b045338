/*
 * Declares the local auto-refill store: inserts of enrollment rows, enrollment reads for one
 * prescription or for all, a prescription detail lookup and a full clear, each returned as an
 * RxJava Single or Completable.
 */
package org.kp.m.pharmacy.repository.local;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.kp.m.pharmacy.data.model.PrescriptionDetails;
import org.kp.m.pharmacy.repository.local.model.AutoRefillLocalModel;
import org.kp.m.pharmacy.repository.remote.responsemodel.RxAutoRefillEnrollmentStatus;

/**
 * Interface for local data of autorefill.
 */
public interface AutoRefillLocalDataSource {

    /**
     * Typed with what PharmacyLocalRepositoryImpl answers.
     */
    Single<List<Long>> insertAutoRefill(List<AutoRefillLocalModel> addAutoRefillLocalModels);

    Single<Boolean> getAutoRefillEnrollmentStatus(String rxNumber);

    Single<PrescriptionDetails> getPrescriptionDetails(String rxNumber, String refillNumber);

    Single<List<AutoRefillLocalModel>> getAutoRefillEnrollmentStatusList();

    /**
     * Unlike insertAutoRefill, this takes the remote enrollment response type, yet it emits the
     * same List<Long> result.
     */
    Single<List<Long>> insertAutoRefillEnrollmentData(List<RxAutoRefillEnrollmentStatus> rxAutoRefillEnrollmentStatuses);

    Completable clearAutoRefillData();
}
