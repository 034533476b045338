package org.kp.m.dashboard.membertransition.usecase;

import io.reactivex.z;

/**
 * The kill-switch check is synchronous; data and loading status come back as z.
 */
public interface MemberTransitionUseCase {
    boolean checkKillSwitchForMemberTransition();

    z getMemberTransitionData();

    z getLoadingStatus();
}
