package org.kp.m.dmc.memberidcard.details.usecase;

import io.reactivex.Single;
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardData;

public interface MemberIdCardDetailsUseCase {
    /**
     * index travels alongside relId, while the cached lookup below needs only relId.
     */
    Single fetchTemplateIdAndErrorState(String relId, int index);

    MembershipCardData fetchMembershipCachedDataByRelId(String relId);
}
