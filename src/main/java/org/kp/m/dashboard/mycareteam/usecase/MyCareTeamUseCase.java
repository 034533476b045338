/*
 * Declares three raw-typed Single calls: a cache fetch that takes a view-more flag, the care team,
 * and the loading status.
 */
package org.kp.m.dashboard.mycareteam.usecase;

import io.reactivex.Single;
public interface MyCareTeamUseCase {
    Single fetchGetCareFromCache(boolean isViewMore);

    Single getMyCareTeam();

    Single getLoadingStatus();
}
