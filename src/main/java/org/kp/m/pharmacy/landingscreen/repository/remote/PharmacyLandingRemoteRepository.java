/*
 * Declares the landing screen's two remote reads, each a Single wrapping a DataResult: the Rx
 * transfer history, and pharmacy content of a given type.
 */
package org.kp.m.pharmacy.landingscreen.repository.remote;

import io.reactivex.Single;
import org.kp.m.commons.content.AEMContentType;
import org.kp.m.commons.content.ContentResult;
import org.kp.m.pharmacy.landingscreen.repository.remote.responsemodel.RxTransferHistoryResponse;
import org.kp.mobile.core.DataResult;

public interface PharmacyLandingRemoteRepository {
    Single<DataResult<RxTransferHistoryResponse>> fetchRxTransferHistory();

    /**
     * The AEMContentType argument picks which content is fetched, so this single method covers
     * every content type.
     */
    Single<DataResult<ContentResult>> fetchPharmacyAemContent(AEMContentType aemContentType);
}
