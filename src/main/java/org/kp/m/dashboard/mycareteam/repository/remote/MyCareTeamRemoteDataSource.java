/*
 * Declares fetchCachedResponse and fetchMyCareTeam, each returning a raw-typed RxJava Single.
 */
package org.kp.m.dashboard.mycareteam.repository.remote;

import io.reactivex.Single;
public interface MyCareTeamRemoteDataSource {
    Single fetchCachedResponse();

    Single fetchMyCareTeam();
}
