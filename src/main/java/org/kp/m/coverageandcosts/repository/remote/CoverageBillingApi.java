/*
 * Declares three remote billing calls. Only getUserMigrationStatus wraps its response in a
 * DataResult; the bill details and premium-bill details emit the bare response type.
 */
package org.kp.m.coverageandcosts.repository.remote;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.coverageandcosts.repository.remote.responsemodels.BillingDetailsResponse;
import org.kp.m.coverageandcosts.repository.remote.responsemodels.PremiumBillingResponse;
import org.kp.m.coverageandcosts.repository.remote.responsemodels.UserMigrationStatusResponse;
public interface CoverageBillingApi {

    Single<BillingDetailsResponse> getBillDetails();

    Single<DataResult<UserMigrationStatusResponse>> getUserMigrationStatus();

    Single<PremiumBillingResponse> getPremiumBillDetails();
}
