package org.kp.m.finddoctor.mycareteam.repository.remote;

import io.reactivex.Single;
/**
 * Provides Interface to access the MyCareTeam API
 */
public interface MyCareTeamApi {
    /**
     * Takes no server URL, unlike fetchUserInfo, so the endpoint is fixed by the implementation.
     */
    Single fetchMyCareTeam();
}
