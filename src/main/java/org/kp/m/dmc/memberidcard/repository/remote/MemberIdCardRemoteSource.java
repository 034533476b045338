/*
 * Declares a remote fetch of membership card data for the given relIDs and photo image stamps,
 * wrapped in a DataResult.
 */
package org.kp.m.dmc.memberidcard.repository.remote;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
public interface MemberIdCardRemoteSource {
    Single<DataResult<org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardResponse>> fetchMembershipCardData(String relIDs, String photoImageStamps);
}
