package org.kp.m.coverageandcosts.repository.remote;

import io.reactivex.z;

public interface MemberTransitionApi {

    /**
     * Takes no arguments, so the member is never passed in.
     */
    z getMemberTransitionDetails();
}
