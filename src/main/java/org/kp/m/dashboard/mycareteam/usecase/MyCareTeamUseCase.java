package org.kp.m.dashboard.mycareteam.usecase;

import io.reactivex.z;

/**
 * Care team access: a cached read, a fetch and a loading-status stream.
 */
public interface MyCareTeamUseCase {
    z fetchGetCareFromCache(boolean awaitRxForced);

    z getMyCareTeam();

    z getLoadingStatus();
}
