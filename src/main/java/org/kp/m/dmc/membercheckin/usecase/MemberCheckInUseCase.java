package org.kp.m.dmc.membercheckin.usecase;

import io.reactivex.z;

public interface MemberCheckInUseCase {
    /**
     * Details are populated for the single relId passed in.
     */
    z populateMemberCheckInDetails(String relId);
}
