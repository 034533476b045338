/*
 * Declares loading check-in details for one relId, emitted as a DataResult in a Single.
 */
package org.kp.m.dmc.membercheckin.usecase;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
public interface MemberCheckInUseCase {
    Single<DataResult<MemberCheckInDetails>> populateMemberCheckInDetails(String relId);
}
