/*
 * Contract for requesting member details wrapped in a DataResult, with a flag that forces a
 * refresh.
 */
package org.kp.m.pharmacy.memberdetails.repository.remote;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
public interface MemberDetailsRemoteDataSource {
    Single<DataResult<Object>> requestMemberDetails(boolean forceRefresh);
}
