/*
 * Fetches content for the member access blocker screen, selected by a string argument, as a single
 * asynchronous DataResult that wraps an AemContentDataModelResponse.
 */
package org.kp.m.login.memberaccessblocker.repository.remote;

import io.reactivex.Single;
import org.kp.m.login.memberaccessblocker.repository.remote.responsemodel.AemContentDataModelResponse;
import org.kp.mobile.core.DataResult;
public interface MemberAccessBlockerRemoteRepository {
    Single<DataResult<AemContentDataModelResponse>> getAemContentForMemberAccessBlockerScreen(String str);
}
