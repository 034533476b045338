package org.kp.m.coverageandcosts.repository.remote;

import io.reactivex.Single;
public interface MemberTransitionApi {

    /**
     * Takes no arguments, so the member is never passed in.
     */
    Single getMemberTransitionDetails();
}
