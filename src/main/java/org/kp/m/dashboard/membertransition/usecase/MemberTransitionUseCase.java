/*
 * Declares a kill-switch check plus two raw-typed Singles, one for transition data and one for
 * loading status.
 */
package org.kp.m.dashboard.membertransition.usecase;

import io.reactivex.Single;
public interface MemberTransitionUseCase {
    boolean checkKillSwitchForMemberTransition();

    Single getMemberTransitionData();

    Single getLoadingStatus();
}
