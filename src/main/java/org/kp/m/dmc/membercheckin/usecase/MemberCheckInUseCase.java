package org.kp.m.dmc.membercheckin.usecase;

import io.reactivex.Single;
public interface MemberCheckInUseCase {
    /**
     * Details are populated for the single relId passed in.
     */
    Single populateMemberCheckInDetails(String relId);
}
