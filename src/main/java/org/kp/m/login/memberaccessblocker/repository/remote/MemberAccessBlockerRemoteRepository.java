package org.kp.m.login.memberaccessblocker.repository.remote;

import io.reactivex.Single;
public interface MemberAccessBlockerRemoteRepository {
    /**
     * The contract sets no null or empty rule for str.
     */
    Single getAemContentForMemberAccessBlockerScreen(String str);
}
