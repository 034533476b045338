/*
 * Contract for remote per-user data: cross-region role mapping, entitlements with proxy details,
 * and phone numbers. Each is fetched as a Single that emits one DataResult.
 */
package org.kp.m.session.repository.remote;

import io.reactivex.Single;
import org.kp.m.session.repository.remote.responsemodel.RoleMappingResponseModel;
import org.kp.m.session.repository.remote.responsemodel.UserEntitlementsProxyInfoResponse;
import org.kp.m.session.repository.remote.responsemodel.UserPhoneNumbersResponse;
import org.kp.mobile.core.DataResult;
public interface UserRemoteSource {

    Single<DataResult<RoleMappingResponseModel>> getCrossRegionInfoForUser(boolean forceRefresh);

    Single<DataResult<UserEntitlementsProxyInfoResponse>> getUserEntitlementsAndProxyDetails(boolean forceRefresh);

    /**
     * Unlike the two calls above, this one takes no forceRefresh flag.
     */
    Single<DataResult<UserPhoneNumbersResponse>> getUserPhoneNumbers();
}
