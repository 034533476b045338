package org.kp.m.pharmacy.repository.local;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.kp.m.pharmacy.repository.local.model.AutoRefillLocalModel;
import org.kp.m.pharmacy.repository.remote.responsemodel.RxAutoRefillEnrollmentStatus;

/**
 * Interface for local data of autorefill.
 */
public interface AutoRefillLocalDataSource {

    /**
     * All results are raw Single, so callers must cast emitted values to the expected type.
     */
    Single insertAutoRefill(List<AutoRefillLocalModel> addAutoRefillLocalModels);

    Single getAutoRefillEnrollmentStatus(String rxNumber);

    Single getPrescriptionDetails(String rxNumber, String refillNumber);

    Single getAutoRefillEnrollmentStatusList();

    Single insertAutoRefillEnrollmentData(List<RxAutoRefillEnrollmentStatus> rxAutoRefillEnrollmentStatuses);

    /**
     * Completes with no value, unlike the calls above.
     */
    Completable clearAutoRefillData();
}
