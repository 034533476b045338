/*
 * Offers the blocker screen's AemContentDataModelResponse as a one-shot RxJava Single wrapped in
 * DataResult, with no arguments.
 */
package org.kp.m.login.memberaccessblocker.usecase;

import io.reactivex.Single;
import org.kp.m.login.memberaccessblocker.repository.remote.responsemodel.AemContentDataModelResponse;
import org.kp.mobile.core.DataResult;
public interface MemberAccessBlockerUseCase {
    Single<DataResult<AemContentDataModelResponse>> getAemContentForMemberAccessBlockerScreen();
}
