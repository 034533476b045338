/*
 * Declares one remote call, taking no arguments, that emits the member transition details as a
 * DataResult.
 */
package org.kp.m.coverageandcosts.repository.remote;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.coverageandcosts.repository.remote.responsemodels.MemberTransitionResponse;
public interface MemberTransitionApi {

    Single<DataResult<MemberTransitionResponse>> getMemberTransitionDetails();
}
