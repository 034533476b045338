/*
 * Declares two remote calls: the tiered-user status, and accumulator data for a given relationship
 * id. Each emits its response wrapped in a DataResult through a Single.
 */
package org.kp.m.coverageandcosts.repository.remote;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.coverageandcosts.repository.remote.responsemodels.DtAccumulatorResponse;
import org.kp.m.coverageandcosts.repository.remote.responsemodels.HypwUserTypeResponse;
public interface AccumulatorApi {

    Single<DataResult<HypwUserTypeResponse>> getTieredUserStatus();

    /**
     * Keyed by relationship id, unlike getTieredUserStatus, which takes no argument.
     */
    Single<DataResult<DtAccumulatorResponse>> fetchAccumulatorData(String relId);

}
