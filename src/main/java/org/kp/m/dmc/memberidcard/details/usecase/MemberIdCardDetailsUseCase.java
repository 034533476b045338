/*
 * Declares fetching the ID card's front model for a relId and screen density, plus reading cached
 * membership data.
 */
package org.kp.m.dmc.memberidcard.details.usecase;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardData;

public interface MemberIdCardDetailsUseCase {
    Single<DataResult<org.kp.m.dmc.memberidcard.details.usecase.models.MemberIdDetailsFrontModel>> fetchTemplateIdAndErrorState(String relId, int dpi);

    /**
     * Returns its result synchronously, unlike the fetch call.
     */
    MembershipCardData fetchMembershipCachedDataByRelId(String relId);
}
