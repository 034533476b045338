/*
 * Declares the remote calls for auto-refill enrollment: an eligibility request, a status fetch and
 * a status update, each returning one RxJava Single that wraps a DataResult.
 */
package org.kp.m.pharmacy.repository.remote;

import io.reactivex.Single;
import java.util.List;

import org.kp.mobile.core.DataResult;

import org.kp.m.pharmacy.repository.remote.requestmodel.RxAutoRefill;

public interface AutoRefillEnrollmentRemoteDataSource {

    Single<DataResult<?>> requestEligibility();

    Single<DataResult<?>> fetchAutoRefillEnrollmentStatus();

    /**
     * Takes the user's action status and two separate RxAutoRefill lists; the wildcard result type
     * leaves callers to check the payload type.
     */
    Single<DataResult<?>> setAutoRefillEnrollmentStatus(String userActionStatus,
                                    List<RxAutoRefill> eligibleRxs, List<RxAutoRefill> edRxNumbers);
}
