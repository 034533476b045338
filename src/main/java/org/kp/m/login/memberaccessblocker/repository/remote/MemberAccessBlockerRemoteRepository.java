package org.kp.m.login.memberaccessblocker.repository.remote;

import io.reactivex.z;

public interface MemberAccessBlockerRemoteRepository {
    /**
     * The contract sets no null or empty rule for str.
     */
    z getAemContentForMemberAccessBlockerScreen(String str);
}
