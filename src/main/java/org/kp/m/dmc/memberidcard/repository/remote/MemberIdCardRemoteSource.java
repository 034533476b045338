package org.kp.m.dmc.memberidcard.repository.remote;

import io.reactivex.Single;
public interface MemberIdCardRemoteSource {
    /**
     * userId and relId are both Strings, so a swap at the call site compiles silently. Keep them
     * in this order.
     */
    Single fetchMembershipCardData(String userId, String relId);
}
