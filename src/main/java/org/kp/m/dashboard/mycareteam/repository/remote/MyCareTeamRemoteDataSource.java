package org.kp.m.dashboard.mycareteam.repository.remote;

import io.reactivex.z;

/**
 * Offers a cached read and a fetch; both return z.
 */
public interface MyCareTeamRemoteDataSource {
    z fetchCachedResponse();

    z fetchMyCareTeam();
}
