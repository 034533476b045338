package org.kp.m.dmc.memberidcard.details.usecase;

import io.reactivex.z;

import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardData;

public interface MemberIdCardDetailsUseCase {
    /**
     * index travels alongside relId, while the cached lookup below needs only relId.
     */
    z fetchTemplateIdAndErrorState(String relId, int index);

    MembershipCardData fetchMembershipCachedDataByRelId(String relId);
}
